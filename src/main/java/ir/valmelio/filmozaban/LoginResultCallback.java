package ir.valmelio.filmozaban;

import android.content.Intent;

import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.model.LoginModel;

class LoginResultCallback implements c.k<LoginModel> {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.h<LoginModel> call, c.ax<LoginModel> response) {
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.a()) {
            if (response.b().auth.get(0).id.equals("") || response.b().auth.get(0).id.length() < 1) {
                this.activity.showSnackbar(response.b().auth.get(0).msg, 0);
                return;
            }
            MainActivity.hasAccount = false;
            io.realm.az sessions = this.activity.realm.b(LoginSession.class).a();
            // a different user signed in: wipe the local data
            if (sessions.size() > 0 && !((LoginSession) sessions.a(0)).getUserId().equals(response.b().auth.get(0).id)) {
                this.activity.realm.b();
                this.activity.realm.k();
                this.activity.realm.c();
                MainActivity.hasAccount = true;
            }
            this.activity.realm.b();
            this.activity.realm.c(LoginSession.class);
            LoginSession loginSession = this.activity.realm.a(LoginSession.class);
            loginSession.setUserId(response.b().auth.get(0).id);
            loginSession.setPhoneNumber(response.b().auth.get(0).phonenumber);
            loginSession.setAppName(this.activity.getString(R.string.app_name));
            loginSession.setLoginState("1");
            this.activity.realm.c();
            Intent mainIntent = new Intent(this.activity.context, MainActivity.class);
            mainIntent.addFlags(335544320);
            this.activity.context.startActivity(mainIntent);
            LoginActivity.currentActivity.finish();
            return;
        }
        this.activity.showSnackbar(this.activity.getString(R.string.some_thing_wrong), 0);
    }

    @Override
    public void a(c.h<LoginModel> call, Throwable t) {
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        this.activity.showSnackbar(this.activity.getString(R.string.some_thing_wrong), 0);
    }
}
