// Stand-in for a Google Mobile Ads internal (invented name): a client-side flag (adcore.ClientFlag) read with get(); loaderEnabled gates background loading.
package ads;

import adcore.ClientFlag;

public class Flags<T> extends ClientFlag<T> {
    public static final Flags<Boolean> loaderEnabled = new Flags<>(false);

    public Flags(T value) {
        super(value);
    }

    public T get() {
        return getValue();
    }
}
