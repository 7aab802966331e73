package ir.valmelio.filmozaban;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens one of LastChActivity's links (a string resource) in a browser; each button has its own
 * subclass naming its link.
 */
class OpenLinkListener implements View.OnClickListener {
    final LastChActivity activity;
    /**
     * A string resource id. It is read only at click time.
     */
    final int link;

    OpenLinkListener(LastChActivity activity, int link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        // The resource must hold a full URI. If no app can view it, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(link))));
    }
}
