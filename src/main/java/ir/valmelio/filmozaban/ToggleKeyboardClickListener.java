package ir.valmelio.filmozaban;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleKeyboardClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        // The drawer state is read at click time, so each tap flips it.
        if (this.activity.drawerLayout.isDrawerOpen(this.activity.drawerView)) {
            this.activity.drawerLayout.closeDrawer(this.activity.drawerView);
        } else {
            this.activity.drawerLayout.openDrawer(this.activity.drawerView);
        }
    }
}
