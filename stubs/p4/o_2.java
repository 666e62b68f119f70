// Stand-in for an ExoPlayer internal (obfuscated name): TrackOutput (sample data c, sample metadata b).
package p4;

public interface o_2 {
    void c(c61 data, int length);

    void b(long timeUs, int flags, int size, int offset, Object cryptoData);
}
