package app.support;

import f4.n;

import measurement.FlagSupplier;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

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

import measurement.BooleanFlags;

public class KeysetConverter
  implements FlagSupplier, us0, vr0
{
  public static final KeysetConverter tertiary = new KeysetConverter();
  public static final a1.b_2 lock = new a1.b_2();
  public static final KeysetConverter secondary = new KeysetConverter();
  public static final nr1 registry = new nr1();
  public static final KeysetConverter primary = new KeysetConverter();
  public static final kj0 tag = new kj0(0);

  /**
   * A linear scan that stops at the first match. An empty array gives false.
   */
  public static boolean containsInt(int[] array, int value)
  {
    int length = array.length;
    int index = 0;
    while (index < length)
    {
      int element = array[index];
      if (element == value)
        return true;
      index += 1;
    }
    return false;
  }

  public static boolean containsObject(Object[] array, Object value)
  {
    int length;
    // A null array is treated as empty and yields false. Elements are compared with n.a, not ==.
    if (array != null)
      length = array.length;
    else
      length = 0;
    int index = 0;
    while (index < length)
    {
      if (n.a(array[index], value))
        return true;
      index += 1;
    }
    return false;
  }

  /**
   * Flattens every key list in primitiveSet.a into entries, in map iteration order. A primary id that
   * matches no entry becomes an IllegalStateException.
   */
  public static hc2 toKeysetHandle(u62 primitiveSet)
  {
    ArrayList entries = new ArrayList();
    ec2 annotations = primitiveSet.d;
    Iterator keyLists = primitiveSet.a.values().iterator();
    while (keyLists.hasNext())
    {
      for (s62 entry : (List<s62>)keyLists.next())
      {
        // Status f is shifted by 2, so only f values 3, 4 and 5 map to g62.b, g62.c and g62.d. Any
        // other status throws.
        int status = entry.f - 2;
        g62 keyStatus;
        switch (status)
        {
        default:
          throw new IllegalStateException("Unknown key status");
        case 3:
          keyStatus = g62.d;
          break;
        case 2:
          keyStatus = g62.c;
          break;
        case 1:
          keyStatus = g62.b;
        }
        int keyId = entry.d;
        e3.n parameters = entry.e.e();
        entries.add(new gc2(keyStatus, keyId, parameters));
      }
    }
    s62 primary = primitiveSet.b;
    Integer primaryKeyId;
    if (primary != null)
      primaryKeyId = primary.d;
    else
      primaryKeyId = null;
    try
    {
      // With no primary key the id stays null and the check is skipped. Otherwise at least one
      // entry must carry the primary's id.
      if (primaryKeyId != null)
      {
        int primaryId = primaryKeyId.intValue();
        int entryCount = entries.size();
        boolean found = false;
        for (int index = 0; index < entryCount; index++)
        {
          if (((gc2)entries.get(index)).b == primaryId)
          {
            found = true;
            break;
          }
        }
        if (!found)
          throw new GeneralSecurityException("primary key ID is not present in entries");
      }
      // Entries are wrapped unmodifiable, so the handle's list cannot be changed through it.
      return new hc2(annotations, Collections.unmodifiableList(entries), primaryKeyId);
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public Object get()
  {
    return BooleanFlags.instance.get().b();
  }

  // Maps 0..4 to 1..5; anything else to 0
  public static int mapIndex(int index)
  {
    if (index != 0)
    {
      if (index != 1)
      {
        if (index != 2)
        {
          if (index != 3)
          {
            if (index != 4)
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
  public void e_5(Object listener)
  {
    ((qq0)listener).b();
  }
}
