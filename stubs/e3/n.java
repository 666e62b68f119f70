// Stand-in for a Tink internal (obfuscated name): Parameters of a key.
package e3;

public class n {
}
