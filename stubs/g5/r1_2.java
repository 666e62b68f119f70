// Stand-in for a measurement internal (obfuscated name): a supplier of a flag value.
package g5;

public interface r1_2 {
    Object a_6();
}
