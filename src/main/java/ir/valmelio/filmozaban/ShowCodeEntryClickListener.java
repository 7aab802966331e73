package ir.valmelio.filmozaban;

import android.view.View;

class ShowCodeEntryClickListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowCodeEntryClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Switches the form to code entry without sending an SMS. codeSent records which form is
        // shown.
        this.activity.phoneInput.setVisibility(View.GONE);
        this.activity.sendSmsButton.setVisibility(View.GONE);
        this.activity.sendCodeButton.setVisibility(View.GONE);
        this.activity.codeInput.setVisibility(View.VISIBLE);
        this.activity.loginButton.setVisibility(View.VISIBLE);
        this.activity.backButton.setVisibility(View.VISIBLE);
        this.activity.loginText.setText(this.activity.getString(R.string.login_code_txt));
        LoginActivity.codeSent = true;
    }
}
