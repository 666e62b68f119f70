/*
 * Gathers unrelated static helpers and interface callbacks: plane geometry, hash map sizing, an
 * atomic set-once, a blocking signal poll, web view script calls, a key pair generator factory, a
 * JSON view of an ad request and response, and a parser for caption data in SEI units.
 * parseSeiMessages walks the payloads, reading each type and size with readSeiVarint. It passes
 * the payloads that match the caption header to parseCeaPayload, which copies the same bytes to
 * every TrackOutput. The methods work only on their arguments and the static fields.
 */
package app.support;

import adclient.ClientHolder;
import adclient.ConfigRegistry;

import adcore.AdExchange;
import adcore.AdLog;
import adcore.AdWebView;
import adcore.ExceptionReporter;
import adcore.FlagStore;
import adcore.FutureCallback;
import adcore.JsonConverter;
import adcore.ListenerDispatcher;
import adcore.ScriptWebView;
import adcore.Signal;
import adcore.SignalRequest;
import adcore.StringBuilders;

import android.content.Context;

import coroutines.Symbol;

import exo.Log;
import exo.ParsableByteArray;
import exo.TrackOutput;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import keyset.EngineFactory;

import kotlin.jvm.internal.Intrinsics;

import measurement.FlagSupplier;
import measurement.LongFlags;
import measurement.StringLookup;

import org.json.JSONException;
import org.json.JSONObject;

import p4.ev0;
import p4.jj0;

