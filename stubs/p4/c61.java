// Stand-in for an ExoPlayer internal (obfuscated name): ParsableByteArray, a byte reader with position b and limit c.
package p4;

public final class c61 {
    public final byte[] a;
    public int b;
    public int c;

    public c61(byte[] data) {
        this.a = data;
        this.c = data.length;
    }

    public int i() {
        return c - b;
    }

    public int p() {
        return a[b++] & 0xFF;
    }

    public int s() {
        return (p() << 8) | p();
    }

    public int k() {
        return (s() << 16) | s();
    }

    public void g(int n) {
        f(b + n);
    }

    public void f(int position) {
        b = position;
    }
}
