package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.ref.DataLoader;

/**
 * The detail screen's retry button.
 */
class DetailRefreshClickListener implements View.OnClickListener {
    /**
     * Reloads the video's details with request 3, showing the spinner and hiding the retry button while it
     * runs.
     */
    final DetailActivity activity;

    DetailRefreshClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The retry button is hidden before the request starts, so a second tap cannot start a
        // second load while this one runs.
        DetailActivity.loadingProgress.setVisibility(View.VISIBLE);
        DetailActivity.refreshButton.setVisibility(View.GONE);
        // The callback is expected to restore these views.
        new DataLoader().loadData(activity, 3, MainActivity.userPhone, "", "", "", "", DetailActivity.videoId);
    }
}
