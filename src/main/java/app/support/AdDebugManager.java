package app.support;

import adcore.FutureLogger;

import android.content.Context;
import android.provider.Settings;

import com.caltazo.solnonia.ui.MainActivity;
import com.google.android.gms.common.internal.ApiExceptionUtil;

import g5.r1_2;
import g5.s1_2;
import g5.t1_2;

import m3.w0_2;

import p4.d52;
import p4.ib0;
import p4.mr1;
import p4.ps;
import p4.ra0;
import p4.sa0;
import p4.st0;
import p4.us0;

import z4.fa;

public class AdDebugManager
  implements r1_2, r6.e_2, ib0, us0
{
  public static final ApiExceptionUtil lock = new ApiExceptionUtil();
  public static AdDebugManager instance = null;
  public static final mr1 helper = new mr1(0);
  public static final AdDebugManager primaryInstance = new AdDebugManager();
  public static final AdDebugManager secondaryInstance = new AdDebugManager();
  public static final AdDebugManager tertiaryInstance = new AdDebugManager();

  public AdDebugManager()
  {
  }

  public AdDebugManager(int paramInt, float paramFloat1, float paramFloat2)
  {
  }

  public AdDebugManager(MainActivity paramMainActivity)
  {
  }

  /**
   * The message goes through String.valueOf, so a null message yields the text "null".
   */
  public static void checkArgument(boolean paramBoolean, Object paramObject)
  {
    if (!paramBoolean)
      throw new IllegalArgumentException(String.valueOf(paramObject));
  }

  /**
   * Only negatives are rejected; zero passes and is returned unchanged, so the check can be used
   * inline.
   */
  public static int checkNonNegative(int paramInt)
  {
    if (paramInt < 0)
      throw new IllegalArgumentException();
    return paramInt;
  }

  public static int checkNonNegativeWithMessage(int paramInt, String paramString)
  {
    if (paramInt < 0)
      throw new IllegalArgumentException(paramString);
    return paramInt;
  }

  /**
   * Returns its first argument so the check can wrap an expression.
   */
  public static Object checkNotNull(Object paramObject1, Object paramObject2)
  {
    if (paramObject1 == null)
      throw new NullPointerException(String.valueOf(paramObject2));
    return paramObject1;
  }

  public static void checkState(boolean paramBoolean, String paramString)
  {
    if (!paramBoolean)
      throw new IllegalStateException(paramString);
  }

  /**
   * Proceeds only when the flag from ps.a is true and the device's "development_settings_enabled"
   * global setting is nonzero. An exception while reading the setting is logged and counts as
   * disabled.
   */
  public static void updateDebugLogging(Context paramContext)
  {
    Object localObject1 = ra0.b;
    boolean bool1 = (Boolean)ps.a.f();
    int i = 0;
    if (bool1)
    {
      try
      {
        if (Settings.Global.getInt(paramContext.getContentResolver(), "development_settings_enabled", 0) != 0)
          i = 1;
      }
      catch (Exception localException)
      {
        sa0.h("Fail to determine debug setting.", localException);
      }
    }
    if (i == 0)
      return;
    boolean bool2;
    // ra0.c is read under the ra0.b lock. The enablement update is scheduled only while it is
    // false.
    synchronized (ra0.b)
    {
      bool2 = ra0.c;
    }
    if (!bool2)
    {
      d52 locald52 = new w0_2(paramContext).b();
      sa0.f("Updating ad debug logging enablement.");
      FutureLogger.logFailure(locald52, "AdDebugLogUpdater.updateEnablement");
    }
  }

  @Override
  public Object a_6()
  {
    s1_2 locals1_2 = t1_2.b;
    return (int)fa.t.a_6().b();
  }

  @Override
  public void e_5(Object paramObject)
  {
    ((st0)paramObject).b();
  }

  // Maps 0, 1, 2 and 4 to 1, 2, 3 and 5; anything else to 0
  public static int mapStatus(int paramInt)
  {
    // 3 falls through to 0, like any unlisted value.
    if (paramInt != 0)
    {
      if (paramInt != 1)
      {
        if (paramInt != 2)
        {
          if (paramInt != 4)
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
  public void b(r6.d_2 paramd_2)
  {
  }
}
