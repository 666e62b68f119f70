/*
 * Holds a constraint helper that pins a widget to its parent's edges, byte-to-text helpers (Base64
 * and an escaped rendering of a ByteString), a null check, a bit-mask test and some attribute id
 * arrays. applyMatchParentConstraints works on each axis in turn. For each axis it creates solver
 * variables for the two anchors, adds equalities to the LinearSystem, and writes the position and
 * size back into the widget. The public static flags array can be changed by any caller.
 */
package app.support;

import android.util.Base64;

import layoutsolver.ConstraintAnchor;
import layoutsolver.ConstraintWidget;
import layoutsolver.LinearSystem;
import layoutsolver.WidgetContainer;

import measurement.FlagSupplier;
import measurement.LongFlags;

import proto.ByteString;

import x4.q8_2;

public class EncodingUtils
  implements FlagSupplier, q8_2
{
  public static final EncodingUtils instance = new EncodingUtils();
  public static final int[] sceneAttrs = { android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
      android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration };
  public static final int[] idDrawableAttrs = { android.R.attr.id, android.R.attr.drawable };
  public static final int[] transitionAttrs = { android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
      android.R.attr.reversible };
  public static boolean[] flags = new boolean[3];
  public static final EncodingUtils primary = new EncodingUtils();
  public static final EncodingUtils tertiary = new EncodingUtils();

  /**
   * Handles each axis only when the parent's dimension behavior is not 2 and the child's is 4. Start is the
   * start margin and end is the parent size minus the end margin. E.g. width 400 with margins 16
   * and 24 gives 16 to 376, size 360. The size is raised to the minimum when smaller.
   */
  public static void applyMatchParentConstraints(WidgetContainer container, LinearSystem system, ConstraintWidget widget)
  {
    // Both are reset first, so an axis this method does not handle reads -1 afterwards.
    widget.horizontalResolution = -1;
    widget.verticalResolution = -1;
    // Index 0 is the horizontal behavior and index 1 the vertical, matching the left/right and
    // top/bottom anchors used.
    if ((container.dimensionBehaviors[0] != 2) && (widget.dimensionBehaviors[0] == 4))
    {
      int start = widget.left.margin;
      int end = container.getWidth() - widget.right.margin;
      ConstraintAnchor startAnchor = widget.left;
      // The variables must exist before addEquality, which uses them.
      startAnchor.solverVariable = system.createObjectVariable(startAnchor);
      ConstraintAnchor endAnchor = widget.right;
      endAnchor.solverVariable = system.createObjectVariable(endAnchor);
      system.addEquality(widget.left.solverVariable, start);
      system.addEquality(widget.right.solverVariable, end);
      widget.horizontalResolution = 2;
      widget.x = start;
      // Can be negative when the margins exceed the parent. For example, width 30 with margins 20
      // and 20 gives -10, which is then raised to minWidth.
      int size = widget.width = end - start;
      int minSize = widget.minWidth;
      if (size < minSize)
        widget.width = minSize;
    }
    // The same steps as the horizontal case, using top, bottom and the parent height.
    if ((container.dimensionBehaviors[1] != 2) && (widget.dimensionBehaviors[1] == 4))
    {
      int start = widget.top.margin;
      int end = container.getHeight() - widget.bottom.margin;
      ConstraintAnchor startAnchor = widget.top;
      startAnchor.solverVariable = system.createObjectVariable(startAnchor);
      ConstraintAnchor endAnchor = widget.bottom;
      endAnchor.solverVariable = system.createObjectVariable(endAnchor);
      system.addEquality(widget.top.solverVariable, start);
      system.addEquality(widget.bottom.solverVariable, end);
      // When baselineDistance > 0 or visibility is 8, the baseline is also fixed at top + baselineDistance.
      if ((widget.baselineDistance > 0) || (widget.visibility == 8))
      {
        ConstraintAnchor baselineAnchor = widget.baseline;
        baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
        system.addEquality(widget.baseline.solverVariable, widget.baselineDistance + start);
      }
      widget.verticalResolution = 2;
      widget.y = start;
      int size = widget.height = end - start;
      int minSize = widget.minHeight;
      if (size < minSize)
        widget.height = minSize;
    }
  }

  public static String encodeBase64(byte[] data)
  {
    if (data == null)
      return null;
    // DEFAULT flags wrap lines at 76 characters and add a trailing newline.
    return Base64.encodeToString(data, Base64.DEFAULT);
  }

  public static String escapeBytes(ByteString input)
  {
    // The input size is only the starting capacity; escapes make the text longer.
    StringBuilder builder = new StringBuilder(input.size());
    for (int index = 0; index < input.size(); index++)
    {
      byte b = input.byteAt(index);
      switch (b)
      {
      default:
        // Java bytes are signed, so values 128 to 255 are negative here and get escaped. Quote and
        // backslash fall under the cases below.
        if ((b >= 32) && (b <= 126))
        {
          builder.append((char)b);
        }
        else
        {
          // Non-printable bytes become three-digit octal escapes
          builder.append('\\');
          // For example, byte 0 gives \000 and byte 0xFF (-1) gives \377.
          builder.append((char)((b >>> 6 & 0x3) + 48));
          builder.append((char)((b >>> 3 & 0x7) + 48));
          builder.append((char)((b & 0x7) + 48));
        }
        break;
      case 13:
        builder.append("\\r");
        break;
      case 12:
        builder.append("\\f");
        break;
      case 11:
        builder.append("\\v");
        break;
      case 10:
        builder.append("\\n");
        break;
      case 9:
        builder.append("\\t");
        break;
      case 8:
        builder.append("\\b");
        break;
      case 7:
        builder.append("\\a");
        break;
      case 92:
        builder.append("\\\\");
        break;
      case 39:
        builder.append("\\'");
        break;
      case 34:
        builder.append("\\\"");
      }
    }
    return builder.toString();
  }

  public static void checkIsSet(Object value, Class type)
  {
    // The message uses the canonical name, for example "java.lang.String must be set".
    // String.valueOf prints "null" for a class that has no canonical name.
    if (value == null)
      throw new IllegalStateException(String.valueOf(type.getCanonicalName()).concat(" must be set"));
  }

  @Override
  public Object get()
  {
    return LongFlags.instance.get().w();
  }

  public static final boolean containsFlags(int value, int mask)
  {
    // True only when every bit of mask is set in value. A mask of 0 is always true.
    return (value & mask) == mask;
  }
}
