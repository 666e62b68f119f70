// Stand-in for a Google Mobile Ads internal (obfuscated name): a small tagged value.
package p4;

public final class mr1 {
    public final int a;

    public mr1(int a) {
        this.a = a;
    }
}
