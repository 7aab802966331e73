package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.ref.DataLoader;

/**
 * Loads the next page of search results at the end of the list.
 */
class SearchLoadMoreCallback implements space.sye.z.library.listener.OnLoadMoreListener {
    final SearchActivity activity;

    SearchLoadMoreCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // While a page is still loading, no second request is sent; the list's load-more state is
        // reset instead so the request can be retried later.
        if(!SearchActivity.loading) {
            // Add to page
            activity.page++;
            new DataLoader().loadData(activity, 2, MainActivity.userPhone, activity.type, activity.searchQuery, String.valueOf(MainActivity.limit), String.valueOf(activity.page), "");
        } else {
            SearchActivity.recyclerView.onRefreshCompleted();
        }
    }
}
