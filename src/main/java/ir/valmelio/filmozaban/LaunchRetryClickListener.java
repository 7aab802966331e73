package ir.valmelio.filmozaban;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ir.valmelio.filmozaban.ref.ConnectivityChecker;

class LaunchRetryClickListener implements View.OnClickListener {
    final Launch_Act activity;

    LaunchRetryClickListener(Launch_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ConnectivityChecker.isConnected(this.activity.getApplicationContext())) {
            // Clearing rootLayout first removes whatever it held before, so the new spinner is its
            // only child.
            this.activity.rootLayout.removeAllViews();
            this.activity.progressBar = new ProgressBar(this.activity, null, android.R.attr.progressBarStyle);
            this.activity.progressBar.setIndeterminate(true);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            // The spinner is fixed at 80 by 80 pixels and centered by the CENTER_IN_PARENT rule.
            this.activity.progressParams = new RelativeLayout.LayoutParams(80, 80);
            this.activity.progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.activity.rootLayout.addView(this.activity.progressBar, this.activity.progressParams);
            this.activity.setContentView(this.activity.rootLayout);
            this.activity.checkLogin(this.activity);
        }
    }
}
