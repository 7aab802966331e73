package ir.valmelio.filmozaban;

import android.view.View;

class ShowCodeEntryClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowCodeEntryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.phoneInput.setVisibility(8);
        this.activity.sendSmsButton.setVisibility(8);
        this.activity.sendCodeButton.setVisibility(8);
        this.activity.codeInput.setVisibility(0);
        this.activity.loginButton.setVisibility(0);
        this.activity.backButton.setVisibility(0);
        this.activity.loginText.setText(this.activity.getString(R.string.login_code_txt));
        LoginActivity.codeSent = true;
    }
}
