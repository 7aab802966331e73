package ir.valmelio.filmozaban;

import android.content.Intent;

import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.model.LoginModel;

class LoginResponseCallback implements c.k<LoginModel> {
    final VerifyCodeClickListener parent;

    LoginResponseCallback(VerifyCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(c.h<LoginModel> call, c.ax<LoginModel> response) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.a()) {
            if (response.b().auth.get(0).id.equals("") || response.b().auth.get(0).id.length() < 1) {
                this.parent.activity.showSnackbar(response.b().auth.get(0).msg, 0);
                return;
            }
            MainActivity.hasAccount = false;
            io.realm.az sessions = this.parent.activity.realm.b(LoginSession.class).a();
            // a different user signed in: wipe the local data
            if (sessions.size() > 0 && !((LoginSession) sessions.a(0)).getUserId().equals(response.b().auth.get(0).id)) {
                this.parent.activity.realm.b();
                this.parent.activity.realm.k();
                this.parent.activity.realm.c();
                MainActivity.hasAccount = true;
            }
            this.parent.activity.realm.b();
            this.parent.activity.realm.c(LoginSession.class);
            LoginSession loginSession = this.parent.activity.realm.a(LoginSession.class);
            loginSession.setUserId(response.b().auth.get(0).id);
            loginSession.setPhoneNumber(response.b().auth.get(0).phonenumber);
            loginSession.setAppName(this.parent.activity.getString(R.string.app_name));
            loginSession.setLoginState("1");
            this.parent.activity.realm.c();
            Intent mainIntent = new Intent(this.parent.activity.context, MainActivity.class);
            mainIntent.addFlags(335544320);
            this.parent.activity.context.startActivity(mainIntent);
            LoginActivity.currentActivity.finish();
            return;
        }
        this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
    }

    @Override
    public void a(c.h<LoginModel> call, Throwable t) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
    }
}
