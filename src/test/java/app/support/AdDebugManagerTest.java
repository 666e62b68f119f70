package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * Checks the precondition helpers. Passing checks return the value or do nothing; failing ones
 * throw the matching exception type with the given message.
 */
public class AdDebugManagerTest {

    @Test
    public void preconditionsPassValuesThroughAndThrowWithTheMessage() {
        assertEquals("v", AdDebugManager.checkNotNull("v", "m"));
        // Zero counts as non-negative.
        assertEquals(0, AdDebugManager.checkNonNegative(0));
        AdDebugManager.checkArgument(true, null);
        AdDebugManager.checkState(true, null);
        // A null message becomes the text "null".
        assertEquals("null", assertThrows(IllegalArgumentException.class, () -> AdDebugManager.checkArgument(false, null)).getMessage());
        assertEquals("id", assertThrows(NullPointerException.class, () -> AdDebugManager.checkNotNull(null, "id")).getMessage());
        // -1 is negative, so the check throws with the message "size".
        assertEquals("size", assertThrows(IllegalArgumentException.class, () -> AdDebugManager.checkNonNegativeWithMessage(-1, "size")).getMessage());
        assertEquals("closed", assertThrows(IllegalStateException.class, () -> AdDebugManager.checkState(false, "closed")).getMessage());
    }
}
