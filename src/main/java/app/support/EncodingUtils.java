package app.support;

import android.util.Base64;

import measurement.FlagSupplier;

import x4.g0_2;
import x4.q8_2;

import measurement.LongFlags;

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
   * Handles each axis only when the parent's U entry is not 2 and the child's is 4. Start is the
   * start margin and end is the parent size minus the end margin. E.g. width 400 with margins 16
   * and 24 gives 16 to 376, size 360. The size is raised to the minimum when smaller.
   */
  public static void applyHorizontalConstraints(u.f_2 container, s.d_2 system, u.e_2 widget)
  {
    // Both are reset first, so an axis that is skipped reads -1 afterwards.
    widget.o = -1;
    widget.p = -1;
    if ((container.U[0] != 2) && (widget.U[0] == 4))
    {
      int start = widget.J.g;
      int end = container.w() - widget.L.g;
      u.c_2 startAnchor = widget.J;
      startAnchor.i = system.l(startAnchor);
      u.c_2 endAnchor = widget.L;
      endAnchor.i = system.l(endAnchor);
      system.e(widget.J.i, start);
      system.e(widget.L.i, end);
      widget.o = 2;
      widget.a0 = start;
      int size = widget.W = end - start;
      int minSize = widget.d0;
      if (size < minSize)
        widget.W = minSize;
    }
    if ((container.U[1] != 2) && (widget.U[1] == 4))
    {
      int start = widget.K.g;
      int end = container.n() - widget.M.g;
      u.c_2 startAnchor = widget.K;
      startAnchor.i = system.l(startAnchor);
      u.c_2 endAnchor = widget.M;
      endAnchor.i = system.l(endAnchor);
      system.e(widget.K.i, start);
      system.e(widget.M.i, end);
      // When c0 > 0 or i0 is 8, anchor N is also fixed at top + c0.
      if ((widget.c0 > 0) || (widget.i0 == 8))
      {
        u.c_2 baselineAnchor = widget.N;
        baselineAnchor.i = system.l(baselineAnchor);
        system.e(widget.N.i, widget.c0 + start);
      }
      widget.p = 2;
      widget.b0 = start;
      int size = widget.X = end - start;
      int minSize = widget.e0;
      if (size < minSize)
        widget.X = minSize;
    }
  }

  public static String encodeBase64(byte[] data)
  {
    if (data == null)
      return null;
    // Base64.DEFAULT pads the output and inserts line breaks.
    return Base64.encodeToString(data, Base64.DEFAULT);
  }

  public static String escapeBytes(g0_2 input)
  {
    // The capacity is one char per byte. Escaped bytes take up to four chars, so the builder may
    // grow.
    StringBuilder builder = new StringBuilder(input.i());
    for (int index = 0; index < input.i(); index++)
    {
      byte b = input.g(index);
      switch (b)
      {
      default:
        // Printable ASCII 32 to 126 is copied as is. Backslash and both quotes are caught by their
        // cases first.
        if ((b >= 32) && (b <= 126))
        {
          builder.append((char)b);
        }
        else
        {
          // Non-printable bytes become three-digit octal escapes
          builder.append('\\');
          // b is signed, so only the masked bits are used. -1 (0xFF) gives \377 and 0 gives \000.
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
    // The message uses the canonical name, which can be null, giving "null must be set".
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
