// Stand-in for a measurement script-runtime function (invented package name): a text without surrounding blanks.
package expr;

import java.util.ArrayList;

public class TrimHandler extends Handler {
    public TrimHandler() {
        super(TypeCode.TRIM);
    }

    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        return new Expression(text(args, 0).trim());
    }
}
