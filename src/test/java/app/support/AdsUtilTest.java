package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import exo.ParsableByteArray;
import exo.TrackOutput;

/**
 * Checks that SEI message parsing pulls caption bytes out of a buffer and writes them, with one
 * sample entry, to every given track output. Also checks the SEI varint reader.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsUtilTest {

    /**
     * Records what each output receives: sample bytes as an array and metadata as time/flags/size
     * text.
     */
    static class Capture implements TrackOutput {
        final List<Object> got = new ArrayList<>();

        @Override
        public void sampleData(ParsableByteArray data, int length) {
            byte[] b = new byte[length];
            for (int i = 0; i < length; i++) b[i] = (byte) data.readUnsignedByte();
            got.add(b);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
            got.add(timeUs + "/" + flags + "/" + size);
        }
    }

    @Test
    public void parsesCea608CaptionsFromSeiMessages() {
        byte[] cc = {(byte) 0xFC, 0x14, 0x2C, (byte) 0xFC, 0x41, 0x42};
        byte[] sei = {
                5, 2, 9, 9,                          // a payload of another type is skipped
                4, 16, (byte) 181, 0, 49, 'G', 'A', '9', '4', 3, 0x42, (byte) 0xFF,
                cc[0], cc[1], cc[2], cc[3], cc[4], cc[5],
                (byte) 0x80};                        // trailing bits
        Capture a = new Capture(), b = new Capture();
        // Both outputs are passed so the test can confirm each gets the same data.
        AdsUtil.parseSeiMessages(1000L, new ParsableByteArray(sei), new TrackOutput[] {a, b});
        for (Capture out : new Capture[] {a, b}) {
            assertEquals(2, out.got.size());
            assertArrayEquals(cc, (byte[]) out.got.get(0));
            // The sample has time 1000, flags 1 and size 6, matching the six caption bytes.
            assertEquals("1000/1/6", out.got.get(1));
        }
        // Each 0xFF byte adds 255 and reading goes on; the final 16 ends it, so 255 plus 255 plus
        // 16 gives 526.
        assertEquals(526, AdsUtil.readSeiVarint(new ParsableByteArray(new byte[] {(byte) 0xFF, (byte) 0xFF, 16})));
        // Input that ends while bytes are still 0xFF gives -1.
        assertEquals(-1, AdsUtil.readSeiVarint(new ParsableByteArray(new byte[] {(byte) 0xFF})));
    }
}
