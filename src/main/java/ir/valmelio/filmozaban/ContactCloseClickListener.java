/*
 * Finishes the contact screen's activity when its back button is clicked, returning to the screen
 * below it.
 */
package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The contact screen's back button.
 */
class ContactCloseClickListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactCloseClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
