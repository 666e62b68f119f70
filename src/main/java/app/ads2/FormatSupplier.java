/*
 * Supplies an ad format value or a spec string depending on kind. Kind 0 maps the format name from
 * an AdFormatHolder through an index to an AdFormat constant. Any other kind returns the spec
 * value from an AdSpecHolder and rejects null.
 */
package app.ads2;

import java.util.Objects;

import adcore.AdFormat;
import adcore.AdSpecHolder;
import adcore.ProviderFactory;

public final class FormatSupplier implements ProviderFactory {
    public final Object source;
    public final int kind;

    public FormatSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Maps the format name to the matching ad format.
                String format = ((AdFormatHolder) source).format;
                int i;
                // The String switch matches case-sensitively, so "banner" falls to -1, and a null
                // format throws NullPointerException.
                switch (format) {
                    case "NATIVE":
                        i = 2;
                        break;
                    case "INTERSTITIAL":
                        i = 1;
                        break;
                    case "REWARDED":
                        i = 3;
                        break;
                    case "BANNER":
                        i = 0;
                        break;
                    default:
                        i = -1;
                        break;
                }
                // Example: "NATIVE" gives 2 and returns AD_LOADER, while any unknown name gives -1
                // and returns AD_INITIATER_UNSPECIFIED.
                if (i == 0) return AdFormat.BANNER;
                if (i == 1) return AdFormat.INTERSTITIAL;
                if (i == 2) return AdFormat.AD_LOADER;
                if (i != 3) return AdFormat.AD_INITIATER_UNSPECIFIED;
                return AdFormat.REWARD_BASED_VIDEO_AD;
            default:
                String value = ((AdSpecHolder) source).spec.value;
                // A null spec value throws NullPointerException with this message rather than
                // being returned.
                Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                return value;
        }
    }
}
