package ir.valmelio.filmozaban;

import android.content.Intent;

import io.realm.RealmResults;

import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.model.LoginModel;

class LoginResponseCallback implements retrofit2.Callback<LoginModel> {
    final VerifyCodeClickListener parent;

    LoginResponseCallback(VerifyCodeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(retrofit2.Call<LoginModel> call, retrofit2.Response<LoginModel> response) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        if (response.isSuccessful()) {
            // Only the first auth entry is read; an empty id marks a refused login, and its msg is
            // shown as the reason.
            if (response.body().auth.get(0).id.equals("") || response.body().auth.get(0).id.length() < 1) {
                this.parent.activity.showSnackbar(response.body().auth.get(0).msg, 0);
                return;
            }
            // hasAccount is reset to false and set true only when another user's data is wiped;
            // for example, stored uid "12" and new id "34" delete all Realm data and leave
            // hasAccount true.
            MainActivity.hasAccount = false;
            RealmResults<LoginSession> sessions = this.parent.activity.realm.where(LoginSession.class).findAll();
            // a different user signed in: wipe the local data
            if (sessions.size() > 0 && !sessions.get(0).getUid().equals(response.body().auth.get(0).id)) {
                this.parent.activity.realm.beginTransaction();
                this.parent.activity.realm.deleteAll();
                this.parent.activity.realm.commitTransaction();
                MainActivity.hasAccount = true;
            }
            // Deleting every LoginSession before createObject leaves exactly one session row, the
            // one that later findFirst lookups read.
            this.parent.activity.realm.beginTransaction();
            this.parent.activity.realm.delete(LoginSession.class);
            LoginSession loginSession = this.parent.activity.realm.createObject(LoginSession.class);
            loginSession.setUid(response.body().auth.get(0).id);
            loginSession.setPhone(response.body().auth.get(0).phonenumber);
            // The pass field stores the app_name string, not anything the user typed.
            loginSession.setPass(this.parent.activity.getString(R.string.app_name));
            loginSession.setSession("1");
            this.parent.activity.realm.commitTransaction();
            Intent mainIntent = new Intent(this.parent.activity.context, MainActivity.class);
            // CLEAR_TOP removes screens above an existing MainActivity in the task, and the start
            // goes through the activity's stored context.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.parent.activity.context.startActivity(mainIntent);
            LoginActivity.currentActivity.finish();
            return;
        }
        this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
    }

    @Override
    public void onFailure(retrofit2.Call<LoginModel> call, Throwable t) {
        try {
            this.parent.activity.progressDialog.dismiss();
        } catch (Exception e) {
        }
        this.parent.activity.showSnackbar(this.parent.activity.getString(R.string.some_thing_wrong), 0);
    }
}
