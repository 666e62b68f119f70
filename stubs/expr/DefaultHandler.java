// Stand-in for a measurement script-runtime fallback (invented package name): any function not registered is refused.
package expr;

import java.util.ArrayList;

public class DefaultHandler extends Handler {
    @Override
    public Expression apply(String name, Scope scope, ArrayList args) {
        throw new IllegalArgumentException("Unsupported function " + name);
    }
}
