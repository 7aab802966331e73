/*
 * Logs the user out from the search screen's exit dialog. It closes the dialog, marks the first
 * stored login session as ended in Realm, and opens the login screen in place of this one.
 */
package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;

import ir.valmelio.filmozaban.b.LoginSession;

/**
 * The logout button of the search screen's exit dialog.
 */
class LogoutClickListener implements View.OnClickListener {
    final SearchActivity activity;

    LogoutClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alertDialog.dismiss();

        // ****** Realm - logout ************************
        LoginSession loginSession = activity.realm
                .where(LoginSession.class)
                .findAll().where().findFirst();
        // Make old login session
        if (loginSession != null) {
            // Realm writes must run inside a transaction, and the value "0" marks the session as
            // ended. With no session stored the write is skipped, but the user is still sent to
            // login.
            activity.realm.beginTransaction();
            loginSession.setSession("0");
            activity.realm.commitTransaction();
        }

        Intent showAct = new Intent(activity, LoginActivity.class);
        showAct.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(showAct);
        activity.finish();
    }
}
