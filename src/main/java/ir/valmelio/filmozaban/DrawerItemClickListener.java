package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.drawerLayout.closeDrawer(this.activity.drawerView);
        // Positions 0 to 3 open AboutSalamatActivity, AboutActivity, ContactActivity and
        // HelpActivity in that order; 4 calls showAlert with the exit strings; any other position
        // only closes the drawer.
        if (position == 0) {
            this.activity.startActivity(new Intent(this.activity, AboutSalamatActivity.class));
        }
        if (position == 1) {
            this.activity.startActivity(new Intent(this.activity, AboutActivity.class));
        }
        if (position == 2) {
            this.activity.startActivity(new Intent(this.activity, ContactActivity.class));
        }
        if (position == 3) {
            this.activity.startActivity(new Intent(this.activity, HelpActivity.class));
        }
        if (position == 4) {
            this.activity.showAlert(this.activity, this.activity.getString(R.string.exit_txt), this.activity.getString(R.string.exit_alert_txt));
        }
    }
}
