// Stand-in for a Google Mobile Ads internal (invented name): a provider backed by a spec whose value it gives.
package adcore;

public final class AdSpecHolder implements Provider {
    public static final class Spec {
        public final String value;

        public Spec(String value) {
            this.value = value;
        }
    }

    public final Spec spec;

    public AdSpecHolder(Spec spec) {
        this.spec = spec;
    }

    @Override
    public Object get() {
        return spec.value;
    }
}
