/*
 * Opens the link_aparat string resource through OpenLinkListener when clicked.
 */
package ir.valmelio.filmozaban;

class AparatListener extends OpenLinkListener {

    AparatListener(LastChActivity activity) {
        super(activity, R.string.link_aparat);
    }
}
