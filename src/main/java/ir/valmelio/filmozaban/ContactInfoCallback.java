package ir.valmelio.filmozaban;

import android.content.Context;
import android.text.Html;
import android.view.View;

import ir.valmelio.filmozaban.model.InfoModel;

/**
 * Anonymous onResponse inner class
 */
class ContactInfoCallback implements c.k<InfoModel> {
    /**
     * Fills the contact screen from the first info record, the same way the about screen is
     * filled.
     */
    final ContactActivity activity;
    final Context context;

    ContactInfoCallback(ContactActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void a(c.h<InfoModel> call, c.ax<InfoModel> response) {
        // The content is shown before success is checked, so a failed response still reveals the
        // content box alongside the snackbar.
        ContactActivity.loadingProgress.setVisibility(View.GONE);
        activity.mainBox.setVisibility(View.VISIBLE);
        if (response.a()) {
            // A missing image or an empty info list is ignored without any message.
            try {
                com.squareup.picasso.ai.a(context)
                        .a(response.b().info.get(0).img)
                        .a(R.drawable.loading)
                        .a()
                        .d()
                        .a(activity.mainImage);
            } catch (Exception e) {
                // Error occured
            }

            try {
                // The text fields are read as HTML. If one fails, the texts after it are not set.
                activity.text1.setText(Html.fromHtml(response.b().info.get(0).text1));
                activity.text2.setText(Html.fromHtml(response.b().info.get(0).text2));
                activity.text3.setText(Html.fromHtml(response.b().info.get(0).text3));
                activity.text4.setText(Html.fromHtml(response.b().info.get(0).text4));
                activity.text5.setText(Html.fromHtml(response.b().info.get(0).text5));
            } catch (Exception e) {
                // Error occured
            }

        } else {
            ContactActivity.showSnackbar(context, activity.getString(R.string.some_thing_wrong));
        }
    }

    /**
     * A network failure swaps the content for the retry box.
     */
    @Override
    public void a(c.h<InfoModel> call, Throwable t) {
        // The static views may be gone, and the exceptions here are ignored, so the snackbar is
        // still shown.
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
