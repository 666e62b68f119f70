// Stand-in for a ConstraintLayout internal (obfuscated name): ConstraintAnchor (margin g, solver variable i).
package u;

public class c_2 {
    public int g;
    public s.d_2.Var i;
}
