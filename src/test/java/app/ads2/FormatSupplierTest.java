package app.ads2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import adcore.AdFormat;
import adcore.AdSpecHolder;

/**
 * Checks how a supplier turns a format name into an ad format, with exact, case-sensitive
 * matching, and how a lower-casing supplier returns the name itself.
 */
public class FormatSupplierTest {
    Object format(String name) {
        return new FormatSupplier(new AdFormatHolder(new ValueHolder(name)), 0).get();
    }

    @Test
    public void mapsFormatNamesToAdFormats() {
        assertEquals(AdFormat.AD_LOADER, format("NATIVE"));
        assertEquals(AdFormat.INTERSTITIAL, format("INTERSTITIAL"));
        assertEquals(AdFormat.REWARD_BASED_VIDEO_AD, format("REWARDED"));
        assertEquals(AdFormat.BANNER, format("BANNER"));
        // Lower-case "banner" does not match, so the unspecified format comes back.
        assertEquals(AdFormat.AD_INITIATER_UNSPECIFIED, format("banner"));
        // With index 1 the supplier returns the spec's value unchanged.
        assertEquals("x", new FormatSupplier(new AdSpecHolder(new AdSpecHolder.Spec("x")), 1).get());
        assertEquals("interstitial", new LowerCaseSupplier(new AdFormatHolder(new ValueHolder("INTERSTITIAL")), 0).get());
    }
}
