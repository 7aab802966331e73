package ir.valmelio.filmozaban;

import android.view.View;

class AboutTabClickListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutTabClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AboutActivity.loadingProgress.setVisibility(0);
        AboutActivity.cnBox.setVisibility(8);
        this.activity.mainBox.setVisibility(8);
        this.activity.loadData(this.activity);
    }
}
