// Stand-in for an ads mediation internal (invented package name): a failure inside an adapter call.
package core;

public class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
