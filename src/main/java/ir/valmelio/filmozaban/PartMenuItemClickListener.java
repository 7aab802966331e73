/*
 * Handles taps on the category screen's drawer menu. It always closes the drawer first. Positions
 * 0 to 3 each start one screen, and position 4 shows the exit confirmation dialog.
 */
package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Items of the category screen's drawer menu.
 */
class PartMenuItemClickListener implements AdapterView.OnItemClickListener {
    final PartActivity activity;

    PartMenuItemClickListener(PartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.drawerLayout.closeDrawer(activity.drawerContainer);
        // Positions follow the menu's row order. Any position outside 0 to 4 only closes the
        // drawer.
        if (i==0) {
            Intent showAct = new Intent(activity, AboutSalamatActivity.class);
            activity.startActivity(showAct);
        }
        if(i==1) {
            Intent showAct = new Intent(activity, AboutActivity.class);
            activity.startActivity(showAct);
        }
        if(i==2) {
            Intent showAct = new Intent(activity, ContactActivity.class);
            activity.startActivity(showAct);
        }
        if(i==3) {
            Intent showAct = new Intent(activity, HelpActivity.class);
            activity.startActivity(showAct);
        }
        if(i==4) {
            activity.showAlertDialog(activity, activity.getString(R.string.exit_txt), activity.getString(R.string.exit_alert_txt));
        }
    }
}
