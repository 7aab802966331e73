package ir.valmelio.filmozaban;

import android.content.Intent;

import io.realm.RealmResults;

import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.model.LoginModel;

class LoginResultCallback implements retrofit2.Callback<LoginModel> {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<LoginModel> call, retrofit2.Response<LoginModel> response) {
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.isSuccessful()) {
            // An id that is empty in either test means the server refused the login, and its msg
            // is shown.
            if (response.body().auth.get(0).id.equals("") || response.body().auth.get(0).id.length() < 1) {
                this.activity.showSnackbar(response.body().auth.get(0).msg, 0);
                return;
            }
            // A stored uid that differs from the returned id wipes every Realm object first and
            // sets hasAccount true; with no stored session, or the same uid, hasAccount stays
            // false.
            MainActivity.hasAccount = false;
            RealmResults<LoginSession> sessions = this.activity.realm.where(LoginSession.class).findAll();
            // a different user signed in: wipe the local data
            if (sessions.size() > 0 && !sessions.get(0).getUid().equals(response.body().auth.get(0).id)) {
                this.activity.realm.beginTransaction();
                this.activity.realm.deleteAll();
                this.activity.realm.commitTransaction();
                MainActivity.hasAccount = true;
            }
            // The old session rows are deleted and the new one is created in one transaction, so
            // exactly one LoginSession remains afterwards.
            this.activity.realm.beginTransaction();
            this.activity.realm.delete(LoginSession.class);
            LoginSession loginSession = this.activity.realm.createObject(LoginSession.class);
            loginSession.setUid(response.body().auth.get(0).id);
            loginSession.setPhone(response.body().auth.get(0).phonenumber);
            // The pass field is filled with the app_name string, not a user-entered value.
            loginSession.setPass(this.activity.getString(R.string.app_name));
            loginSession.setSession("1");
            this.activity.realm.commitTransaction();
            Intent mainIntent = new Intent(this.activity.context, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.context.startActivity(mainIntent);
            // The finished activity is the static currentActivity, not necessarily this callback's
            // own activity field.
            LoginActivity.currentActivity.finish();
            return;
        }
        this.activity.showSnackbar(this.activity.getString(R.string.some_thing_wrong), 0);
    }

    @Override
    public void onFailure(retrofit2.Call<LoginModel> call, Throwable t) {
        try {
            this.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        this.activity.showSnackbar(this.activity.getString(R.string.some_thing_wrong), 0);
    }
}
