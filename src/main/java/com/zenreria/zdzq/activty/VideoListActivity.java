/*
 * Lists videos of the type given by the "type" extra in pages of 20 from LitePal, with an optional
 * search box that filters on content. The page field is shared by the first load, search,
 * pull-to-refresh and load-more. Each of these resets or advances it before findVideos reads it as
 * the offset. A tapped row index is kept in selectedIndex, showAd is called, and onAdClosed opens
 * VideoPlayerActivity for that row.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.VideoAdapter;
import com.zenreria.zdzq.databinding.ActivityVideoListBinding;
import com.zenreria.zdzq.entity.VideoModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VideoListActivity extends AdActivity<ActivityVideoListBinding>
{

    /**
     * Created with no data; rows arrive later through addData and setNewInstance.
     */
    VideoAdapter adapter = new VideoAdapter(null);
    boolean showSearch;

    /**
     * An index into adapter.getData(), so it refers to whatever list is shown when the player
     * opens.
     */
    int selectedIndex = -1;

    private void openPlayer(){
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("video", adapter.getData().get(selectedIndex));

        startActivity(intent);
    }

    private void initViews()
    {
        showSearch = getIntent().getBooleanExtra("isShowSearch", false);

        binding.etSearch.setVisibility(showSearch ? View.VISIBLE : View.GONE);
        binding.topBar.setTitle(getIntent().getStringExtra("title"));

        binding.topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<VideoModel> videos = findVideos(false, "");
        // Only this first page is shuffled. Pages added by load-more keep their stored order.
        Collections.shuffle(videos);
        adapter.addData(videos);

        adapter.setOnItemClickListener(this::onItemClicked);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        // A full page of 20 means more rows may exist. Fewer means the query is exhausted, so
        // load-more starts disabled.
        binding.refreshLayout.setEnableLoadMore(videos.size() >= 20);

        adapter.setEmptyView(R.layout.empty_ui);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                List<VideoModel> videos;
                // Reset so a later load-more continues from the first page of the new query.
                page = 0;
                // an empty query restores the unfiltered first page
                if (TextUtils.isEmpty(text)) {
                    videos = findVideos(false, "");
                } else {
                    // The first 20 rows whose content contains the text; load more pages on.
                    videos = findVideos(true, text);
                }
                // Copying into a new ArrayList gives the adapter its own mutable list, which
                // load-more later appends to.
                adapter.setNewInstance(new ArrayList<>(videos));
                adapter.notifyDataSetChanged();
                binding.refreshLayout.setEnableLoadMore(videos.size() >= 20);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        showAd();
    }

    /**
     * Zero-based page number. The offset is page * 20, so page 2 reads rows 40 to 59.
     */
    private int page = 0;

    private void onRefresh(RefreshLayout refreshLayout)
    {
        page = 0;
        // Load-more is re-enabled here whatever the size of the refreshed page. onLoadMore
        // switches it off again once a short page arrives.
        binding.refreshLayout.setEnableLoadMore(true);

        String text = binding.etSearch.getText().toString();
        List<VideoModel> videos = findVideos(!TextUtils.isEmpty(text), text);
        adapter.setNewInstance(new ArrayList<>(videos));

        // The argument delays ending the refresh animation by 1000 ms.
        binding.refreshLayout.finishRefresh(1000);
    }

    private void onLoadMore(RefreshLayout refreshLayout)
    {
        // The page is advanced before the query, so this call reads the next 20 rows; going from
        // page 0 to 1 gives offset 20.
        page++;

        String text = binding.etSearch.getText().toString();
        List<VideoModel> videos = findVideos(!TextUtils.isEmpty(text), text);

        // A short page means there are no further rows. Exactly 20 leaves load-more on, and the
        // next call may return an empty page.
        if (videos.size() < 20) binding.refreshLayout.setEnableLoadMore(false);

        adapter.addData(videos);

        binding.refreshLayout.finishLoadMore(1000);
    }

    /**
     * filter selects the LIKE query. content is wrapped in % wildcards, so "rose" matches any
     * content containing it, and a % or _ the user types also acts as a wildcard.
     */
    private List<VideoModel> findVideos(boolean filter, String content)
    {
        // Both branches filter by the "type" extra and read the current page.
        return filter ? LitePal.where("type = ? AND content like ?", getIntent().getStringExtra("type"), "%" + content + "%").limit(20).offset(page * 20).find(VideoModel.class) :
                LitePal.where("type = ?", getIntent().getStringExtra("type")).limit(20).offset(page * 20).find(VideoModel.class);
    }

    @Override
    protected void init() {
        showBannerAd(binding.frameLayout);
        initViews();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted so the player starts after this callback and the superclass ad-close handling
        // have returned.
        binding.frameLayout.post(this::openPlayer);
    }
}
