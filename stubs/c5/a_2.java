// Stand-in for Google Maps' MapsInitializer (obfuscated name).
package c5;

import android.content.Context;

import java.util.Objects;

public final class a_2 {

    /** initialize(context, renderer, callback): nothing to load here, but the context is needed. */
    public static void a(Context context, Object renderer, Object callback) {
        Objects.requireNonNull(context, "Context is null");
    }
}
