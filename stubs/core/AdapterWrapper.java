// Stand-in for an ads mediation internal (invented package name): wraps a mediation adapter, with a flag set before it is initialised.
package core;

import android.content.Context;

import com.google.android.gms.dynamic.ObjectWrapper;

public class AdapterWrapper {
    public interface Adapter {
        void init(ObjectWrapper<Context> context) throws Exception;
    }

    public final Adapter delegate;
    public boolean flag;

    public AdapterWrapper(Adapter delegate) {
        this.delegate = delegate;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
