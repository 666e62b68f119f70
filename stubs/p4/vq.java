// Stand-in for the Kotlin runtime (obfuscated name): Intrinsics.checkNotNullExpressionValue.
package p4;

public final class vq {
    public static void h(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }
}
