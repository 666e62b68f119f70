// Stand-in for a UMP internal (invented name): a form error under construction; build() gives it as the form error.
package internal;

import consent.FormFailure;

public class ConsentError extends FormFailure {
    public ConsentError(int code, String message) {
        super(code, message);
    }

    public FormFailure build() {
        return this;
    }
}
