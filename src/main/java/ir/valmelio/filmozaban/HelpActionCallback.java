package ir.valmelio.filmozaban;

import android.content.Intent;

import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.model.ActionModel;

class HelpActionCallback implements c.k<ActionModel> {
    final HelpUpdateListener owner;

    HelpActionCallback(HelpUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void a(c.h<ActionModel> call, c.ax<ActionModel> response) {
        try {
            HelpActivity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.a()) {
            try {
                Boolean filmozabanCodeExist = false;
                String filmozabanCodeMsg = "";
                for (int i = 0; i < response.b().action.size(); i++) {
                    if (response.b().action.get(i).action.equals("true")) {
                        filmozabanCodeExist = true;
                    }
                    filmozabanCodeMsg = response.b().action.get(i).action;
                }
                if (filmozabanCodeExist) {
                    LoginSession loginSession = (LoginSession) this.owner.activity.realm.b(LoginSession.class).a().b().b();
                    if (loginSession != null) {
                        this.owner.activity.realm.b();
                        loginSession.setLoginState("0");
                        this.owner.activity.realm.c();
                    }
                    Intent loginIntent = new Intent(this.owner.activity, LoginActivity.class);
                    loginIntent.addFlags(1409286144);
                    this.owner.activity.startActivity(loginIntent);
                    this.owner.activity.finish();
                } else if (filmozabanCodeMsg.length() > 1) {
                    HelpActivity.showSnackbar(this.owner.anchorView, filmozabanCodeMsg);
                } else {
                    HelpActivity.showSnackbar(this.owner.anchorView, this.owner.activity.getString(R.string.some_thing_wrong));
                }
            } catch (Exception e2) {
                HelpActivity.showSnackbar(this.owner.anchorView, this.owner.activity.getString(R.string.some_thing_wrong));
            }
        } else {
            HelpActivity.showSnackbar(this.owner.anchorView, this.owner.activity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void a(c.h<ActionModel> call, Throwable t) {
        try {
            HelpActivity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        HelpActivity.showSnackbar(this.owner.anchorView, this.owner.activity.getString(R.string.some_thing_wrong));
    }
}
