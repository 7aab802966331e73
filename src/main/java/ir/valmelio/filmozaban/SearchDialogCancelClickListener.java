package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The close button of the search screen's exit dialog.
 */
class SearchDialogCancelClickListener implements View.OnClickListener {
    /**
     * Cancel in the alert dialog only closes the dialog.
     */
    final SearchActivity activity;

    SearchDialogCancelClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();
    }
}
