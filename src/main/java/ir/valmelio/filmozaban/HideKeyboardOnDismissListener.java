package ir.valmelio.filmozaban;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class HideKeyboardOnDismissListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    HideKeyboardOnDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        View currentFocus = this.activity.searchDialog.getCurrentFocus();
        // With no focused view there is no token to pass, so the keyboard is left untouched.
        if (currentFocus != null) {
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
