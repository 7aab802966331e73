package ir.valmelio.filmozaban;

import android.view.View;

/**
 * The back button of the first drawer screen.
 */
class AboutSalamatCloseClickListener implements View.OnClickListener {
    /**
     * Close only finishes this screen.
     */
    final AboutSalamatActivity activity;

    AboutSalamatCloseClickListener(AboutSalamatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
