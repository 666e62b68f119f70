// Stand-in for a Google Mobile Ads internal (obfuscated name): the native-ad processor; b is its executor.
package p4;

import java.util.concurrent.Executor;

public final class kc1 {
    public final Executor b;

    public kc1(Executor b) {
        this.b = b;
    }
}
