package app.support;

import a3.g_2;

import android.content.Context;

import g5.r1_2;
import g5.s1_2;
import g5.t1_2;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import k3.p;
import k3.r_2;

import org.json.JSONException;
import org.json.JSONObject;

import p4.br;
import p4.c61;
import p4.ef0;
import p4.ev0;
import p4.hr;
import p4.i50;
import p4.iv1;
import p4.jj0;
import p4.mg2;
import p4.o00;
import p4.o_2;
import p4.oz;
import p4.s01;
import p4.sa0;
import p4.u42;
import p4.us0;
import p4.v9;
import p4.vq;
import p4.w71;

import z4.fa;

public class AdsUtil
  implements g5.e_2, r1_2, i50, u42, o00, mg2, us0
{
  public static final g_2 CLOSED_EMPTY = new g_2("CLOSED_EMPTY", 3);
  public static final AdsUtil tertiary = new AdsUtil();
  public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
  public static final com.google.android.gms.maps.CameraUpdateFactory cache = new com.google.android.gms.maps.CameraUpdateFactory();
  public static final ev0 queue = new ev0(1);
  public static final AdsUtil primary = new AdsUtil();
  public static final g_2 REMOVED_TASK = new g_2("REMOVED_TASK", 3);
  public static final AdsUtil secondary = new AdsUtil();
  public static final jj0 monitor = new jj0();

  /**
   * Math.hypot avoids overflow in the intermediate squares.
   */
  public static float distance(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4)
  {
    paramFloat3 -= paramFloat1;
    paramFloat4 -= paramFloat2;
    return (float)Math.hypot(paramFloat3, paramFloat4);
  }

  public static final Map firstEntryAsMap(Map paramMap)
  {
    // An empty map makes next() throw NoSuchElementException. The result is an immutable
    // single-entry map.
    Map.Entry localEntry = (Map.Entry)paramMap.entrySet().iterator().next();
    Map localMap = Collections.singletonMap(localEntry.getKey(), localEntry.getValue());
    vq.h(localMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
    return localMap;
  }

  /**
   * Waits up to 5000 ms for a queued value. A timeout or an interrupt falls back to iv1.b().
   */
  public static v9 pollSignal(Context paramContext, String paramString1, String paramString2)
  {
    iv1 localiv1 = new iv1(paramContext, paramString1, paramString2);
    v9 localv9 = null;
    try
    {
      localv9 = (v9)localiv1.d.poll(5000L, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException localInterruptedException)
    {
    }
    if (localv9 == null)
      return iv1.b();
    return localv9;
  }

  /**
   * Walks the SEI messages in the buffer until one byte or less remains. Each message starts with
   * a payload type and a size, both read with readSeiVarint.
   */
  public static void parseSeiMessages(long paramLong, c61 paramc61, o_2[] paramArrayOfo_2)
  {
    while (true)
    {
      int k = paramc61.i();
      if (k <= 1)
        return;
      int i = readSeiVarint(paramc61);
      int j = readSeiVarint(paramc61);
      // The end offset is fixed before the body is read, so the cursor always moves to the next
      // message however much of the body was consumed.
      int i2 = paramc61.b + j;
      // A size of -1 (data ran out) or one larger than the remaining bytes means the unit is
      // malformed. The cursor then jumps to paramc61.c.
      if ((j != -1) && (j <= paramc61.i()))
      {
        // Only type 4 payloads of at least 8 bytes are inspected. Their header bytes must all
        // match the checked values before parseCeaPayload runs.
        if ((i == 4) && (j >= 8))
        {
          int m = paramc61.p();
          int n = paramc61.s();
          int i1;
          if (n == 49)
            i1 = paramc61.k();
          else
            i1 = 0;
          int i3 = paramc61.p();
          // For this header value, one extra byte is skipped after i3 is read.
          if (n == 47)
            paramc61.g(1);
          boolean bool = (m == 181) && ((n == 49) || (n == 47)) && (i3 == 3);
          if (n == 49)
            bool &= (i1 == 1195456820);
          if (bool)
            parseCeaPayload(paramLong, paramc61, paramArrayOfo_2);
        }
      }
      else
      {
        s01.e("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        i2 = paramc61.c;
      }
      paramc61.f(i2);
    }
  }

  public static void parseCeaPayload(long paramLong, c61 paramc61, o_2[] paramArrayOfo_2)
  {
    // Nothing is parsed unless bit 0x40 of the first byte is set. Its low 5 bits count 3-byte
    // entries, e.g. 0x45 gives 5 * 3 = 15 bytes.
    int j = paramc61.p();
    if ((j & 0x40) == 0)
      return;
    paramc61.g(1);
    int n = (j & 0x1F) * 3;
    int i = paramc61.b;
    int m = paramArrayOfo_2.length;
    int k = 0;
    while (k < m)
    {
      o_2 localo_2 = paramArrayOfo_2[k];
      // The cursor is rewound for each output, so every output receives the same n bytes.
      paramc61.f(i);
      localo_2.c(paramc61, n);
      // When the time equals this value, the data is handed over but b is not called.
      if (paramLong != -9223372036854775807L)
        localo_2.b(paramLong, 1, n, 0, null);
      k += 1;
    }
  }

  public static void dispatchAfmaEvent(oz paramoz, String paramString, JSONObject paramJSONObject)
  {
    // Falls back to a no-op function when window.AFMA_ReceiveMessage is undefined, so the script
    // never calls an undefined name.
    StringBuilder localStringBuilder = m2.a_2.b("(window.AFMA_ReceiveMessage || function() {})('", paramString, "',",
        paramJSONObject.toString(), ");");
    sa0.b("Dispatching AFMA event: ".concat(localStringBuilder.toString()));
    paramoz.r(localStringBuilder.toString());
  }

  // Reads a value coded as a run of 0xFF bytes plus a final byte; -1 if the data runs out
  public static int readSeiVarint(c61 paramc61)
  {
    // Sums bytes while they equal 255, e.g. FF FF 10 gives 255 + 255 + 16 = 526.
    int i = 0;
    int j;
    do
    {
      if (paramc61.i() == 0)
        return -1;
      j = paramc61.p();
      i += j;
    }
    while (j == 255);
    return i;
  }

  public static void callJsFunction(oz paramoz, String paramString1, String paramString2)
  {
    paramoz.r(paramString1 + "(" + paramString2 + ");");
  }

  @Override
  public Object a_6()
  {
    s1_2 locals1_2 = t1_2.b;
    return fa.t.a_6().l();
  }

  @Override
  public String b(String paramString1, String paramString2)
  {
    return null;
  }

  @Override
  public void d(Throwable paramThrowable, String paramString)
  {
  }

  @Override
  public Object c(String paramString, Provider paramProvider) throws NoSuchAlgorithmException
  {
    // A null provider uses the default provider lookup.
    if (paramProvider == null)
      return KeyPairGenerator.getInstance(paramString);
    return KeyPairGenerator.getInstance(paramString, paramProvider);
  }

  @Override
  public JSONObject h_4(Object paramObject) throws JSONException
  {
    w71 localw71 = (w71)paramObject;
    JSONObject localJSONObject = new JSONObject();
    JSONObject localJSONObject1 = new JSONObject();
    JSONObject localJSONObject2 = new JSONObject();
    br localbr = hr.G7;
    // The request URL and post body are added only while flag hr.G7 is on.
    if ((Boolean)r_2.d.c.a(localbr))
    {
      localJSONObject1.put("ad_request_url", localw71.c.f);
      localJSONObject1.put("ad_request_post_body", localw71.c.c);
    }
    localJSONObject1.put("base_url", localw71.c.b);
    localJSONObject1.put("signals", localw71.b);
    localJSONObject2.put("body", localw71.a.c);
    localJSONObject2.put("headers", p.f.a.i(localw71.a.b));
    localJSONObject2.put("response_code", localw71.a.a);
    localJSONObject2.put("latency", localw71.a.d);
    localJSONObject.put("request", localJSONObject1);
    localJSONObject.put("response", localJSONObject2);
    localJSONObject.put("flags", localw71.c.h);
    return localJSONObject;
  }

  @Override
  public void e_5(Object paramObject)
  {
    paramObject = (k3.a_2)paramObject;
    ((k3.a_2)paramObject).U();
  }

  @Override
  public void f(Throwable paramThrowable, String paramString, float paramFloat)
  {
  }

  @Override
  public void h(Object paramObject)
  {
    paramObject = (ef0)paramObject;
    ((ef0)paramObject).destroy();
  }

  public static float lerp(float paramFloat1, float paramFloat2, float paramFloat3)
  {
    // Not clamped. t = 0 gives the first value and t = 1 the second, e.g. lerp(10, 20, 0.25) =
    // 12.5.
    return paramFloat3 * paramFloat2 + (1.0F - paramFloat3) * paramFloat1;
  }

  // Hash map capacity that holds the given number of entries at a load factor of 0.75
  public static final int capacityForSize(int paramInt)
  {
    // Negative sizes are returned unchanged. Sizes 0 to 2 get one added. Sizes of 2^30 and up give
    // Integer.MAX_VALUE. Otherwise 12 gives (int)(12 / 0.75 + 1) = 17.
    if (paramInt >= 0)
    {
      if (paramInt < 3)
        paramInt++;
      else if (paramInt < 1073741824)
        paramInt = (int)(paramInt / 0.75F + 1.0F);
      else
        paramInt = Integer.MAX_VALUE;
    }
    return paramInt;
  }

  public static String kemIdToName(int paramInt)
  {
    // An id of 2 gives "KEM_UNKNOWN", while ids outside 2 to 6 give "UNRECOGNIZED".
    if (paramInt != 2)
    {
      if (paramInt != 3)
      {
        if (paramInt != 4)
        {
          if (paramInt != 5)
          {
            if (paramInt != 6)
              return "UNRECOGNIZED";
            return "DHKEM_P521_HKDF_SHA512";
          }
          return "DHKEM_P384_HKDF_SHA384";
        }
        return "DHKEM_P256_HKDF_SHA256";
      }
      return "DHKEM_X25519_HKDF_SHA256";
    }
    return "KEM_UNKNOWN";
  }

  // Sets the reference if it is still null; false once another value is present
  public static boolean setIfNull(AtomicReference paramAtomicReference, Object paramObject)
  {
    // Retries only while the reference still reads null. Once any non-null value is seen, it gives
    // up without overwriting.
    do
    {
      if (paramAtomicReference.compareAndSet(null, paramObject))
        return true;
    }
    while (paramAtomicReference.get() == null);
    return false;
  }

  @Override
  public void o(Throwable paramThrowable)
  {
  }
}
