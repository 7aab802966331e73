/*
 * Click handler that starts a new DataLoader request for the fragment's host activity, using the
 * user values and limit held statically on MainActivity.
 */
package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.ref.DataLoader;

class FragmentReloadListener implements View.OnClickListener {

    final MenuFragment fragment;

    FragmentReloadListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        new DataLoader().loadData(fragment.getActivity(), 0, MainActivity.userPhone, "", "", String.valueOf(MainActivity.limit), "0", "");
    }
}
