/*
 * Robolectric tests for the two video players, one fed a VideoModel and one a PlantModel under the
 * same video extra. Each test checks the title and the URI handed to the VideoView. It then waits
 * for the recommendation list, which fills off the main thread, and taps a row to see the next
 * player start while the current one finishes. The remaining tests cover the play, control and
 * fullscreen toggles and the toasts for empty, null or missing video data.
 */
package com.zenreria.zdzq;

import static com.zenreria.zdzq.Screens.await;
import static com.zenreria.zdzq.Screens.intent;
import static com.zenreria.zdzq.Screens.launch;
import static com.zenreria.zdzq.Screens.next;
import static com.zenreria.zdzq.Screens.shippedVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreria.zdzq.activty.VideoPlayer2Activity;
import com.zenreria.zdzq.activty.VideoPlayerActivity;
import com.zenreria.zdzq.entity.PlantModel;
import com.zenreria.zdzq.entity.VideoModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_video_title)).getText().toString();
    }

    private static String uri(Activity activity) {
        // The shadow records the URI given to the VideoView and stays null when none was set.
        return shadowOf((VideoView) activity.findViewById(R.id.video_view)).getVideoURIString();
    }

    private static List<?> related(Activity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rv_recommend);
        // The adapter fills from work posted back to the main thread, so this polls until it has
        // rows.
        await(() -> list.getAdapter().getItemCount() > 0);
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    @Test
    public void playsTheVideoAndOpensARelatedOne() throws Exception {
        // Uses the first saved video of type 12, the group the recommendations are checked
        // against.
        VideoModel video = shippedVideo("12");
        VideoPlayerActivity activity = launch(VideoPlayerActivity.class, intent(VideoPlayerActivity.class).putExtra("video", video));
        assertEquals(video.getContent(), title(activity));
        assertEquals(video.getVideoUrl(), uri(activity));
        assertEquals("视频加载中...", ShadowToast.getTextOfLatestToast());

        List<?> related = related(activity);
        // Ten recommendations are expected; the first three share the playing video's type but are
        // never the video itself.
        assertEquals(10, related.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("same type first", "12", ((VideoModel) related.get(i)).getType());
            assertNotEquals(video.getId(), ((VideoModel) related.get(i)).getId());
        }
        ((RecyclerView) activity.findViewById(R.id.rv_recommend)).getChildAt(1).performClick();
        // Child 1 is row 1 of the data, so the new player gets that row as its extra.
        assertEquals(((VideoModel) related.get(1)).getId(), ((VideoModel) next(activity).getSerializableExtra("video")).getId());
        // Opening a recommendation replaces this player rather than stacking on it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void controlsToggleAndBackLeavesFullscreenFirst() {
        VideoPlayerActivity activity = launch(VideoPlayerActivity.class,
                intent(VideoPlayerActivity.class).putExtra("video", shippedVideo("1")));
        VideoView player = activity.findViewById(R.id.video_view);
        // The same button starts and pauses playback; Robolectric's VideoView shadow tracks the
        // state.
        activity.findViewById(R.id.iv_play_pause).performClick();
        assertTrue(player.isPlaying());
        activity.findViewById(R.id.iv_play_pause).performClick();
        assertFalse(player.isPlaying());

        View controls = activity.findViewById(R.id.control_layer);
        // Tapping the container hides the control layer, and tapping again shows it.
        activity.findViewById(R.id.player_container).performClick();
        assertEquals(View.GONE, controls.getVisibility());
        activity.findViewById(R.id.player_container).performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());

        activity.findViewById(R.id.iv_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // In fullscreen, the first back restores portrait and clears the fullscreen flag without
        // finishing; only a second back leaves.
        activity.findViewById(R.id.iv_back).performClick();
        assertFalse(activity.isFinishing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyOrNullUrlAndMissingExtraAreReported() {
        VideoModel video = new VideoModel();
        // An empty URL is reported before any URI reaches the VideoView.
        video.videoUrl = "";
        VideoPlayerActivity activity = launch(VideoPlayerActivity.class, intent(VideoPlayerActivity.class).putExtra("video", video));
        assertEquals("视频资源不存在", ShadowToast.getTextOfLatestToast());
        assertNull(uri(activity));

        video.videoUrl = null;
        // A null URL gets a different message from an empty one, a load failure whose prefix alone
        // is checked.
        launch(VideoPlayerActivity.class, intent(VideoPlayerActivity.class).putExtra("video", video));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("视频加载失败"));

        activity = launch(VideoPlayerActivity.class, intent(VideoPlayerActivity.class));
        // The expected text keeps its trailing space, so the comparison is exact; without the
        // extra, the screen finishes.
        assertEquals("未获取到视频数据 ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plantVideoPlaysAndOpensTheNextPlant() throws Exception {
        PlantModel plant = LitePal.where("type = ?", "1").find(PlantModel.class).get(0);
        VideoPlayer2Activity activity = launch(VideoPlayer2Activity.class, intent(VideoPlayer2Activity.class).putExtra("video", plant));
        // The title comes from the plant, and the URI is the plant's video field.
        assertEquals("番茄种植方法", title(activity));
        assertEquals(plant.video, uri(activity));

        List<?> related = related(activity);
        // The first recommendation is the next plant rather than the one playing.
        assertEquals("黄瓜", ((PlantModel) related.get(0)).name);
        ((RecyclerView) activity.findViewById(R.id.rv_recommend)).getChildAt(0).performClick();
        assertEquals("黄瓜", ((PlantModel) next(activity).getSerializableExtra("video")).name);
        assertTrue(activity.isFinishing());
    }
}
