// Stand-in for a ConstraintLayout internal (invented name): LinearSystem (createObjectVariable, addEquality).
package layoutsolver;

public class LinearSystem {
    public static final class Var {
        public int value;
    }

    /**
     * The anchor is ignored and a new variable made each call; ConstraintLayout reuses the
     * anchor's own.
     */
    public Var createObjectVariable(Object anchor) {
        return new Var();
    }

    public void addEquality(Var variable, int value) {
        variable.value = value;
    }
}
