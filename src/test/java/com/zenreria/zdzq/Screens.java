/*
 * Helpers that start activities, drain the main looper and poll for background work, shared by the
 * screen tests.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenreria.zdzq.entity.VideoModel;

import java.util.function.BooleanSupplier;

import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens as the app does and reads what they start. */
public final class Screens {
    private Screens() {
    }

    public static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    public static <A extends Activity> A launch(Class<A> screen, Intent intent) {
        // setup runs create, start and resume, and the idle then runs whatever those steps posted.
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started, after the posted ad callbacks ran. */
    public static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for work on other threads that posts back to the main thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 25 ms, about five seconds, idling each time so posted results
        // land.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Checks once more so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    public static VideoModel shippedVideo(String type) {
        // get(0) throws when no video of that type is saved.
        return LitePal.where("type = ?", type).find(VideoModel.class).get(0);
    }
}
