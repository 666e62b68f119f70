// Stand-in for a UMP internal (invented name): a form error under construction; build() gives it as the form error.
package internal;

import com.google.android.ump.FormError;

public class ConsentError extends FormError {
    public ConsentError(int code, String message) {
        super(code, message);
    }

    public FormError build() {
        return this;
    }
}
