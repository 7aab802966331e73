/*
 * Hides the soft keyboard when the search dialog closes, using the window token of the view that
 * still has focus in the dialog. If no view has focus, there is no token and nothing is done.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchDialogDismissListener implements DialogInterface.OnDismissListener {
    final SearchActivity activity;

    SearchDialogDismissListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        View view = activity.searchDialog.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
