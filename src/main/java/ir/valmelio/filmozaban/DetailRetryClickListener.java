package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Anonymous onClickListener inner class
 */
class DetailRetryClickListener implements View.OnClickListener {
    /**
     * Retry reloads all of the video's data.
     */
    final DetailActivity activity;

    DetailRetryClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadVideoData();
    }
}
