// Stand-in for a Tink internal (invented name): Parameters of a key.
package keyset;

public class KeyParameters {
}
