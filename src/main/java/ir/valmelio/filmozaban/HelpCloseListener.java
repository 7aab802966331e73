/*
 * Click listener that finishes the given HelpActivity, so any click closes that screen.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpCloseListener(HelpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
