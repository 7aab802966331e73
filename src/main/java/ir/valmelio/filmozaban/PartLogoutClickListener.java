package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;

import ir.valmelio.filmozaban.b.LoginSession;

class PartLogoutClickListener implements View.OnClickListener {
    final PartActivity activity;

    PartLogoutClickListener(PartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
        LoginSession loginSession = this.activity.realm.where(LoginSession.class).findAll().where().findFirst();
        if (loginSession != null) {
            this.activity.realm.beginTransaction();
            loginSession.setSession("0");
            this.activity.realm.commitTransaction();
        }
        Intent loginIntent = new Intent(this.activity, LoginActivity.class);
        // NO_HISTORY keeps this LoginActivity off the back stack once left, and CLEAR_TOP drops
        // activities above an existing one.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(loginIntent);
        this.activity.finish();
    }
}
