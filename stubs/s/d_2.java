// Stand-in for a ConstraintLayout internal (obfuscated name): LinearSystem (variable l, equality e).
package s;

public class d_2 {
    public static final class Var {
        public int value;
    }

    public Var l(Object anchor) {
        return new Var();
    }

    public void e(Var variable, int value) {
        variable.value = value;
    }
}
