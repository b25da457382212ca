/*
 * Builds the home screen from the local database and sends every tap through an interstitial ad.
 * init() fills two horizontal lists with the videos of type "1" and type "2", each headed by a
 * custom row, and puts Tab4Fragment in fl_tab4. The click handlers only record what was tapped and
 * call showAd(). AdActivity then calls onAdClosed(), which reads those fields to start the
 * matching screen.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.adapter.HorizontalVideoAdapter;
import com.zenreria.zdzq.adapter.HorizontalVideoAdapter2;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.databinding.ActivityMainBinding;
import com.zenreria.zdzq.entity.MultiItemVideoWrapper;
import com.zenreria.zdzq.entity.VideoModel;
import com.zenreria.zdzq.fragment.Tab4Fragment;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * The home screen: two horizontal video lists, the plant guide and price trap buttons, and
 * Tab4Fragment below them. Every tap shows an ad first and acts when it closes.
 */
public class MainActivity extends AdActivity<ActivityMainBinding> {

    /**
     * 1 plays selectedVideo, 2 opens the plant list, 3 opens the price traps; -1 opens nothing.
     */
    int selectedAction = -1;
    /**
     * Set by onVideoClicked just before selectedAction becomes 1, and sent as a Serializable extra
     * when the ad closes.
     */
    VideoModel selectedVideo;

    @Override
    protected void init() {
        showBannerAd(binding.frameLayout);

        HorizontalVideoAdapter adapter1 = new HorizontalVideoAdapter(wrap("1"));
        adapter1.setOnVideoClickListener(this::onVideoClicked);
        showHorizontal(binding.recyclerView1, adapter1);
        HorizontalVideoAdapter2 adapter2 = new HorizontalVideoAdapter2(wrap("2"));
        adapter2.setOnVideoClickListener(this::onVideoClicked);
        showHorizontal(binding.recyclerView2, adapter2);

        binding.buttonPlant.setOnClickListener(this::onPlantClicked);
        binding.buttonPriceTrap.setOnClickListener(this::onPriceTrapClicked);

        // replace removes any fragment already in fl_tab4, so the container holds one Tab4Fragment
        // after init.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_tab4, new Tab4Fragment()).commit();
    }

    /** A header row, then the videos of the type. */
    private List<MultiItemVideoWrapper> wrap(String type) {
        List<MultiItemVideoWrapper> items = new ArrayList<>();
        // Position 0 is always this header with a null video, so n videos of the type give n + 1
        // items, and a type with no rows still shows the header.
        items.add(new MultiItemVideoWrapper(MultiItemVideoWrapper.TYPE_CUSTOM_LAYOUT, null));
        for (VideoModel video : LitePal.where("type = ?", type).find(VideoModel.class)) {
            items.add(new MultiItemVideoWrapper(MultiItemVideoWrapper.TYPE_VIDEO_MODEL, video));
        }
        return items;
    }

    private void showHorizontal(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void onVideoClicked(VideoModel video) {
        selectedVideo = video;
        // Both fields are set before showAd(), because they are read only once the interstitial
        // closes.
        selectedAction = 1;
        showAd();
    }

    private void onPlantClicked(View view) {
        selectedAction = 2;
        showAd();
    }

    private void onPriceTrapClicked(View view) {
        selectedAction = 3;
        showAd();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted to the banner container's queue, so the new activity starts after the ad-close
        // callback has returned.
        binding.frameLayout.post(() -> {
            // -1, the value before any tap, matches no case, so an ad that closes before any tap
            // opens nothing.
            switch (selectedAction) {
                case 1:
                    startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("video", selectedVideo));
                    break;
                case 2:
                    // the shipped plants are of type "1"
                    startActivity(new Intent(activity, PlantListActivity.class).putExtra("title", "种植指南").putExtra("type", "1"));
                    break;
                case 3:
                    startActivity(new Intent(activity, PriceTrapActivity.class));
                    break;
            }
        });
    }
}
