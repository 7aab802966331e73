/*
 * On click, closes the alert and shows a progress dialog. When the network is available it sends
 * the logout request with the phone and token held in MainActivity, handing this listener to
 * HelpActionCallback for the reply. Offline, it dismisses the progress dialog itself and shows a
 * no-connection snackbar, because no request is enqueued.
 */
package ir.valmelio.filmozaban;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

class HelpUpdateListener implements View.OnClickListener {

    final HelpActivity activity;
    final Context context;

    HelpUpdateListener(HelpActivity activity, Context context){
        this.activity=activity;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        activity.alertDialog.dismiss();
        HelpActivity.progressDialog = ProgressDialog.show(context, "",
                activity.getResources().getString(R.string.loading_msg), true);
        if (ConnectivityChecker.isNetworkAvailable(activity.getApplicationContext())) {
            ApiClient.createService("https://backend.example/app/filmozaban/")
                    .logout(MainActivity.userPhone, MainActivity.userToken).enqueue(new HelpActionCallback(this));
        } else {
            HelpActivity.progressDialog.dismiss();
            HelpActivity.showSnackbar(context, activity.getString(R.string.internet_connection_not_available));
        }

    }

}
