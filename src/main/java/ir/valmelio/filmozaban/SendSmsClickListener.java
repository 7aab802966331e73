package ir.valmelio.filmozaban;

import android.app.ProgressDialog;
import android.view.View;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

class SendSmsClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SendSmsClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ConnectivityChecker.isConnected(this.activity.getApplicationContext())) {
            if (this.activity.phoneInput.getText().length() < 10) {
                this.activity.showSnackbar(this.activity.getString(R.string.empty_userpass), 0);
                return;
            }
            // The dialog is stored on the activity so SmsResponseCallback can dismiss it in both
            // onResponse and onFailure.
            this.activity.progressDialog = ProgressDialog.show(this.activity.context, "", this.activity.context.getResources().getString(R.string.loading_msg), true);
            ApiClient.createService("https://api.example/app/filmozaban/").requestSms(this.activity.phoneInput.getText().toString()).enqueue(new SmsResponseCallback(this));
            return;
        }
        this.activity.showSnackbar(this.activity.getString(R.string.internet_connection_not_available), 0);
    }
}
