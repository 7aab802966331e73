/*
 * Displays one video's details, received as string extras, and wires the share, like, favourite
 * and play buttons to listeners. onCreate copies the extras into static fields and binds the
 * views. It sets the like icon from c_ulike and the favourite icon from whether Realm holds a
 * VideoItem with the same id, then, when online, starts two DataLoader requests for that id. The
 * static handleResult and updateLikeView take request outcomes and act on static views and state,
 * so they always target the most recently created instance and need onCreate to have run.
 * Favourites are kept locally as VideoItem rows that handleResult creates or deletes.
 */
package ir.valmelio.filmozaban;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.b.VideoItem;
import ir.valmelio.filmozaban.ref.ConnectivityChecker;
import ir.valmelio.filmozaban.ref.DataLoader;
import ir.valmelio.filmozaban.view.DrawerAdapter;

public class DetailActivity extends AppCompatActivity {

    public static LayoutInflater inflater;
    /**
     * Static so the static showSnackbar can reach it; onCreate sets it, so snackbars go to the
     * last created instance.
     */
    public static CoordinatorLayout parentLayout;
    ImageButton backButton;
    ImageView videoImage, lockIcon;
    RelativeLayout imageBox;
    /**
     * Default Realm instance opened in onCreate; handleResult uses it for favourite rows, so
     * onCreate must have run before a type 9 result is handled.
     */
    public static Realm realm;
    TextView titleText, authorText;
    TextView accountNameText;
    /**
     * Static so updateLikeView can set the counts without an instance.
     */
    public static TextView descText, likeNum, viewNum;
    TextView timeText, priceText;
    TextView likeIcon, viewIcon;
    ImageButton showButton;
    public static Button refreshButton;
    Dialog dialog;

    RelativeLayout showButtonBox;
    ScrollView scrollView;
    ProgressBar buyProgress;
    public static ProgressBar loadingProgress;
    /**
     * handleResult dismisses actionDialog on every type 7 or 9 result, so it must be assigned
     * before such a result arrives. loadingDialog is created by loadVideoData.
     */
    public static ProgressDialog loadingDialog, actionDialog;
    public static Button likeButton, shareButton, favButton;
    /**
     * Copies of the intent extras. handleResult writes them into a new VideoItem when marking a
     * favourite, and openVideo reads host.
     */
    public static String host, videoId, title, image, video, author, price, time, views, likes, userLike, free;
    public static String accountName, accountEmail;
    /**
     * 0 means not liked and 1 means liked. A successful type 7 result flips it, and updateLikeView
     * overwrites it.
     */
    public static int likeState;
    /**
     * 1 when a VideoItem row with videoId exists, otherwise 0; handleResult keeps it in step with
     * the icon and the rows.
     */
    static int favState;

    DrawerLayout drawerLayout;
    ListView drawerList;
    LinearLayout drawer;
    DrawerAdapter menuAdapter;
    int[] menuIcons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        parentLayout = (CoordinatorLayout) findViewById(R.id.parentLayout);
        scrollView = (ScrollView) findViewById(R.id.scrollview);

        // getExtras() must be non-null, and c_ulike, c_price and c_video must be present, because
        // they are compared with equals below and a null would throw.
        videoId = (String) getIntent().getExtras().get("c_id");
        title = (String) getIntent().getExtras().get("c_title");
        image = (String) getIntent().getExtras().get("c_image");
        video = (String) getIntent().getExtras().get("c_video");
        // Any count above zero means favourite, so duplicate rows still read as 1.
        favState = Realm.getDefaultInstance().where(VideoItem.class).equalTo("id", videoId).findAll().size() > 0 ? 1 : 0;

        author = (String) getIntent().getExtras().get("c_author");
        price = (String) getIntent().getExtras().get("c_price");
        time = (String) getIntent().getExtras().get("c_time");
        views = (String) getIntent().getExtras().get("c_view");
        likes = (String) getIntent().getExtras().get("c_like");
        free = (String) getIntent().getExtras().get("c_free");
        userLike = (String) getIntent().getExtras().get("c_ulike");
        // Host label that openVideo puts into the stream URL.
        host = "media";

