// Stand-in for a measurement script-runtime function (invented package name): a number rounded to the nearest whole number.
package expr;

import java.util.ArrayList;

public class RoundHandler extends Handler {
    public RoundHandler() {
        super(TypeCode.ROUND);
    }

    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        return new Expression(Math.round(((Number) ((Expression) args.get(0)).value).doubleValue()));
    }
}
