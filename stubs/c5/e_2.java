// Stand-in for a Google Maps internal (obfuscated name): hands a ready map to an OnMapReadyCallback.
package c5;

public final class e_2 {

    private final b_2 callback;

    public e_2(b_2 callback) {
        this.callback = callback;
    }

    public void a(d5.b_2 map) {
        callback.d(new p4.pv0(map));
    }
}
