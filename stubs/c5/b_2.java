// Stand-in for Google Maps' OnMapReadyCallback (obfuscated name).
package c5;

public interface b_2 {

    /** onMapReady(map) */
    void d(p4.pv0 map);
}
