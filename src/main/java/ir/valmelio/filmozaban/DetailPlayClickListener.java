package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The detail screen's play button.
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
        // The check and the playback are left to loadVideoData; this listener adds nothing of its
        // own.
        activity.loadVideoData();
    }
}
