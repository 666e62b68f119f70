// Stand-in for Play services' IObjectWrapper: an object passed across processes.
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
