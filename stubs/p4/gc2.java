// Stand-in for a Tink internal (obfuscated name): a monitoring keyset entry (status, key id b, parameters).
package p4;

public final class gc2 {
    public final g62 a;
    public final int b;
    public final e3.n c;

    public gc2(g62 status, int keyId, e3.n parameters) {
        this.a = status;
        this.b = keyId;
        this.c = parameters;
    }
}
