// Stand-in for a measurement script-runtime function (invented package name): the codes it answers to and how it evaluates its arguments.
package expr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Handler {
    public final List<TypeCode> keys;

    protected Handler(TypeCode... keys) {
        this.keys = Arrays.asList(keys);
    }

    public abstract Expression apply(String name, Scope scope, ArrayList args);

    static String text(ArrayList args, int index) {
        return String.valueOf(((Expression) args.get(index)).value);
    }

    static int number(ArrayList args, int index) {
        return ((Number) ((Expression) args.get(index)).value).intValue();
    }
}
