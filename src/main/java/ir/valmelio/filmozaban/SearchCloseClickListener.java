/*
 * Finishes the search screen's activity when the view this listener is attached to is clicked.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class SearchCloseClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
