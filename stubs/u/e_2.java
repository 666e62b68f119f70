// Stand-in for a ConstraintLayout internal (obfuscated name): ConstraintWidget (anchors J K L M N, size, bounds).
package u;

public class e_2 {
    public final int[] U = {1, 1};
    public final c_2 J = new c_2(), K = new c_2(), L = new c_2(), M = new c_2(), N = new c_2();
    public int o = -1, p = -1;
    public int a0, b0, W, X, d0, e0, c0, i0;
}
