package ir.valmelio.filmozaban;

import android.content.Intent;

import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.model.ActionModel;

class HelpActionCallback implements retrofit2.Callback<ActionModel> {
    final HelpUpdateListener owner;

    HelpActionCallback(HelpUpdateListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<ActionModel> call, retrofit2.Response<ActionModel> response) {
        // The dismiss is wrapped so that a missing or already closed progress dialog does not stop
        // the reply from being handled.
        try {
            HelpActivity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.isSuccessful()) {
            try {
                Boolean filmozabanCodeExist = false;
                String filmozabanCodeMsg = "";
                // The flag turns true if any entry has action "true", while the message kept is
                // the last entry's msg; for example, entries ("false","a") then ("true","b") give
                // true and "b".
                for (int i = 0; i < response.body().action.size(); i++) {
                    if (response.body().action.get(i).action.equals("true")) {
                        filmozabanCodeExist = true;
                    }
                    filmozabanCodeMsg = response.body().action.get(i).msg;
                }
                if (filmozabanCodeExist) {
                    // Only the first stored LoginSession changes, and its write must sit between
                    // beginTransaction and commitTransaction; if no row exists, nothing is
                    // written.
                    LoginSession loginSession = this.owner.activity.realm.where(LoginSession.class).findAll().where().findFirst();
                    if (loginSession != null) {
                        this.owner.activity.realm.beginTransaction();
                        loginSession.setSession("0");
                        this.owner.activity.realm.commitTransaction();
                    }
                    Intent loginIntent = new Intent(this.owner.activity, LoginActivity.class);
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.owner.activity.startActivity(loginIntent);
                    this.owner.activity.finish();
                } else if (filmozabanCodeMsg.length() > 1) {
                    HelpActivity.showSnackbar(this.owner.context, filmozabanCodeMsg);
                } else {
                    HelpActivity.showSnackbar(this.owner.context, this.owner.activity.getString(R.string.some_thing_wrong));
                }
            } catch (Exception e2) {
                HelpActivity.showSnackbar(this.owner.context, this.owner.activity.getString(R.string.some_thing_wrong));
            }
        } else {
            HelpActivity.showSnackbar(this.owner.context, this.owner.activity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ActionModel> call, Throwable t) {
        try {
            HelpActivity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        HelpActivity.showSnackbar(this.owner.context, this.owner.activity.getString(R.string.some_thing_wrong));
    }
}
