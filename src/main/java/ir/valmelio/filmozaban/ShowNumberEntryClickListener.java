package ir.valmelio.filmozaban;

import android.view.View;

class ShowNumberEntryClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowNumberEntryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.phoneInput.setVisibility(0);
        this.activity.sendSmsButton.setVisibility(0);
        this.activity.sendCodeButton.setVisibility(0);
        this.activity.codeInput.setVisibility(8);
        this.activity.loginButton.setVisibility(8);
        this.activity.backButton.setVisibility(8);
        this.activity.loginText.setText(this.activity.getString(R.string.login_num_txt));
        LoginActivity.codeSent = false;
    }
}
