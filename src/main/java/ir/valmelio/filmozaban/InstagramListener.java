/*
 * Opens the link_instagram string resource through OpenLinkListener when clicked.
 */
package ir.valmelio.filmozaban;

class InstagramListener extends OpenLinkListener {

    InstagramListener(LastChActivity activity) {
        super(activity, R.string.link_instagram);
    }
}
