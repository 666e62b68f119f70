// Stand-in for a ConstraintLayout internal (invented name): ConstraintWidgetContainer (getWidth, getHeight).
package layoutsolver;

public class WidgetContainer extends ConstraintWidget {
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
