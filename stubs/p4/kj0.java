// Stand-in for a Google Mobile Ads internal (obfuscated name): a small tagged value.
package p4;

public final class kj0 {
    public final int a;

    public kj0(int a) {
        this.a = a;
    }
}
