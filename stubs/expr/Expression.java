// Stand-in for a measurement script-runtime value (invented package name): an expression holding a plain value.
package expr;

public class Expression {
    public final Object value;

    public Expression(Object value) {
        this.value = value;
    }
}
