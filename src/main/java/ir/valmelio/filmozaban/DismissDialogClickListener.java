package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Dismisses MainActivity's alertDialog, so that field must be set before the click.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
    }
}
