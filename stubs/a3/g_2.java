// Stand-in for a Kotlin coroutines internal (obfuscated name): Symbol, a named marker value.
package a3;

public final class g_2 {
    public final String a;
    public final int b;

    public g_2(String a, int b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public String toString() {
        return "<" + a + ">";
    }
}
