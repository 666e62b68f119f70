// Stand-in for a measurement internal (obfuscated name): the flag context.
package g5;

public final class s1_2 {
}
