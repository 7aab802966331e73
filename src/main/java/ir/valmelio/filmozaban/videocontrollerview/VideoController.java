package ir.valmelio.filmozaban.videocontrollerview;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.valmelio.filmozaban.R;

/**
 * The player's controls over the video: title and back on top, play/pause, seek bar and the
 * full-screen toggle below. While shown it refreshes once a second, and with auto-hide it hides
 * itself HIDE_AFTER ms after the last show or touch.
 */
public class VideoController extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Runnable {
    static final int HIDE_AFTER = 3000;
    /**
     * The seek bar runs 0 to SEEK_MAX. For example, 30000 ms into a 120000 ms video maps to 250.
     */
    static final int SEEK_MAX = 1000;

    final ControllerBuilder builder;
    final MediaPlayerControl control;
    final View controls;
    final ImageButton backButton, playButton, fullScreenButton;
    final SeekBar seekBar;
    /**
     * The uptime in ms at which run hides the controls. show and user seeks push it HIDE_AFTER ms
     * ahead.
     */
    long hideAt;

    VideoController(ControllerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        control = builder.control;
        LayoutInflater.from(builder.context).inflate(R.layout.video_controller, this, true);
        controls = findViewById(R.id.controller_box);
        ((TextView) findViewById(R.id.controller_title)).setText(builder.title);
        backButton = (ImageButton) findViewById(R.id.controller_back);
        backButton.setImageResource(builder.backIcon);
        backButton.setOnClickListener(this);
        playButton = (ImageButton) findViewById(R.id.controller_play);
        playButton.setOnClickListener(this);
        fullScreenButton = (ImageButton) findViewById(R.id.controller_fullscreen);
        fullScreenButton.setOnClickListener(this);
        fullScreenButton.setVisibility(builder.showFullScreenButton ? VISIBLE : GONE);
        seekBar = (SeekBar) findViewById(R.id.controller_seek);
        seekBar.setMax(SEEK_MAX);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setVisibility(builder.showSeekBar ? VISIBLE : GONE);
        // The controls start hidden. show makes them visible and starts the ticks.
        controls.setVisibility(GONE);
    }

    /**
     * Shows the controls (or keeps them shown) and restarts the auto-hide delay.
     */
    public void show() {
        hideAt = SystemClock.uptimeMillis() + HIDE_AFTER;
        // run starts only when the controls were hidden, so repeated shows never queue a second
        // tick loop.
        if (controls.getVisibility() != VISIBLE) {
            controls.setVisibility(VISIBLE);
            run();
        } else {
            update();
        }
    }

    private void update() {
        playButton.setImageResource(control.isPlaying() ? builder.pauseIcon : builder.playIcon);
        fullScreenButton.setImageResource(control.isFullScreen() ? builder.shrinkIcon : builder.stretchIcon);
        // The position only moves while playing, and the player cannot tell it before it is
        // prepared.
        if (control.isPlaying()) {
            int duration = control.getDuration();
            if (duration > 0) {
                // The long cast keeps position * 1000 from overflowing int. Without it, positions
                // past 2147483 ms, about 35 minutes, would wrap.
                seekBar.setProgress((int) ((long) control.getCurrentPosition() * SEEK_MAX / duration));
            }
            // Percent 0 to 100 is scaled to 0 to 1000; for example 45 gives 450.
            seekBar.setSecondaryProgress(control.getBufferPercentage() * SEEK_MAX / 100);
        }
    }

    /**
     * One tick while shown: hide when the delay has passed, else refresh and tick again in a
     * second.
     */
    @Override
    public void run() {
        // Without autoHide, the controls are never hidden here and the tick keeps running every
        // second.
        if (builder.autoHide && SystemClock.uptimeMillis() >= hideAt) {
            controls.setVisibility(GONE);
            return;
        }
        update();
        postDelayed(this, 1000);
    }

    @Override
    public void onClick(View v) {
        // Back returns early, so show is not called after the player exits.
        if (v == backButton) {
            control.exitPlayer();
            return;
        }
        if (v == playButton) {
            if (control.isPlaying()) {
                control.pausePlayback();
            } else {
                control.startPlayback();
            }
        }
        if (v == fullScreenButton) {
            control.toggleFullScreen();
        }
        show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. The setProgress calls from update report fromUser false and are
        // ignored.
        if (fromUser) {
            // For example, progress 500 of a 90000 ms video seeks to 45000 ms. The long cast
            // avoids int overflow.
            control.seekTo((int) ((long) control.getDuration() * progress / SEEK_MAX));
            // This keeps the controls up during a drag without a full show on every change.
            hideAt = SystemClock.uptimeMillis() + HIDE_AFTER;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the bar restarts the hide delay and refreshes the buttons.
        show();
    }
}
