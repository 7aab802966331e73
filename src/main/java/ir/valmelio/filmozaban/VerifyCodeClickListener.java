package ir.valmelio.filmozaban;

import android.app.ProgressDialog;
import android.view.View;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

class VerifyCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    VerifyCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ConnectivityChecker.isConnected(this.activity.getApplicationContext())) {
            // A code typed while savedPhone is null, for example after ShowCodeEntryClickListener
            // with no SMS reply, is rejected with the empty_number_or_code message.
            if (this.activity.codeInput.getText().length() == 0 || LoginActivity.savedPhone == null) {
                this.activity.showSnackbar(this.activity.getString(R.string.empty_number_or_code), 0);
                return;
            }
            // The dialog is kept on the activity so LoginResponseCallback can dismiss it in either
            // outcome.
            this.activity.progressDialog = ProgressDialog.show(this.activity.context, "", this.activity.context.getResources().getString(R.string.loading_msg), true);
            ApiClient.createService("https://api.example/app/filmozaban/").login(LoginActivity.savedPhone, this.activity.codeInput.getText().toString()).enqueue(new LoginResponseCallback(this));
            return;
        }
        this.activity.showSnackbar(this.activity.getString(R.string.internet_connection_not_available), 0);
    }
}
