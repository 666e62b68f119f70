// Stand-in for a Google Mobile Ads internal (invented name): the client holder (instance) with its ads util.
package adclient;

import adcore.AdUtil;

public final class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public final AdUtil util = new AdUtil();
}
