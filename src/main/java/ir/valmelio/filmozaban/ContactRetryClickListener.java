/*
 * Retries the contact screen's info request. It shows the spinner, hides both the retry box and
 * the content, and asks the activity to load its data again.
 */
package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The contact screen's retry button.
 */
class ContactRetryClickListener implements View.OnClickListener {
    final ContactActivity activity;

    ContactRetryClickListener(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ContactActivity.loadingProgress.setVisibility(View.VISIBLE);
        ContactActivity.cnBox.setVisibility(View.GONE);
        activity.mainBox.setVisibility(View.GONE);
        activity.loadData(activity);
    }
}
