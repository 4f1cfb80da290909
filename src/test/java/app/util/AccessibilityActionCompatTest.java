/*
 * Checks that AccessibilityActionCompat compares by action id and builds its string form from the
 * constant's name or from a custom action's label. A compat built from an id alone equals the
 * predefined constant with that id.
 */
package app.util;

import static org.junit.Assert.*;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionCompatTest {
    @Test
    public void wrapsActions() {
        // The platform action is null here. Equality and hashCode still match ACTION_FORWARD,
        // which has the same id.
        AccessibilityActionCompat forward = new AccessibilityActionCompat(null, 4096, null);
        assertEquals(AccessibilityActionCompat.ACTION_FORWARD, forward);
        assertEquals(AccessibilityActionCompat.ACTION_FORWARD.hashCode(), forward.hashCode());
        assertNotEquals(AccessibilityActionCompat.ACTION_BACKWARD, forward);
        assertFalse(forward.equals(null));
        assertEquals("AccessibilityActionCompat: ACTION_SCROLL_UP", AccessibilityActionCompat.ACTION_SCROLL_UP.toString());
        // For an action with a custom label, toString uses the label instead of a constant name.
        AccessibilityActionCompat zoom = new AccessibilityActionCompat(new AccessibilityAction(0x7f0a0001, "Zoom"), 0x7f0a0001, null);
        assertEquals("AccessibilityActionCompat: Zoom", zoom.toString());
    }
}
