// Stand-in for a Google Mobile Ads internal (invented name): a failure to sign a click URL.
package adcore;

public class ClickException extends Exception {
    public ClickException(String message) {
        super(message);
    }
}
