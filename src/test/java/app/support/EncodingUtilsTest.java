package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import layoutsolver.ConstraintWidget;
import layoutsolver.LinearSystem;
import layoutsolver.WidgetContainer;
import proto.ByteString;

/**
 * Checks three helpers: Base64 encoding and C-style escaping of bytes, sizing of a child widget
 * against its fixed-size parent, and a bit-flag containment test.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodingUtilsTest {

    @Test
    public void encodesBase64AndEscapesBytes() {
        // The encoder adds a trailing newline after the Base64 text.
        assertEquals("aGk=\n", EncodingUtils.encodeBase64("hi".getBytes()));
        byte[] bytes = {'a', '\n', '"', '\'', '\\', 7, (byte) 0xFF, 0};
        // Control and non-ASCII bytes become three-digit octal escapes, such as 0xFF to \377 and 0
        // to \000; byte 7 becomes \a.
        assertEquals("a\\n\\\"\\'\\\\\\a\\377\\000", EncodingUtils.escapeBytes(new ByteString(bytes)));
    }

    @Test
    public void fixesMatchParentChildrenOfAFixedParent() {
        WidgetContainer parent = new WidgetContainer();
        parent.width = 400;
        parent.height = 300;
        parent.dimensionBehaviors[1] = 2;  // a wrap-content height leaves the vertical axis alone
        ConstraintWidget child = new ConstraintWidget();
        child.dimensionBehaviors[0] = child.dimensionBehaviors[1] = 4;
        child.left.margin = 16;
        child.right.margin = 24;
        child.minWidth = 10;
        LinearSystem system = new LinearSystem();
        EncodingUtils.applyMatchParentConstraints(parent, system, child);
        assertEquals(2, child.horizontalResolution);
        // -1 shows the vertical axis was not resolved.
        assertEquals(-1, child.verticalResolution);
        assertEquals(16, child.x);
        // Width is 400 minus margins 16 and 24, which is 360; x is the left margin.
        assertEquals(360, child.width);
        assertEquals(16, child.left.solverVariable.value);
        // The right edge is 16 plus 360, or 376.
        assertEquals(376, child.right.solverVariable.value);
        child.minWidth = 500;
        EncodingUtils.applyMatchParentConstraints(parent, system, child);
        // A minimum width of 500 wins over the 360 the parent leaves.
        assertEquals(500, child.width);
        assertTrue(EncodingUtils.containsFlags(0b1011, 0b0011));
        // True only when every bit of the second value is set in the first; 0b0110 needs bit 2,
        // which 0b1011 lacks.
        assertFalse(EncodingUtils.containsFlags(0b1011, 0b0110));
    }
}
