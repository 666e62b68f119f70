// Stand-in for a ConstraintLayout internal (invented name): ConstraintAnchor (margin, solver variable).
package layoutsolver;

public class ConstraintAnchor {
    public int margin;
    public LinearSystem.Var solverVariable;
}
