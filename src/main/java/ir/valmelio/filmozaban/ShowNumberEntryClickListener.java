package ir.valmelio.filmozaban;

import android.view.View;

class ShowNumberEntryClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowNumberEntryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Restores the phone-number form, the exact inverse of ShowCodeEntryClickListener, and
        // clears codeSent.
        this.activity.phoneInput.setVisibility(View.VISIBLE);
        this.activity.sendSmsButton.setVisibility(View.VISIBLE);
        this.activity.sendCodeButton.setVisibility(View.VISIBLE);
        this.activity.codeInput.setVisibility(View.GONE);
        this.activity.loginButton.setVisibility(View.GONE);
        this.activity.backButton.setVisibility(View.GONE);
        this.activity.loginText.setText(this.activity.getString(R.string.login_num_txt));
        LoginActivity.codeSent = false;
    }
}
