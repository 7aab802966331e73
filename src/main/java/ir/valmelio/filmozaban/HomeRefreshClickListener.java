/*
 * On click, starts a new DataLoader load for the fragment's activity with method code 0, the
 * user's phone, MainActivity.limit and page "0".
 */
package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.ref.DataLoader;

class HomeRefreshClickListener implements View.OnClickListener{

    final HomeFragment fragment;

    HomeRefreshClickListener(HomeFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onClick(View view) {
        int method = 0;
        new DataLoader().loadData(fragment.getActivity(), method, MainActivity.userPhone, "", "",
                String.valueOf(MainActivity.limit), "0", "");
    }

}
