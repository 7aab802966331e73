/*
 * Starts a new search from the dialog's choices. It stores the chosen category code and query on
 * the search screen and shows them in its header. It then resets paging, clears the old results,
 * requests page 0 through DataLoader request 2, and closes the dialog.
 */
package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.ref.DataLoader;

/**
 * Runs a search from the search screen's search dialog once the keyboard is hidden.
 */
class NewSearchRunnable implements Runnable {
    final NewSearchClickListener clickListener;

    NewSearchRunnable(NewSearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // The values list and the spinner share positions, so the selected position picks the
        // category code that matches the shown name.
        clickListener.activity.type = (String) clickListener.values.get(clickListener.spinner.getSelectedItemPosition());
        clickListener.activity.searchQuery = clickListener.input.getText().toString();
        clickListener.activity.searchTextView.setText(clickListener.input.getText().toString());
        clickListener.activity.typeTextView.setText(clickListener.spinner.getSelectedItem().toString()  + " : ");
        SearchActivity.loading = false;
        // Page 0 and loading set to false let the load-more listener count later pages from this
        // new search.
        clickListener.activity.page = 0;
        SearchActivity.loadingProgress.setVisibility(View.VISIBLE);
        SearchActivity.noConnectionBox.setVisibility(View.GONE);
        SearchActivity.recyclerView.setVisibility(View.GONE);
        SearchActivity.resultList.clear();
        new DataLoader().loadData(clickListener.activity, 2, MainActivity.userPhone, clickListener.activity.type, clickListener.activity.searchQuery, String.valueOf(MainActivity.limit), "0", "");
        clickListener.activity.searchDialog.dismiss();
    }
}
