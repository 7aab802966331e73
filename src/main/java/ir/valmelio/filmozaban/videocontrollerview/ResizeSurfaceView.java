package ir.valmelio.filmozaban.videocontrollerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * A SurfaceView that sizes itself to the video's aspect ratio within a given area.
 */
public class ResizeSurfaceView extends SurfaceView {

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Scales videoWidth x videoHeight to the largest size that fits in width x height, for
     * example a 1280x720 video in a 1080x1920 area becomes 1080x607.
     */
    public void setVideoSize(int width, int height, int videoWidth, int videoHeight) {
        // Both video sizes must be above zero. A zero divisor makes the scale infinite or NaN, and
        // the cast then yields an unusable size.
        float scale = Math.min((float) width / videoWidth, (float) height / videoHeight);
        // getLayoutParams is null until the view has been placed in a layout.
        ViewGroup.LayoutParams lp = getLayoutParams();
        // The cast truncates, so a side can come out up to one pixel short of the area, never over
        // it.
        lp.width = (int) (videoWidth * scale);
        lp.height = (int) (videoHeight * scale);
        setLayoutParams(lp);
    }
}
