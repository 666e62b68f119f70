// Stand-in for a Google Mobile Ads internal (obfuscated name): reads the preprocessed native-ad JSON.
package p4;

import adcore.AdFuture;

import org.json.JSONObject;

public final class ic1 implements h42 {
    public final kc1 processor;
    public final c01 engine;

    public ic1(kc1 processor, c01 engine) {
        this.processor = processor;
        this.engine = engine;
    }

    @Override
    public AdFuture e(Object obj) throws Exception {
        return g5.a0_2.t(obj instanceof JSONObject ? obj : new JSONObject(String.valueOf(obj)));
    }
}
