// Stand-in for a Google Mobile Ads internal (invented name): a client-side flag (p4.ps) read with get(); loaderEnabled gates background loading.
package ads;

import p4.ps;

public class Flags<T> extends ps<T> {
    public static final Flags<Boolean> loaderEnabled = new Flags<>(false);

    public Flags(T value) {
        super(value);
    }

    public T get() {
        return f();
    }
}
