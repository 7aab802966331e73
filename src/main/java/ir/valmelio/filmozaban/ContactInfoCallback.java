/*
 * Fills the contact screen from the server's InfoModel answer. A successful HTTP response loads
 * the first info record's image into the main image with Picasso and its five HTML texts into the
 * five text views. An error status or a failed call hides the content and shows the retry box and
 * a snackbar. The spinner and retry box are static fields of ContactActivity, while the content
 * views belong to the activity passed in.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.text.Html;
import android.view.View;

import ir.valmelio.filmozaban.model.InfoModel;

/**
 * Answer to the contact screen's info request.
 */
class ContactInfoCallback implements retrofit2.Callback<InfoModel> {
    final ContactActivity activity;
    final Context context;

    ContactInfoCallback(ContactActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(retrofit2.Call<InfoModel> call, retrofit2.Response<InfoModel> response) {
        // The content is shown before success is checked; a failed response swaps it for the retry
        // box.
        ContactActivity.loadingProgress.setVisibility(View.GONE);
        activity.mainBox.setVisibility(View.VISIBLE);
        if (response.isSuccessful()) {
            // A missing image is ignored without any message; missing texts show the snackbar.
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
                // Only record 0 is read, and any further records are ignored. If the body or
                // record is missing, the exception stops this block, views set earlier keep their
                // new text, and the snackbar is shown.
                activity.text1.setText(Html.fromHtml(response.body().info.get(0).text1));
                activity.text2.setText(Html.fromHtml(response.body().info.get(0).text2));
                activity.text3.setText(Html.fromHtml(response.body().info.get(0).text3));
                activity.text4.setText(Html.fromHtml(response.body().info.get(0).text4));
                activity.text5.setText(Html.fromHtml(response.body().info.get(0).text5));
            } catch (Exception e) {
                ContactActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
            }

        } else {
            // HTTP error codes arrive here rather than in onFailure, and the retry box replaces
            // the content made visible above.
            ContactActivity.cnBox.setVisibility(View.VISIBLE);
            activity.mainBox.setVisibility(View.GONE);
            ContactActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void onFailure(retrofit2.Call<InfoModel> call, Throwable t) {
        // These view updates sit in their own try block so the snackbar below is still shown even
        // if they throw.
        try {
            ContactActivity.loadingProgress.setVisibility(View.GONE);
            ContactActivity.cnBox.setVisibility(View.VISIBLE);
            activity.mainBox.setVisibility(View.GONE);
        } catch (Exception e) {
            // Error occured
        }
        ContactActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
    }
}
