// Stand-in for a Tink internal (obfuscated name): KeyStatus ENABLED (b), DISABLED (c), DESTROYED (d).
package p4;

public enum g62 {
    b, c, d
}
