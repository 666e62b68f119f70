package app.support;

import android.util.Base64;

import g5.r1_2;
import g5.s1_2;
import g5.t1_2;

import x4.g0_2;
import x4.q8_2;

import z4.fa;

public class EncodingUtils
  implements r1_2, q8_2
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
  public static void applyHorizontalConstraints(u.f_2 paramf_2, s.d_2 paramd_2, u.e_2 parame_2)
  {
    // Both are reset first, so an axis that is skipped reads -1 afterwards.
    parame_2.o = -1;
    parame_2.p = -1;
    if ((paramf_2.U[0] != 2) && (parame_2.U[0] == 4))
    {
      int i = parame_2.J.g;
      int m = paramf_2.w() - parame_2.L.g;
      u.c_2 localc_21 = parame_2.J;
      localc_21.i = paramd_2.l(localc_21);
      u.c_2 localc_22 = parame_2.L;
      localc_22.i = paramd_2.l(localc_22);
      paramd_2.e(parame_2.J.i, i);
      paramd_2.e(parame_2.L.i, m);
      parame_2.o = 2;
      parame_2.a0 = i;
      int n = parame_2.W = m - i;
      int j = parame_2.d0;
      if (n < j)
        parame_2.W = j;
    }
    if ((paramf_2.U[1] != 2) && (parame_2.U[1] == 4))
    {
      int i = parame_2.K.g;
      int m = paramf_2.n() - parame_2.M.g;
      u.c_2 localc_21 = parame_2.K;
      localc_21.i = paramd_2.l(localc_21);
      u.c_2 localc_22 = parame_2.M;
      localc_22.i = paramd_2.l(localc_22);
      paramd_2.e(parame_2.K.i, i);
      paramd_2.e(parame_2.M.i, m);
      // When c0 > 0 or i0 is 8, anchor N is also fixed at top + c0.
      if ((parame_2.c0 > 0) || (parame_2.i0 == 8))
      {
        u.c_2 localc_23 = parame_2.N;
        localc_23.i = paramd_2.l(localc_23);
        paramd_2.e(parame_2.N.i, parame_2.c0 + i);
      }
      parame_2.p = 2;
      parame_2.b0 = i;
      int n = parame_2.X = m - i;
      int j = parame_2.e0;
      if (n < j)
        parame_2.X = j;
    }
  }

  public static String encodeBase64(byte[] paramArrayOfByte)
  {
    if (paramArrayOfByte == null)
      return null;
    // Flag 0 is Base64.DEFAULT, which pads the output and inserts line breaks.
    return Base64.encodeToString(paramArrayOfByte, 0);
  }

  public static String escapeBytes(g0_2 paramg0_2)
  {
    // The capacity is one char per byte. Escaped bytes take up to four chars, so the builder may
    // grow.
    StringBuilder localStringBuilder = new StringBuilder(paramg0_2.i());
    for (int j = 0; j < paramg0_2.i(); j++)
    {
      byte b = paramg0_2.g(j);
      switch (b)
      {
      default:
        // Printable ASCII 32 to 126 is copied as is. Backslash and both quotes are caught by their
        // cases first.
        if ((b >= 32) && (b <= 126))
        {
          localStringBuilder.append((char)b);
        }
        else
        {
          // Non-printable bytes become three-digit octal escapes
          localStringBuilder.append('\\');
          // b is signed, so only the masked bits are used. -1 (0xFF) gives \377 and 0 gives \000.
          localStringBuilder.append((char)((b >>> 6 & 0x3) + 48));
          localStringBuilder.append((char)((b >>> 3 & 0x7) + 48));
          localStringBuilder.append((char)((b & 0x7) + 48));
        }
        break;
      case 13:
        localStringBuilder.append("\\r");
        break;
      case 12:
        localStringBuilder.append("\\f");
        break;
      case 11:
        localStringBuilder.append("\\v");
        break;
      case 10:
        localStringBuilder.append("\\n");
        break;
      case 9:
        localStringBuilder.append("\\t");
        break;
      case 8:
        localStringBuilder.append("\\b");
        break;
      case 7:
        localStringBuilder.append("\\a");
        break;
      case 92:
        localStringBuilder.append("\\\\");
        break;
      case 39:
        localStringBuilder.append("\\'");
        break;
      case 34:
        localStringBuilder.append("\\\"");
      }
    }
    return localStringBuilder.toString();
  }

  public static void checkIsSet(Object paramObject, Class paramClass)
  {
    // The message uses the canonical name, which can be null, giving "null must be set".
    if (paramObject == null)
      throw new IllegalStateException(String.valueOf(paramClass.getCanonicalName()).concat(" must be set"));
  }

  @Override
  public Object a_6()
  {
    s1_2 locals1_2 = t1_2.b;
    return fa.t.a_6().w();
  }

  public static final boolean containsFlags(int paramInt1, int paramInt2)
  {
    // True only when every bit of paramInt2 is set in paramInt1. A paramInt2 of 0 is always true.
    return (paramInt1 & paramInt2) == paramInt2;
  }
}
