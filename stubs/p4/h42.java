// Stand-in for a Google Mobile Ads internal (obfuscated name): an async function (value -> future).
package p4;

import adcore.AdFuture;

public interface h42 {
    AdFuture e(Object obj) throws Exception;
}
