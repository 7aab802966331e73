/*
 * Opens the link_twitter string resource through OpenLinkListener when clicked.
 */
package ir.valmelio.filmozaban;

class TwitterListener extends OpenLinkListener {

    TwitterListener(LastChActivity activity) {
        super(activity, R.string.link_twitter);
    }
}
