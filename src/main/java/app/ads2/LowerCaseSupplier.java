/*
 * For kind 0, supplies the held format name in lower case; for any other kind, it supplies the
 * constant Defaults.EMPTY.
 */
package app.ads2;

import java.util.Locale;
import java.util.Objects;

import adsettings.Defaults;

import adcore.ProviderFactory;

public final class LowerCaseSupplier implements ProviderFactory {
    public final int kind;
    public final Object source;

    public LowerCaseSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Locale.ROOT makes the result independent of the device locale, so "INTERSTITIAL"
                // always becomes "interstitial", even under a Turkish locale where default casing
                // gives a dotless i.
                String lower = ((AdFormatHolder) source).format.toLowerCase(Locale.ROOT);
                Objects.requireNonNull(lower, "Cannot return null from a non-@Nullable @Provides method");
                return lower;
            default:
                return Defaults.EMPTY;
        }
    }
}
