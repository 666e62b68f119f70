// Stand-in for a measurement internal (obfuscated name): a phenotype flag group (value b).
package z4;

import g5.r1_2;

public final class pb implements r1_2 {
    public static final pb t = new pb(true);
    public final boolean b;

    public pb(boolean b) {
        this.b = b;
    }

    @Override
    public pb a_6() {
        return this;
    }

    public boolean b() {
        return b;
    }
}
