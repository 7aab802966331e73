package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.ref.DataLoader;
import space.sye.z.library.c.c_2;

class PartLoadMoreListener implements c_2 {
    final PartActivity activity;

    PartLoadMoreListener(PartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (!PartActivity.loading) {
            this.activity.page++;
            new DataLoader().loadData(this.activity, 1, MainActivity.userPhone, this.activity.type, "", String.valueOf(MainActivity.limit), String.valueOf(this.activity.page), "");
            return;
        }
        PartActivity.recyclerView.h();
    }
}
