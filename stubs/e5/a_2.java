// Stand-in for Google Maps' Marker (obfuscated name).
package e5;

public final class a_2 {

    public final y4.b_2 a;

    public a_2(y4.b_2 delegate) {
        this.a = delegate;
    }
}
