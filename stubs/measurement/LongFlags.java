// Stand-in for a measurement internal (invented name): a phenotype flag group of long values b, l, w; instance is the shared one.
package measurement;

public final class LongFlags implements FlagSupplier {
    public static final LongFlags instance = new LongFlags(7L, 1L, 256L);
    public final long b;
    public final long l;
    public final long w;

    public LongFlags(long b, long l, long w) {
        this.b = b;
        this.l = l;
        this.w = w;
    }

    @Override
    public LongFlags get() {
        return this;
    }

    public long b() {
        return b;
    }

    public long l() {
        return l;
    }

    public long w() {
        return w;
    }
}
