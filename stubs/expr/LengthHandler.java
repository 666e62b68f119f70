// Stand-in for a measurement script-runtime function (invented package name): the length of a text.
package expr;

import java.util.ArrayList;

public class LengthHandler extends Handler {
    public LengthHandler() {
        super(TypeCode.LENGTH);
    }

    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        return new Expression(text(args, 0).length());
    }
}
