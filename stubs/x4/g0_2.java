// Stand-in for a protobuf internal (obfuscated name): ByteString (size i, byteAt g).
package x4;

public final class g0_2 {
    public final byte[] bytes;

    public g0_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public int i() {
        return bytes.length;
    }

    public byte g(int index) {
        return bytes[index];
    }
}
