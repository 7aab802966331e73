/*
 * Opens the link_facebook string resource through OpenLinkListener when clicked.
 */
package ir.valmelio.filmozaban;

class FacebookListener extends OpenLinkListener {

    FacebookListener(LastChActivity activity) {
        super(activity, R.string.link_facebook);
    }
}
