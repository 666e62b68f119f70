// Stand-in for a measurement internal (obfuscated name): a phenotype flag group (values b, l, w).
package z4;

import g5.r1_2;

public final class fa implements r1_2 {
    public static final fa t = new fa(7L, 1L, 256L);
    public final long b;
    public final long l;
    public final long w;

    public fa(long b, long l, long w) {
        this.b = b;
        this.l = l;
        this.w = w;
    }

    @Override
    public fa a_6() {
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
