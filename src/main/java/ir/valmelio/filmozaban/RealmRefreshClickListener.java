package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.b.VideoItem;
import ir.valmelio.filmozaban.ref.DataLoader;

class RealmRefreshClickListener implements View.OnClickListener{

    final RealmGridFragment fragment;

    RealmRefreshClickListener(RealmGridFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        RealmGridFragment.progressBar.setVisibility(View.VISIBLE);
        RealmGridFragment.cnBox.setVisibility(View.GONE);
        RealmGridFragment.recyclerView.setVisibility(View.GONE);
        MainActivity.realm.b();
        MainActivity.realm.c(VideoItem.class);
        MainActivity.realm.c();
        new DataLoader().loadData(fragment.getActivity(), 4, MainActivity.userPhone, "", "", "", "", "");
    }

}
