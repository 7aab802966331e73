/*
 * On click, puts the realm grid back in its loading state and deletes every stored VideoItem
 * inside a Realm transaction. It then starts the same DataLoader load as
 * RealmGridFragment.onCreateView's online branch: method code 4 with only the phone set.
 */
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
        MainActivity.realm.beginTransaction();
        MainActivity.realm.delete(VideoItem.class);
        MainActivity.realm.commitTransaction();
        new DataLoader().loadData(fragment.getActivity(), 4, MainActivity.userPhone, "", "", "", "", "");
    }

}
