// Stand-in for a measurement script-runtime check (invented package name): calls are only resolved within a scope.
package expr;

public final class Validator {
    public static void validate(Scope scope) {
        if (scope == null) {
            throw new IllegalStateException("No scope to resolve the call in");
        }
    }
}
