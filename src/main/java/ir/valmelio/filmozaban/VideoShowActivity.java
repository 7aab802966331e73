/*
 * Plays one video from a URL in the launching intent on a resizable surface, with a
 * VideoController overlay that drives playback through the MediaPlayerControl methods. onStart
 * re-reads the extras, creates a fresh MediaPlayer, sets its data source and builds the
 * controller. surfaceCreated then attaches the surface and calls prepareAsync, and onPrepared
 * hides the loading view and starts playback. The size and configuration callbacks rescale the
 * surface. onStop and surfaceDestroyed release the player, after which the control getters return
 * 0 or false.
 */
package ir.valmelio.filmozaban;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import ir.valmelio.filmozaban.videocontrollerview.ControllerBuilder;
import ir.valmelio.filmozaban.videocontrollerview.MediaPlayerControl;
import ir.valmelio.filmozaban.videocontrollerview.ResizeSurfaceView;
import ir.valmelio.filmozaban.videocontrollerview.VideoController;

import java.io.IOException;

public class VideoShowActivity extends Activity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, MediaPlayerControl {

    Uri videoUri;

    String videoUrl = "";

    String videoTitle = "";

    ResizeSurfaceView videoSurface;

    MediaPlayer mediaPlayer;

    VideoController controller;

    private View videoContainer;
    private View loadingView;
    /**
     * Last size reported by the player; both values must be positive before the surface is
     * resized.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Set by onCompletion, cleared whenever playback starts.
     */
    private boolean completed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_videoshow);

        // onCreate only reads the extras. Views and the player are set up in onStart, which reads
        // the extras again, so each return to the foreground builds a fresh player.
        videoUrl = (String) getIntent().getExtras().get("c_video");

        videoUri = Uri.parse("");

        try {
            videoUri = Uri.parse(videoUrl);
        } catch (Exception ex) {
            Log.e("url err", "" + ex);
        }
        videoTitle = (String) getIntent().getExtras().get("c_title");
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches unconsumed at activity level; taps on the surface go to
        // the VideoShowTouchListener set in onStart.
        return false;
    }
    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is read back from the player, and a zero width or height is skipped; otherwise
        // the video is fitted into the container's current size.
        videoHeight = mp.getVideoHeight();
        videoWidth = mp.getVideoWidth();
        if (videoHeight > 0 && videoWidth > 0) {
            videoSurface.setVideoSize(videoContainer.getWidth(), videoContainer.getHeight(), mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoWidth > 0 && videoHeight > 0) {
            // On a configuration change, the screen's pixel size is the bound and the surface's
            // current size is the content size.
            videoSurface.setVideoSize(getScreenWidth(VideoShowActivity.this), getScreenHeight(VideoShowActivity.this), videoSurface.getWidth(), videoSurface.getHeight());
        }
    }
    /**
     * Reset, release, then null; the null check makes a second call do nothing, because both
     * onStop and surfaceDestroyed release the player.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Full display size in pixels from the default display's metrics.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // setDisplay must come before preparation, and prepareAsync depends on the data source set
        // in onStart. A failure is only logged, and the loading view stays visible.
        try {
            mediaPlayer.setDisplay(holder);
            mediaPlayer.prepareAsync();
        } catch (Exception ex) {
            Log.e("err", " " + ex);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releasePlayer();
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Runs once prepareAsync finishes: the loading view gives way to the surface, and playback
        // starts with completed cleared.
        loadingView.setVisibility(View.GONE);
        videoSurface.setVisibility(View.VISIBLE);
        mediaPlayer.start();
        completed = false;
    }

    @Override
    public int getBufferPercentage() {
        // Always reports 0 buffered.
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // These getters return 0 or false for a released (null) player, so the controller can
        // still poll after release.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(int ms) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(ms);
        }
    }

    @Override
    public void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            completed = false;
        }
    }

    @Override
    public boolean isFullScreen() {
        // Full screen means landscape was requested, so an unspecified orientation counts as not
        // full screen and the first toggle requests landscape.
        return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void toggleFullScreen() {
        if (isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void exitPlayer() {
        // The player is released before the activity finishes.
        releasePlayer();
        finish();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        completed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // stop() runs before release; the catch covers a null player or a state where stop is
            // not allowed.
            mediaPlayer.stop();
            releasePlayer();
        } catch (Exception ex) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        videoUrl = (String) getIntent().getExtras().get("c_video");

        videoUri = Uri.parse("");

        try {
            videoUri = Uri.parse(videoUrl);
        } catch (Exception ex) {
            Log.e("url err", "" + ex);
        }
        videoTitle = (String) getIntent().getExtras().get("c_title");

        videoSurface = (ResizeSurfaceView) findViewById(R.id.videoSurface);
        videoContainer = findViewById(R.id.video_container);
        loadingView = findViewById(R.id.loading);
        SurfaceHolder videoHolder = videoSurface.getHolder();
        videoHolder.addCallback(this);


        // A new player on each onStart, so playback begins from the start, since no position is
        // kept.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnVideoSizeChangedListener(this);

        // The controller is anchored on the surface inside videoSurfaceContainer and shows a seek
        // bar, a full-screen button and auto-hide.
        controller = new ControllerBuilder(this, this)
                .setTitle(videoTitle)
                .setAnchor(videoSurface)
                .setShowFullScreenButton(true)
                .setShowSeekBar(true)
                .setAutoHide(true)
                .setBackIcon(R.drawable.back_btn)
                .setPauseIcon(R.drawable.ic_media_pause)
                .setPlayIcon(R.drawable.ic_media_play)
                .setFullScreenShrinkIcon(R.drawable.ic_media_fullscreen_shrink)
                .setFullScreenStretchIcon(R.drawable.ic_media_fullscreen_stretch)
                .setContainer((FrameLayout) findViewById(R.id.videoSurfaceContainer));

        // Loading stays visible until onPrepared.
        loadingView.setVisibility(View.VISIBLE);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Errors here are only printed; a player without a data source then fails in
            // prepareAsync, and surfaceCreated catches that.
            mediaPlayer.setDataSource(this, videoUri);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        videoSurface.setOnTouchListener(new VideoShowTouchListener(this));

        // Content is laid out behind the system bars, and both the status bar and the navigation
        // bar are hidden; the system brings navigation back when the user interacts.
        VideoShowActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN);

    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump library intercept view inflation here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
