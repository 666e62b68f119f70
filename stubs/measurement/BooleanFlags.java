// Stand-in for a measurement internal (invented name): a phenotype flag group of a boolean value b; instance is the shared one.
package measurement;

public final class BooleanFlags implements FlagSupplier {
    public static final BooleanFlags instance = new BooleanFlags(true);
    public final boolean b;

    public BooleanFlags(boolean b) {
        this.b = b;
    }

    @Override
    public BooleanFlags get() {
        return this;
    }

    public boolean b() {
        return b;
    }
}
