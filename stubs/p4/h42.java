// Stand-in for a Google Mobile Ads internal (obfuscated name): an async function (value -> future).
package p4;

public interface h42 {
    d52 e(Object obj) throws Exception;
}
