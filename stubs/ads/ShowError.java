// Stand-in for Google Mobile Ads' show error (invented name): why a loaded ad could not show.
package ads;

public class ShowError {
    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
