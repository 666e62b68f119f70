package app.ui.compat;

import androidx.core.view.WindowInsetsCompat;

/**
 * Receives window insets and returns the insets left for the view.
 */
public interface WindowInsetsListener {
  /**
   * The result stands in for the insets given; return them unchanged to take none.
   */
  WindowInsetsCompat applyInsets(WindowInsetsCompat insets);
}
