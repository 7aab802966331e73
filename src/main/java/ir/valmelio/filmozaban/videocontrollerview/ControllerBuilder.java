/*
 * Collects the controller's title, flags and icon resources through chained setters, each
 * returning this; setContainer then creates a VideoController that reads these package-visible
 * fields. The title, back icon and the two visibility flags are read once, in VideoController's
 * constructor. The play, pause and full-screen icons and autoHide are read from the builder again
 * on every refresh. So the first group must be set before setContainer, while later changes to the
 * second group still take effect.
 */
package ir.valmelio.filmozaban.videocontrollerview;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * Collects the controller's settings; setContainer builds the VideoController into the container.
 */
public class ControllerBuilder {
    Context context;
    MediaPlayerControl control;
    String title;
    boolean showFullScreenButton;
    boolean showSeekBar;
    /**
     * Read on each one-second tick, so its value at that moment decides whether the controls hide.
     */
    boolean autoHide;
    /**
     * Each icon is a drawable resource id and stays 0 if its setter is never called.
     */
    int backIcon;
    int pauseIcon;
    int playIcon;
    int shrinkIcon;
    int stretchIcon;

    public ControllerBuilder(Context context, MediaPlayerControl control) {
        this.context = context;
        this.control = control;
    }

    public ControllerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The controller covers its whole container and the surface's touches reach it through the
     * activity's own listener, so the surface is not kept.
     */
    public ControllerBuilder setAnchor(SurfaceView surface) {
        return this;
    }

    public ControllerBuilder setShowFullScreenButton(boolean show) {
        showFullScreenButton = show;
        return this;
    }

    public ControllerBuilder setShowSeekBar(boolean show) {
        showSeekBar = show;
        return this;
    }

    public ControllerBuilder setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    public ControllerBuilder setBackIcon(int icon) {
        backIcon = icon;
        return this;
    }

    public ControllerBuilder setPauseIcon(int icon) {
        pauseIcon = icon;
        return this;
    }

    public ControllerBuilder setPlayIcon(int icon) {
        playIcon = icon;
        return this;
    }

    public ControllerBuilder setFullScreenShrinkIcon(int icon) {
        shrinkIcon = icon;
        return this;
    }

    public ControllerBuilder setFullScreenStretchIcon(int icon) {
        stretchIcon = icon;
        return this;
    }

    /**
     * Adds the controller so that it fills the container and shows it at once, which starts its
     * one-second refresh; set every setting first.
     */
    public VideoController setContainer(FrameLayout container) {
        VideoController controller = new VideoController(this);
        container.addView(controller, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        controller.show();
        return controller;
    }
}
