package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.model.SMSModel;

class SmsResponseCallback implements c.k<SMSModel> {
    final SendSmsClickListener parent;

    SmsResponseCallback(SendSmsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(c.h<SMSModel> call, c.ax<SMSModel> response) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.a()) {
            if (response.b().sms.get(0).connect.equals("") || response.b().sms.get(0).connect.equals("false")) {
                this.parent.activity.showSnackbar(response.b().sms.get(0).message, 0);
            } else if (response.b().sms.get(0).connect.equals("reject")) {
                this.parent.activity.requestSms();
            } else {
                this.parent.activity.showSnackbar(response.b().sms.get(0).message, 1);
                LoginActivity.savedPhone = this.parent.activity.phoneInput.getText().toString();
                this.parent.activity.phoneInput.setVisibility(8);
                this.parent.activity.sendSmsButton.setVisibility(8);
                this.parent.activity.sendCodeButton.setVisibility(8);
                this.parent.activity.codeInput.setVisibility(0);
                this.parent.activity.loginButton.setVisibility(0);
                this.parent.activity.backButton.setVisibility(0);
                this.parent.activity.loginText.setText(this.parent.activity.getString(R.string.login_code_txt));
                LoginActivity.codeSent = true;
            }
        } else {
            this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
        }
    }

    @Override
    public void a(c.h<SMSModel> call, Throwable t) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
    }
}
