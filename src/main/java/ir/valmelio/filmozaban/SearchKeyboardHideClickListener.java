/*
 * Closes the search dialog in two steps. It hides the keyboard at once, then after 200
 * milliseconds runs SearchKeyboardHideRunnable, which dismisses the dialog. The clicked view
 * supplies both the window token and the delayed post.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The close button of the search screen's search dialog.
 */
class SearchKeyboardHideClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchKeyboardHideClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // Hide keyboard
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        view.postDelayed(new SearchKeyboardHideRunnable(this), 200);
    }
}
