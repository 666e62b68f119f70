package app.ui.compat;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Implemented by objects whose background tint list and tint mode can be read and changed.
 */
public interface BackgroundTintable {

  /**
   * The tint list is applied together with the tint mode read by getSupportBackgroundTintMode.
   */
  void setSupportBackgroundTintList(ColorStateList tint);

  ColorStateList getSupportBackgroundTintList();

  void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);

  PorterDuff.Mode getSupportBackgroundTintMode();
}
