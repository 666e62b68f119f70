// Stand-in for a Play-services app-set internal (invented name): a failure to store the app-set id.
package appset;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
        super(message);
    }
}
