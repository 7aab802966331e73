/*
 * Load-more handler for VideoListFragment's list. Unless needsReload is set, it increments the
 * fragment's page and loads that page with method code 5; otherwise it only ends the list's
 * refresh state. Example: after a reset to page 0, the next call requests "1".
 */
package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.ref.DataLoader;

class LoadMoreListener implements space.sye.z.library.listener.OnLoadMoreListener{

    final VideoListFragment fragment;

    LoadMoreListener(VideoListFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onLoadMore() {
        if (!VideoListFragment.needsReload) {
            fragment.page++;
            new DataLoader().loadData(fragment.getActivity(), 5, MainActivity.userPhone, "", "",
                    String.valueOf(MainActivity.limit), String.valueOf(fragment.page), "");
        } else VideoListFragment.recyclerView.onRefreshCompleted();
    }

}
