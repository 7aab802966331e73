/*
 * Click handler that finishes the AboutActivity it was given, closing that screen when the
 * attached view is clicked.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {

    final AboutActivity aboutActivity;

    AboutCloseListener(AboutActivity aboutActivity) {
        this.aboutActivity = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        this.aboutActivity.finish();
    }
}
