/*
 * Plays a VideoModel handed over in the launching Intent under the key "video", shows its content
 * as the title, and lists related videos below the player. Setup runs in a fixed order: views and
 * the empty VideoAdapter, then click listeners, then the Intent data, which sets the URI and
 * starts a background LitePal query. The fields playing, savedPosition and fullscreen are shared
 * by the click handlers, the player callbacks and onPause/onResume, keeping the icon, the
 * auto-hiding control layer and the resume point consistent. Picking a recommendation replaces
 * this screen with a new instance playing that video.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenreria.zdzq.adapter.VideoAdapter;
import com.zenreria.zdzq.entity.VideoModel;
import com.ujbwvn.voagynuuwm.xhwb.R;

import java.util.ArrayList;
import java.util.List;

import util.StatusBarUtils;

import org.litepal.LitePal;

public class VideoPlayerActivity extends AppCompatActivity {

    private VideoView videoView;
    private View playerContainer, controlLayer;
    private ImageView backButton, playPauseButton, fullscreenButton;
    private TextView titleView;
    /**
     * Checked by the back icon and system back, which leave landscape fullscreen before closing.
     */
    private boolean fullscreen = false;
    /**
     * Means playback should be running; onPause does not clear it, so onResume restarts, and
     * auto-hide only acts while it is true.
     */
    private boolean playing = false;
    /**
     * Milliseconds, written on user pause and in onPause; a value of 0 skips the seek in
     * onVideoPrepared.
     */
    private int savedPosition = 0;
    /**
     * Stays null only when the Intent lacks the extra, and in that case the screen finishes at
     * once.
     */
    private VideoModel video; // 当前播放的视频
    private RecyclerView recommendRecycler;
    private BaseQuickAdapter<VideoModel, BaseViewHolder> adapter; // 推荐视频适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // 适配沉浸式状态栏（手机顶部时间网络栏透明）
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View status_bar = findViewById(R.id.status_bar);
        ViewGroup.LayoutParams layoutParams = status_bar.getLayoutParams();
        // Gives the status_bar view the height returned by StatusBarUtils.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);

        // bindListeners relies on the views and adapter from initViews, and loadVideoFromIntent on
        // titleView and videoView.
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
        // Empty at first; the background query later supplies the rows through
        // updateRecommendList.
        adapter =  new VideoAdapter(new ArrayList<>()); // 适配推荐视频列表
        recommendRecycler.setAdapter(adapter);

        setControlsVisible(true);
        // Listeners for prepare and error are set here, before any URI is given to the VideoView.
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
        // Null when no extra was passed, which leads to the else branch and finish.
        video = (VideoModel) getIntent().getSerializableExtra("video");

        if (video != null) {
            titleView.setText(video.getContent());
            Log.d("VideoPlayerActivity", "加载视频数据: " + video.getContent() + ", URL: " + video.getVideoUrl());

            try {
                Toast toast;
                // A null URL makes isEmpty throw into the catch and its failure toast; an empty
                // one sets no URI and shows the missing-resource toast.
                if (!video.getVideoUrl().isEmpty()) {
                    Uri videoUri = Uri.parse(video.getVideoUrl());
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

            // Related videos are queried even when no playable URL was found.
            startLoadingRelated(video);
        } else {
            Log.e("VideoPlayerActivity", "未获取到视频数据");
            Toast.makeText(this, "未获取到视频数据 ", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void startLoadingRelated(@NonNull VideoModel video) {
        Log.d("VideoPlayerActivity", "开始加载相关视频");
        // LitePal work is kept off the main thread; the UI update is posted back from
        // loadRelatedVideos.
        new Thread(() -> loadRelatedVideos(video)).start();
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
        // Completion is observed only after a successful prepare.
        videoView.setOnCompletionListener(this::onPlaybackCompleted);

        // Resumes from a saved point, e.g. 15000 ms, instead of the start.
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
        // false marks the error as unhandled, leaving VideoView's default error behaviour in
        // effect.
        return false;
    }

    private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
        Log.d("VideoPlayerActivity", "视频播放结束");
        playing = false;
        playPauseButton.setImageResource(android.R.drawable.ic_media_play);
        // With playing false, later hideControls callbacks leave the controls visible.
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
        // Tapping the player flips control visibility; showing them also starts the delayed hide.
        if (controlLayer.getVisibility() == View.VISIBLE) {
            setControlsVisible(false);
        } else {
            setControlsVisible(true);
            scheduleHideControls();
        }
    }

    private void togglePlayPause() {
        // Uses the VideoView's actual state rather than the playing field.
        if (videoView.isPlaying()) {
            Log.d("VideoPlayerActivity", "暂停视频");
            videoView.pause();
            // Kept for onResume, which seeks back to it.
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
        // Toggle first, then apply orientation and window flag for the new state.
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
        // GONE takes the layer out of layout.
        controlLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void scheduleHideControls() {
        // A separate 3000 ms callback is posted per call; none is removed, and each re-checks
        // playing in hideControls when it runs.
        controlLayer.postDelayed(this::hideControls, 3000);
    }

    private void hideControls() {
        // Paused or finished playback keeps the controls on screen.
        if (playing) setControlsVisible(false);
    }

    @Override
    public void onBackPressed() {
        // The first system back in fullscreen only returns to portrait.
        if (fullscreen) exitFullscreen();
        else super.onBackPressed();
    }

    // 加载相关视频，如果同类型不足5个则补充其他视频
    private void loadRelatedVideos(VideoModel video) {
        // Runs on the worker thread; query exceptions are logged and a toast is posted to the UI
        // thread.
        try {
            // 1. 先查询相同Type的其他视频（最多10个）
            List<VideoModel> list = LitePal.where("type = ? AND id != ?", "" + video.getType(), String.valueOf(video.getId()))
                    .limit(10)
                    .find(VideoModel.class);
            Log.d("VideoPlayerActivity", "获取到同类型视频: " + list.size() + "个");

            // 2. 若数量不足5个，从其他类型的视频中补充
            if (list.size() < 5) {
                // Example: 2 same-type videos give missingCount 8, so at most 10 in total; 5 or
                // more same-type results skip this branch.
                int missingCount = 10 - list.size(); // 补足到10个还需要的数量
                // Other types only, so the same-type rows already in the list are not returned again.
                List<VideoModel> otherTypeVideos = LitePal.where("type != ? AND id != ?", "" + video.getType(), String.valueOf(video.getId()))
                        .limit(missingCount)
                        .find(VideoModel.class);

                // 3. 合并结果（同类型在前）
                list.addAll(otherTypeVideos);
                Log.d("VideoPlayerActivity", "补充其他类型视频后总数: " + list.size() + "个");
            }

            // Adapter changes must happen on the UI thread.
            runOnUiThread(() -> updateRecommendList(list));
        } catch (Exception e) {
            Log.e("VideoPlayerActivity", "加载相关视频失败", e);
            runOnUiThread(this::showRelatedLoadError);
        }
    }


    private void updateRecommendList(List<VideoModel> videos) {
        // setList swaps in the new data and refreshes the list.
        adapter.setList(videos);
    }

    private void showRelatedLoadError() {
        Toast.makeText(this, "加载相关视频失败 ", Toast.LENGTH_SHORT).show();
    }

    private void onRecommendItemClicked(BaseQuickAdapter<?,?> adapter,View view, int position) {
        // The tapped position indexes the adapter's data, so the item is cast back to VideoModel.
        VideoModel selectedVideo = (VideoModel) adapter.getData().get(position);
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("video", selectedVideo);
        startActivity(intent);
        // Finishing keeps the previous player out of the back stack.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses and records the position only if playing; the playing flag is left set for
        // onResume.
        if (videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume, when playing is still false; onVideoPrepared starts
        // playback then.
        if (playing) {
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player's media resources as the screen is destroyed.
        videoView.stopPlayback();
    }

}
