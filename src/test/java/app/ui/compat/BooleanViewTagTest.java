/*
 * Checks under Robolectric that a BooleanViewTag reads and writes a real View's
 * accessibility-heading flag, and that its change check counts a missing old value as false.
 */
package app.ui.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BooleanViewTagTest {

    @Test
    public void readsAndWritesTheViewAndTreatsNullAsFalse() {
        View view = new View(RuntimeEnvironment.getApplication());
        BooleanViewTag tag = new BooleanViewTag(1, Boolean.class, 28);
        assertEquals(Boolean.FALSE, tag.readValue(view));
        tag.writeValue(view, true);
        // Writing true is expected to show up through View.isAccessibilityHeading, which ties this
        // tag to that flag.
        assertTrue(view.isAccessibilityHeading());
        assertEquals(Boolean.TRUE, tag.readValue(view));
        // Null against false is no change and null against true is a change, so null reads as
        // false.
        assertFalse(tag.isDifferent(null, false));
        assertTrue(tag.isDifferent(null, true));
    }
}
