// Stand-in for a Tink internal (obfuscated name): a keyset entry (status f, key id d, key e).
package p4;

public final class s62 {
    public static final class Key {
        public final e3.n parameters;

        public Key(e3.n parameters) {
            this.parameters = parameters;
        }

        public e3.n e() {
            return parameters;
        }
    }

    public final int f;
    public final int d;
    public final Key e;

    public s62(int status, int keyId, Key key) {
        this.f = status;
        this.d = keyId;
        this.e = key;
    }
}
