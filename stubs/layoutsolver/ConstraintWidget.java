// Stand-in for a ConstraintLayout internal (invented name): ConstraintWidget (anchors, size, bounds).
package layoutsolver;

public class ConstraintWidget {
    public final int[] dimensionBehaviors = {1, 1};
    public final ConstraintAnchor left = new ConstraintAnchor(), top = new ConstraintAnchor(),
            right = new ConstraintAnchor(), bottom = new ConstraintAnchor(), baseline = new ConstraintAnchor();
    public int horizontalResolution = -1, verticalResolution = -1;
    public int x, y, width, height, minWidth, minHeight, baselineDistance, visibility;
}
