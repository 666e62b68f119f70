// Stand-in for a Google Maps internal (obfuscated name): a map fragment's delegate.
package c5;

public final class f_2 implements n4.c_2 {

    public final d5.b_2 b;

    public f_2(d5.b_2 map) {
        this.b = map;
    }
}
