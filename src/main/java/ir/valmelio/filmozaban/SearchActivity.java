/*
 * Shows search results for a query and type given in the launching intent as a grid with a drawer,
 * pull-to-refresh, load-more paging and an offline box, and lets the user start another search
 * from a dialog. onCreate reads the extras, displays the query and type title, builds a
 * RealmVideoAdapter over the static resultList, and sends the query in the first DataLoader
 * request when a connection exists. The list, adapter, progress bar, offline box, refresh layout
 * and snackbar parent are static, shared by all instances. showSearchDialog fills a spinner with
 * type titles and hands the entered text, the types list and the spinner to
 * NewSearchClickListener; onStop dismisses whichever dialogs were created.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public class SearchActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    Realm realm;
    /**
     * Static views and adapter are overwritten by each onCreate, so they point at the most
     * recently created SearchActivity.
     */
    public static RefreshRecyclerView recyclerView;
    public static SwipeRefreshLayout swipeRefresh;
    public static RealmVideoAdapter resultAdapter;
    /**
     * Static list backing resultAdapter; it outlives each instance, so onCreate clears it before a
     * new adapter wraps it.
     */
    public static ArrayList<ListVideoObj> resultList = new ArrayList<>();
    String type;
    String typeTitle;
    String searchQuery;

    /**
     * Offset for the first request; onRefresh resets it to 0.
     */
    int page = 0;
    public static ProgressBar loadingProgress;
    public static Boolean loading = false;
    public static RelativeLayout noConnectionBox;
    Button refreshButton;
    TextView titleView;
    TextView searchTextView;
    TextView typeTextView;
    TextView accountName;

    DrawerLayout drawerLayout;
    ListView drawerList;
    LinearLayout drawerContainer;
    DrawerAdapter drawerAdapter;
    int[] drawerIcons;
    ImageButton backButton;
    ImageButton searchButton;

    /**
     * Each dialog stays null until its show method runs, which is why onStop checks both.
     */
    Dialog searchDialog;
    Dialog alertDialog;

    public static CoordinatorLayout snackbarParent;
    public static LayoutInflater inflater;

    /**
     * Per-instance lists; showSearchDialog takes its own lists as parameters, and those shadow
     * these names inside that method.
     */
    ArrayList<String> typeNames = new ArrayList<>();
    ArrayList<String> typeTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);


        // snackbarParent is static, so assigning it through this still sets the single field
        // shared by all instances; showSnackbar then uses the layout of the most recently created
        // activity.
        this.snackbarParent = (CoordinatorLayout) findViewById(R.id.parentLayout);

        this.searchButton = (ImageButton) findViewById(R.id.search_btn);

        // Extras are read without a null check: "type" and "search" go into every request, while
        // "type_t" is only displayed.
        type = (String) getIntent().getExtras().get("type");
        typeTitle = (String) getIntent().getExtras().get("type_t");
        searchQuery = (String) getIntent().getExtras().get("search");

        titleView = (TextView) findViewById(R.id.act_title);
        // Fixed Persian heading, the same text showSearchDialog puts in its header.
        titleView.setText("جستجو");

        searchTextView = (TextView) findViewById(R.id.s_text);

        searchTextView.setText(searchQuery);

        typeTextView = (TextView) findViewById(R.id.t_text);

        // The type title is followed by " : " so it reads as a label before the query text shown
        // beside it.
        typeTextView.setText(typeTitle + " : ");

        realm =  Realm.getDefaultInstance();

        accountName = (TextView) findViewById(R.id.acc_name);
        accountName.setText(MainActivity.userName);

        noConnectionBox = (RelativeLayout) findViewById(R.id.cn_box);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);
        refreshButton = (Button) findViewById(R.id.refresh_cn);

        recyclerView = (RefreshRecyclerView) findViewById(R.id.recycler_view);

        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new SearchCloseClickListener(this));


        // Five copies of the same arrow icon, handed to DrawerAdapter with the m_items strings.
        this.drawerIcons = new int[]{R.drawable.menu_arrow,
                R.drawable.menu_arrow,
                R.drawable.menu_arrow,
                R.drawable.menu_arrow,
                R.drawable.menu_arrow
        };
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.drawerList = (ListView) findViewById(R.id.listview_drawer);
        this.drawerContainer = (LinearLayout) findViewById(R.id.drawer);

        // The drawer sits on the END edge, the side onBackPressed checks.
        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END);
        drawerAdapter = new DrawerAdapter(this, getResources().getStringArray(R.array.m_items), null, drawerIcons);
        this.drawerList.setAdapter(drawerAdapter);

        this.drawerList.setOnItemClickListener(new SearchMenuItemClickListener(this));

        ImageButton menuButton = (ImageButton) findViewById(R.id.menu_btn);
        // The null check lets a layout without menu_btn still load.
        if (menuButton != null) {
            menuButton.setOnClickListener(new ToggleSearchDrawerClickListener(this));
        }
        // Three grid columns on wide screens, two otherwise
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixels divided by density give dp: 720 px at density 2.0 is 360 dp, 1200 px at density
        // 1.5 is 800 dp; a width at or above MainActivity.maxContentWidth gets three columns.
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        int spanCount = 2;
        try {
            spanCount = screenWidthDp >= MainActivity.maxContentWidth ? 3 : 2;
        } catch (Exception ex) {

        }

        // Clearing first keeps a new search from showing entries left in the static list by an
        // earlier instance.
        resultList.clear();
        resultAdapter = new RealmVideoAdapter(this, 0, resultList);

        // With a connection, the list stays hidden behind the progress bar while the query is
        // sent; page is still 0, so the offset is "0".
        if (ConnectivityChecker.isConnected(getApplicationContext())) {
            loadingProgress.setVisibility(View.VISIBLE);
            noConnectionBox.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

            new DataLoader().loadData(SearchActivity.this, 2, MainActivity.userPhone, type, searchQuery,String.valueOf(MainActivity.limit), String.valueOf(page), "");
        } else {
            // Offline, nothing is requested and the offline box with its refresh button is shown
            // instead.
            loadingProgress.setVisibility(View.GONE);
            noConnectionBox.setVisibility(View.VISIBLE);
        }
        loading = false;
        // Grid in BOTTOM mode with SearchLoadMoreCallback for further pages and no pull-down
        // listener; pulling to refresh goes through swipeRefresh instead.
        RefreshRecyclerAdapterManager dataCoordinator =
                RecyclerViewManager.with(resultAdapter, new GridLayoutManager(this, spanCount))
                        .setMode(RecyclerMode.BOTTOM)
                        .addHeaderView(null)
                        .addHeaderView(null)
                        .setOnPullDownListener(null)
                        .setOnLoadMoreListener(new SearchLoadMoreCallback(this));


        dataCoordinator.into(recyclerView, this);
        // Item spacing of dpToPx(1), which is 2 px at density 1.5.
        SearchGridSpacingDecoration itemDecoration = new SearchGridSpacingDecoration(this, 1, dpToPx(1), true);
        this.recyclerView.addItemDecoration(itemDecoration);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());



        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.btnColor);

        refreshButton.setOnClickListener(new SearchResetClickListener(this));
        searchButton.setOnClickListener(new SearchCategoryClickListener(this));

    }
    /**
     * Needs snackbarParent from onCreate. Makes an empty LENGTH_LONG snackbar, hides its own text
     * view (INVISIBLE keeps the space), and inserts my_snackbar with the white text at index 0 of
     * the snackbar layout. The static inflater is reassigned on each call.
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
     * Replaces alertDialog on each call, so onStop dismisses only the newest one. The dialog has
     * no title bar, spans the window width and wraps its height. A failing show() is swallowed so
     * the button listeners are still attached.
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
        closeButton.setOnClickListener(new SearchDialogCancelClickListener(this));

        selectButton.setOnClickListener(new LogoutClickListener(this));
    }
    /**
     * Builds search_dialog at full window width. typeTitles fill the spinner, and types goes to
     * the submit listener along with the live EditText and spinner, so input the user makes after
     * this method returns is still available to it.
     */
    public void showSearchDialog(final ArrayList<String> typeTitles, final ArrayList<String> types) {
        searchDialog = new Dialog(this);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setContentView(R.layout.search_dialog);
        // A tap outside does not close the dialog, but cancelable is left unchanged, so the back
        // key still cancels it.
        searchDialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(searchDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        searchDialog.getWindow().setAttributes(layoutParams);
        Spinner typeSpinner = (Spinner) searchDialog.findViewById(R.id.type_s);
        // spinner_dropdown_item is used for both the closed spinner and its dropdown rows.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this,
                R.layout.spinner_dropdown_item, typeTitles);
        typeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        TextView headerText = (TextView) searchDialog.findViewById(R.id.header_text);
        headerText.setText("جستجو");
        EditText searchText = (EditText) searchDialog.findViewById(R.id.text_s);
        Button closeButton = (Button) searchDialog.findViewById(R.id.btn_close);
        Button submitButton = (Button) searchDialog.findViewById(R.id.btn_select);
        submitButton.setText("نمایش");

        try {
            // A failing show() is swallowed so the listeners below are still attached.
            searchDialog.show();
        } catch (Exception ex) {

        }
        closeButton.setOnClickListener(new SearchKeyboardHideClickListener(this));

        submitButton.setOnClickListener(new NewSearchClickListener(this, searchText, types ,typeSpinner));
        // The dismiss listener runs however the dialog closes, including the back key and the
        // dismiss in onStop.
        searchDialog.setOnDismissListener(new SearchDialogDismissListener(this));
    }
    /**
     * Converts dp to pixels by density and rounds: 1 dp at density 3.0 is 3 px, and at density 1.5
     * it is 1.5, rounded to 2.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
        return px;
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets the ViewPump library intercept view inflation here.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public void onRefresh() {
        // Resets paging and sends the same type and query again from offset "0".
        loading = false;
        page = 0;
        new DataLoader().loadData(this, 2, MainActivity.userPhone, type, searchQuery, String.valueOf(MainActivity.limit), "0", "");

    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first, and leaves the activity only when the drawer is
        // closed.
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(drawerContainer);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each dialog exists only after its show method has run; the catch covers dismissing a
        // dialog whose window is already gone.
        try {
            if (searchDialog != null) {
                searchDialog.dismiss();
            }
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }
}
