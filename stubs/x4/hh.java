// Stand-in for a Firebase Auth internal (obfuscated name): a request the auth api runs, for an app,
// signing its user in through a callback.
package x4;

public abstract class hh {

    public t6.e_2 app;
    public z6.m0_2 callback;

    /** Sets the app. */
    public void f(t6.e_2 app) {
        this.app = app;
    }

    /** Sets the callback. */
    public void d(z6.m0_2 callback) {
        this.callback = callback;
    }

    /** Runs the request: its result. */
    abstract z6.c_2 run();
}
