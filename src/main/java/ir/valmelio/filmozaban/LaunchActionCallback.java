package ir.valmelio.filmozaban;

import android.content.Context;
import android.content.Intent;

import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.model.ActionModel;

class LaunchActionCallback implements retrofit2.Callback<ActionModel> {
    final Launch_Act launchActivity;
    final Context context;

    LaunchActionCallback(Launch_Act launchActivity, Context context) {
        this.launchActivity = launchActivity;
        this.context = context;
    }

    @Override
    public void onResponse(retrofit2.Call<ActionModel> call, retrofit2.Response<ActionModel> response) {
        if (response.isSuccessful()) {
            try {
                Boolean LoginExist = false;
                // A single "true" anywhere in the list is enough: entries "false","true","false"
                // still open MainActivity, while an empty list leads to LoginActivity.
                for (int i = 0; i < response.body().action.size(); i++) {
                    if (response.body().action.get(i).action.equals("true")) {
                        LoginExist = true;
                    }
                    String LoginMsg = response.body().action.get(i).action;
                }
                if (LoginExist) {
                    Intent regintent = new Intent(this.context, MainActivity.class);
                    // setFlags replaces any flags already on the intent; both branches use the
                    // same value.
                    regintent.setFlags(67108864);
                    this.launchActivity.startActivity(regintent);
                    this.launchActivity.finish();
                } else {
                    // The session write runs inside a Realm transaction and is skipped when no
                    // LoginSession row exists.
                    LoginSession loginSession = this.launchActivity.realm.where(LoginSession.class).findAll().where().findFirst();
                    if (loginSession != null) {
                        this.launchActivity.realm.beginTransaction();
                        loginSession.setSession("0");
                        this.launchActivity.realm.commitTransaction();
                    }
                    Intent regintent2 = new Intent(this.context, LoginActivity.class);
                    regintent2.setFlags(67108864);
                    this.launchActivity.startActivity(regintent2);
                    this.launchActivity.finish();
                }
            } catch (Exception e) {
                this.launchActivity.showError(this.context, this.launchActivity.getString(R.string.some_thing_wrong));
            }
        } else {
            this.launchActivity.showError(this.context, this.launchActivity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ActionModel> call, Throwable t) {
        this.launchActivity.showError(this.context, this.launchActivity.getString(R.string.some_thing_wrong));
    }
}
