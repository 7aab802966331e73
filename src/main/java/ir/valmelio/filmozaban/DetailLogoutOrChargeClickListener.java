/*
 * Handles the select button of the detail screen's dialog. It first closes the dialog, and the
 * action given to the constructor chooses what follows. Action 0 marks the stored login session as
 * ended in Realm and replaces this screen with the login screen. Any other action shows a loading
 * dialog and, when online, sends a charging authentication request with the account name and
 * email. The answer goes to an ActionCallback built with this listener.
 */
package ir.valmelio.filmozaban;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

/**
 * The select button of the detail screen's dialog.
 */
class DetailLogoutOrChargeClickListener implements View.OnClickListener {
    final DetailActivity activity;
    final int action;
    final Context context;

    DetailLogoutOrChargeClickListener(DetailActivity activity, int action, Context context) {
        this.activity = activity;
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(final View view) {
        activity.dialog.dismiss();
        if(action==0) {
            // ****** Realm - logout ************************
            LoginSession loginSession = DetailActivity.realm
                    .where(LoginSession.class)
                    .findAll().where().findFirst();
            // Make old login session
            if (loginSession != null) {
                // Realm writes must run inside a transaction, and setting the session to "0" marks
                // it as ended. With no stored session the write is skipped, but the login screen
                // still opens.
                DetailActivity.realm.beginTransaction();
                loginSession.setSession("0");
                DetailActivity.realm.commitTransaction();
            }
            Intent showAct = new Intent(activity, LoginActivity.class);
            // NO_HISTORY keeps the login screen out of the history once it is left, and finish()
            // then closes this screen.
            showAct.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(showAct);
            activity.finish();
        } else {
            // The loading dialog is shown before the connection check, so the offline branch must
            // dismiss it again.
            DetailActivity.loadingDialog = ProgressDialog.show(context, "",activity.getResources().getString(R.string.loading_msg), true);
            if (ConnectivityChecker.isConnected(activity.getApplicationContext())) {

                ApiClient.createService("https://service.example/app/").authenticateCharging(DetailActivity.accountName, DetailActivity.accountEmail).enqueue(new ActionCallback(this));

            } else {
                DetailActivity.loadingDialog.dismiss();
                DetailActivity.showSnackbar(activity, activity.getString(R.string.internet_connection_not_available));
            }
        }
    }
}
