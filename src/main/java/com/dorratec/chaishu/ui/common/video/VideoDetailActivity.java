/*
 * Shows a titled screen that plays one video with ExoPlayer and asks the presenter to load details
 * for an id passed in the launch intent. initEventAndData sets the toolbar title, calls the
 * presenter, then starts playback through playStart. playStart releases any earlier player, builds
 * a new one with init, and binds it to the view. A playback error opens a dialog: confirming calls
 * playStart again, and cancelling closes the screen. onDestroy releases the player.
 */
package com.dorratec.chaishu.ui.common.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.dorratec.chaishu.base.BaseActivity;
import com.dorratec.chaishu.databinding.ActivityVideoBinding;
import com.dorratec.chaishu.util.ActivityUtility;
import com.dorratec.chaishu.util.ToastUtils;
import com.dorratec.chaishu.widgets.pop.listener.ConfirmCancelListener;

public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailContract.View {

    /**
     * Assigned in getLayout; every view access below goes through it, so it stays null until
     * getLayout has run.
     */
    private ActivityVideoBinding ui;
    /**
     * The fixed address that playStart is given; neither intent extra changes it.
     */
    private String url = "https://player.bilibili.com/player.html?isOutside=true&aid=115800404918613&bvid=BV1hhvmBgEiZ&cid=35046950710&p=1";
    /**
     * The single live player; playStart replaces it and onDestroy releases and clears it, so the
     * activity holds at most one instance at a time.
     */
    private ExoPlayer playerL;

    @Override
    public VideoDetailPresenter getPresenter() {
        return new VideoDetailPresenter(this);
    }

    @Override
    public ViewBinding getLayout() {
        ui = ActivityVideoBinding.inflate(getLayoutInflater());
        return ui;
    }

    @Override
    public void initEventAndData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("param_string");
        // A missing or empty extra falls back to a fixed default title.
        title = TextUtils.isEmpty(title) ? "演示视频" : title;
        ui.title.titleName.setText(title);
        initToolbar(ui.title.commonToolbar);

        // When the extra is absent, -1 reaches the presenter unchanged.
        long knowledgeId = getIntent().getLongExtra("param_bean", -1);
        mPresenter.loadDetail(mContext, knowledgeId);

        playStart(url);
    }

    /**
     * Must run after playerL is reassigned, otherwise the view stays bound to the player that was
     * just released.
     */
    private void initPlayer() {
        ui.videoView.setPlayer(playerL);
        // FIT scales the video to fit inside the view while keeping its aspect ratio.
        ui.videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
    }

    /**
     * Builds a fresh player that starts as soon as it has buffered enough; with a null url it is
     * prepared with no media set.
     */
    private ExoPlayer init(String url) {
        ExoPlayer player = new SimpleExoPlayer.Builder(mContext, new DefaultRenderersFactory(mContext)).
                setMediaSourceFactory(new DefaultMediaSourceFactory(mContext)).
                setTrackSelector(new DefaultTrackSelector(mContext)).build();
        // 开启自动播放
        player.setPlayWhenReady(true);
        if (url != null) {
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(mContext))
                    .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
            player.setMediaSource(mediaSource);
        }
        // 准备，缓冲
        player.prepare();
        // 出错时弹窗询问是否重新加载
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Every error shows a new dialog; confirming rebuilds the player with the same
                // url, so an error that persists brings the dialog back.
                ActivityUtility.showDialog(mContext, "视频加载错误，重新加载", new ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        playStart(url);
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }

            @Override
            public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
            }
        });
        return player;
    }

    private void playStart(String url) {
        // Releasing the old player before replacing it stops its playback and frees its decoders;
        // otherwise each retry would leave an extra instance running.
        if (playerL != null) {
            playerL.release();
        }
        playerL = init(url);
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a screen closed before playback started, and clearing the field
        // keeps later code from touching a released player.
        if (playerL != null) {
            playerL.release();
            playerL = null;
        }
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void loadDetailSuccess(String detail) {


    }
}
