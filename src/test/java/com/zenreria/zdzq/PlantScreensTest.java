/*
 * Robolectric tests for the plant and price-trap screens. Each test launches a screen with the
 * extras the app would send, checks what it shows, then taps a control and inspects the intent it
 * starts through Screens.next. The plant data comes from the app's saved LitePal rows, so the
 * detail test uses the first saved type 1 plant rather than building one.
 */
package com.zenreria.zdzq;

import static com.zenreria.zdzq.Screens.intent;
import static com.zenreria.zdzq.Screens.launch;
import static com.zenreria.zdzq.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.zdzq.activty.ArticleDetailActivity;
import com.zenreria.zdzq.activty.HomeDetailActivity;
import com.zenreria.zdzq.activty.PlantListActivity;
import com.zenreria.zdzq.activty.PriceTrapActivity;
import com.zenreria.zdzq.activty.VideoListActivity;
import com.zenreria.zdzq.activty.VideoPlayer2Activity;
import com.zenreria.zdzq.entity.PlantModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlantScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts a container's children, used to check that exactly one banner view was added.
     */
    private static int banners(Activity activity, int id) {
        return ((ViewGroup) activity.findViewById(id)).getChildCount();
    }

    @Test
    public void priceTrapOptionsOpenTheirVideoLists() {
        PriceTrapActivity activity = launch(PriceTrapActivity.class, intent(PriceTrapActivity.class));
        assertEquals(1, banners(activity, R.id.fl));
        // The three arrays run in parallel, so options[i] should open a list titled titles[i] with
        // type types[i]; the second and third buttons share type 8.
        int[] options = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};
        String[] titles = {"阴阳价格", "强制捆绑", "捆绑销售", "单位混淆"};
        String[] types = {"7", "8", "8", "9"};
        for (int i = 0; i < 4; i++) {
            activity.findViewById(options[i]).performClick();
            Intent list = next(activity);
            assertEquals(VideoListActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(titles[i], list.getStringExtra("title"));
            assertEquals(types[i], list.getStringExtra("type"));
        }
        // The back button finishes the screen rather than starting another.
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void plantListShowsThePlantsOfTheTypeAndOpensTheTappedOne() {
        PlantListActivity activity = launch(PlantListActivity.class,
                intent(PlantListActivity.class).putExtra("title", "种植指南").putExtra("type", "1"));
        assertEquals("种植指南", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // The grid holds the four type 1 plants, and its second child shows the second of them.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("黄瓜", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        grid.getChildAt(1).performClick();
        Intent detail = next(activity);
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped plant travels whole as a serializable extra under the data key.
        assertEquals("黄瓜", ((PlantModel) detail.getSerializableExtra("data")).name);
    }

    @Test
    public void plantDetailShowsThePlantAndOpensItsVideoAndArticle() {
        // Takes the first saved plant of type 1, so the expected texts follow the shipped data.
        PlantModel plant = LitePal.where("type = ?", "1").find(PlantModel.class).get(0);
        HomeDetailActivity activity = launch(HomeDetailActivity.class, intent(HomeDetailActivity.class).putExtra("data", plant));
        assertEquals(plant.families, text(activity, R.id.tv1));
        assertEquals(plant.period, text(activity, R.id.tv2));
        assertEquals(plant.difficulty, text(activity, R.id.tv3));
        assertEquals(plant.peculiarity, text(activity, R.id.tv_content));

        // The first button plays the plant's video; the player receives the plant itself, checked
        // by id.
        activity.findViewById(R.id.btn1).performClick();
        Intent video = next(activity);
        assertEquals(VideoPlayer2Activity.class.getName(), video.getComponent().getClassName());
        assertEquals(plant.id, ((PlantModel) video.getSerializableExtra("video")).id);

        activity.findViewById(R.id.btn2).performClick();
        Intent article = next(activity);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());

        // Launching the captured intent hands the article screen exactly the extras the detail
        // screen sent.
        ArticleDetailActivity page = launch(ArticleDetailActivity.class, article);
        assertEquals("番茄病虫防治", ((QMUITopBarLayout) page.findViewById(R.id.topBar)).getTitleView().getText().toString());
        // The body starts with the title, then a blank line, then the text; trim drops any outer
        // whitespace.
        assertEquals("番茄病虫防治\n\n早疫病：叶片出现褐色轮纹，及时摘除病叶并喷施代森锰锌。", text(page, R.id.tv_content).trim());
        // Each of the two banner containers on the article page holds one view.
        assertEquals(1, banners(page, R.id.bannerView));
        assertEquals(1, banners(page, R.id.bannerView2));
        // The QMUI top bar's back item finishes the page.
        page.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(page.isFinishing());
    }
}
