/*
 * Robolectric tests for the paged video list. Rows come from LitePal by the type extra, twenty at
 * a time. Load more appends the next page, a page shorter than twenty stops further loads, and
 * refresh returns to the first page. A search field, shown only when requested, filters rows by
 * content and keeps that filter through paging and refresh; clearing it brings back the unfiltered
 * first page.
 */
package com.zenreria.zdzq;

import static com.zenreria.zdzq.Screens.intent;
import static com.zenreria.zdzq.Screens.launch;
import static com.zenreria.zdzq.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenreria.zdzq.activty.VideoListActivity;
import com.zenreria.zdzq.adapter.VideoAdapter;
import com.zenreria.zdzq.entity.VideoModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * Every list gets the same title, so only the type and the search flag vary.
     */
    private static VideoListActivity open(String type, boolean search) {
        return launch(VideoListActivity.class, intent(VideoListActivity.class)
                .putExtra("title", "列表").putExtra("type", type).putExtra("isShowSearch", search));
    }

    private static List<VideoModel> rows(VideoListActivity activity) {
        return ((VideoAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    private static void settle() {
        // Advances the main looper clock three seconds so posts delayed by the load or refresh
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void pagesLoadMoreUntilShortRefreshStartsOverAndTapOpensPlayer() {
        // Twenty-five videos under type 99 give one full page of 20 and a short page of 5.
        for (int i = 0; i < 25; i++) {
            VideoModel video = new VideoModel();
            video.type = "99";
            video.content = "视频" + i;
            video.save();
        }
        VideoListActivity activity = open("99", false);
        assertEquals("列表", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTitleView().getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.et_search).getVisibility());
        // A set checks which rows loaded without depending on their order.
        Set<String> firstPage = new HashSet<>();
        rows(activity).forEach(video -> firstPage.add(video.getContent()));
        assertEquals(20, firstPage.size());
        for (int i = 0; i < 20; i++) {
            assertTrue(firstPage.contains("视频" + i));
        }

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        settle();
        // 20 + 5 = 25 rows, the last being the final saved video.
        assertEquals(25, rows(activity).size());
        assertEquals("视频24", rows(activity).get(24).getContent());
        // The 5-row page was short, so loading more can no longer start.
        assertFalse("a short page ends load more", refresh.autoLoadMore());

        assertTrue(refresh.autoRefresh());
        settle();
        // Refresh drops back to the first 20 rows and lets loading more start again.
        assertEquals(20, rows(activity).size());
        assertTrue(refresh.autoLoadMore());
        settle();

        VideoModel tapped = rows(activity).get(0);
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        assertEquals(tapped.getId(), ((VideoModel) next(activity).getSerializableExtra("video")).getId());

        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersByContentAndEmptyTextBringsFirstPageBack() {
        VideoListActivity activity = open("12", true);
        EditText search = activity.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Setting the text filters at once; only one type 12 video contains that character.
        search.setText("茄");
        assertEquals(1, rows(activity).size());
        assertEquals("茄子", rows(activity).get(0).getContent());
        search.setText("");
        // Empty text restores the whole first page, all four type 12 videos.
        assertEquals(4, rows(activity).size());
    }

    @Test
    public void loadMoreAfterSearchPagesOnlyThroughMatches() {
        for (int i = 0; i < 30; i++) {
            VideoModel video = new VideoModel();
            video.type = "98";
            // There are 25 matching and 5 non-matching videos, so the search spans two pages of
            // matches.
            video.content = (i < 25 ? "番茄" : "黄瓜") + i;
            video.save();
        }
        VideoListActivity activity = open("98", true);
        EditText search = activity.findViewById(R.id.et_search);
        search.setText("番茄");
        assertEquals(20, rows(activity).size());
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        assertTrue(refresh.autoLoadMore());
        settle();
        // The second page adds only the 5 remaining matches.
        assertEquals(25, rows(activity).size());
        rows(activity).forEach(video -> assertTrue(video.getContent().startsWith("番茄")));

        assertTrue(refresh.autoRefresh());
        settle();
        // Refresh keeps the search and shows the first 20 matches.
        assertEquals(20, rows(activity).size());
        rows(activity).forEach(video -> assertTrue(video.getContent().startsWith("番茄")));

        // Clearing shows the unfiltered first 20 rows; loading more then adds the other 10, giving
        // 30.
        search.setText("");
        assertTrue("clearing the search pages again", refresh.autoLoadMore());
        settle();
        assertEquals(30, rows(activity).size());
    }

    @Test
    public void emptyTypeShowsEmptyView() {
        VideoListActivity activity = open("0", false);
        assertTrue(rows(activity).isEmpty());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter's empty view sits inside the list's first child.
        TextView empty = (TextView) ((android.view.ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("暂无数据", empty.getText().toString());
        // With no rows, loading more cannot start.
        assertFalse(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore());
    }
}
