/*
 * Finishes the detail screen's activity when its back button is clicked, closing the video
 * details.
 */
package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The detail screen's back button.
 */
class DetailCloseClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailCloseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