        imageBox = (RelativeLayout) findViewById(R.id.image_box);
        titleText = (TextView) findViewById(R.id.video_title);
        authorText = (TextView) findViewById(R.id.video_author);
        descText = (TextView) findViewById(R.id.video_desc);
        priceText = (TextView) findViewById(R.id.v_price);

        videoImage = (ImageView) findViewById(R.id.video_image);
        lockIcon = (ImageView) findViewById(R.id.lock_ico);
        showButton = (ImageButton) findViewById(R.id.show_btn);
        showButtonBox = (RelativeLayout) findViewById(R.id.show_btn_box);
        buyProgress = (ProgressBar) findViewById(R.id.buy_progress);
        favButton = (Button) findViewById(R.id.favmark);
        shareButton = (Button) findViewById(R.id.share_btn);
        likeButton = (Button) findViewById(R.id.like_btn);
        timeText = (TextView) findViewById(R.id.v_time);
        // The buttons and icon views get the Font Awesome typeface so their icon string resources
        // render as glyphs; the count views get the FaNum font.
        Typeface materialFont = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        favButton.setTypeface(materialFont);
        shareButton.setTypeface(materialFont);
        likeButton.setTypeface(materialFont);
        // Reset before the c_ulike check below sets the real value. Because the field is static,
        // it would otherwise carry the previous screen's state.
        likeState = 0;
        timeText.setText(time);
        priceText.setText(price);
        authorText.setText(author);
        likeIcon = (TextView) findViewById(R.id.like_ico);
        likeIcon.setTypeface(materialFont);
        likeNum = (TextView) findViewById(R.id.like_num);

