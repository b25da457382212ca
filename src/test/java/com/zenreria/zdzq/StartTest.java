/*
 * Robolectric tests for start-up data and the home screen. The first test counts the saved videos
 * and plants, reruns the application's onCreate and expects the same counts, so the shipped rows
 * are saved only once. The second test checks that both home lists lead with a custom layout row
 * followed by videos of their type. It also checks that each list row and button starts its
 * screen.
 */
package com.zenreria.zdzq;

import static com.zenreria.zdzq.Screens.intent;
import static com.zenreria.zdzq.Screens.launch;
import static com.zenreria.zdzq.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreria.zdzq.activty.MainActivity;
import com.zenreria.zdzq.activty.PlantListActivity;
import com.zenreria.zdzq.activty.PriceTrapActivity;
import com.zenreria.zdzq.activty.VideoPlayerActivity;
import com.zenreria.zdzq.entity.MultiItemVideoWrapper;
import com.zenreria.zdzq.entity.PlantModel;
import com.zenreria.zdzq.entity.VideoModel;
import com.zenreria.zdzq.fragment.Tab4Fragment;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void shippedDataIsSavedOnceAndFound() {
        // The shipped data holds four videos of type 12, the first carrying the expected content.
        List<VideoModel> hot = LitePal.where("type = ?", "12").find(VideoModel.class);
        assertEquals(4, hot.size());
        assertEquals("西兰花", hot.get(0).getContent());
        int videos = LitePal.count(VideoModel.class);
        int plants = LitePal.count(PlantModel.class);

        // Running start-up again must not insert the shipped rows a second time.
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals(videos, LitePal.count(VideoModel.class));
        assertEquals(plants, LitePal.count(PlantModel.class));
        assertEquals(4, LitePal.where("type = ?", "1").find(PlantModel.class).size());
    }

    @Test
    public void homeShowsBothListsAndOpensEachScreen() {
        MainActivity activity = launch(MainActivity.class, intent(MainActivity.class));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl)).getChildCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_tab4) instanceof Tab4Fragment);

        // The types and lists arrays run in parallel: rv1 should show type 1 videos and rv2 type
        // 2.
        String[] types = {"1", "2"};
        int[] lists = {R.id.rv1, R.id.rv2};
        for (int i = 0; i < 2; i++) {
            RecyclerView list = activity.findViewById(lists[i]);
            List<?> rows = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
            // Row 0 is the custom layout entry, so the first video sits at row 1.
            assertEquals(MultiItemVideoWrapper.TYPE_CUSTOM_LAYOUT, ((MultiItemVideoWrapper) rows.get(0)).getItemType());
            MultiItemVideoWrapper first = (MultiItemVideoWrapper) rows.get(1);
            assertEquals(MultiItemVideoWrapper.TYPE_VIDEO_MODEL, first.getItemType());
            assertEquals(types[i], first.getVideoModel().getType());

            // Child 1 matches row 1, so the player should get that row's video.
            list.getChildAt(1).performClick();
            Intent player = next(activity);
            assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
            assertEquals(first.getVideoModel().getId(), ((VideoModel) player.getSerializableExtra("video")).getId());
        }

        activity.findViewById(R.id.btn_plant).performClick();
        Intent plants = next(activity);
        assertEquals(PlantListActivity.class.getName(), plants.getComponent().getClassName());
        assertEquals("种植指南", plants.getStringExtra("title"));
        // The type extra selects the four saved plants of that type.
        assertEquals(4, LitePal.where("type = ?", plants.getStringExtra("type")).find(PlantModel.class).size());

        activity.findViewById(R.id.btn_price_trap).performClick();
        // The price-trap button opens its screen; no extras are checked.
        assertEquals(PriceTrapActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
