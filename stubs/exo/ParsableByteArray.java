// Stand-in for an ExoPlayer internal (invented name): ParsableByteArray, a byte reader with a position and a limit.
package exo;

public final class ParsableByteArray {
    public final byte[] data;
    public int position;
    public int limit;

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedShort() << 16) | readUnsignedShort();
    }

    public void skipBytes(int n) {
        setPosition(position + n);
    }

    /**
     * Any position is kept here, while ExoPlayer's setPosition rejects one below 0 or past limit.
     */
    public void setPosition(int position) {
        this.position = position;
    }
}
