/*
 * Converts a PrimitiveSet into a read-only MonitoringKeysetInfo and offers small lookups.
 * toKeysetInfo walks each key list of the set and maps each entry's stored status to a KeyStatus.
 * It pairs that status with the key id and parameters, then checks that the primary key id appears
 * among the entries before building the result. The array search helpers and the index mapping
 * keep no state.
 */
package app.support;

import adcore.ListenerDispatcher;

import com.google.android.gms.common.internal.Objects;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.common.internal.ApiExceptionUtil;

import keyset.KeyParameters;
import keyset.KeyStatus;
import keyset.KeysetEntry;
import keyset.MonitoringAnnotations;
import keyset.MonitoringKeysetEntry;
import keyset.MonitoringKeysetInfo;
import keyset.PrimitiveSet;

import measurement.BooleanFlags;
import measurement.FlagSupplier;

import p4.kj0;
import p4.nr1;
import p4.qq0;
import p4.vr0;

public class KeysetConverter
  implements FlagSupplier, ListenerDispatcher, vr0
{
  public static final KeysetConverter tertiary = new KeysetConverter();
  public static final ApiExceptionUtil lock = new ApiExceptionUtil();
  public static final KeysetConverter secondary = new KeysetConverter();
  public static final nr1 registry = new nr1();
  public static final KeysetConverter primary = new KeysetConverter();
  public static final kj0 tag = new kj0(0);

  /**
   * A linear scan with ==; it returns at the first match. A null array throws
   * NullPointerException.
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
    // A null array is treated as empty and yields false. Elements are compared with Objects.equal, not ==.
    if (array != null)
      length = array.length;
    else
      length = 0;
    int index = 0;
    while (index < length)
    {
      if (Objects.equal(array[index], value))
        return true;
      index += 1;
    }
    return false;
  }

  /**
   * Flattens every key list of the set into entries, in map iteration order. A primary id that
   * matches no entry becomes an IllegalStateException.
   */
  public static MonitoringKeysetInfo toKeysetInfo(PrimitiveSet primitiveSet)
  {
    // Entries keep the order of the lists and of each list's items.
    ArrayList entries = new ArrayList();
    MonitoringAnnotations annotations = primitiveSet.annotations;
    Iterator keyLists = primitiveSet.entriesByPrefix.values().iterator();
    while (keyLists.hasNext())
    {
      // Each map value must be a List of KeysetEntry, or the cast fails.
      for (KeysetEntry entry : (List<KeysetEntry>)keyLists.next())
      {
        // The status is shifted by 2, so only values 3, 4 and 5 map to ENABLED, DISABLED and DESTROYED. Any
        // other status throws.
        int status = entry.status - 2;
        KeyStatus keyStatus;
        switch (status)
        {
        default:
          throw new IllegalStateException("Unknown key status");
        case 3:
          keyStatus = KeyStatus.DESTROYED;
          break;
        case 2:
          keyStatus = KeyStatus.DISABLED;
          break;
        case 1:
          keyStatus = KeyStatus.ENABLED;
        }
        int keyId = entry.keyId;
        KeyParameters parameters = entry.key.getParameters();
        entries.add(new MonitoringKeysetEntry(keyStatus, keyId, parameters));
      }
    }
    // With no primary, primaryKeyId stays null, the check below is skipped, and the info is built
    // with a null primary.
    KeysetEntry primary = primitiveSet.primary;
    Integer primaryKeyId;
    if (primary != null)
      primaryKeyId = primary.keyId;
    else
      primaryKeyId = null;
    try
    {
      if (primaryKeyId != null)
      {
        int primaryId = primaryKeyId.intValue();
        int entryCount = entries.size();
        boolean found = false;
        // Any match counts, so entries with duplicate ids pass.
        for (int index = 0; index < entryCount; index++)
        {
          if (((MonitoringKeysetEntry)entries.get(index)).keyId == primaryId)
          {
            found = true;
            break;
          }
        }
        if (!found)
          throw new GeneralSecurityException("primary key ID is not present in entries");
      }
      // The list is wrapped as read-only and the local list is not kept anywhere else, so the
      // entries cannot change afterwards.
      return new MonitoringKeysetInfo(annotations, Collections.unmodifiableList(entries), primaryKeyId);
    }
    catch (GeneralSecurityException e)
    {
      // The original exception is kept as the cause, and the method declares no checked exception.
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
    // For example, -1 and 5 both give 0.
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
  public void dispatchTo(Object listener)
  {
    ((qq0)listener).b();
  }
}
