/*
 * Sends request 9 for the current video and the user's phone when the favourite button is clicked,
 * showing a loading dialog stored in DetailActivity.actionDialog. This happens only while a
 * network connection is present. Offline, the click does nothing at all.
 */
package ir.valmelio.filmozaban;

import android.app.ProgressDialog;
import android.view.View;

import ir.valmelio.filmozaban.ref.ConnectivityChecker;
import ir.valmelio.filmozaban.ref.DataLoader;

/**
 * The detail screen's favourite button.
 */
class DetailFavouriteClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailFavouriteClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if(ConnectivityChecker.isConnected(activity.getApplicationContext())) {
            DetailActivity.actionDialog = ProgressDialog.show(activity, "",activity.getResources().getString(R.string.loading_msg), true);
            new DataLoader().loadData(activity, 9, MainActivity.userPhone, "", "", "", "", DetailActivity.videoId);
        }
    }
}
