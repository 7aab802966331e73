/*
 * Shows a grid of video entries for one type given in the launching intent, with a side drawer,
 * pull-to-refresh, load-more paging and an offline box. onCreate wires the views, builds a
 * RealmVideoAdapter over the static videoList, starts the first DataLoader request when a
 * connection exists, and hands the adapter to RecyclerViewManager with a grid layout. The list,
 * adapter, progress bar, offline box, refresh layout and snackbar parent are static, so every
 * instance shares them and other code can reach them through the class. onRefresh restarts the
 * request at offset zero, and onStop dismisses the dialog from showAlertDialog.
 */
package ir.valmelio.filmozaban;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;
import ir.valmelio.filmozaban.ref.DataLoader;
import ir.valmelio.filmozaban.view.DrawerAdapter;
import ir.valmelio.filmozaban.view.RealmVideoAdapter;

import java.util.ArrayList;

import space.sye.z.library.RefreshRecyclerView;
import space.sye.z.library.manager.RecyclerMode;
import space.sye.z.library.manager.RecyclerViewManager;
import space.sye.z.library.manager.RefreshRecyclerAdapterManager;

public class PartActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Realm realm;
    /**
     * Static views and adapter outlive this instance, and each onCreate overwrites them, so they
     * always point at the most recently created PartActivity.
     */
    public static RefreshRecyclerView recyclerView;
    public static SwipeRefreshLayout swipeRefresh;
    public static RealmVideoAdapter videoAdapter;
    /**
     * Static list backing videoAdapter; it survives between instances, which is why onCreate
     * clears it before a new adapter wraps it.
     */
    public static ArrayList<ListVideoObj> videoList = new ArrayList<>();
    String type;
    String title;
    /**
     * Start value for the first request; onRefresh puts it back to 0.
     */
    int page = 0;
    public static ProgressBar loadingProgress;
    public static Boolean loading = false;
    public static RelativeLayout noConnectionBox;
    Button refreshButton;

    TextView accountName;

    DrawerLayout drawerLayout;
    ListView drawerList;
    LinearLayout drawerContainer;
    DrawerAdapter drawerAdapter;
    int[] drawerIcons;
    ImageButton backButton;
    public static CoordinatorLayout snackbarParent;
    public static LayoutInflater inflater;
    Dialog alertDialog;
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part);


        snackbarParent = (CoordinatorLayout) findViewById(R.id.parentLayout);

        // Both extras are read without a null check, so the launching intent must carry extras;
        // "title" fills the header and "type" is sent with every data request.
        title = (String) getIntent().getExtras().get("title");
        type = (String) getIntent().getExtras().get("type");


        noConnectionBox = (RelativeLayout) findViewById(R.id.cn_box);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);
        refreshButton = (Button) findViewById(R.id.refresh_cn);


        titleView = (TextView) findViewById(R.id.act_title);
        titleView.setText(title);

        realm =  Realm.getDefaultInstance();

        accountName = (TextView) findViewById(R.id.acc_name);
        accountName.setText(MainActivity.userName);

        recyclerView = (RefreshRecyclerView) findViewById(R.id.recycler_view);


        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new ClosePartClickListener(this));

        // Five copies of the same arrow icon, handed to DrawerAdapter together with the m_items
        // strings.
        drawerIcons = new int[]{R.drawable.menu_arrow,
                R.drawable.menu_arrow,
                R.drawable.menu_arrow,
                R.drawable.menu_arrow,
                R.drawable.menu_arrow
        };
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.listview_drawer);
        drawerContainer = (LinearLayout) findViewById(R.id.drawer);

        // The drawer sits on the END edge, the same side onBackPressed checks.
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
        drawerAdapter = new DrawerAdapter(this, getResources().getStringArray(R.array.m_items), null, drawerIcons);
        drawerList.setAdapter(drawerAdapter);

        drawerList.setOnItemClickListener(new PartMenuItemClickListener(this));

        ImageButton menuButton = (ImageButton) findViewById(R.id.menu_btn);
        // The null check lets a layout without menu_btn load without a crash.
        if (menuButton != null) {
            menuButton.setOnClickListener(new TogglePartPanelClickListener(this));
        }

        // Three grid columns on wide screens, two otherwise
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixels divided by density give dp: 1080 px at density 2.625 is about 411 dp, 1600 px at
        // density 2.0 is 800 dp; a width at or above MainActivity.maxContentWidth gets three
        // columns.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        int spanCount = 2;
        try {
            spanCount = screenWidthDp >= MainActivity.maxContentWidth ? 3 : 2;
        } catch (Exception ex) {

        }

        videoList.clear();
        // The adapter is built before the connectivity check, so the manager below always receives
        // one, even offline.
        videoAdapter = new RealmVideoAdapter(this, 0, videoList);
        // While the first request runs, the list stays hidden behind the progress bar; page is
        // still 0 here, so the offset sent is "0".
        if (ConnectivityChecker.isConnected(getApplicationContext())) {
            loadingProgress.setVisibility(View.VISIBLE);
            noConnectionBox.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            new DataLoader().loadData(PartActivity.this, 1, MainActivity.userPhone, type, "", String.valueOf(MainActivity.limit), String.valueOf(page),  "");

        } else {
            // Offline, no request is made and the offline box with its refresh button takes the
            // place of the progress bar.
            loadingProgress.setVisibility(View.GONE);
            noConnectionBox.setVisibility(View.VISIBLE);
        }
        loading = false;
        // Grid in BOTTOM mode with a load-more listener and no pull-down listener; pulling to
        // refresh is handled by swipeRefresh below.
        RefreshRecyclerAdapterManager dataCoordinator =
                RecyclerViewManager.with(videoAdapter, new GridLayoutManager(this, spanCount))
                        .setMode(RecyclerMode.BOTTOM)
                        .addHeaderView(null)
                        .addHeaderView(null)
                        .setOnPullDownListener(null)
                        .setOnLoadMoreListener(new PartLoadMoreListener(this));


        dataCoordinator.into(recyclerView, this);

        // Spacing of dpToPx(1), which is 3 px at density 2.625.
        PartGridSpacingDecoration itemDecoration = new PartGridSpacingDecoration(this, 1, dpToPx(1), true);

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.btnColor);

        refreshButton.setOnClickListener(new ResetPartClickListener(this));


    }


    /**
     * Needs snackbarParent, which onCreate sets. Builds an empty LENGTH_LONG snackbar, hides its
     * built-in text (INVISIBLE keeps its space) and inserts my_snackbar, holding the white text,
     * at index 0 ahead of the default children. The static inflater is replaced on each call.
     */
    public static void showSnackbar(Context context, String text) {

   Snackbar snackbar = Snackbar.make(snackbarParent, "", Snackbar.LENGTH_LONG);

        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView snackbarText = (TextView) layout.findViewById(R.id.snackbar_text);

        snackbarText.setVisibility(View.INVISIBLE);

        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View snackBarView = inflater.inflate(R.layout.my_snackbar, null);
        TextView textV = (TextView) snackBarView.findViewById(R.id.text);
        textV.setText(text);
        textV.setTextColor(Color.WHITE);
        layout.addView(snackBarView, 0);
        snackbar.show();

        }

    /**
     * Each call replaces alertDialog, so onStop dismisses only the newest one. The dialog has no
     * title bar, spans the full window width and wraps its height. show() sits in a try because
     * showing a dialog whose window is gone throws, and the button listeners are attached either
     * way.
     */
    public void showAlertDialog(Context context, String header, String text) {

        alertDialog = new Dialog(context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);

        TextView headerText = (TextView) alertDialog.findViewById(R.id.header_text);
        headerText.setText(header);

        TextView alertText = (TextView) alertDialog.findViewById(R.id.alert_text);
        alertText.setText(text);

        Button closeButton = (Button) alertDialog.findViewById(R.id.btn_close);
        Button selectButton = (Button) alertDialog.findViewById(R.id.btn_select);


        try {
            alertDialog.show();
        } catch (Exception ex) {

        }
        closeButton.setOnClickListener(new DismissPartDialogClickListener(this));

        selectButton.setOnClickListener(new PartLogoutClickListener(this));
    }

    /**
     * Scales dp by screen density and rounds: 1 dp at density 2.625 gives 2.625, rounded to 3 px;
     * at density 1.5 it gives 1.5, rounded to 2.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump library intercept view inflation for this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public void onRefresh() {
        // Resets paging so the request starts again at offset "0", like the first load in
        // onCreate.
        loading = false;
        page = 0;
        new DataLoader().loadData(this, 1, MainActivity.userPhone, type, "", String.valueOf(MainActivity.limit), "0", "");

    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer, and the activity handles back normally only when the
        // drawer is closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(drawerContainer);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // alertDialog is null until showAlertDialog runs; the catch swallows the exception
            // dismiss then raises, and any from a dialog whose window is gone.
            alertDialog.dismiss();
        } catch (Exception ex) {
        }
    }
}
