/*
 * Hosts the main screen: a four-page tab pager, a drawer menu on the end side, a search dialog and
 * an alert dialog. onCreate opens Realm and reads the first login session into the static
 * userPhone, userToken and userName fields; HelpActivity reads the phone and token from here. It
 * also builds the comma-joined channelIdList from profile records and records the screen width in
 * dp in the static screenWidthDp. onStart and onStop start and stop the home slider, and onStop
 * also tries to close both dialogs.
 */
package ir.valmelio.filmozaban;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

import ir.valmelio.filmozaban.view.SlidingTabLayout;
import ir.valmelio.filmozaban.view.DrawerAdapter;
import ir.valmelio.filmozaban.view.TabPagerAdapter;
import ir.valmelio.filmozaban.ref.StoragePaths;
import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.b.ProfileRecord;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * The statics below are filled in onCreate and read from other classes without an instance;
     * they keep the values set by the most recently created MainActivity.
     */
    public static String userName;
    public static String userPhone;
    public static boolean hasAccount;
    public static Realm realm;
    public static String channelIdList;
    public static LayoutInflater inflater;
    public static CoordinatorLayout parentLayout;

    public static ViewPager viewPager;
    public static int pageCount;
    public static String userToken;


    /**
     * screenWidthDp stays 0 until onCreate runs. maxContentWidth starts at 1000 and onCreate
     * lowers it to 490.
     */
    public static float screenWidthDp = 0;
    public static float maxContentWidth = 1000;

    int[] menuArrows;
    private SlidingTabLayout slidingTabs;
    private TabPagerAdapter pagerAdapter;

    DrawerLayout drawerLayout;
    ListView drawerList;
    LinearLayout drawerView;
    DrawerAdapter drawerAdapter;

    TextView accountName;
    ImageButton menuButton;
    ImageButton searchButton;
    public static Typeface typeface;

    Dialog searchDialog,alertDialog;
    String dataFolder = "";
    /**
     * The static limit and offset are reset to 20 and 0 by each loadChannelIds call.
     */
    static int limit;
    static int offset;
    String basePath = "";
    ArrayList<String> typeList = new ArrayList<>();
    ArrayList<String> valueList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());
        setContentView(R.layout.activity_main);
        basePath = StoragePaths.getBasePath(getBaseContext());
        dataFolder = StoragePaths.getBasePath(getBaseContext()) + getResources().getString(R.string.data_folder);

        realm = Realm.getDefaultInstance();

        parentLayout = findViewById(R.id.parentLayout);
        searchButton = findViewById(R.id.search_btn);


        LoginSession us = realm.where(LoginSession.class).findFirst();
        realm.beginTransaction();
        us.setPass(getString(R.string.app_name));
        realm.commitTransaction();

        accountName = findViewById(R.id.acc_name);
        RealmResults<LoginSession> users = realm.where(LoginSession.class).findAll();


        // Assumes at least one session row; an empty result fails at get(0) before the guarded block
        // below.
        userPhone = users.get(0).getPhone();
        userToken = users.get(0).getPass();

        // The uid is optional for display. If reading it fails, the account name view and userName
        // keep their previous values.
        try {
            accountName.setText(users.get(0).getUid());
            userName = users.get(0).getUid();
        } catch (Exception ignored) {

        }
        loadChannelIds();

        // Five copies of the same arrow drawable, passed to the drawer adapter together with the
        // menu item array.
        menuArrows = new int[]{R.drawable.menu_arrow, R.drawable.menu_arrow, R.drawable.menu_arrow, R.drawable.menu_arrow, R.drawable.menu_arrow};

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerList = findViewById(R.id.listview_drawer);
        drawerView = findViewById(R.id.drawer);
        // The drawer sits at the END edge, which onBackPressed also checks.
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);

        drawerAdapter = new DrawerAdapter(this, getResources().getStringArray(R.array.m_items),
                null, menuArrows);

        drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));


        menuButton = findViewById(R.id.menu_btn);
        menuButton.setOnClickListener(new ToggleKeyboardClickListener(this));


        typeface = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile.ttf");


        // pageCount equals the number of titles passed with it, four here.
        pageCount = 4;
        final CharSequence[] titles = {"منتخب", "جدیدترین ها", "خانه", "دسته بندی"};

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager(), titles, pageCount);
        viewPager.setAdapter(pagerAdapter);


        // Give the SlidingTabLayout the ViewPager
        slidingTabs = findViewById(R.id.sliding_tabs);
        slidingTabs.setViewPager(viewPager);
        // The pager starts on index 2, the third tab, rather than the first. Keeping pageCount - 1
        // = 3 offscreen pages means all four pages stay alive once created, so swiping does not
        // rebuild them.
        viewPager.setCurrentItem(2);
        viewPager.setOffscreenPageLimit(pageCount - 1);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        // Width in dp is pixels divided by density. For example, 1080 px at density 3.0 gives 360
        // dp.
        screenWidthDp = dm.widthPixels / dm.density;
        maxContentWidth = 490;

        searchButton.setOnClickListener(new CategoryListClickListener(this));
    }

    /**
     * Joins the names of every stored profile record with commas and publishes the result in the
     * static channelIdList. For example, records named a, b and c give "a,b,c".
     */
    public void loadChannelIds() {

        limit = 20;
        offset = 0;
        RealmResults<ProfileRecord> cs = realm.where(ProfileRecord.class).findAll();
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < cs.size(); i++) {
            items.add(cs.get(i).getName());
        }
        channelIdList = TextUtils.join(",", items);
    }

    /**
     * alertList supplies the spinner labels. valueList goes to the submit listener along with the
     * spinner and the text input, so the listener can read the current selection when clicked.
     * Touches outside do not cancel this dialog, and any dismissal runs the listener set at the
     * end.
     */
    public void showSearchDialog(ArrayList<String> alertList, ArrayList<String> valueList) {

        searchDialog = new Dialog(this);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setContentView(R.layout.search_dialog);
        searchDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(searchDialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        searchDialog.getWindow().setAttributes(layoutParams);

        Spinner typeSelect = searchDialog.findViewById(R.id.type_s);
        ArrayAdapter<String> spAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, alertList);
        spAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSelect.setAdapter(spAdapter);


        TextView title = searchDialog.findViewById(R.id.header_text);
        title.setText("جستجو");

        EditText searchInput = searchDialog.findViewById(R.id.text_s);

        Button close = searchDialog.findViewById(R.id.btn_close);
        Button search = searchDialog.findViewById(R.id.btn_select);
        search.setText("نمایش");

        // show() can throw when the window is no longer valid; the listeners are attached either
        // way.
        try {
            searchDialog.show();
        } catch (Exception ignored) {
        }

        close.setOnClickListener(new DismissSearchClickListener(this));
        search.setOnClickListener(new SearchSubmitClickListener(this, searchInput, valueList, typeSelect));

        searchDialog.setOnDismissListener(new HideKeyboardOnDismissListener(this));
    }

    /**
     * Anchors to the static parentLayout, so a MainActivity must have been created. The stock text
     * is hidden and a my_snackbar view with white text is added at index 0.
     */
    public static void showSnackbar(Context context, String message) {

        Snackbar snackbar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();

        TextView textView = snackbarLayout.findViewById(android.support.design.R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);

        MainActivity.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackView = MainActivity.inflater.inflate(R.layout.my_snackbar, null);
        TextView textViewTop = snackView.findViewById(R.id.text);
        textViewTop.setText(message);
        textViewTop.setTextColor(Color.WHITE);
        snackbarLayout.addView(snackView, 0);
        snackbar.show();

    }


    /**
     * In this dialog the select button logs out and the close button only dismisses.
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

        try {
            alertDialog.show();
        } catch (Exception ignored) {
        }

        close.setOnClickListener(new DismissDialogClickListener(this));
        cancel.setOnClickListener(new MainLogoutClickListener(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer on the end side, and leaves the screen only when the
        // drawer is already closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(drawerView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // HomeFragment.slider may not exist yet when the activity starts; the catch absorbs that
        // case.
        try {
            HomeFragment.slider.startAutoCycle();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            searchDialog.dismiss();
            alertDialog.dismiss();

        } catch (Exception e) {
        }

        try {
            // Auto-cycling stops while the activity is not visible and restarts in onStart.
            HomeFragment.slider.stopAutoCycle();
        } catch (Exception ignored) {
        }
    }
}
