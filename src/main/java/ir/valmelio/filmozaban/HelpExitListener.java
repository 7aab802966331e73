/*
 * Click listener that asks the activity to show its exit alert, passing the exit title and message
 * strings from resources.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class HelpExitListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpExitListener(HelpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAlert(activity, activity.getString(R.string.exit_txt), activity.getString(R.string.exit_alert_txt));
    }

}
