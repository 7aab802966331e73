package ir.valmelio.filmozaban;

/**
 * Dismisses the search screen's search dialog once the keyboard is hidden.
 */
class SearchKeyboardHideRunnable implements Runnable {
    final SearchKeyboardHideClickListener clickListener;

    SearchKeyboardHideRunnable(SearchKeyboardHideClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        // Runs on the UI thread after the delay; by then the dialog may already be gone.
        clickListener.activity.searchDialog.dismiss();
    }
}
