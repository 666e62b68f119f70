// Stand-in for an ads mediation internal (invented package name): an adapter failed to initialise.
package core;

public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
