package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Anonymous onClickListener inner class
 */
class DetailCloseClickListener implements View.OnClickListener {
    /**
     * The close button finishes the detail screen.
     */
    final DetailActivity activity;

    DetailCloseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
