/*
 * Converts density-independent sizes to pixels.
 */
package display;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds: 10 dp at density 2.75 is 27.5, and adding 0.5 gives
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
