/*
 * Plays a plant's planting video that the launching Intent passes under the key "video", and lists
 * up to ten other plants below it as recommendations. onCreate finds the views, then binds
 * listeners, then reads the Intent. The prepared callback starts playback. Play/pause, fullscreen,
 * tap-to-toggle controls and the lifecycle callbacks all share the playing flag and savedPosition,
 * which keep the button icon, control visibility and resume point in step. Recommendations are
 * queried through LitePal on a worker thread and handed back to the UI thread for the adapter.
 * Tapping one opens a new instance of this screen and finishes the current one.
 */
package com.zenreria.zdzq.activty;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.entity.PlantModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.ArrayList;
import java.util.List;

import util.StatusBarUtils;

import org.litepal.LitePal;

/**
 * All fields are read and written on the UI thread; only the LitePal query in loadRelatedVideos
 * runs elsewhere, and it touches no field.
 */
public class VideoPlayer2Activity extends AppCompatActivity {

    private VideoView videoView;
    private View playerContainer, controlLayer;
    private PlantModel plant;
    private ImageView backButton, playPauseButton, fullscreenButton;
    private TextView titleView;
    /**
     * True while landscape fullscreen is requested; both the back icon and system back check it to
     * leave fullscreen before closing the screen.
     */
    private boolean fullscreen = false;
    /**
     * Tracks whether playback is meant to be running; onPause leaves it unchanged so onResume can
     * restart, and hideControls only hides while it is true.
     */
    private boolean playing = false;
    /**
     * Playback position in milliseconds, saved on user pause and in onPause; onVideoPrepared seeks
     * only when it is above 0, so 0 means start from the beginning.
     */
    private int savedPosition = 0;
    private RecyclerView recommendRecycler;
    /**
     * Starts empty and is filled once by updateRecommendList after the background query finishes.
     */
    private BaseQuickAdapter<PlantModel, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_video_player);

        // 适配沉浸式状态栏（手机顶部时间网络栏透明）
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View status_bar = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams layoutParams = status_bar.getLayoutParams();
        // Sizes the status_bar placeholder view to the height reported by StatusBarUtils.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);


        // Order matters: initViews creates the adapter and views that bindListeners attaches to,
        // and loadVideoFromIntent needs titleView and videoView already found.
        initViews();
        bindListeners();
        loadVideoFromIntent();
    }

    private void initViews() {
        videoView = findViewById(R.id.video_view);
        playerContainer = findViewById(R.id.player_container);
        controlLayer = findViewById(R.id.control_layer);
        backButton = findViewById(R.id.iv_back);
        playPauseButton = findViewById(R.id.iv_play_pause);
        fullscreenButton = findViewById(R.id.iv_fullscreen);
        titleView = findViewById(R.id.tv_video_title);

        recommendRecycler = findViewById(R.id.rv_recommend);
        recommendRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAdapter(new ArrayList<>());
        recommendRecycler.setAdapter(adapter);


        // Controls start visible; they are auto-hidden only after playback begins and
        // scheduleHideControls fires.
        setControlsVisible(true);
        // Registers the prepared and error listeners before loadVideoFromIntent sets the URI, so
        // they are in place when preparation finishes.
        setupPlayer();

    }

    private void bindListeners() {
        backButton.setOnClickListener(this::onBackClicked);

        playPauseButton.setOnClickListener(this::onPlayPauseClicked);

        fullscreenButton.setOnClickListener(this::onFullscreenClicked);

        playerContainer.setOnClickListener(this::onPlayerContainerClicked);

        adapter.setOnItemClickListener(this::onRecommendItemClicked);

    }

    private void loadVideoFromIntent() {
        // A missing extra gives null, which takes the else branch and closes the screen.
        plant = (PlantModel) getIntent().getSerializableExtra("video");

        if (plant != null) {
            titleView.setText(plant.name + "种植方法");

            try {
                Toast toast;
                // A null video field makes isEmpty throw, and the catch shows the failure toast;
                // an empty string sets no URI and only shows the missing-resource toast.
                if (!plant.video.isEmpty()) {
                    Uri videoUri = Uri.parse(plant.video);
                    videoView.setVideoURI(videoUri);
                    toast = Toast.makeText(this, "视频加载中...", Toast.LENGTH_SHORT);
                } else {
                    Log.e("VideoPlayerActivity", "视频URL为空");
                    toast = Toast.makeText(this, "视频资源不存在", Toast.LENGTH_SHORT);
                }
                toast.show();
            } catch (Exception e) {
                Log.e("VideoPlayerActivity", "视频加载失败", e);
                Toast.makeText(this, "视频加载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Recommendations load whether or not a video URI was set.
            startLoadingRelated(plant);
        } else {
            Log.e("VideoPlayerActivity", "未获取到视频数据");
            Toast.makeText(this, "未获取到视频数据 ", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void startLoadingRelated(@NonNull PlantModel plant) {
        Log.d("VideoPlayerActivity", "开始加载相关视频");
        // The query runs on a plain new thread; results come back through runOnUiThread inside
        // loadRelatedVideos.
        new Thread(() -> loadRelatedVideos(plant)).start();
    }

    private void setupPlayer() {
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);

        videoView.setOnPreparedListener(this::onVideoPrepared);
        videoView.setOnErrorListener(this::onVideoError);
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayerActivity", "视频准备完成，开始播放");
        // The completion listener is attached only once a prepare has succeeded.
        videoView.setOnCompletionListener(this::onPlaybackCompleted);

        // Restores a position saved earlier, e.g. 42000 ms after a pause, before starting.
        if (savedPosition > 0) {
            videoView.seekTo(savedPosition);
        }

        videoView.start();
        playing = true;
        playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
        scheduleHideControls();
    }

    private boolean onVideoError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("VideoPlayerActivity", "视频播放错误: what=" + what + ", extra=" + extra);
        Toast.makeText(this, "视频播放出错，请稍后重试", Toast.LENGTH_SHORT).show();
        // Returning false reports the error as unhandled, so VideoView's own error handling still
        // runs.
        return false;
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayerActivity", "视频播放结束");
        playing = false;
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        // Controls stay shown after the end because hideControls will not hide them while playing
        // is false.
        setControlsVisible(true);
    }

    private void onBackClicked(View view) {
        if (fullscreen) exitFullscreen();
        else finish();
    }

    private void onPlayPauseClicked(View view) {
        togglePlayPause();
    }

    private void onFullscreenClicked(View view) {
        toggleFullscreen();
    }

    private void onPlayerContainerClicked(View view) {
        // A tap on the player hides visible controls, or shows hidden ones and starts the 3000 ms
        // auto-hide.
        if (controlLayer.getVisibility() == View.VISIBLE) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
            scheduleHideControls();
        }
    }

    private void togglePlayPause() {
        // Decides from the VideoView's real state, not from the playing flag.
        if (videoView.isPlaying()) {
            Log.d("VideoPlayerActivity", "暂停视频");
            videoView.pause();
            // Stored so onResume can seek back to this point.
            savedPosition = videoView.getCurrentPosition();
            playing = false;
            playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        } else {
            Log.d("VideoPlayerActivity", "播放视频");
            videoView.start();
            playing = true;
            playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
            scheduleHideControls();
        }
    }

    private void toggleFullscreen() {
        // The flag is flipped first, so the branch below applies the new mode.
        fullscreen = !fullscreen;
        if (fullscreen) {
            Log.d("VideoPlayerActivity", "切换到全屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            Log.d("VideoPlayerActivity", "退出全屏");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void exitFullscreen() {
        if (fullscreen) {
            toggleFullscreen();
        }
    }

    private void setControlsVisible(boolean visible) {
        // GONE also removes the layer from layout, not just from view.
        controlLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void scheduleHideControls() {
        // Each call posts its own 3000 ms callback and none is cancelled; the playing check
        // happens in hideControls when each one runs.
        controlLayer.postDelayed(this::hideControls, 3000);
    }

    private void hideControls() {
        // Does nothing if playback was paused or finished meanwhile, so the controls of a paused
        // video stay on screen.
        if (playing) setControlsVisible(false);
    }

    @Override
    public void onBackPressed() {
        // System back leaves fullscreen first; only a second press in portrait closes the screen.
        if (fullscreen) exitFullscreen();
        else super.onBackPressed();
    }

    // 加载相关视频，如果同类型不足5个则补充其他视频
    private void loadRelatedVideos(PlantModel plant) {
        // Runs on the worker thread started by startLoadingRelated; exceptions from the queries
        // are caught and reported on the UI thread.
        try {
            // 1. 先查询相同Type的其他视频（最多10个）
            List<PlantModel> list = LitePal.where("type = ? AND id != ?", "" + plant.type, String.valueOf(plant.id))
                    .limit(10)
                    .find(PlantModel.class);
            Log.d("VideoPlayerActivity", "获取到同类型视频: " + list.size() + "个");

            // 2. 若数量不足5个，从其他类型的视频中补充
            if (list.size() < 5) {
                // Example: 3 same-type rows give missingCount 7, for at most 10 in total; with 5
                // to 10 same-type rows this branch is skipped and only same-type items are shown.
                int missingCount = 10 - list.size(); // 补足到10个还需要的数量
                // Other types only, so the same-type rows already in the list are not returned again.
                List<PlantModel> otherTypePlants = LitePal.where("type != ? AND id != ?", "" + plant.type, String.valueOf(plant.id))
                        .limit(missingCount)
                        .find(PlantModel.class);

                // 3. 合并结果（同类型在前）
                list.addAll(otherTypePlants);
                Log.d("VideoPlayerActivity", "补充其他类型视频后总数: " + list.size() + "个");
            }

            // RecyclerView must be updated on the UI thread, so the list is posted there.
            runOnUiThread(() -> updateRecommendList(list));
        } catch (Exception e) {
            Log.e("VideoPlayerActivity", "加载相关视频失败", e);
            runOnUiThread(this::showRelatedLoadError);
        }
    }


    private void updateRecommendList(List<PlantModel> plants) {
        // Replaces the adapter's whole data list and refreshes the view.
        adapter.setList(plants);
    }

    private void showRelatedLoadError() {
        Toast.makeText(this, "加载相关视频失败 ", Toast.LENGTH_SHORT).show();
    }

    private void onRecommendItemClicked(BaseQuickAdapter<?,?> adapter,View view, int position) {
        // position indexes the adapter's data list, so the row is read from it and cast back to
        // PlantModel.
        PlantModel selectedPlant = (PlantModel) adapter.getData().get(position);
        Intent intent = new Intent(this, VideoPlayer2Activity.class);
        intent.putExtra("video", selectedPlant);
        startActivity(intent);
        // Finishing here means back from the new player does not return to this one.
        finish();
    }

    /**
     * Binds each recommended PlantModel to an item_video row: a cover from img and a title from
     * name.
     */
    public class MyAdapter extends BaseQuickAdapter<PlantModel, BaseViewHolder> {
        public MyAdapter(List<PlantModel> data) {
            super(R.layout.item_video, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PlantModel item) {
            // Glide shows the launcher background while loading and on failure, and crops the
            // image to fill the cover view.
            ImageView ivCover = helper.getView(R.id.iv_video_cover);
            // 使用Glide加载封面图片
            Glide.with(getContext())
                    .load(item.img)
                    .placeholder(R.drawable.ic_launcher_background)
                    .error(R.drawable.ic_launcher_background)
                    .centerCrop()
                    .into(ivCover);
            helper.setText(R.id.tv_video_title, item.name);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves and pauses only when actually playing; playing stays true so onResume restarts
        // playback.
        if (videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume playing is still false, so nothing starts here; onVideoPrepared does
        // that.
        if (playing) {
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's media resources when the screen is destroyed.
        videoView.stopPlayback();
    }

}
