// Stand-in for a ConstraintLayout internal (obfuscated name): ConstraintWidgetContainer (width w, height n).
package u;

public class f_2 extends e_2 {
    public int w() {
        return W;
    }

    public int n() {
        return X;
    }
}
