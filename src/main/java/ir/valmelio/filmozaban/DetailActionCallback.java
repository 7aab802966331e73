/*
 * Handles the server's answer to the detail screen's action request and decides whether the video
 * may be opened. Every outcome closes the shared loading dialog. A successful answer whose list
 * holds any "true" action sends request 8 for the current video. Otherwise a dialog shows the
 * server's message.
 */
package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.model.ActionModel;
import ir.valmelio.filmozaban.ref.DataLoader;

/**
 * Action anonymous onResponse inner class
 */
class DetailActionCallback implements retrofit2.Callback<ActionModel> {
    final DetailActivity activity;

    DetailActionCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(retrofit2.Call<ActionModel> call, retrofit2.Response<ActionModel> response) {
        if(response.isSuccessful()){
            DetailActivity.loadingDialog.dismiss();
            try {
                Boolean subscribed = false;
                String msg = "";
                // The loop scans the whole list. For example, entries (false, "a") and (true, "b")
                // give subscribed true and msg "b", because msg keeps the last entry's message.
                for(int i=0; i < response.body().action.size(); i++) {
                    if(response.body().action.get(i).action.equals("true")){
                        subscribed = true;
                    }
                    msg = response.body().action.get(i).msg;
                }
                if(subscribed) {
                    new DataLoader().loadData(activity, 8, MainActivity.userPhone, "", "", "", "", DetailActivity.videoId);
                } else {
                    // With an empty action list this branch runs with an empty message.
                    activity.showDialog(activity, activity.getString(R.string.acc_subscripe_txt), msg, 1);
                }

            } catch (Exception e) {
                // Error occured
                DetailActivity.showSnackbar(activity, activity.getString(R.string.some_thing_wrong));
            }
        } else {
            DetailActivity.loadingDialog.dismiss();
            DetailActivity.showSnackbar(activity, activity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<ActionModel> call, Throwable t) {
        DetailActivity.loadingDialog.dismiss();
        DetailActivity.showSnackbar(activity, activity.getString(R.string.some_thing_wrong));
    }
}
