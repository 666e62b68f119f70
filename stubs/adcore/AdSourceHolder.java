// Stand-in for a Google Mobile Ads internal (invented name): a provider backed by a module instance (holder) whose config it gives.
package adcore;

public final class AdSourceHolder implements Provider {
    public static final class Module {
        public final AdConfig config;

        public Module(AdConfig config) {
            this.config = config;
        }
    }

    public final Module holder;

    public AdSourceHolder(Module holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        return holder.config;
    }
}
