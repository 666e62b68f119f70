package app.ui.compat;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

/**
 * Listener that hands the insets back untouched, shared through INSTANCE.
 */
public final class WindowInsetsIdentity implements WindowInsetsListener {
  public static final WindowInsetsIdentity INSTANCE = new WindowInsetsIdentity();

  @Override
  public final WindowInsetsCompat applyInsets(WindowInsetsCompat insets) {
    // Reading the map makes sure ViewSupport is initialised; the insets are returned unchanged.
    WeakHashMap<View, String> viewNames = ViewSupport.viewNames;
    return insets;
  }
}
