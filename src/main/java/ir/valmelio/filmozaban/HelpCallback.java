/*
 * Retrofit callback for the help text request. On any reply it hides the shared loading progress,
 * shows the content box, then fills five text views from the first help entry. A failed status or
 * a network failure swaps to the connection box and shows an error snackbar. It writes
 * HelpActivity's static and instance views directly.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.view.View;

import ir.valmelio.filmozaban.model.HelpModel;

class HelpCallback implements retrofit2.Callback<HelpModel> {

    final HelpActivity activity;
    final Context context;

    HelpCallback(HelpActivity activity, final Context context){
        this.activity=activity;
        this.context=context;
    }

    @Override
    public void onResponse(retrofit2.Call<HelpModel> call, retrofit2.Response<HelpModel> response) {
        HelpActivity.loadingProgress.setVisibility(View.GONE);
        activity.mainBox.setVisibility(View.VISIBLE);
        if (response.isSuccessful()) {

            // A null body or an empty help list throws here and lands in the catch. That shows the
            // error snackbar while the content box stays visible.
            try {
                activity.firstText.setText(response.body().help.get(0).text1);
                activity.secondText.setText(response.body().help.get(0).text2);
                activity.thirdText.setText(response.body().help.get(0).text3);
                activity.fourthText.setText(response.body().help.get(0).text4);
                activity.fifthText.setText(response.body().help.get(0).text5);
            } catch (Exception e) {
                HelpActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
            }

        } else{
            HelpActivity.cnBox.setVisibility(View.VISIBLE);
            activity.mainBox.setVisibility(View.GONE);
            HelpActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<HelpModel> call, Throwable t) {
        // The view updates are guarded so the snackbar below is still shown even if they throw.
        try {
            HelpActivity.loadingProgress.setVisibility(View.GONE);
            HelpActivity.cnBox.setVisibility(View.VISIBLE);
            activity.mainBox.setVisibility(View.GONE);
        } catch (Exception ignored) {}
        HelpActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
    }

}
