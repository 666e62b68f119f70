// Stand-in for a Tink internal (invented name): a monitoring keyset entry (status, key id, parameters).
package keyset;

public final class MonitoringKeysetEntry {
    public final KeyStatus status;
    public final int keyId;
    public final KeyParameters parameters;

    public MonitoringKeysetEntry(KeyStatus status, int keyId, KeyParameters parameters) {
        this.status = status;
        this.keyId = keyId;
        this.parameters = parameters;
    }
}
