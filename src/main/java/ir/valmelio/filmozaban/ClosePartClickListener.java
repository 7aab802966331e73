package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Closes the hosting PartActivity when the bound view is clicked.
 */
class ClosePartClickListener implements View.OnClickListener {
    final PartActivity activity;

    ClosePartClickListener(PartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
