// Stand-in for a Google Mobile Ads internal (obfuscated name): a small tagged value.
package p4;

public final class ev0 {
    public final int a;

    public ev0(int a) {
        this.a = a;
    }
}
