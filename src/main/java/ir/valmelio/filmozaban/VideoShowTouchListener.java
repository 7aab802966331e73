/*
 * Shows the video screen's playback controller on every touch. It returns false, so the touch is
 * not consumed and still reaches the view's own handling.
 */
package ir.valmelio.filmozaban;

import android.view.MotionEvent;
import android.view.View;

class VideoShowTouchListener implements View.OnTouchListener {
    final VideoShowActivity activity;

    VideoShowTouchListener(VideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.controller.show();
        return false;
    }
}
