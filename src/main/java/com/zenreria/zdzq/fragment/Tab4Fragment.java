/*
 * Shows a two-column grid of up to 20 videos read from LitePal with type "12", plus four buttons.
 * Each click only records an action code (and, for a grid item, the chosen video) and then calls
 * showAd. navigateByAction, posted from onLazyLoad, reads that code and opens one of three
 * screens. For the camera button it opens camera recognition once CAMERA permission is granted.
 * The three list buttons open VideoListActivity with type "10", "11" or "12", and a grid item
 * opens the video player. action and selectedVideo are the state shared between the click handlers
 * and that dispatch.
 */
package com.zenreria.zdzq.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.activty.RecognitionPhotographActivity;
import com.zenreria.zdzq.activty.VideoListActivity;
import com.zenreria.zdzq.activty.VideoPlayerActivity;
import com.zenreria.zdzq.ad.AdFragment;
import com.zenreria.zdzq.databinding.FragmentTab4Binding;
import com.zenreria.zdzq.entity.VideoModel;
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.List;

import display.DisplayUtils;

import org.litepal.LitePal;

import permission.PermissionUtils;

public class Tab4Fragment extends AdFragment<FragmentTab4Binding> {

    /**
     * Runs when the fragment is constructed, before any view exists; the type "12" filter is the
     * same one the hot-vegetables button passes to the list screen.
     */
    List<VideoModel> videos = LitePal.where("type = ?", "12").limit(20).find(VideoModel.class);

    /**
     * Built over the same list object, so the grid shows exactly the queried rows.
     */
    MyAdapter adapter = new MyAdapter(videos);

    /**
     * -1 matches no case in navigateByAction, so a lazy load before any click opens nothing.
     */
    int action = -1;

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Posting defers the dispatch to the view's message queue, so it runs after onLazyLoad
        // returns rather than inside it.
        binding.adContainer.post(this::navigateByAction);
    }

    // Runs the action chosen by the last click once the ad flow has finished
    private void navigateByAction() {
        switch (action) {
            case 1:
                // 拍照识菜
                PermissionUtils.request(context, "请求相机权限:用于识别", new PermissionUtils.Callback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(activity, RecognitionPhotographActivity.class));
                    }
                }, Manifest.permission.CAMERA);
                break;
            case 2:
                // 按形状找菜
                startActivity(new Intent(activity, VideoListActivity.class).putExtra("title", "按形状找菜").putExtra("type", "10"));
                break;
            case 3:
                // 常见蔬菜
                startActivity(new Intent(activity, VideoListActivity.class).putExtra("title", "常见蔬菜").putExtra("type", "11"));
                break;
            case 4:
                // 热门蔬菜
                startActivity(new Intent(activity, VideoListActivity.class).putExtra("title", "热门蔬菜").putExtra("type", "12"));
                break;
            case 5:
                // 播放视频
                startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("video", selectedVideo));
                break;
        }
    }

    @Override
    protected void initView() {
        initAdContainer(binding.adContainer);

        setupViews();
    }

    private void setupViews() {
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The span count of 2 matches the layout manager's two columns; both spacings are given in
        // dp and converted to pixels for this screen.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, DisplayUtils.dp2px(context, 10.0F), DisplayUtils.dp2px(context, 9.0F)));

        adapter.setOnItemClickListener(this::onItemClick);

        binding.btnCamera.setOnClickListener(this::onCameraClick);
        binding.btnShape.setOnClickListener(this::onShapeClick);
        binding.btnCommon.setOnClickListener(this::onCommonClick);
        binding.btnHot.setOnClickListener(this::onHotClick);
    }

    private void onItemClick(BaseQuickAdapter clickedAdapter, View v, int pos) {
        action = 5;
        // Stored before showAd so that case 5 can send the clicked video to the player.
        selectedVideo = adapter.getItem(pos);
        showAd();
    }

    private void onCameraClick(View v) {
        action = 1;
        showAd();
    }

    private void onShapeClick(View v) {
        action = 2;
        showAd();
    }

    private void onCommonClick(View v) {
        action = 3;
        showAd();
    }

    private void onHotClick(View v) {
        action = 4;
        showAd();
    }

    /**
     * Null until a grid item is clicked; only case 5 reads it.
     */
    VideoModel selectedVideo;

    public class MyAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
        public MyAdapter(@Nullable List<VideoModel> data) {
            super(R.layout.item_tab4_rv, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, VideoModel item) {
            // The view with ID iv_icon must be a QMUIRadiusImageView2, or the cast throws; Glide
            // loads the item's image URL into it using the fragment's context.
            Glide.with(Tab4Fragment.this.context).load(item.getImgUrl()).into((QMUIRadiusImageView2) holder.getView(R.id.iv_icon));
        }
    }
}
