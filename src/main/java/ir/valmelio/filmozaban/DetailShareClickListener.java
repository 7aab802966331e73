/*
 * Shares the detail screen's description through the system chooser, with the video title as the
 * subject.
 */
package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;

/**
 * The detail screen's share button.
 */
class DetailShareClickListener implements View.OnClickListener {
    final DetailActivity activity;

    DetailShareClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Share the description
        if(!DetailActivity.descText.getText().equals("")) {
            // ACTION_SEND with the text/plain type lets any app that accepts plain text receive
            // the description.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, DetailActivity.descText.getText());
            intent.putExtra(Intent.EXTRA_SUBJECT, DetailActivity.title);
            activity.startActivity(Intent.createChooser(intent, "اشتراک گذاری ..."));
        }
    }
}
