// Stand-in for a measurement script-runtime function (invented package name): a text in lower case.
package expr;

import java.util.ArrayList;

public class LowerHandler extends Handler {
    public LowerHandler() {
        super(TypeCode.LOWER);
    }

    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        return new Expression(text(args, 0).toLowerCase(java.util.Locale.ROOT));
    }
}
