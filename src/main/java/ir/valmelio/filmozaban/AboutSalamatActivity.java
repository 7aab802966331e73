/*
 * Shows a fixed screen that makes no network calls. The title is the first m_items entry (About
 * uses the second, Contact the third), the info text is a fixed version string, and the back
 * button gets a listener tied to this activity.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AboutSalamatActivity extends AppCompatActivity {

    ImageButton backButton;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_salamat);

        titleText = (TextView) findViewById(R.id.act_title);
        titleText.setText(getResources().getStringArray(R.array.m_items)[0]);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new AboutSalamatCloseClickListener(this));

        TextView infoText = (TextView) findViewById(R.id.info_txt);
        infoText.setText("Version 1.1");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so its interceptors apply to the views inflated here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
