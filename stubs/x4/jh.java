// Stand-in for a Firebase Auth internal (obfuscated name): the auth api, which runs requests; with
// no server to ask, on the spot.
package x4;

public final class jh {

    /** The request's task, complete with its result. */
    public k5.i_2<z6.c_2> a(hh request) {
        return k5.l_2.e(request.run());
    }
}
