package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Items of the search screen's drawer menu.
 */
class SearchMenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Works the same as the menu in the part screen: positions 0 to 3 open screens and 4 asks to
     * exit.
     */
    final SearchActivity activity;

    SearchMenuItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The drawer is closed first, whichever row is picked.
        activity.drawerLayout.closeDrawer(activity.drawerContainer);
        // Any position outside 0 to 4 only closes the drawer.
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
