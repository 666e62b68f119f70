/*
 * Turns a nas string into a new list built from the stored URIs, in the same order, and leaves the
 * stored list unchanged.
 */
package app.ads2;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import adcore.ResultTransform;

public final class UriListMapper implements ResultTransform {
    public final AdEngine owner;
    public final List uris;

    public UriListMapper(AdEngine owner, List uris) {
        this.owner = owner;
        this.uris = uris;
    }

    // Adds the "nas" parameter to ad URIs when a value is given.
    @Override
    public final Object apply(Object o) {
        String nas = (String) o;
        ArrayList<Uri> uriList = new ArrayList<>();
        for (Uri uri : (List<Uri>) uris) {
            // A URI the owner does not treat as an ad URI is copied unchanged, and every URI is
            // copied unchanged when nas is null or empty.
            if (!owner.isAdUri(uri) || TextUtils.isEmpty(nas)) uriList.add(uri);
            else uriList.add(AdEngine.appendParam(uri, "nas", nas));
        }
        return uriList;
    }
}
