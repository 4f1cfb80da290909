// Stand-in for the accessibility compat helper that gives the platform's scroll-in-direction action (API 34).
package o0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class r_2 {
    public static Object c() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
