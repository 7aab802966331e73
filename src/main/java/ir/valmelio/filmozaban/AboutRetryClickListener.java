/*
 * Retry handler for AboutActivity: it resets the visibility of the static loadingProgress and
 * cnBox views and the activity's mainBox, then calls loadData on that activity again.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class AboutRetryClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutRetryClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity.loadingProgress.setVisibility(0);
        AboutActivity.cnBox.setVisibility(8);
        this.activity.mainBox.setVisibility(8);
        this.activity.loadData(this.activity);
    }
}
