// Stand-in for a measurement script-runtime function (invented package name): a text with every match of a second text replaced by a third.
package expr;

import java.util.ArrayList;

public class ReplaceHandler extends Handler {
    public ReplaceHandler() {
        super(TypeCode.REPLACE);
    }

    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        return new Expression(text(args, 0).replace(text(args, 1), text(args, 2)));
    }
}
