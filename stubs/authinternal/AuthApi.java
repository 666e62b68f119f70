// Stand-in for a Firebase Auth internal (invented name): the auth api, which runs requests; with
// no server to ask, on the spot.
package authinternal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;

public final class AuthApi {

    /** The request's task, complete with its result. */
    public Task<AuthResult> execute(AuthRequest request) {
        return Tasks.forResult(request.run());
    }
}
