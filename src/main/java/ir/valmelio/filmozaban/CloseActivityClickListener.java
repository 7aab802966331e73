package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Closes the hosting LastChActivity when the bound view is clicked.
 */
class CloseActivityClickListener implements View.OnClickListener {
    final LastChActivity activity;

    CloseActivityClickListener(LastChActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
