/*
 * Callbacks for a view being ready, closing and being attached.
 */
package app.ads;

import android.view.View;

public interface ViewListener {

    void onReady();

    void onClosed();

    void attachView(View view);

}
