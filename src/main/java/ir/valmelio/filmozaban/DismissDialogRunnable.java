package ir.valmelio.filmozaban;

/**
 * Runs after a delay, so the search dialog closes after the keyboard has hidden.
 */
class DismissDialogRunnable implements Runnable {
    final DismissSearchClickListener parent;

    DismissDialogRunnable(DismissSearchClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        this.parent.activity.searchDialog.dismiss();
    }
}
