package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Anonymous onClickListener inner class
 */
class DetailPlayClickListener implements View.OnClickListener {
    /**
     * Play first asks the server whether this account may watch the video.
     */
    final DetailActivity activity;

    DetailPlayClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadVideoData();
    }
}
