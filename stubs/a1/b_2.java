// Stand-in for a Play services internal (obfuscated name): ApiExceptionUtil.
package a1;

import com.google.android.gms.common.api.Status;

public class b_2 {

    /** fromStatus(Status): the exception for a failed status. */
    public static d4.b_2 c(Status status) {
        return new d4.b_2(status);
    }
}
