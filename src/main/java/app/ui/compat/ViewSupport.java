package app.ui.compat;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers: the names given to views, and view properties read and written through tags.
 */
public class ViewSupport {
  /**
   * Keys are held weakly, so a name does not keep its view alive.
   */
  public static final WeakHashMap<View, String> viewNames = new WeakHashMap<>();

  /**
   * A view property: its tag key, its value type and the SDK level from which the framework
   * stores it.
   */
  public abstract static class ViewTag {
    public final int key;
    public final Class type;
    /**
     * Below this SDK level the framework has no such property.
     */
    public final int setBy;

    public ViewTag(int key, Class type, int setBy) {
      this.key = key;
      this.type = type;
      this.setBy = setBy;
    }

    public abstract Object readValue(View view);

    public abstract void writeValue(View view, Object value);

    public abstract boolean isDifferent(Object value1, Object value2);

    // A null Boolean counts as false.
    public boolean compare(Boolean value1, Boolean value2) {
      // Null and false compare equal; the result is true when both values mean the same.
      return (value1 != null && value1) == (value2 != null && value2);
    }
  }

  /**
   * The framework's accessibility-heading flag of a view.
   */
  public static class ViewAccess {
    public static Boolean getBoolean(View view) {
      // These framework methods exist only from API 28, so older devices must not reach them.
      return view.isAccessibilityHeading();
    }

    public static void setBoolean(View view, Boolean value) {
      // A null value fails when it is unboxed.
      view.setAccessibilityHeading(value);
    }
  }
}
