// Stand-in for the ad network SDK (no ad network here, and none is rebuilt): the interstitial
// reports closed at once, and the banner is a plain labelled view.
package adnetwork;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdNetwork {
    private AdNetwork() {
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }

    public static void showBanner(FrameLayout container) {
        TextView banner = new TextView(container.getContext());
        banner.setText("广告");
        container.removeAllViews();
        container.addView(banner);
    }
}
