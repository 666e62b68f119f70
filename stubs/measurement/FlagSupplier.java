// Stand-in for a measurement internal (invented name): a supplier of a flag value (get).
package measurement;

public interface FlagSupplier {
    Object get();
}
