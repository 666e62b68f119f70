// Stand-in for Google Play services (com.google.android.gms:play-services-basement): Objects.equal.
package com.google.android.gms.common.internal;

public final class Objects {
    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
