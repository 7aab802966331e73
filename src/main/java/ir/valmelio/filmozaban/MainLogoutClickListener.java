package ir.valmelio.filmozaban;

import android.content.Intent;
import android.view.View;

import ir.valmelio.filmozaban.b.LoginSession;

class MainLogoutClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainLogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
        LoginSession loginSession = MainActivity.realm.where(LoginSession.class).findAll().where().findFirst();
        if (loginSession != null) {
            MainActivity.realm.beginTransaction();
            loginSession.setSession("0");
            MainActivity.realm.commitTransaction();
        }
        Intent loginIntent = new Intent(this.activity, LoginActivity.class);
        // NO_HISTORY keeps this LoginActivity instance off the back stack once it is left, and
        // CLEAR_TOP removes activities above an existing one.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(loginIntent);
        this.activity.finish();
    }
}
