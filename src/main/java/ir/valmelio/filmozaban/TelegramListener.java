/*
 * Opens the link_telegram string resource through OpenLinkListener when clicked.
 */
package ir.valmelio.filmozaban;

class TelegramListener extends OpenLinkListener {

    TelegramListener(LastChActivity activity) {
        super(activity, R.string.link_telegram);
    }
}
