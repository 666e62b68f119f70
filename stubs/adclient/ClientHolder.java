// Stand-in for a Google Mobile Ads internal (invented name): the client holder (instance) with its ads util.
package adclient;

import m3.q1_2;

public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public final q1_2 util = new q1_2();
}
