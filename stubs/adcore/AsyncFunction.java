// Stand-in for a Google Mobile Ads internal (invented name): an async function (value -> future).
package adcore;

public interface AsyncFunction {
    AdFuture apply(Object obj) throws Exception;
}
