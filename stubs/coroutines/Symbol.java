// Stand-in for a Kotlin coroutines internal (invented name): Symbol, a named marker value.
package coroutines;

public final class Symbol {
    public final String name;
    public final int b;

    public Symbol(String name, int b) {
        this.name = name;
        this.b = b;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
