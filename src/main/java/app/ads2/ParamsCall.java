/*
 * Defers an ad load to call time, handing the owner's context and each AdParams field to the
 * owner's loadAd and returning its result.
 */
package app.ads2;

import java.util.concurrent.Callable;

import adcore.AdParams;

public final class ParamsCall implements Callable<Object> {
    public final AdEngine owner;
    public final AdParams params;

    public ParamsCall(AdEngine owner, AdParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final Object call() {
        return owner.loadAd(owner.context, params.adUnitId, params.adRequest, params.extras, params.timeout);
    }
}
