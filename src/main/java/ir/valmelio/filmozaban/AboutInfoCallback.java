package ir.valmelio.filmozaban;

import android.content.Context;
import android.text.Html;
import android.view.View;

import ir.valmelio.filmozaban.model.InfoModel;

/**
 * Answer to the about screen's info request.
 */
class AboutInfoCallback implements retrofit2.Callback<InfoModel> {
    /**
     * Fills the about screen from the first info record in a response.
     */
    final AboutActivity activity;
    final Context context;

    AboutInfoCallback(AboutActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(retrofit2.Call<InfoModel> call, retrofit2.Response<InfoModel> response) {
        // The spinner is hidden and the content is shown; when the server reports failure, the
        // retry box takes its place.
        AboutActivity.loadingProgress.setVisibility(View.GONE);
        activity.mainBox.setVisibility(View.VISIBLE);
        if (response.isSuccessful()) {
            // The image and the texts each have their own try block. A missing record or a null
            // field skips only that block; the image fails silently, the texts show the snackbar.
            try {
                com.squareup.picasso.Picasso.with(context)
                        .load(response.body().info.get(0).img)
                        .placeholder(R.drawable.loading)
                        .fit()
                        .centerCrop()
                        .into(activity.mainImage);
            } catch (Exception e) {
                // Error occured
            }

            try {
                // Each field is read as HTML. A failure partway through leaves the earlier texts
                // set and the later ones unchanged.
                activity.text1.setText(Html.fromHtml(response.body().info.get(0).text1));
                activity.text2.setText(Html.fromHtml(response.body().info.get(0).text2));
                activity.text3.setText(Html.fromHtml(response.body().info.get(0).text3));
                activity.text4.setText(Html.fromHtml(response.body().info.get(0).text4));
                activity.text5.setText(Html.fromHtml(response.body().info.get(0).text5));
            } catch (Exception e) {
                AboutActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
            }

        } else {
            AboutActivity.cnBox.setVisibility(View.VISIBLE);
            activity.mainBox.setVisibility(View.GONE);
            AboutActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
        }
    }

    /**
     * A network failure shows the retry box instead of the content.
     */
    @Override
    public void onFailure(retrofit2.Call<InfoModel> call, Throwable t) {
        // The views are static and may no longer be valid, so any failure here is ignored and the
        // snackbar is still shown.
        try {
            AboutActivity.loadingProgress.setVisibility(View.GONE);
            AboutActivity.cnBox.setVisibility(View.VISIBLE);
            activity.mainBox.setVisibility(View.GONE);
        } catch (Exception e) {
            // Error occured
        }
        AboutActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
    }
}
