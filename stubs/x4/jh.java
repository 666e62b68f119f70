// Stand-in for a Firebase Auth internal (obfuscated name): the auth api, which runs requests; with
// no server to ask, on the spot.
package x4;

public final class jh {

    /** The request's task, complete with its result. */
    public com.google.android.gms.tasks.Task<z6.c_2> a(hh request) {
        return com.google.android.gms.tasks.Tasks.forResult(request.run());
    }
}
