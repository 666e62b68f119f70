// Stand-in for an ads SDK internal (invented package name): makes a helper object.
package core;

public interface HelperFactory {
    Object createHelper();
}
