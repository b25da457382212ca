/*
 * Robolectric tests for the photo recognition screen. A fake camera result delivers a small green
 * bitmap, and the screen sends it to the recognition URL from its string resources. One test
 * serves that URL from a local HttpServer on the same port and checks the chosen mode and the two
 * returned rows. The other leaves the port unserved and expects a failure toast and an empty list.
 */
package com.zenreria.zdzq;

import static com.zenreria.zdzq.Screens.await;
import static com.zenreria.zdzq.Screens.idle;
import static com.zenreria.zdzq.Screens.intent;
import static com.zenreria.zdzq.Screens.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zenreria.zdzq.activty.RecognitionPhotographActivity;
import com.zenreria.zdzq.adapter.RecognitionResultAdapter;
import com.zenreria.zdzq.entity.RecognitionResultItem;
import com.ujbwvn.voagynuuwm.xhwb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import recognition.RecognitionServer;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {

    /**
     * JUnit builds a new instance per test, so each test gets a freshly launched screen.
     */
    private final RecognitionPhotographActivity activity =
            launch(RecognitionPhotographActivity.class, intent(RecognitionPhotographActivity.class));

    /** Takes a green photo through the shutter and the camera's answer. */
    private void takePhoto() {
        activity.findViewById(R.id.btn_shutter).performClick();
        // The shutter starts the capture for a result; the test plays the camera and answers it.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // The camera's thumbnail comes back as a Bitmap under the data extra.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable());
    }

    private static int colour(RecyclerView modes, int position) {
        return ((TextView) modes.getChildAt(position)).getCurrentTextColor();
    }

    @Test
    public void photoAndChosenModeAreRecognised() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.recognition_url);
        // The server takes the port of the configured URL so the screen's request reaches it.
        HttpServer server = RecognitionServer.start(Uri.parse(url).getPort());
        try {
            RecyclerView modes = activity.findViewById(R.id.rv_mode);
            // Mode 2 starts highlighted in the accent colour and mode 1 in black.
            assertEquals(0xff0A69FF, colour(modes, 2));
            assertEquals(0xff000000, colour(modes, 1));
            modes.getChildAt(1).performClick();
            // Idling runs the posted update before the colours are read again.
            idle();
            assertEquals(0xff0A69FF, colour(modes, 1));
            assertEquals(0xff000000, colour(modes, 2));

            takePhoto();
            RecyclerView results = activity.findViewById(R.id.rv_result);
            // The results arrive from a network thread, so the test waits for the two rows.
            await(() -> results.getAdapter().getItemCount() == 2);
            RecognitionResultItem first = ((RecognitionResultAdapter) results.getAdapter()).getItem(0);
            assertEquals("植物", first.getRoot());
            assertEquals("绿色植物", first.getKeyword());
            // The answer reports the photo's size, 40 by 30, matching the bitmap sent.
            assertEquals("照片 40×30 像素", first.getBaikeInfo());
            idle();
            // Only the first row shows its third label.
            assertEquals(View.VISIBLE, results.getChildAt(0).findViewById(R.id.tv_item3).getVisibility());
            assertEquals(View.INVISIBLE, results.getChildAt(1).findViewById(R.id.tv_item3).getVisibility());
        } finally {
            // Stopping in finally frees the port for later tests even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void serviceDownShowsAToast() throws Exception {
        // No server listens here, so the request fails and only the toast appears.
        takePhoto();
        await(() -> "识别失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_result)).getAdapter().getItemCount());
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
