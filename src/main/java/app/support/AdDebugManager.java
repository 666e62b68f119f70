/*
 * Collects static argument and state checks, a routine that may start ad debug logging, and small
 * interface callbacks. updateDebugLogging reads a client flag first, then the device's developer
 * setting, then the shared AdDebugLogState.enabled under its lock. Only when the flag is true, the
 * setting is nonzero and logging is still off does it schedule AdDebugLogUpdater.updateEnablement
 * and pass the returned future to FutureLogger with a label. The check helpers keep no state and
 * return their input on success, so they can be used inline in expressions. The static instances
 * are built eagerly when the class loads.
 */
package app.support;

import adcore.AdDebugLogState;
import adcore.AdDebugLogUpdater;
import adcore.AdFuture;
import adcore.AdLog;
import adcore.ClientFlag;
import adcore.FutureLogger;
import adcore.ListenerDispatcher;

import android.content.Context;
import android.provider.Settings;

import com.caltazo.solnonia.ui.MainActivity;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import measurement.FlagSupplier;
import measurement.LongFlags;

import p4.ib0;
import p4.mr1;
import p4.st0;

public class AdDebugManager
  implements FlagSupplier, r6.e_2, ib0, ListenerDispatcher
{
  public static final ApiExceptionUtil lock = new ApiExceptionUtil();
  public static AdDebugManager instance = null;
  public static final mr1 helper = new mr1(0);
  /**
   * Three distinct objects from the no-argument constructor; they are not the same reference.
   */
  public static final AdDebugManager primaryInstance = new AdDebugManager();
  public static final AdDebugManager secondaryInstance = new AdDebugManager();
  public static final AdDebugManager tertiaryInstance = new AdDebugManager();

  public AdDebugManager()
  {
  }

  /**
   * The arguments are not stored, so this builds the same object as the no-argument constructor.
   */
  public AdDebugManager(int paramInt, float paramFloat1, float paramFloat2)
  {
  }

  public AdDebugManager(MainActivity activity)
  {
  }

  /**
   * String.valueOf lets a null message become the text "null" instead of failing while the
   * exception is built.
   */
  public static void checkArgument(boolean expression, Object errorMessage)
  {
    if (!expression)
      throw new IllegalArgumentException(String.valueOf(errorMessage));
  }

  /**
   * Zero passes. The value comes back unchanged, so a caller can check and assign in one
   * expression.
   */
  public static int checkNonNegative(int value)
  {
    if (value < 0)
      throw new IllegalArgumentException();
    return value;
  }

  public static int checkNonNegativeWithMessage(int value, String errorMessage)
  {
    if (value < 0)
      throw new IllegalArgumentException(errorMessage);
    return value;
  }

  /**
   * Returns the same reference it was given, so a caller can check and assign in one step.
   */
  public static Object checkNotNull(Object reference, Object errorMessage)
  {
    if (reference == null)
      throw new NullPointerException(String.valueOf(errorMessage));
    return reference;
  }

  public static void checkState(boolean expression, String errorMessage)
  {
    if (!expression)
      throw new IllegalStateException(errorMessage);
  }

  /**
   * Proceeds only when the flag from ClientFlag.debugLogging is true and the device's "development_settings_enabled"
   * global setting is nonzero. An exception while reading the setting is logged and counts as
   * disabled.
   */
  public static void updateDebugLogging(Context context)
  {
    boolean flagOn = ClientFlag.debugLogging.getValue();
    // Used as a boolean: 0 means off, 1 means the developer setting is on.
    int developmentSettingsOn = 0;
    if (flagOn)
    {
      try
      {
        // The default of 0 makes a missing setting count as off.
        if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0)
          developmentSettingsOn = 1;
      }
      catch (Exception e)
      {
        AdLog.warn("Fail to determine debug setting.", e);
      }
    }
    // Reached with 0 when the flag is off, the setting is 0, or the read threw.
    if (developmentSettingsOn == 0)
      return;
    boolean loggingEnabled;
    // The enabled state is read under its lock. The enablement update is scheduled only while it is
    // false.
    synchronized (AdDebugLogState.lock)
    {
      loggingEnabled = AdDebugLogState.enabled;
    }
    if (!loggingEnabled)
    {
      AdFuture update = new AdDebugLogUpdater(context).updateEnablement();
      AdLog.info("Updating ad debug logging enablement.");
      // The future is not waited on here; FutureLogger receives it with a label naming the call
      // that produced it.
      FutureLogger.logFailure(update, "AdDebugLogUpdater.updateEnablement");
    }
  }

  @Override
  public Object get()
  {
    // The cast to int truncates the supplied value, and the int is then boxed to Integer.
    return (int)LongFlags.instance.get().b();
  }

  @Override
  public void dispatchTo(Object listener)
  {
    ((st0)listener).b();
  }

  // Maps 0, 1, 2 and 4 to 1, 2, 3 and 5; anything else to 0
  public static int mapStatus(int status)
  {
    // For example, status 3 and status 5 both fall through every test and give 0.
    if (status != 0)
    {
      if (status != 1)
      {
        if (status != 2)
        {
          if (status != 4)
            return 0;
          return 5;
        }
        return 3;
      }
      return 2;
    }
    return 1;
  }

  @Override
  public void a()
  {
  }

  @Override
  public void b(r6.d_2 event)
  {
  }
}
