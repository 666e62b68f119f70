// Stand-in for a measurement internal (invented name): a string value lookup with a default.
package measurement;

public interface StringLookup {
    String getString(String key, String defaultValue);
}
