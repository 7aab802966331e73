package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.ref.DataLoader;

class ResetPartClickListener implements View.OnClickListener {
    final PartActivity activity;

    ResetPartClickListener(PartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PartActivity.loading = false;
        this.activity.page = 0;
        PartActivity.loadingProgress.setVisibility(View.VISIBLE);
        PartActivity.noConnectionBox.setVisibility(View.GONE);
        PartActivity.recyclerView.setVisibility(View.GONE);
        // videoList is emptied before the reload so the refetched first page is not appended to
        // old items; page 0 matches the "0" sent below, so the next load-more asks for 1.
        PartActivity.videoList.clear();
        new DataLoader().loadData(this.activity, 1, MainActivity.userPhone, this.activity.type, "", String.valueOf(MainActivity.limit), "0", "");
    }
}
