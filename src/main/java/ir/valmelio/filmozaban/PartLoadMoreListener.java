package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.ref.DataLoader;
import space.sye.z.library.listener.OnLoadMoreListener;

class PartLoadMoreListener implements OnLoadMoreListener {
    final PartActivity activity;

    PartLoadMoreListener(PartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        if (!PartActivity.loading) {
            // page is incremented before the request, so the first load-more after a reset to 0
            // asks for page 1.
            this.activity.page++;
            new DataLoader().loadData(this.activity, 1, MainActivity.userPhone, this.activity.type, "", String.valueOf(MainActivity.limit), String.valueOf(this.activity.page), "");
            return;
        }
        PartActivity.recyclerView.onRefreshCompleted();
    }
}
