package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The close button of the detail screen's dialog.
 */
class DetailDismissDialogClickListener implements View.OnClickListener {
    /**
     * Closes the detail dialog.
     */
    final DetailActivity activity;

    DetailDismissDialogClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
