// Stand-in for a Google Mobile Ads internal (invented name): reads the preprocessed native-ad JSON.
package adcore;

import org.json.JSONObject;

public final class NativeJsonReader implements AsyncFunction {
    public final NativeAdProcessor processor;
    public final JsEngine engine;

    public NativeJsonReader(NativeAdProcessor processor, JsEngine engine) {
        this.processor = processor;
        this.engine = engine;
    }

    @Override
    public AdFuture apply(Object obj) throws Exception {
        return Futures.immediateFuture(obj instanceof JSONObject ? obj : new JSONObject(String.valueOf(obj)));
    }
}
