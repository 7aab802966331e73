package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.model.SMSModel;

class SmsResponseCallback implements retrofit2.Callback<SMSModel> {
    final SendSmsClickListener parent;

    SmsResponseCallback(SendSmsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(retrofit2.Call<SMSModel> call, retrofit2.Response<SMSModel> response) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        // A non-successful HTTP status shows the generic error without reading the body.
        if (response.isSuccessful()) {
            if (response.body().sms.get(0).connect.equals("") || response.body().sms.get(0).connect.equals("false")) {
                this.parent.activity.showSnackbar(response.body().sms.get(0).message, 0);
            } else if (response.body().sms.get(0).connect.equals("reject")) {
                // savedPhone is the number that VerifyCodeClickListener later sends with the code;
                // it must be stored before the code screen is used.
                LoginActivity.savedPhone = this.parent.activity.phoneInput.getText().toString();
                this.parent.activity.requestSms();
            } else {
                // This branch makes the same view changes as ShowCodeEntryClickListener and also
                // sets codeSent to true.
                this.parent.activity.showSnackbar(response.body().sms.get(0).message, 1);
                LoginActivity.savedPhone = this.parent.activity.phoneInput.getText().toString();
                this.parent.activity.phoneInput.setVisibility(View.GONE);
                this.parent.activity.sendSmsButton.setVisibility(View.GONE);
                this.parent.activity.sendCodeButton.setVisibility(View.GONE);
                this.parent.activity.codeInput.setVisibility(View.VISIBLE);
                this.parent.activity.loginButton.setVisibility(View.VISIBLE);
                this.parent.activity.backButton.setVisibility(View.VISIBLE);
                this.parent.activity.loginText.setText(this.parent.activity.getString(R.string.login_code_txt));
                LoginActivity.codeSent = true;
            }
        } else {
            this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<SMSModel> call, Throwable t) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
    }
}
