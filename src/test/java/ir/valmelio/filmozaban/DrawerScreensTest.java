/*
 * Robolectric tests of the side drawer that MainActivity, PartActivity, SearchActivity and
 * DetailActivity share, and of the screens it opens: two about screens, contact, help, a screen of
 * outside links and the exit dialog. About, contact and help each switch among three views: the
 * retry box cn_box, loading_progress and main_box. loadsAfterRetry walks that cycle from offline
 * to loaded and checks the five texts against stubs/server/data.json. failsToLoad feeds the
 * screens' callbacks by hand to reach the error paths. The help screen's exit is checked both
 * against the server's subscription state and against refusals.
 */
package ir.valmelio.filmozaban;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.a.ApiService;
import ir.valmelio.filmozaban.model.ActionModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;

import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {
    /**
     * Text views in display order; index i is compared with the data file's key "text" + (i + 1),
     * so txt1 holds text1.
     */
    static final int[] TEXTS = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5};
    Context app;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void mainDrawerListsItsItemsAndOpensEachScreenAndTheExitDialog() {
        MainActivity main = main("09140000010");
        ListView list = main.findViewById(R.id.listview_drawer);
        String[] items = app.getResources().getStringArray(R.array.m_items);
        // The drawer has five rows, and their row_text labels follow the m_items array in order.
        assertEquals(5, list.getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(items[i], ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.row_text)).getText().toString());
        }
        assertDrawerOpensScreens(main);
    }

    @Test
    public void categorySearchAndDetailDrawersOpenTheSameScreens() {
        main("09140000011");
        // PartActivity and SearchActivity are built with just the extras shown; their drawers must
        // open the same four screens and the same exit dialog.
        assertDrawerOpensScreens(Robolectric.buildActivity(PartActivity.class,
                new Intent(app, PartActivity.class).putExtra("title", "t").putExtra("type", "0")).setup().get());
        assertDrawerOpensScreens(Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)
                .putExtra("type", "0").putExtra("type_t", "t").putExtra("search", "lesson")).setup().get());
        // The detail screen is built from a hand-made intent with all eleven c_ extras set to "0",
        // instead of from a tapped row.
        Intent detail = new Intent(app, DetailActivity.class);
        for (String key : new String[]{"c_id", "c_title", "c_image", "c_video", "c_author", "c_price", "c_time", "c_view", "c_like", "c_free", "c_ulike"}) {
            detail.putExtra(key, "0");
        }
        assertDrawerOpensScreens(Robolectric.buildActivity(DetailActivity.class, detail).setup().get());
    }

    @Test
    public void aboutTheMakerShowsItsTitleAndVersionAndBackCloses() {
        AboutSalamatActivity about = Robolectric.buildActivity(AboutSalamatActivity.class).setup().get();
        // The title is m_items[0], the same label as the drawer row that opens this screen.
        assertEquals(app.getResources().getStringArray(R.array.m_items)[0], text(about, R.id.act_title));
        assertEquals("Version 1.1", text(about, R.id.info_txt));
        about.findViewById(R.id.back_btn).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutContactAndHelpShowRetryBoxOfflineAndItsButtonLoadsTheServerTexts() throws Exception {
        main("09140000012");
        // The number is the m_items index of the screen's drawer row, and so its expected title: 1
        // about, 2 contact, 3 help.
        loadsAfterRetry(AboutActivity.class, "about", 1);
        loadsAfterRetry(ContactActivity.class, "contact", 2);
        loadsAfterRetry(HelpActivity.class, "help", 3);
    }

    @Test
    public void aServerErrorShowsTheSnackbarAndAFailedCallTheRetryBox() {
        main("09140000013");
        AboutActivity about = loaded(AboutActivity.class);
        ContactActivity contact = loaded(ContactActivity.class);
        HelpActivity help = loaded(HelpActivity.class);
        // Each screen's own callback is fed results directly, with the screen passed as both
        // constructor arguments.
        failsToLoad(about, new AboutInfoCallback(about, about));
        failsToLoad(contact, new ContactInfoCallback(contact, contact));
        failsToLoad(help, new HelpCallback(help, help));
    }

    @Test
    public void helpExitEndsTheSubscriptionOnTheServerAndOpensLogin() throws Exception {
        String phone = "09140000001";
        ApiService api = ApiClient.createService("https://api.example/app/");
        // Registers the phone on the server: an SMS is requested, then a login with the code the
        // test server issued must return this phone number.
        api.requestSms(phone).execute();
        assertEquals(phone, api.login(phone, server.StandInServer.codeFor(phone)).execute().body().auth.get(0).phonenumber);
        server.StandInServer.markPaid(phone);
        main(phone);
        HelpActivity help = loaded(HelpActivity.class);
        // On the help screen txt4 opens the exit dialog; confirming it contacts the server before
        // leaving.
        help.findViewById(R.id.txt4).performClick();
        exitDialog().findViewById(R.id.btn_select).performClick();
        assertEquals(LoginActivity.class, Screens.activityClass(Screens.waitForNextActivity(help)));
        assertEquals("0", Screens.session().realmGet$session());
        assertTrue(help.isFinishing());
        // The charging check now answers "false", so the exit ended the subscription on the
        // server.
        assertEquals("false", api.authenticateCharging(phone, app.getString(R.string.app_name)).execute().body().action.get(0).action);
    }

    @Test
    public void helpExitRefusedShowsTheServerMessageOrSomethingWrong() {
        // This phone is not registered in this test, so the exit is refused with the server's own
        // message "Unknown user." and the session stays "1".
        main("09140000002");
        HelpActivity help = loaded(HelpActivity.class);
        help.findViewById(R.id.txt4).performClick();
        // The close button only dismisses the dialog.
        exitDialog().findViewById(R.id.btn_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        help.findViewById(R.id.txt4).performClick();
        exitDialog().findViewById(R.id.btn_select).performClick();
        assertTrue(Screens.showsSnackbar(help, "Unknown user."));
        assertEquals("1", Screens.session().realmGet$session());
        assertNull(shadowOf(help).getNextStartedActivity());
        // A refusal with an empty msg is fed straight to HelpActionCallback and must fall back to
        // the generic error text, still leaving the session at "1".
        ActionModel noMessage = new Gson().fromJson("{\"action\":[{\"action\":\"false\",\"msg\":\"\"}]}", ActionModel.class);
        new HelpActionCallback(new HelpUpdateListener(help, help)).onResponse(null, Response.success(noMessage));
        assertTrue(Screens.showsSnackbar(help, app.getString(R.string.some_thing_wrong)));
        assertEquals("1", Screens.session().realmGet$session());
    }

    @Test
    public void linksScreenOpensEachLinkInABrowserAndBackCloses() {
        LastChActivity links = Robolectric.buildActivity(LastChActivity.class).setup().get();
        // Each pair is a clickable view and the string resource holding the link it must open.
        int[][] buttons = {{R.id.site_txt, R.string.link_site}, {R.id.btn_ins, R.string.link_instagram},
                {R.id.btn_telg, R.string.link_telegram}, {R.id.btn_aparat, R.string.link_aparat},
                {R.id.btn_linkd, R.string.link_linkedin}, {R.id.btn_faceb, R.string.link_facebook},
                {R.id.btn_twi, R.string.link_twitter}};
        for (int[] button : buttons) {
            links.findViewById(button[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent browser = shadowOf(links).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(app.getString(button[1]), browser.getDataString());
        }
        links.findViewById(R.id.back_btn).performClick();
        assertTrue(links.isFinishing());
    }

    MainActivity main(String phone) {
        Screens.loggedIn(app, phone);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Opens the drawer with the menu button, then checks that rows 0 to 3 start the classes in
     * opens in that order and that row 4 shows the exit dialog instead of starting an activity.
     */
    void assertDrawerOpensScreens(Activity screen) {
        screen.findViewById(R.id.menu_btn).performClick();
        assertTrue(Screens.drawerOpen(screen));
        ListView list = screen.findViewById(R.id.listview_drawer);
        Class<?>[] opens = {AboutSalamatActivity.class, AboutActivity.class, ContactActivity.class, HelpActivity.class};
        for (int i = 0; i < opens.length; i++) {
            shadowOf(list).performItemClick(i);
            assertEquals(opens[i], Screens.activityClass(shadowOf(screen).getNextStartedActivity()));
        }
        shadowOf(list).performItemClick(4);
        assertEquals(app.getString(R.string.exit_alert_txt), ((TextView) exitDialog().findViewById(R.id.alert_text)).getText().toString());
    }

    Dialog exitDialog() {
        // The latest dialog must be showing and carry the exit header; callers then press one of
        // its buttons.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.exit_txt), ((TextView) dialog.findViewById(R.id.header_text)).getText().toString());
        return dialog;
    }

    <T extends Activity> T loaded(Class<T> type) {
        T screen = Robolectric.buildActivity(type).setup().get();
        assertTrue(Screens.waitUntil(() -> screen.findViewById(R.id.main_box).getVisibility() == View.VISIBLE
                && !text(screen, R.id.txt5).isEmpty()));
        return screen;
    }

    /**
     * Walks one screen through an offline start, a retry that fails, a retry that succeeds and
     * back, checking at each step which one of cn_box, loading_progress and main_box is shown.
     */
    void loadsAfterRetry(Class<? extends Activity> type, String key, int title) throws Exception {
        Screens.online(false);
        Activity screen = Robolectric.buildActivity(type).setup().get();
        assertEquals(app.getResources().getStringArray(R.array.m_items)[title], text(screen, R.id.act_title));
        assertShown(screen, R.id.cn_box, R.id.loading_progress);
        screen.findViewById(R.id.refresh_cn).performClick();
        // A retry while still offline only shows the no-connection snackbar; the retry box stays
        // the only view shown.
        assertTrue(Screens.showsSnackbar(screen, app.getString(R.string.internet_connection_not_available)));
        assertShown(screen, R.id.cn_box, R.id.loading_progress, R.id.main_box);
        Screens.online(true);
        screen.findViewById(R.id.refresh_cn).performClick();
        // Online, the retry switches straight to the progress view, and main_box appears once the
        // load completes.
        assertShown(screen, R.id.loading_progress, R.id.cn_box, R.id.main_box);
        assertTrue(Screens.waitUntil(() -> screen.findViewById(R.id.main_box).getVisibility() == View.VISIBLE));
        assertShown(screen, R.id.main_box, R.id.loading_progress, R.id.cn_box);
        JsonObject texts;
        // Expected texts come from the first entry under key in stubs/server/data.json, a path
        // resolved against the test's working directory.
        try (FileReader in = new FileReader("stubs/server/data.json")) {
            texts = new Gson().fromJson(in, JsonObject.class).getAsJsonArray(key).get(0).getAsJsonObject();
        }
        for (int i = 0; i < TEXTS.length; i++) {
            String raw = texts.get("text" + (i + 1)).getAsString();
            // The screens show the HTML rendered as plain text, so raw values pass through
            // Html.fromHtml before the comparison.
            assertEquals(Html.fromHtml(raw).toString(), text(screen, TEXTS[i]));
        }
        // Only entries with an img key wait for the picture to replace the loading drawable.
        if (texts.has("img")) {
            ImageView image = screen.findViewById(R.id.m_image);
            // Picasso hands the picture over after a delay on the looper clock, which idling alone does not move.
            assertTrue(Screens.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return shadowOf(image.getDrawable()).getCreatedFromResId() != R.drawable.loading;
            }));
        }
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void failsToLoad(Activity screen, Callback callback) {
        // A 500 response with an empty body must show the generic error snackbar; the call
        // argument is null for both callbacks.
        callback.onResponse(null, Response.error(500, ResponseBody.create(null, "")));
        assertTrue(Screens.showsSnackbar(screen, app.getString(R.string.some_thing_wrong)));
        // A network failure then switches the screen to the retry box, hiding both the progress
        // and the content.
        callback.onFailure(null, new IOException("refused"));
        assertShown(screen, R.id.cn_box, R.id.loading_progress, R.id.main_box);
    }

    /** The first view is visible, the others gone. */
    static void assertShown(Activity screen, int visible, int... gone) {
        // Fails on the first view that is not in its expected state.
        assertEquals(View.VISIBLE, screen.findViewById(visible).getVisibility());
        for (int id : gone) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
