// Stand-in for UMP's form error (invented name): an error code and message.
package consent;

public class FormFailure {
    public final int code;
    public final String message;

    public FormFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
