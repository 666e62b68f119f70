// Stand-in for a measurement script-runtime function call (invented package name): a function name (a TypeCode in decimal) and its argument expressions.
package expr;

import java.util.ArrayList;

public class FunctionCall extends Expression {
    public final String name;
    public final ArrayList<Expression> args;

    public FunctionCall(String name, ArrayList<Expression> args) {
        super(null);
        this.name = name;
        this.args = args;
    }
}
