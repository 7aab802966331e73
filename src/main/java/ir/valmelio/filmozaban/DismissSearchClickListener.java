package ir.valmelio.filmozaban;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class DismissSearchClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        // The dismissal runs 200 ms later on the view's message queue, not immediately.
        v.postDelayed(new DismissDialogRunnable(this), 200);
    }
}
