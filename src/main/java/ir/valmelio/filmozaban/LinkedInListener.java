/*
 * Opens the link_linkedin string resource through OpenLinkListener when clicked.
 */
package ir.valmelio.filmozaban;

class LinkedInListener extends OpenLinkListener {

    LinkedInListener(LastChActivity activity) {
        super(activity, R.string.link_linkedin);
    }
}
