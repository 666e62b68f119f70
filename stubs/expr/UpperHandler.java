// Stand-in for a measurement script-runtime function (invented package name): a text in upper case.
package expr;

import java.util.ArrayList;

public class UpperHandler extends Handler {
    public UpperHandler() {
        super(TypeCode.UPPER);
    }

    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        return new Expression(text(args, 0).toUpperCase(java.util.Locale.ROOT));
    }
}