public class AdsUtil
  implements StringLookup, FlagSupplier, ExceptionReporter, FutureCallback, JsonConverter, EngineFactory, ListenerDispatcher
{
  public static final Symbol CLOSED_EMPTY = new Symbol("CLOSED_EMPTY", 3);
  public static final AdsUtil tertiary = new AdsUtil();
  public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
  public static final com.google.android.gms.maps.CameraUpdateFactory cache = new com.google.android.gms.maps.CameraUpdateFactory();
  public static final ev0 queue = new ev0(1);
  public static final AdsUtil primary = new AdsUtil();
  public static final Symbol REMOVED_TASK = new Symbol("REMOVED_TASK", 3);
  public static final AdsUtil secondary = new AdsUtil();
  public static final jj0 monitor = new jj0();

  /**
   * Euclidean distance through Math.hypot, which avoids overflow in the squares. For example,
   * (0,0) to (3,4) gives 5.
   */
  public static float distance(float x1, float y1, float x2, float y2)
  {
    x2 -= x1;
    y2 -= y1;
    return (float)Math.hypot(x2, y2);
  }

  /**
   * Takes whichever entry the map's iterator yields first, so the result depends on the map's
   * order. An empty map throws NoSuchElementException. The result is an immutable one-entry map.
   */
  public static final Map firstEntryAsMap(Map map)
  {
    Map.Entry entry = (Map.Entry)map.entrySet().iterator().next();
    Map result = Collections.singletonMap(entry.getKey(), entry.getValue());
    Intrinsics.checkNotNullExpressionValue(result, "with(entries.iterator().\u2026ingletonMap(key, value) }");
    return result;
  }

  /**
   * Waits up to 5000 ms for a queued value. A timeout or an interrupt falls back to SignalRequest.emptySignal().
   */
  public static Signal pollSignal(Context context, String packageName, String sessionId)
  {
    SignalRequest request = new SignalRequest(context, packageName, sessionId);
    Signal signal = null;
    try
    {
      signal = request.answers.poll(5000L, TimeUnit.MILLISECONDS);
    }
    catch (InterruptedException e)
    {
    }
    if (signal == null)
      return SignalRequest.emptySignal();
    return signal;
  }

  /**
   * Loops until at most one byte is left. Each payload starts with a type and a size. The cursor
   * is then set past the payload whatever was read inside it, so a partial read cannot shift the
   * next payload.
   */
  public static void parseSeiMessages(long timeUs, ParsableByteArray buffer, TrackOutput[] outputs)
  {
    while (true)
    {
      int remaining = buffer.bytesLeft();
      if (remaining <= 1)
        return;
      int payloadType = readSeiVarint(buffer);
      int payloadSize = readSeiVarint(buffer);
      // Computed right after the two header values, so it points just past this payload's body.
      int nextPayloadOffset = buffer.position + payloadSize;
      // A size of -1 (data ran out) or one larger than the remaining bytes means the unit is
      // malformed. The cursor then jumps to buffer.limit.
      if ((payloadSize != -1) && (payloadSize <= buffer.bytesLeft()))
      {
        // Only type 4 is examined. At least 8 bytes covers the header fields read below: 1 + 2 + 4
        // + 1 when providerCode is 49.
        if ((payloadType == 4) && (payloadSize >= 8))
        {
          int countryCode = buffer.readUnsignedByte();
          int providerCode = buffer.readUnsignedShort();
          int userIdentifier;
          if (providerCode == 49)
            userIdentifier = buffer.readInt();
          else
            userIdentifier = 0;
          int userDataTypeCode = buffer.readUnsignedByte();
          // For this header value, one extra byte is skipped after userDataTypeCode is read.
          if (providerCode == 47)
            buffer.skipBytes(1);
          // All three fixed header values must match. For providerCode 49 the userIdentifier must
          // also match, as checked next.
          boolean isCaption = (countryCode == 181) && ((providerCode == 49) || (providerCode == 47)) && (userDataTypeCode == 3);
          if (providerCode == 49)
            isCaption &= (userIdentifier == 1195456820);
          if (isCaption)
            parseCeaPayload(timeUs, buffer, outputs);
        }
      }
      else
      {
        Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
        nextPayloadOffset = buffer.limit;
      }
      // In the malformed case this is buffer.limit, so bytesLeft becomes 0 and the next pass
      // returns.
      buffer.setPosition(nextPayloadOffset);
    }
  }

  public static void parseCeaPayload(long timeUs, ParsableByteArray buffer, TrackOutput[] outputs)
  {
    // Bit 0x40 must be set or nothing is written. The low five bits give a count of 3-byte units;
    // for example, flags 0x45 gives 5 × 3 = 15 bytes.
    int ccFlags = buffer.readUnsignedByte();
    if ((ccFlags & 0x40) == 0)
      return;
    // One byte between the flags byte and the sample data is skipped.
    buffer.skipBytes(1);
    int sampleLength = (ccFlags & 0x1F) * 3;
    int sampleStart = buffer.position;
    int outputCount = outputs.length;
    int index = 0;
    while (index < outputCount)
    {
      TrackOutput output = outputs[index];
      // The cursor is rewound for each output, so every output receives the same sampleLength bytes.
      buffer.setPosition(sampleStart);
      output.sampleData(buffer, sampleLength);
      // When the time equals this value, the data is handed over but sampleMetadata is not called.
      if (timeUs != -9223372036854775807L)
        output.sampleMetadata(timeUs, 1, sampleLength, 0, null);
      index += 1;
    }
  }

  public static void dispatchAfmaEvent(ScriptWebView webView, String event, JSONObject data)
  {
    // With event "x" and data {} the script is (window.AFMA_ReceiveMessage || function()
    // {})('x',{});. When the global is undefined, the no-op function runs instead.
    StringBuilder script = StringBuilders.join("(window.AFMA_ReceiveMessage || function() {})('", event, "',",
        data.toString(), ");");
    AdLog.debug("Dispatching AFMA event: ".concat(script.toString()));
    webView.runScript(script.toString());
  }

  // Reads a value coded as a run of 0xFF bytes plus a final byte; -1 if the data runs out
  public static int readSeiVarint(ParsableByteArray buffer)
  {
    int value = 0;
    int currentByte;
    do
    {
      if (buffer.bytesLeft() == 0)
        return -1;
      currentByte = buffer.readUnsignedByte();
      // For example, bytes FF FF 05 give 255 + 255 + 5 = 515. A lone 00 gives 0.
      value += currentByte;
    }
    while (currentByte == 255);
    return value;
  }

  public static void callJsFunction(ScriptWebView webView, String function, String arguments)
  {
    // Name and arguments are joined unchanged; for example, ("f", "1,2") runs f(1,2);.
    webView.runScript(function + "(" + arguments + ");");
  }

  @Override
  public Object get()
  {
    return LongFlags.instance.get().l();
  }

  @Override
  public String getString(String key, String defaultValue)
  {
    return null;
  }

  @Override
  public void report(Throwable throwable, String where)
  {
  }

  @Override
  public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException
  {
    // A null provider uses the platform's provider lookup; otherwise only the given provider is
    // asked. An unknown algorithm throws NoSuchAlgorithmException.
    if (provider == null)
      return KeyPairGenerator.getInstance(algorithm);
    return KeyPairGenerator.getInstance(algorithm, provider);
  }

  @Override
  public JSONObject toJson(Object obj) throws JSONException
  {
    // The object must be an AdExchange or the cast throws. The result has the form
    // {"request":{...},"response":{...},"flags":...}.
    AdExchange record = (AdExchange)obj;
    JSONObject json = new JSONObject();
    JSONObject request = new JSONObject();
    JSONObject response = new JSONObject();
    // The request URL and post body are added only while flag FlagStore.INSPECTOR_AD_REQUEST_BODY is on.
    if (ConfigRegistry.base.flags.get(FlagStore.INSPECTOR_AD_REQUEST_BODY))
    {
      request.put("ad_request_url", record.request.url);
      request.put("ad_request_post_body", record.request.postBody);
    }
    request.put("base_url", record.request.baseUrl);
    request.put("signals", record.signals);
    response.put("body", record.response.body);
    // Headers are turned into JSON by a shared helper, not copied as they are.
    response.put("headers", ClientHolder.instance.util.headersToJson(record.response.headers));
    response.put("response_code", record.response.responseCode);
    response.put("latency", record.response.latency);
    json.put("request", request);
    json.put("response", response);
    json.put("flags", record.request.flags);
    return json;
  }

  @Override
  public void dispatchTo(Object listener)
  {
    ((k3.a_2)listener).U();
  }

  @Override
  public void reportSampled(Throwable throwable, String where, float sampling)
  {
  }

  @Override
  public void onSuccess(Object result)
  {
    ((AdWebView)result).destroy();
  }

  public static float lerp(float start, float end, float fraction)
  {
    // Not clamped. fraction = 0 gives start and fraction = 1 end, e.g. lerp(10, 20, 0.25) =
    // 12.5.
    return fraction * end + (1.0F - fraction) * start;
  }

  // Hash map capacity that holds the given number of entries at a load factor of 0.75
  public static final int capacityForSize(int expectedSize)
  {
    if (expectedSize >= 0)
    {
      // For example, 2 gives 3 and 12 gives 12 / 0.75 + 1 = 17. A negative size comes back
      // unchanged. From 2^30 up the result is Integer.MAX_VALUE.
      if (expectedSize < 3)
        expectedSize++;
      else if (expectedSize < 1073741824)
        expectedSize = (int)(expectedSize / 0.75F + 1.0F);
      else
        expectedSize = Integer.MAX_VALUE;
    }
    return expectedSize;
  }

  public static String kemIdToName(int kemId)
  {
    // Id 2 gives KEM_UNKNOWN, which differs from UNRECOGNIZED for ids outside 2 to 6.
    if (kemId != 2)
    {
      if (kemId != 3)
      {
        if (kemId != 4)
        {
          if (kemId != 5)
          {
            if (kemId != 6)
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
  public static boolean setIfNull(AtomicReference reference, Object value)
  {
    // Tries again only when the value reads null after a failed compareAndSet. Any non-null value
    // ends the loop with false, so an existing value is never replaced.
    do
    {
      if (reference.compareAndSet(null, value))
        return true;
    }
    while (reference.get() == null);
    return false;
  }

  @Override
  public void onFailure(Throwable throwable)
  {
  }
}
