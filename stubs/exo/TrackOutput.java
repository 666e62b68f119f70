// Stand-in for an ExoPlayer internal (invented name): TrackOutput (sample data, sample metadata).
package exo;

public interface TrackOutput {
    void sampleData(ParsableByteArray data, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
