/*
 * Click listener that dismisses the activity's current alertDialog; the dialog must already be set
 * on the activity.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class HelpDismissListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpDismissListener(HelpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
    }

}
