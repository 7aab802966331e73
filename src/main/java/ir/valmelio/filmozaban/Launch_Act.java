/*
 * Acts as the entry gate that decides where the user goes, every time the activity resumes.
 * onCreate only prepares a root layout and a centred spinner, without setting them as content.
 * onResume installs them and calls checkLogin, which sends a stored credential to the server,
 * shows an error box with a retry button, or hands off to LoginActivity and finishes. showError
 * replaces the whole content with the error layout.
 */
package ir.valmelio.filmozaban;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

public class Launch_Act extends Activity {

    RelativeLayout rootLayout;
    RelativeLayout.LayoutParams progressParams;
    Dialog dialog;
    Realm realm;


    Typeface typeface;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        realm = Realm.getDefaultInstance();

        typeface = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum).ttf");
        rootLayout = new RelativeLayout(this);
        // The background is partly transparent white behind the spinner.
        rootLayout.setBackgroundColor(Color.parseColor("#9affffff"));

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);

        // These sizes are in pixels, not density-independent units, so the spinner is 80 px square
        // on every screen.
        progressParams = new RelativeLayout.LayoutParams(80, 80);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    public void checkLogin(Context context) {
        try {
            // Only sessions whose session field is "1" count; the first match supplies the stored
            // password.
            RealmResults<LoginSession> all = realm.where(LoginSession.class).equalTo("session", "1").findAll();
            // With a session row present, the outcome depends on connectivity. With none, the
            // login screen opens and this activity finishes, so back does not return here.
            if (all.size() > 0) {
                if (ConnectivityChecker.isConnected(getApplicationContext())) {
                    ApiClient.createService("https://api.example/app/")
                            .authenticatePlay("", all.get(0).getPass())
                            .enqueue(new LaunchActionCallback(this, context));

                } else {
                    showError(context, getString(R.string.internet_connection_not_available));
                }
            } else {
                Intent i = new Intent(this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        } catch (Exception e) {
            showError(context, getResources().getString(R.string.some_thing_wrong));
        }


    }

    public void showError(Context context, String text) {
        // Detaching the spinner from rootLayout lets onResume add it again, because a view that
        // still has a parent cannot be added to another.
        rootLayout.removeAllViews();

        setContentView(R.layout.splash_error_box);

        TextView txt = findViewById(R.id.alert_text);
        txt.setTypeface(typeface);
        txt.setText(text);

        Button btnR = findViewById(R.id.btn_refresh);
        btnR.setTypeface(typeface);
        btnR.setOnClickListener(new LaunchRetryClickListener(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first is needed because the progress bar may still be a child from an earlier
        // resume, and adding it a second time would throw.
        rootLayout.removeAllViews();
        rootLayout.addView(progressBar, progressParams);
        setContentView(rootLayout);

        try {
            dialog.dismiss();
        } catch (Exception e) {
        }

        // Login is checked again on every resume, including after returning from the error screen
        // or from another activity.
        checkLogin(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
