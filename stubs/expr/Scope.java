// Stand-in for a measurement script-runtime scope (invented package name): the scope a call is resolved in.
package expr;

public class Scope {
}
