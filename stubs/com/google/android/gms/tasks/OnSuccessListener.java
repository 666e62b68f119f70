// Stand-in for the Play services Tasks API's OnSuccessListener.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {

    void onSuccess(T result);
}
