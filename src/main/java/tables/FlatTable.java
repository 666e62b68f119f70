package tables;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Base of the FlatBuffers table readers: a table at {@code position} in a little-endian
 * {@code buffer}, read through its vtable.
 */
public class FlatTable {
    public int position;
    /**
     * Must be ordered ByteOrder.LITTLE_ENDIAN by whoever assigns it, since ByteBuffer starts
     * big-endian.
     */
    public ByteBuffer buffer;

    /** Offset of the field at vtable entry {@code vtableOffset} from the table start, or 0 when absent. */
    public int fieldOffset(int vtableOffset) {
        // A table begins with a signed offset back to its vtable: the vtable sits at position
        // minus that value.
        int vtable = position - buffer.getInt(position);
        // The vtable's first short is its own byte size; an entry at or past it means the field
        // was not written, so 0 is returned.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    public int offset(int vtableOffset) {
        return fieldOffset(vtableOffset);
    }

    /** Follows the uoffset stored at {@code offset}. */
    public int indirect(int offset) {
        // A uoffset counts from where it is stored: 40 holding 12 points to 52.
        return offset + buffer.getInt(offset);
    }

    /** The string referenced from the absolute {@code offset}. */
    public String readString(int offset) {
        offset = indirect(offset);
        // A string is a 4-byte length followed by that many UTF-8 bytes.
        int length = buffer.getInt(offset);
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) bytes[i] = buffer.get(offset + 4 + i);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Length of the vector in the field at {@code fieldOffset}. */
    public int vectorLength(int fieldOffset) {
        // fieldOffset is relative to position, as returned by fieldOffset(); the vector starts
        // with its element count.
        return buffer.getInt(indirect(fieldOffset + position));
    }

    /** Absolute start of the elements of the vector in the field at {@code fieldOffset}. */
    public int vectorStart(int fieldOffset) {
        // The +4 skips the element count.
        return indirect(fieldOffset + position) + 4;
    }

    public int vector(int fieldOffset) {
        return vectorStart(fieldOffset);
    }
}
