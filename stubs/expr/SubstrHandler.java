// Stand-in for a measurement script-runtime function (invented package name): part of a text, from a start index to an optional end.
package expr;

import java.util.ArrayList;

public class SubstrHandler extends Handler {
    public SubstrHandler() {
        super(TypeCode.SUBSTR);
    }

    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        return new Expression(args.size() > 2 ? text(args, 0).substring(number(args, 1), number(args, 2)) : text(args, 0).substring(number(args, 1)));
    }
}
