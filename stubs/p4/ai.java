// Stand-in for Google Maps' CameraUpdate (obfuscated name).
package p4;

public final class ai {

    public final n4.b_2 t;

    public ai(n4.b_2 move) {
        this.t = move;
    }
}
