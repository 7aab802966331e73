/*
 * Runs the phone-number login. The user enters a number, requestSms sends it to the server, and a
 * code-entry set of views can replace the number-entry views. The static codeSent and savedPhone
 * fields carry the current step across activity recreation, so onCreate can reopen directly on the
 * code-entry views. Click listeners built with this activity are attached to all four buttons, and
 * showSnackbar reports problems on parentLayout.
 */
package ir.valmelio.filmozaban;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.rengwuxian.materialedittext.MaterialEditText;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;

public class LoginActivity extends AppCompatActivity {
    /**
     * Static reference to the most recently created instance, set in onCreate.
     */
    public static Activity currentActivity = null;
    MaterialEditText phoneInput;
    MaterialEditText codeInput;
    Realm realm;
    Button sendSmsButton;
    Button sendCodeButton;
    Button loginButton;
    Button backButton;
    TextView loginText;
    /**
     * Because this field is static, the phone number outlives this instance. requestSms sends it,
     * and onCreate needs it non-null to restore the code step.
     */
    public static String savedPhone;
    Context context;
    ProgressDialog progressDialog;
    LayoutInflater inflater;

    private CoordinatorLayout parentLayout;
    /**
     * This field is boxed and static, and onCreate unboxes it, so it must never be set to null.
     */
    static Boolean codeSent = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both kits are registered before super.onCreate runs.
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initViews();
        currentActivity = this;


        context = this;
        parentLayout = findViewById(R.id.parentLayout);

        phoneInput = findViewById(R.id.phone_numb);
        codeInput = findViewById(R.id.code_numb);

        //Initialize realm
        realm = Realm.getDefaultInstance();

        //bind layout items
        sendSmsButton = findViewById(R.id.sms_send);
        sendCodeButton = findViewById(R.id.code_send);
        loginButton = findViewById(R.id.btn_login);
        backButton = findViewById(R.id.btn_back);
        loginText = findViewById(R.id.login_txt);

        // Both conditions are needed to jump to the code step. The number input and both send
        // buttons are hidden, and the code field, login and back buttons appear with the code
        // prompt text. Otherwise the layout's default visibility applies.
        if (codeSent) {
            if (savedPhone != null) {
                phoneInput.setVisibility(View.GONE);
                sendSmsButton.setVisibility(View.GONE);
                sendCodeButton.setVisibility(View.GONE);
                codeInput.setVisibility(View.VISIBLE);
                loginButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.VISIBLE);
                loginText.setText(getString(R.string.login_code_txt));
            }
        }

        //set listener
        sendCodeButton.setOnClickListener(new SendSmsClickListener(this));
        backButton.setOnClickListener(new ShowNumberEntryClickListener(this));
        sendSmsButton.setOnClickListener(new ShowCodeEntryClickListener(this));
        loginButton.setOnClickListener(new VerifyCodeClickListener(this));

    }

    public void requestSms() {
        if (ConnectivityChecker.isConnected(getApplicationContext())) {
            // The indeterminate dialog is stored so onDestroy can close it if it is still showing.
            progressDialog = ProgressDialog.show(context, "",
                    context.getResources().getString(R.string.loading_msg), true);

            ApiClient.createService("https://api.example/app/")
                    .login(savedPhone, "")
                    .enqueue(new LoginResultCallback(this));
        } else {
            showSnackbar(getString(R.string.internet_connection_not_available), 0);
        }
    }

    /**
     * A lengthType of 1 gives an indefinite snackbar; any other value, such as the 0 used in
     * requestSms, gives the long duration. When 1 is passed, the first snackbar is replaced rather
     * than reused.
     */
    public void showSnackbar(String message, int lengthType) {

        Snackbar snackbar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_LONG);
        if (lengthType == 1) {
            snackbar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_INDEFINITE);
        }
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        // The stock text is hidden and a custom view from my_snackbar, with white text, is added
        // at index 0 instead.
        TextView textView = (TextView) snackbarLayout.findViewById(android.support.design.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackView = inflater.inflate(R.layout.my_snackbar, null);
        TextView textViewTop = (TextView) snackView.findViewById(R.id.text);
        textViewTop.setText(message);
        textViewTop.setTextColor(Color.WHITE);
        snackbarLayout.addView(snackView, 0);
        snackbar.show();
    }

    private void initViews() {
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // progressDialog stays null if requestSms never showed one; the catch absorbs that case.
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
