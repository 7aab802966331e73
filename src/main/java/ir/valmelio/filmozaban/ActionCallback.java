/*
 * Handles the server reply to an action request from the detail screen. DetailActivity's shared
 * loading dialog is dismissed on every outcome, then the code either calls DataLoader for the
 * current video or shows a snackbar message. The listener supplies the activity used on both
 * paths.
 */
package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.model.ActionModel;
import ir.valmelio.filmozaban.ref.DataLoader;

class ActionCallback implements retrofit2.Callback<ActionModel> {
    final DetailLogoutOrChargeClickListener listener;
    ActionCallback(DetailLogoutOrChargeClickListener listener){this.listener=listener;}

    @Override
    public void onResponse(retrofit2.Call<ActionModel> call, retrofit2.Response<ActionModel> response) {
        if (response.isSuccessful()) {
            DetailActivity.loadingDialog.dismiss();
            try {
                // lAction becomes true if any entry's action equals "true", while lMsg keeps the
                // msg of the last entry; with entries (false, "A") then (true, "B") the reload
                // runs and "B" is not shown.
                Boolean lAction = false;
                String lMsg = "";
                for (int i = 0; i < response.body().action.size(); i++) {
                    if (response.body().action.get(i).action.equals("true")) {
                        lAction = true;
                    }
                    lMsg = response.body().action.get(i).msg;
                }
                if (lAction) {
                    new DataLoader().loadData(listener.activity, 8, MainActivity.userPhone, "", "", "", "", DetailActivity.videoId);
                } else {
                    DetailActivity.showSnackbar(listener.activity, lMsg);
                }
            } catch (Exception e) {
                DetailActivity.showSnackbar(listener.activity, listener.activity.getString(R.string.some_thing_wrong));
            }
        } else {
            DetailActivity.loadingDialog.dismiss();
            DetailActivity.showSnackbar(listener.activity, listener.activity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ActionModel> call, Throwable t) {
        DetailActivity.loadingDialog.dismiss();
        DetailActivity.showSnackbar(listener.activity, listener.activity.getString(R.string.some_thing_wrong));
    }
}