        Typeface nFont = Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum).ttf");
        likeNum.setTypeface(nFont);
        likeNum.setText(likes);
        viewIcon = (TextView) findViewById(R.id.view_ico);
        viewIcon.setTypeface(materialFont);
        viewNum = (TextView) findViewById(R.id.view_num);
        viewNum.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/IRANSansMobile(FaNum).ttf"));
        viewNum.setText(views);
        realm = Realm.getDefaultInstance();
        // Takes the first stored LoginSession: its phone becomes accountName and its pass becomes
        // accountEmail, which loadVideoData sends. With no session, get(0) throws and both fall
        // back to empty strings.
        try {
            RealmResults<LoginSession> result = realm.where(LoginSession.class).findAll();
            accountName = result.get(0).getPhone();
            accountEmail = result.get(0).getPass();
        } catch (Exception e) {
            accountName = "";
            accountEmail = "";
        }
        accountNameText = (TextView) findViewById(R.id.acc_name);
        accountNameText.setText(MainActivity.userName);
        loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
        loadingProgress.setVisibility(View.VISIBLE);
        refreshButton = (Button) findViewById(R.id.refresh_cn);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(new DetailCloseClickListener(this));
        // The same arrow icon is used for each of five positions, passed to DrawerAdapter with the
        // m_items titles.
        menuIcons = new int[]{R.drawable.menu_arrow, R.drawable.menu_arrow, R.drawable.menu_arrow, R.drawable.menu_arrow, R.drawable.menu_arrow};
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.listview_drawer);
        drawer = (LinearLayout) findViewById(R.id.drawer);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END);

        menuAdapter = new DrawerAdapter(this, getResources().getStringArray(R.array.m_items), null, menuIcons);
        drawerList.setAdapter(menuAdapter);
        drawerList.setOnItemClickListener(new DetailItemClickListener(this));
        ImageButton menuButton = (ImageButton) findViewById(R.id.menu_btn);
        // The listener is attached only when the layout contains menu_btn.
        if (menuButton != null) {
            menuButton.setOnClickListener(new ToggleDetailDrawerClickListener(this));
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Despite the name, this value is the screen width in dp. For example, 1080 px at density
        // 2.0 gives 540, which passes the 500 test; 1080 px at density 3.0 gives 360 and keeps the
        // layout heights.
        float density = metrics.widthPixels / metrics.density;
        if (density >= 500) {
            // applyDimension turns dp into pixels for this display: 260 dp at density 2.0 is 520
            // px. The box gets 282 dp, so it stays 22 dp taller than the image.
            int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics());
            videoImage.getLayoutParams().height = h;
            int h2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 282, getResources().getDisplayMetrics());
            imageBox.getLayoutParams().height = h2;
        }

        titleText.setText(title);
        try {
            // Any exception from loading the image is dropped, leaving the view without an image.
            // fit() sizes the request to the view once it is laid out.
            com.squareup.picasso.Picasso.with(this).load(image).placeholder(R.drawable.loading).fit().centerCrop().into(videoImage);
        } catch (Exception e) {
        }

        // Same query as favState above, so the initial icon and favState agree.
        if (realm.where(VideoItem.class).equalTo("id", videoId).findAll().size() > 0)
            favButton.setText(R.string.icon_fav_on);
        else
            favButton.setText(R.string.icon_fav_off);

        // Any value other than "0" counts as liked here, while updateLikeView only counts "1".
        if (userLike.equals("0")) {
            likeButton.setText(R.string.icon_like_off);
            likeState = 0;
        } else {
            likeButton.setText(R.string.icon_like_on);
            likeState = 1;
        }
        // The lock is shown only for price "1"; otherwise it keeps the layout's visibility.
        if (price.equals("1"))
            lockIcon.setVisibility(View.VISIBLE);

        shareButton.setOnClickListener(new DetailShareClickListener(this));
        likeButton.setOnClickListener(new DetailLikeClickListener(this));
        favButton.setOnClickListener(new DetailFavouriteClickListener(this));

        // Both requests carry the user's phone and videoId, with empty strings in the other slots.
        // Offline, only the refresh button is shown.
        if (ConnectivityChecker.isNetworkAvailable(getApplicationContext())) {
            loadingProgress.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.GONE);
            new DataLoader().loadData(this, 3, MainActivity.userPhone, "", "", "", "", videoId);
            new DataLoader().loadData(this, 6, MainActivity.userPhone, "", "", "", "", videoId);
        } else {
            loadingProgress.setVisibility(View.GONE);
            refreshButton.setVisibility(View.VISIBLE);
        }
        refreshButton.setOnClickListener(new DetailRefreshClickListener(this));

        buyProgress.setVisibility(View.GONE);
        // An empty c_video hides the whole play area; otherwise the play button is enabled and
        // shown.
        if (video.equals("")) {
            showButtonBox.setVisibility(View.GONE);
        } else {
            showButton.setEnabled(true);
            showButton.setVisibility(View.VISIBLE);
            showButton.setOnClickListener(new DetailPlayClickListener(this));
        }
    }

    public static void showSnackbar(Context context, String text) {
        // parentLayout must already be set by onCreate. The message goes into the inflated
        // my_snackbar view, inserted as the first child, while the built-in text stays hidden.
        final Snackbar snackbar = Snackbar.make(parentLayout, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View snackView = inflater.inflate(R.layout.my_snackbar, null);

        TextView textViewTop = (TextView) snackView.findViewById(R.id.text);
        textViewTop.setText(text);
        textViewTop.setTextColor(Color.WHITE);
        snackbarLayout.addView(snackView, 0);
        snackbar.show();
    }

    // type 7 toggles the like, type 9 toggles the favourite; status 0 is success, 1 is failure
    public static void handleResult(Context context, int type, int status) {
        // A failure closes the action dialog for either action and shows the error snackbar at the
        // end; state and icons stay unchanged.
        if (status == 1 && (type == 7 || type == 9)) {
            actionDialog.dismiss();
        }
        if (status == 0 && type == 7) {
            actionDialog.dismiss();
            // The state is flipped locally, since the result carries no like value: 0 becomes icon
            // on and 1, and 1 becomes icon off and 0.
            if (likeState == 0) {
                likeButton.setText(R.string.icon_like_on);
                likeState = 1;
            } else {
                likeButton.setText(R.string.icon_like_off);
                likeState = 0;
            }
        }
        if (status == 0 && type == 9) {
            actionDialog.dismiss();
            // value is the new favourite state, the opposite of favState.
            int value;
            if (favState == 0) {
                favButton.setText(R.string.icon_fav_on);
                value = 1;
            } else {
                favButton.setText(R.string.icon_fav_off);
                value = 0;
            }
            // Rows follow value. With 0, every row for videoId is deleted; with 1, a row is
            // created only if none exists, so repeated successes never duplicate it. The two
            // blocks need different values, so at most one of them runs.
            RealmResults<VideoItem> list = realm.where(VideoItem.class).equalTo("id", videoId).findAll();
            if (list.size() > 0 && value == 0) {
                realm.beginTransaction();
                list.deleteAllFromRealm();
                realm.commitTransaction();
            }
            if (list.size() == 0 && value == 1) {
                realm.beginTransaction();
                // The VideoItem setters hold the detail strings under other names: image in
                // category, video in subtitle, author in image, time in url, likes in description,
                // views in quality, userLike in director, free in actors, price in duration, and
                // year is 1.
                VideoItem favItem = realm.createObject(VideoItem.class);
                favItem.setId(videoId);
                favItem.setTitle(title);
                favItem.setYear(value);
                favItem.setCategory(image);
                favItem.setSubtitle(video);
                favItem.setImage(author);
                favItem.setUrl(time);
                favItem.setDescription(likes);
                favItem.setQuality(views);
                favItem.setDirector(userLike);
                favItem.setActors(free);
                favItem.setDuration(price);
                realm.commitTransaction();
            }
            // Example: favState 0 and a successful type 9 give value 1, a new row and favState 1;
            // the next success deletes the row and sets 0.
            favState = value;
        }
        // Every failing type shows this snackbar; statuses other than 0 and 1 change nothing.
        if (status == 1) {
            showSnackbar(context, context.getString(R.string.some_thing_wrong));
        }
    }

    public static void updateLikeView(Context context, String userLike, String like, String view) {
        // Resets to not liked first, so only "1" leaves the icon on. The counts are shown exactly
        // as given.
        likeButton.setText(R.string.icon_like_off);
        likeState = 0;
        if (userLike.equals("1")) {
            likeButton.setText(R.string.icon_like_on);
            likeState = 1;
        }
        viewNum.setText(view);
        likeNum.setText(like);
    }

    public void showDialog(Context context, String title, String text, final int type) {
        dialog = new Dialog(context);
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        // Type 1 replaces the plain layout with the charge layout. Both layouts must contain
        // header_text, alert_text, btn_close and btn_select, or the lookups below return null and
        // setText throws.
        if (type == 1)
            dialog.setContentView(R.layout.alert_dialog_charge);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // The current attributes are copied first so that only width and height change: full
        // width, height fitted to the content.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        TextView header = (TextView) dialog.findViewById(R.id.header_text);
        header.setText(title);
        TextView alertText = (TextView) dialog.findViewById(R.id.alert_text);
        alertText.setText(text);
        Button closeButton = (Button) dialog.findViewById(R.id.btn_close);
        Button selectButton = (Button) dialog.findViewById(R.id.btn_select);
        try {
            // Any exception from show() is ignored, and the listeners below are still attached.
            dialog.show();
        } catch (Exception e) {
        }
        closeButton.setOnClickListener(new DetailDismissDialogClickListener(this));
        selectButton.setOnClickListener(new DetailLogoutOrChargeClickListener(this, type, context));
    }

    public void loadVideoData() {
        // Indeterminate progress dialog with an empty title, stored statically; offline it is
        // dismissed at once.
        loadingDialog = ProgressDialog.show(this, "", getResources().getString(R.string.loading_msg), true);
        if (ConnectivityChecker.isNetworkAvailable(getApplicationContext())) {
            // Sends the accountName and accountEmail read from LoginSession in onCreate, which are
            // empty strings when no session was stored. DetailActionCallback receives the
            // response.
            ApiClient.createService("https://server.example/app/filmozaban/")
                    .authenticatePlay(accountName, accountEmail)
                    .enqueue(new DetailActionCallback(this));
        } else {
            loadingDialog.dismiss();
            showSnackbar(this, getString(R.string.internet_connection_not_available));
        }
    }

    public static void openVideo(Context context, String id, String title, String videoUrl) {
        String videoUrlString = "http://" + host + ".example/" + videoUrl;
        Intent i = new Intent(context, VideoShowActivity.class);
        i.putExtra("c_title", title);
        i.putExtra("c_video", videoUrlString);
        context.startActivity(i);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open end-side drawer; only when the drawer is closed does the
        // default back handling run.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(drawer);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // dialog stays null until showDialog runs, so dismiss would throw NullPointerException;
        // the catch covers that case as well.
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
