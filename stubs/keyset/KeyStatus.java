// Stand-in for a Tink internal (invented name): KeyStatus.
package keyset;

public enum KeyStatus {
    ENABLED, DISABLED, DESTROYED
}
