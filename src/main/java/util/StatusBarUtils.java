/*
 * Looks up the platform's status bar height dimension by name and converts it to pixels, returning
 * 0 when no such resource exists.
 */
package util;

import android.content.Context;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** The system status bar height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
