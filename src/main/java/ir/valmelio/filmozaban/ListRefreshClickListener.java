/*
 * On click, clears needsReload and resets the fragment's page to 0, then loads page "0" with
 * method code 0. The next LoadMoreListener call therefore asks for page 1.
 */
package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.ref.DataLoader;

class ListRefreshClickListener implements View.OnClickListener{

    final VideoListFragment fragment;

    ListRefreshClickListener(VideoListFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        VideoListFragment.needsReload = false;
        fragment.page = 0;
        int method = 0;
        new DataLoader().loadData(fragment.getActivity(), method, MainActivity.userPhone, "", "",
                String.valueOf(MainActivity.limit), "0", "");
    }

}
