/*
 * Opens the link_site string resource through OpenLinkListener when clicked.
 */
package ir.valmelio.filmozaban;

class SiteListener extends OpenLinkListener {

    SiteListener(LastChActivity activity) {
        super(activity, R.string.link_site);
    }
}
