/*
 * Click listener with an empty onClick, so attaching it makes clicks do nothing.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class HelpNoOpListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpNoOpListener(HelpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

    }

}
