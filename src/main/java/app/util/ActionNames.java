/*
 * Finds an action id's name by scanning public fields through reflection: first the ACTION_ int
 * constants of AccessibilityNodeInfo, then android.R.id's accessibilityAction ids, which are
 * rewritten into ACTION_ form. The first match wins, and an id found in neither class yields
 * ACTION_UNKNOWN.
 */
package app.util;

import android.view.accessibility.AccessibilityNodeInfo;

import java.lang.reflect.Field;
import java.util.Locale;

/**
 * Names an accessibility action id after the platform constant that holds it: the ACTION_* bits of
 * AccessibilityNodeInfo, or an android.R.id.accessibilityAction* id.
 */
public final class ActionNames {
    public static String symbolicName(int id) {
        for (Field field : AccessibilityNodeInfo.class.getFields()) {
            // The int type test runs first, so value is only asked for int fields; getInt throws
            // IllegalArgumentException on a field it cannot widen to int.
            if (field.getType() == int.class && field.getName().startsWith("ACTION_") && value(field) == id) {
                return field.getName();
            }
        }
        for (Field field : android.R.id.class.getFields()) {
            // substring(19) drops the accessibilityAction prefix, which is 19 characters long, and
            // the regex puts an underscore before each capital before upper-casing.
            if (field.getName().startsWith("accessibilityAction") && value(field) == id) {
                // accessibilityActionScrollUp is named ACTION_SCROLL_UP.
                return "ACTION" + field.getName().substring(19).replaceAll("([A-Z])", "_$1").toUpperCase(Locale.ROOT);
            }
        }
        return "ACTION_UNKNOWN";
    }

    private static int value(Field field) {
        try {
            // A null target reads a static field; IllegalAccessException is rethrown unchecked, so
            // symbolicName declares no checked exception.
            return field.getInt(null);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
