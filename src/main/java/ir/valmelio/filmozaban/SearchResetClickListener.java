/*
 * Retries the current search from the first page. It resets loading and the page, shows the
 * spinner, and hides the retry box and the list. It then clears the old results and requests page
 * 0 with the stored category and query through request 2.
 */
package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.ref.DataLoader;

/**
 * The search screen's retry button.
 */
class SearchResetClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchResetClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SearchActivity.loading = false;
        activity.page = 0;
        SearchActivity.loadingProgress.setVisibility(View.VISIBLE);
        SearchActivity.noConnectionBox.setVisibility(View.GONE);
        SearchActivity.recyclerView.setVisibility(View.GONE);
        SearchActivity.resultList.clear();
        new DataLoader().loadData(activity, 2, MainActivity.userPhone, activity.type, activity.searchQuery, String.valueOf(MainActivity.limit), "0", "");
    }
}
