// Stand-in for an ads mediation internal (invented package name): initialises an adapter.
package core;

import android.content.Context;

public interface Initializer {
    void initialize(boolean flag, Context context, InitParams params) throws InitializationException;
}
