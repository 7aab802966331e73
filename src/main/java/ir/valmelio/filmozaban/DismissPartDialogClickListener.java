package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Dismisses PartActivity's alertDialog, so that field must be set before the click.
 */
class DismissPartDialogClickListener implements View.OnClickListener {
    final PartActivity activity;

    DismissPartDialogClickListener(PartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
    }
}
