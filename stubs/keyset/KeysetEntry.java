// Stand-in for a Tink internal (invented name): a keyset entry (status, key id, key).
package keyset;

public final class KeysetEntry {
    public static final class Key {
        public final KeyParameters parameters;

        public Key(KeyParameters parameters) {
            this.parameters = parameters;
        }

        public KeyParameters getParameters() {
            return parameters;
        }
    }

    public final int status;
    public final int keyId;
    public final Key key;

    public KeysetEntry(int status, int keyId, Key key) {
        this.status = status;
        this.keyId = keyId;
        this.key = key;
    }
}
