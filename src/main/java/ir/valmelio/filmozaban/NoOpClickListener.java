package ir.valmelio.filmozaban;

import android.view.View;

/**
 * Consumes clicks on the bound view without doing anything.
 */
class NoOpClickListener implements View.OnClickListener {
    final AboutActivity activity;

    NoOpClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
