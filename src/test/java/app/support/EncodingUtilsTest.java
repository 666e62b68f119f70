package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import x4.g0_2;

@RunWith(RobolectricTestRunner.class)
public class EncodingUtilsTest {

    @Test
    public void encodesBase64AndEscapesBytes() {
        assertEquals("aGk=\n", EncodingUtils.encodeBase64("hi".getBytes()));
        byte[] bytes = {'a', '\n', '"', '\'', '\\', 7, (byte) 0xFF, 0};
        assertEquals("a\\n\\\"\\'\\\\\\a\\377\\000", EncodingUtils.escapeBytes(new g0_2(bytes)));
    }

    @Test
    public void fixesMatchParentChildrenOfAFixedParent() {
        u.f_2 parent = new u.f_2();
        parent.W = 400;
        parent.X = 300;
        parent.U[1] = 2;                         // a wrap-content height leaves the vertical axis alone
        u.e_2 child = new u.e_2();
        child.U[0] = child.U[1] = 4;
        child.J.g = 16;
        child.L.g = 24;
        child.d0 = 10;
        s.d_2 system = new s.d_2();
        EncodingUtils.applyHorizontalConstraints(parent, system, child);
        assertEquals(2, child.o);
        assertEquals(-1, child.p);
        assertEquals(16, child.a0);
        assertEquals(360, child.W);
        assertEquals(16, child.J.i.value);
        assertEquals(376, child.L.i.value);
        child.d0 = 500;
        EncodingUtils.applyHorizontalConstraints(parent, system, child);
        assertEquals(500, child.W);
        assertTrue(EncodingUtils.containsFlags(0b1011, 0b0011));
        assertFalse(EncodingUtils.containsFlags(0b1011, 0b0110));
    }
}
