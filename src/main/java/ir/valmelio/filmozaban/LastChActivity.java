/*
 * Displays a fixed page of outbound links. The back button, a site text view and six image buttons
 * each get their own click listener, and no data is loaded.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LastChActivity extends AppCompatActivity {

    ImageButton backButton;
    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_ch);

        //bind layout item
        titleText = findViewById(R.id.act_title);
        // Same title source as the help screen: the fourth entry of the menu item array, which
        // must have at least four items.
        titleText.setText(getResources().getStringArray(R.array.m_items)[3]);

        backButton = findViewById(R.id.back_btn);

        //set listener
        backButton.setOnClickListener(new CloseActivityClickListener(this));

        TextView site = findViewById(R.id.site_txt);
        site.setOnClickListener(new SiteListener(this));

        ImageButton insButton = findViewById(R.id.btn_ins);
        insButton.setOnClickListener(new InstagramListener(this));

        ImageButton telgButton = findViewById(R.id.btn_telg);
        telgButton.setOnClickListener(new TelegramListener(this));

        ImageButton aparatButton = findViewById(R.id.btn_aparat);
        aparatButton.setOnClickListener(new AparatListener(this));

        ImageButton linkdButton = findViewById(R.id.btn_linkd);
        linkdButton.setOnClickListener(new LinkedInListener(this));

        ImageButton faceButton = findViewById(R.id.btn_faceb);
        faceButton.setOnClickListener(new FacebookListener(this));

        ImageButton twiButton = findViewById(R.id.btn_twi);
        twiButton.setOnClickListener(new TwitterListener(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on the views this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
