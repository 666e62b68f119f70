// Stand-in for Play services' ApiException (obfuscated name): a failed call with its status.
package d4;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {

    public final Status status;

    public b_2(Status status) {
        super(status.code + ": " + (status.message != null ? status.message : ""));
        this.status = status;
    }
}
