/*
 * Maps taps on the detail screen's drawer list to screens: positions 0 to 3 open their activities
 * and position 4 asks DetailActivity to show the exit dialog.
 */
package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DetailItemClickListener implements AdapterView.OnItemClickListener {
    final DetailActivity activity;
    DetailItemClickListener(DetailActivity activity){this.activity=activity;}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The drawer closes on every tap, so a position above 4 only closes it; the position
        // checks below are separate ifs, but one position matches at most one of them.
        activity.drawerLayout.closeDrawer(activity.drawer);
        // about-salamat
        if (position == 0) {
            Intent i = new Intent(activity, AboutSalamatActivity.class);
            activity.startActivity(i);
        }
        // about
        if (position == 1) {
            Intent i = new Intent(activity, AboutActivity.class);
            activity.startActivity(i);
        }
        // contact
        if (position == 2) {
            Intent i = new Intent(activity, ContactActivity.class);
            activity.startActivity(i);
        }
        // help
        if (position == 3) {
            Intent i = new Intent(activity, HelpActivity.class);
            activity.startActivity(i);
        }
        // exit
        if (position == 4) {
            activity.showDialog(activity, activity.getString(R.string.exit_txt), activity.getString(R.string.exit_alert_txt), 0);
        }
    }
}
