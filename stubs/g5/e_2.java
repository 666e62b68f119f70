// Stand-in for a measurement internal (obfuscated name): a string value lookup with a default.
package g5;

public interface e_2 {
    String b(String key, String defaultValue);
}
