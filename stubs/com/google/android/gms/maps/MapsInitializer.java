// Stand-in for Google Maps' MapsInitializer.
package com.google.android.gms.maps;

import android.content.Context;

import java.util.Objects;

public final class MapsInitializer {

    /** initialize(context, renderer, callback): nothing to load here, but the context is needed. */
    public static void initialize(Context context, Object renderer, Object callback) {
        // The callback is never called, unlike Google Maps.
        Objects.requireNonNull(context, "Context is null");
    }
}
