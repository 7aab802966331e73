/*
 * Shows a help screen whose content is requested from the server once the device is online.
 * onCreate binds the views and chooses between a loading state and an offline box. When connected,
 * it calls loadContent, which queues an asynchronous request whose HelpCallback receives this
 * activity. The static parentLayout, set in onCreate, is what showSnackbar attaches to. showAlert
 * builds a full-width dialog that onStop dismisses.
 */
package ir.valmelio.filmozaban;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

public class HelpActivity extends AppCompatActivity {

    TextView titleText;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    TextView fourthText;
    TextView fifthText;
    LinearLayout mainBox;
    ImageButton backButton;
    Button refreshButton;
    /**
     * These static view references let the static showSnackbar work without an instance; they
     * point at the views of the most recently created HelpActivity.
     */
    public static LayoutInflater inflater;
    public static CoordinatorLayout parentLayout;
    public static ProgressBar loadingProgress;
    public static RelativeLayout cnBox;
    public static ProgressDialog progressDialog;
    Realm realm;
    Dialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        parentLayout = findViewById(R.id.parentLayout);

        //bind layout item
        titleText = findViewById(R.id.act_title);
        // The title is the fourth entry of the menu item array, so that array must hold at least
        // four items or this line throws.
        titleText.setText(getResources().getStringArray(R.array.m_items)[3]);

        //initialize realm
        realm = Realm.getDefaultInstance();

        //initialize layout elements
        loadingProgress = findViewById(R.id.loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);
        cnBox = findViewById(R.id.cn_box);
        mainBox = findViewById(R.id.main_box);
        refreshButton = findViewById(R.id.refresh_cn);

        firstText = findViewById(R.id.txt1);
        secondText = findViewById(R.id.txt2);
        thirdText = findViewById(R.id.txt3);
        fourthText = findViewById(R.id.txt4);
        fifthText = findViewById(R.id.txt5);

        backButton = findViewById(R.id.back_btn);

        //set listener
        backButton.setOnClickListener(new HelpCloseListener(this));

        // Online: show only the spinner and hide both the offline box and the content until the
        // request answers. Offline: show the offline box instead; mainBox keeps the visibility its
        // layout gives it.
        if (ConnectivityChecker.isConnected(this)) {
            loadingProgress.setVisibility(View.VISIBLE);
            cnBox.setVisibility(View.GONE);
            mainBox.setVisibility(View.GONE);
            loadContent(this);
        } else {
            loadingProgress.setVisibility(View.GONE);
            cnBox.setVisibility(View.VISIBLE);
        }
        // These listeners are attached in both branches, so the refresh button is wired even when
        // the first load was skipped.
        refreshButton.setOnClickListener(new HelpRetryListener(this));
        secondText.setOnClickListener(new HelpNoOpListener(this));
        fourthText.setOnClickListener(new HelpExitListener(this));
    }

    /**
     * Needs onCreate to have run, because the snackbar anchors to the static parentLayout. The
     * stock message text is hidden and a custom view from my_snackbar, with white text, is
     * inserted at index 0 in its place.
     */
    public static void showSnackbar(Context context, String message) {

        Snackbar snackbar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        TextView textView = (TextView) snackbarLayout.findViewById(android.support.design.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        // The inflater comes from the passed context and is kept in the shared static field.
        HelpActivity.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackView = HelpActivity.inflater.inflate(R.layout.my_snackbar, null);
        TextView textViewTop = (TextView) snackView.findViewById(R.id.text);
        textViewTop.setText(message);
        textViewTop.setTextColor(Color.WHITE);
        snackbarLayout.addView(snackView, 0);
        snackbar.show();

    }

    /**
     * Checks connectivity itself, so callers may call it at any time. The phone and token are the
     * statics that MainActivity.onCreate fills, so a MainActivity must have been created earlier
     * in the same process for them to be set.
     */
    public void loadContent(Context context) {
        if (ConnectivityChecker.isConnected(getApplicationContext())) {
            ApiClient.createService("https://api.example/app/")
                    .getHelp(MainActivity.userPhone, MainActivity.userToken)
                    .enqueue(new HelpCallback(this, context));
        } else {
            // Offline: fall back to the connection box and also report the problem with a
            // snackbar.
            loadingProgress.setVisibility(View.GONE);
            cnBox.setVisibility(View.VISIBLE);
            mainBox.setVisibility(View.GONE);
            showSnackbar(context, getString(R.string.internet_connection_not_available));
        }
    }

    /**
     * Builds a dialog with no title bar, stretched to the screen width, and keeps it in
     * alertDialog so onStop can close it.
     */
    public void showAlert(final Context c, String titleText, String bodyText) {

        alertDialog = new Dialog(c);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);

        TextView title = alertDialog.findViewById(R.id.header_text);
        title.setText(titleText);

        TextView body = alertDialog.findViewById(R.id.alert_text);
        body.setText(bodyText);

        Button close = alertDialog.findViewById(R.id.btn_close);
        Button cancel = alertDialog.findViewById(R.id.btn_select);

        // show() can throw when the activity window is no longer valid; the failure is ignored and
        // the button listeners are still attached.
        try {
            alertDialog.show();
        } catch (Exception ignored) {
        }

        close.setOnClickListener(new HelpDismissListener(this));
        cancel.setOnClickListener(new HelpUpdateListener(this, c));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If showAlert never ran, alertDialog is null and the catch absorbs the resulting
        // exception; otherwise the dialog is closed before the activity stops.
        try {
            alertDialog.dismiss();
        } catch (Exception ignored) {
        }
    }
}
