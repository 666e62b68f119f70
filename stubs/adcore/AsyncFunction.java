// Stand-in for a Google Mobile Ads internal (obfuscated name): an async function (value -> future).
package adcore;

import p4.d52;

public interface AsyncFunction {
    d52 apply(Object obj) throws Exception;
}
