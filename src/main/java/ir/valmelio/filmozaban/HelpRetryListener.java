/*
 * On click, puts the help screen back in its loading state by showing the progress and hiding both
 * the connection and content boxes. It then calls loadContent again.
 */
package ir.valmelio.filmozaban;

import android.view.View;

class HelpRetryListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpRetryListener(HelpActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        HelpActivity.loadingProgress.setVisibility(View.VISIBLE);
        HelpActivity.cnBox.setVisibility(View.GONE);
        activity.mainBox.setVisibility(View.GONE);
        activity.loadContent(activity);
    }

}
