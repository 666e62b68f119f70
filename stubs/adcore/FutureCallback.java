// Stand-in for a Google Mobile Ads internal (invented name): a future callback (onSuccess, onFailure).
package adcore;

public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}
