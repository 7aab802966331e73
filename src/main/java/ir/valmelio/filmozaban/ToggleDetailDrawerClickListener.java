/*
 * Toggles the detail screen's side drawer, opening it when closed and closing it when open. It
 * first hides any open keyboard using the clicked view's window token. If no keyboard is showing,
 * that first call has no visible effect.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The detail screen's menu button.
 */
class ToggleDetailDrawerClickListener implements View.OnClickListener {
    final DetailActivity activity;

    ToggleDetailDrawerClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Hide keyboard if is open
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        // Toggle the side drawer
        if(activity.drawerLayout.isDrawerOpen(activity.drawer)) {
            activity.drawerLayout.closeDrawer(activity.drawer);
        } else {
            activity.drawerLayout.openDrawer(activity.drawer);
        }
    }
}
