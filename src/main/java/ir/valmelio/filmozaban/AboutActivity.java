/*
 * Shows a screen whose content comes from the server. onCreate binds the views and titles the
 * screen with the second entry of m_items. When a network is available, it hides the connection
 * box and the content box behind the progress bar and calls loadData. loadData checks connectivity
 * again, then either queues the getAbout request, sent with MainActivity.userPhone and userToken
 * and answered through AboutInfoCallback, or falls back to the offline state with a snackbar. The
 * static coordinatorLayout, loadingProgress and cnBox fields are set in onCreate, so code without
 * an instance reaches the most recently created screen.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

public class AboutActivity extends AppCompatActivity {

    /**
     * Reassigned on every showSnackbar call before it is used.
     */
    public static LayoutInflater inflater;
    /**
     * Static target for showSnackbar; it is null until onCreate assigns it, so showSnackbar must
     * not run before the first onCreate.
     */
    public static CoordinatorLayout coordinatorLayout;
    ImageButton backButton;
    public static ProgressBar loadingProgress;
    public static RelativeLayout cnBox;
    Button refreshButton;
    LinearLayout mainBox;
    TextView titleText;
    TextView text1, text2, text3, text4, text5;
    ImageView mainImage;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.parentLayout);

        titleText = (TextView) findViewById(R.id.act_title);
        titleText.setText(getResources().getStringArray(R.array.m_items)[1]);

        realm = Realm.getDefaultInstance();
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);
        cnBox = (RelativeLayout) findViewById(R.id.cn_box);
        mainBox = (LinearLayout) findViewById(R.id.main_box);
        refreshButton = (Button) findViewById(R.id.refresh_cn);

        text1 = (TextView) findViewById(R.id.txt1);
        text2 = (TextView) findViewById(R.id.txt2);
        text3 = (TextView) findViewById(R.id.txt3);
        text4 = (TextView) findViewById(R.id.txt4);
        text5 = (TextView) findViewById(R.id.txt5);
        mainImage = (ImageView) findViewById(R.id.m_image);

        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new AboutCloseListener(this));

        // Online start leaves only the progress bar visible until the request answers. The offline
        // branch does not touch mainBox, so mainBox keeps the visibility given by the layout.
        if (ConnectivityChecker.isNetworkAvailable(this)) {
            loadingProgress.setVisibility(View.VISIBLE);
            cnBox.setVisibility(View.GONE);
            mainBox.setVisibility(View.GONE);
            loadData(this);
        } else {
            loadingProgress.setVisibility(View.GONE);
            cnBox.setVisibility(View.VISIBLE);
        }

        refreshButton.setOnClickListener(new AboutRetryClickListener(this));
        text2.setOnClickListener(new NoOpClickListener(this));
    }

    public static void showSnackbar(Context context, String text) {
        // The snackbar is made with empty text, and its built-in text view is hidden. INVISIBLE
        // keeps that view's space while the custom view shows the message.
        final Snackbar snackbar = Snackbar.make(coordinatorLayout, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root layout parameters in my_snackbar are not
        // applied. Index 0 in addView places it before the snackbar's own children.
        View snackView = inflater.inflate(R.layout.my_snackbar, null);

        TextView textViewTop = (TextView) snackView.findViewById(R.id.text);
        textViewTop.setText(text);
        textViewTop.setTextColor(Color.WHITE);
        snackbarLayout.addView(snackView, 0);
        snackbar.show();
    }

    public void loadData(final Context context) {
        // loadData is public, so it checks connectivity itself rather than relying on the check in
        // onCreate.
        if (ConnectivityChecker.isNetworkAvailable(getApplicationContext())) {
            // enqueue runs the request asynchronously; the callback receives both this activity
            // and the passed context.
            ApiClient.createService("https://server.example/app/filmozaban/")
                    .getAbout(MainActivity.userPhone, MainActivity.userToken)
                    .enqueue(new AboutInfoCallback(this, context));
        } else {
            // All three boxes are set explicitly here, so the offline state is correct even when
            // mainBox was visible before.
            loadingProgress.setVisibility(View.GONE);
            cnBox.setVisibility(View.VISIBLE);
            mainBox.setVisibility(View.GONE);
            showSnackbar(context, getString(R.string.internet_connection_not_available));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump interceptors alter every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
