package app.support;

import f4.n;

import g5.r1_2;
import g5.s1_2;
import g5.t1_2;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.common.internal.ApiExceptionUtil;

import p4.ec2;
import p4.g62;
import p4.gc2;
import p4.hc2;
import p4.kj0;
import p4.nr1;
import p4.qq0;
import p4.s62;
import p4.u62;
import p4.us0;
import p4.vr0;

import z4.pb;

public class KeysetConverter
  implements r1_2, us0, vr0
{
  public static final KeysetConverter tertiary = new KeysetConverter();
  public static final ApiExceptionUtil lock = new ApiExceptionUtil();
  public static final KeysetConverter secondary = new KeysetConverter();
  public static final nr1 registry = new nr1();
  public static final KeysetConverter primary = new KeysetConverter();
  public static final kj0 tag = new kj0(0);

  /**
   * A linear scan that stops at the first match. An empty array gives false.
   */
  public static boolean containsInt(int[] paramArrayOfInt, int paramInt)
  {
    int j = paramArrayOfInt.length;
    int i = 0;
    while (i < j)
    {
      int k = paramArrayOfInt[i];
      if (k == paramInt)
        return true;
      i += 1;
    }
    return false;
  }

  public static boolean containsObject(Object[] paramArrayOfObject, Object paramObject)
  {
    int j;
    // A null array is treated as empty and yields false. Elements are compared with n.a, not ==.
    if (paramArrayOfObject != null)
      j = paramArrayOfObject.length;
    else
      j = 0;
    int i = 0;
    while (i < j)
    {
      if (n.a(paramArrayOfObject[i], paramObject))
        return true;
      i += 1;
    }
    return false;
  }

  /**
   * Flattens every key list in paramu62.a into entries, in map iteration order. A primary id that
   * matches no entry becomes an IllegalStateException.
   */
  public static hc2 toKeysetHandle(u62 paramu62)
  {
    ArrayList localArrayList = new ArrayList();
    ec2 localDefault = ec2.b;
    ec2 localec2 = paramu62.d;
    Iterator localIterator = paramu62.a.values().iterator();
    while (localIterator.hasNext())
    {
      for (s62 locals62 : (List<s62>)localIterator.next())
      {
        // Status f is shifted by 2, so only f values 3, 4 and 5 map to g62.b, g62.c and g62.d. Any
        // other status throws.
        int i = locals62.f - 2;
        g62 localg62;
        switch (i)
        {
        default:
          throw new IllegalStateException("Unknown key status");
        case 3:
          localg62 = g62.d;
          break;
        case 2:
          localg62 = g62.c;
          break;
        case 1:
          localg62 = g62.b;
        }
        int j = locals62.d;
        e3.n localn = locals62.e.e();
        localArrayList.add(new gc2(localg62, j, localn));
      }
    }
    s62 localPrimary = paramu62.b;
    Integer localInteger;
    if (localPrimary != null)
      localInteger = localPrimary.d;
    else
      localInteger = null;
    try
    {
      // With no primary key the id stays null and the check is skipped. Otherwise at least one
      // entry must carry the primary's id.
      if (localInteger != null)
      {
        int k = localInteger.intValue();
        int m = localArrayList.size();
        boolean bool = false;
        for (int i1 = 0; i1 < m; i1++)
        {
          if (((gc2)localArrayList.get(i1)).b == k)
          {
            bool = true;
            break;
          }
        }
        if (!bool)
          throw new GeneralSecurityException("primary key ID is not present in entries");
      }
      // Entries are wrapped unmodifiable, so the handle's list cannot be changed through it.
      return new hc2(localec2, Collections.unmodifiableList(localArrayList), localInteger);
    }
    catch (GeneralSecurityException localGeneralSecurityException)
    {
      throw new IllegalStateException(localGeneralSecurityException);
    }
  }

  @Override
  public Object a_6()
  {
    s1_2 locals1_2 = t1_2.b;
    return pb.t.a_6().b();
  }

  // Maps 0..4 to 1..5; anything else to 0
  public static int mapIndex(int paramInt)
  {
    if (paramInt != 0)
    {
      if (paramInt != 1)
      {
        if (paramInt != 2)
        {
          if (paramInt != 3)
          {
            if (paramInt != 4)
              return 0;
            return 5;
          }
          return 4;
        }
        return 3;
      }
      return 2;
    }
    return 1;
  }

  @Override
  public void e_5(Object paramObject)
  {
    ((qq0)paramObject).b();
  }
}
