/*
 * Keeps the contact screen but does nothing on a click, so clicking the text it is attached to has
 * no effect.
 */
package ir.valmelio.filmozaban;

import android.view.View;

/**
 * A text on the contact screen.
 */
class ContactEmptyClickListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactEmptyClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
