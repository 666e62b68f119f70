/*
 * Reads and writes a boolean view value through ViewSupport.ViewAccess, and treats two values as
 * different when compare on the two Booleans returns false.
 */
package app.ui.compat;

import android.view.View;

public class BooleanViewTag extends ViewSupport.ViewTag {
  public BooleanViewTag(int key, Class type, int setBy) {
    super(key, type, setBy);
  }

  @Override
  public Object readValue(View view) {
    return ViewSupport.ViewAccess.getBoolean(view);
  }

  @Override
  public void writeValue(View view, Object value) {
    ViewSupport.ViewAccess.setBoolean(view, (Boolean) value);
  }

  @Override
  public boolean isDifferent(Object value1, Object value2) {
    return !compare((Boolean) value1, (Boolean) value2);
  }
}
