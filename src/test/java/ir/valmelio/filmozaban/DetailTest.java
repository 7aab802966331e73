/*
 * Robolectric tests that reach DetailActivity the way a user does, then check loading, liking,
 * favourites, sharing, playback and the drawer exit, plus one test of VideoShowActivity on its
 * own. Most tests pass a phone number to tapVideo. It logs that phone in, builds MainActivity,
 * taps the matching row of the newest list and returns the intent that tap started. loaded then
 * builds the detail screen from that intent and waits for its loading indicator to hide.
 * Assertions read DetailActivity's static views, so they see whichever detail screen set them
 * last. Server-side state such as view counts, likes and paid status is read through the API
 * client or set through the test server.
 */
package ir.valmelio.filmozaban;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import ir.valmelio.filmozaban.a.ApiClient;
import ir.valmelio.filmozaban.b.LoginSession;
import ir.valmelio.filmozaban.b.VideoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    Context app;

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        // The application context supplies the expected strings and glyphs that the assertions
        // read with getString.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void detailShowsTheTappedItemLoadsItsTextAndCountsAView() throws Exception {
        Intent tap = tapVideo("09130000001", "9");
        // The view count is read before the screen is built, so the final wait proves that loading
        // the screen adds exactly one view, e.g. 41 before and 42 after.
        int views = serverViews("9");
        DetailActivity detail = loaded(tap);
        assertEquals("A scene in the office", text(detail, R.id.video_title));
        assertEquals("Reza Karimi", text(detail, R.id.video_author));
        assertEquals("06:30", text(detail, R.id.v_time));
        // Once loaded online the lock icon is shown; the offline test below expects it gone.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lock_ico).getVisibility());
        assertEquals("Polite requests at work, from a film.", DetailActivity.descText.getText().toString());
        // The shown like count matches the c_like extra that the list put into the tap intent.
        assertEquals(tap.getStringExtra("c_like"), DetailActivity.likeNum.getText().toString());
        assertTrue(Screens.waitUntil(() -> serverViews("9") == views + 1));
    }

    @Test
    public void offlineDetailShowsRetrySharesNothingAndRetryLoadsOnceOnline() {
        Intent tap = tapVideo("09130000002", "1");
        // The network is off before the screen is built, so its first load fails and the retry
        // button is left showing with the progress hidden.
        Screens.online(false);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap).setup().get();
        assertEquals(View.VISIBLE, DetailActivity.refreshButton.getVisibility());
        assertEquals(View.GONE, DetailActivity.loadingProgress.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.lock_ico).getVisibility());
        // Share with nothing loaded must start no activity, not even a chooser.
        DetailActivity.shareButton.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        Screens.online(true);
        DetailActivity.refreshButton.performClick();
        // The retry button hides as soon as it is clicked, before the load finishes; the wait then
        // covers the server round trip.
        assertEquals(View.GONE, DetailActivity.refreshButton.getVisibility());
        assertTrue(Screens.waitUntil(() -> DetailActivity.loadingProgress.getVisibility() == View.GONE));
        assertEquals("How to talk about habits and facts.", DetailActivity.descText.getText().toString());
        assertEquals(View.GONE, DetailActivity.refreshButton.getVisibility());
    }

    @Test
    public void likeTogglesWithTheServerAndAReopenedScreenLoadsTheNewState() {
        Intent tap = tapVideo("09130000003", "4");
        // The starting count comes from the tap intent, before any like is sent.
        int likes = Integer.parseInt(tap.getStringExtra("c_like"));
        DetailActivity detail = loaded(tap);
        assertEquals(app.getString(R.string.icon_like_off), DetailActivity.likeButton.getText().toString());
        // Three clicks go on, off, on, so the item ends liked. Each click waits for the action
        // dialog to close, which marks the end of that server call, before the glyph is checked.
        for (int glyph : new int[]{R.string.icon_like_on, R.string.icon_like_off, R.string.icon_like_on}) {
            DetailActivity.likeButton.performClick();
            assertTrue(Screens.waitUntil(() -> !DetailActivity.actionDialog.isShowing()));
            assertEquals(app.getString(glyph), DetailActivity.likeButton.getText().toString());
        }
        detail.finish();
        // The reopened screen uses the same intent, whose c_like still holds the old count, yet it
        // must show likes + 1. So both the glyph and the count come from the server's data after
        // loading.
        loaded(tap);
        assertEquals(app.getString(R.string.icon_like_on), DetailActivity.likeButton.getText().toString());
        assertEquals(String.valueOf(likes + 1), DetailActivity.likeNum.getText().toString());
    }

    @Test
    public void aRefusedLikeShowsTheSnackbarAndKeepsTheGlyph() {
        Intent tap = tapVideo("09130000004", "4");
        // The id is replaced with 99 so that the like request goes out for an item the server
        // refuses.
        tap.putExtra("c_id", "99");
        // Built offline so the screen does not try to load item 99; the network then returns so
        // that only the like request reaches the server.
        Screens.online(false);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap).setup().get();
        Screens.online(true);
        DetailActivity.likeButton.performClick();
        // A refusal shows the generic error snackbar, closes the action dialog and leaves the
        // glyph off.
        assertTrue(Screens.showsSnackbar(detail, app.getString(R.string.some_thing_wrong)));
        assertFalse(DetailActivity.actionDialog.isShowing());
        assertEquals(app.getString(R.string.icon_like_off), DetailActivity.likeButton.getText().toString());
    }

    @Test
    public void favouriteTogglesTheGlyphAndTheStoreSoTheTabAndAReopenedScreenAgree() {
        String phone = "09130000005";
        DetailActivity detail = loaded(tapVideo(phone, "8"));
        // Favouriting writes the item into the default Realm, checked here by id 8 and its title.
        DetailActivity.favButton.performClick();
        assertTrue(Screens.waitUntil(() -> !DetailActivity.actionDialog.isShowing()));
        assertEquals(app.getString(R.string.icon_fav_on), DetailActivity.favButton.getText().toString());
        VideoItem stored = io.realm.Realm.getDefaultInstance().where(VideoItem.class).equalTo("id", "8").findFirst();
        assertEquals("A scene at the restaurant", stored.getTitle());
        detail.finish();
        // A second tapVideo builds a fresh MainActivity, whose favourites grid must list exactly
        // that one stored item once its progress bar hides.
        Intent again = tapVideo(phone, "8");
        assertTrue(Screens.waitUntil(() -> RealmGridFragment.progressBar.getVisibility() == View.GONE));
        assertEquals(1, RealmGridFragment.items.size());
        assertEquals("8", RealmGridFragment.items.get(0).getId());
        loaded(again);
        assertEquals(app.getString(R.string.icon_fav_on), DetailActivity.favButton.getText().toString());
        // Unfavouriting from the reopened screen deletes the Realm row, and the next main screen's
        // grid is then empty.
        DetailActivity.favButton.performClick();
        assertTrue(Screens.waitUntil(() -> !DetailActivity.actionDialog.isShowing()));
        assertEquals(app.getString(R.string.icon_fav_off), DetailActivity.favButton.getText().toString());
        assertNull(io.realm.Realm.getDefaultInstance().where(VideoItem.class).equalTo("id", "8").findFirst());
        tapVideo(phone, "8");
        assertTrue(Screens.waitUntil(() -> RealmGridFragment.progressBar.getVisibility() == View.GONE));
        assertEquals(0, RealmGridFragment.items.size());
    }

    @Test
    public void shareSendsTheLoadedDescriptionWithTheTitleThroughTheChooser() {
        DetailActivity detail = loaded(tapVideo("09130000006", "3"));
        DetailActivity.shareButton.performClick();
        // The share goes through a chooser whose EXTRA_INTENT is the ACTION_SEND, with the loaded
        // description as text and the title as subject.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Word order of questions, taken from a scene.", send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        assertEquals("Questions in a film dialogue", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void playForAnUnpaidUserOffersTheSubscriptionWhichBillingRefuses() {
        DetailActivity detail = loaded(tapVideo("09130000007", "9"));
        // An unpaid user gets this message twice: once in the subscription dialog and again as a
        // snackbar after pressing the subscribe button.
        String refusal = "You have no active subscription. Subscribe to watch this lesson.";
        detail.findViewById(R.id.show_btn).performClick();
        assertTrue(Screens.waitUntil(() -> detail.dialog != null && detail.dialog.isShowing()));
        assertEquals(app.getString(R.string.acc_subscripe_txt), text(detail.dialog, R.id.header_text));
        assertEquals(refusal, text(detail.dialog, R.id.alert_text));
        // Pressing the subscribe button dismisses the dialog; billing refuses, the loading dialog
        // ends closed and no activity is started.
        detail.dialog.findViewById(R.id.btn_select).performClick();
        assertFalse(detail.dialog.isShowing());
        assertTrue(Screens.showsSnackbar(detail, refusal));
        assertFalse(DetailActivity.loadingDialog.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void playForAPaidUserOpensThePlayerWithTheTitleAndTheVideoUrl() {
        String phone = "09130000008";
        // Marked paid on the server before login, so the play button leads straight to the player.
        server.StandInServer.markPaid(phone);
        DetailActivity detail = loaded(tapVideo(phone, "9"));
        detail.findViewById(R.id.show_btn).performClick();
        // The player intent carries the item's title and video URL in the c_title and c_video
        // extras.
        Intent player = Screens.waitForNextActivity(detail);
        assertEquals(VideoShowActivity.class, Screens.activityClass(player));
        assertEquals("A scene in the office", player.getStringExtra("c_title"));
        assertEquals("http://media.example/videos/v9.mp4", player.getStringExtra("c_video"));
        assertFalse(DetailActivity.loadingDialog.isShowing());
    }

    @Test
    public void playerPlaysOnceTheSurfaceExistsAndItsControlsWork() {
        String url = "http://media.example/videos/v1.mp4";
        // Registers the URL with a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare it as soon as it is asked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoShowActivity player = Robolectric.buildActivity(VideoShowActivity.class, new Intent(app, VideoShowActivity.class)
                .putExtra("c_title", "Present simple").putExtra("c_video", url)).setup().get();
        assertEquals("Present simple", text(player, R.id.controller_title));
        // Nothing plays and the loading view stays up until a surface exists.
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, player.findViewById(R.id.loading).getVisibility());
        // Robolectric never creates a real surface, so surfaceCreated is sent by hand to every
        // registered callback. Idling the looper then runs the prepare and start that follow.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(player.videoSurface).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.loading).getVisibility());
        // After four seconds of looper time the controls have hidden themselves; a touch down on
        // the surface brings them back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, player.findViewById(R.id.controller_box).getVisibility());
        long now = SystemClock.uptimeMillis();
        player.videoSurface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, player.findViewById(R.id.controller_box).getVisibility());
        player.findViewById(R.id.controller_play).performClick();
        assertFalse(player.isPlaying());
        SeekBar seek = player.findViewById(R.id.controller_seek);
        // A user seek to progress 500 lands at 30000 ms of the 60000 ms clip, so the bar works on
        // a 0 to 1000 scale: 500 / 1000 × 60000 = 30000.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition());
        player.findViewById(R.id.controller_play).performClick();
        assertTrue(player.isPlaying());
        // The fullscreen button switches between landscape and portrait on each press.
        player.findViewById(R.id.controller_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        player.findViewById(R.id.controller_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
        // Back finishes the player and releases it, leaving mediaPlayer null.
        player.findViewById(R.id.controller_back).performClick();
        assertTrue(player.isFinishing());
        assertNull(player.mediaPlayer);
    }

    @Test
    public void drawerExitDialogClosesOrEndsTheSessionAndOpensLogin() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tapVideo("09130000009", "1")).setup().get();
        ListView list = detail.findViewById(R.id.listview_drawer);
        // Drawer row 4 opens the exit dialog; its close button dismisses it without leaving the
        // screen.
        shadowOf(list).performItemClick(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.exit_txt), text(dialog, R.id.header_text));
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        shadowOf(list).performItemClick(4);
        // Confirming in a second exit dialog opens LoginActivity, finishes the detail screen and
        // sets the stored LoginSession session to "0".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select).performClick();
        assertEquals(LoginActivity.class, Screens.activityClass(shadowOf(detail).getNextStartedActivity()));
        assertTrue(detail.isFinishing());
        assertEquals("0", io.realm.Realm.getDefaultInstance().where(LoginSession.class).findFirst().realmGet$session());
    }

    /** Logs phone in, opens the main screen and taps the video with this id in its newest list. */
    Intent tapVideo(String phone, String id) {
        Screens.loggedIn(app, phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the newest list has loaded its items before searching them.
        assertTrue(Screens.waitUntil(() -> VideoListFragment.progressBar.getVisibility() == View.GONE));
        int position = 0;
        // Linear search for the row with this id; an id that is not in the list runs past the end
        // and throws IndexOutOfBoundsException.
        while (!VideoListFragment.items.get(position).getId().equals(id)) {
            position++;
        }
        // Scrolling and then idling lets the RecyclerView lay the row out;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        VideoListFragment.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        VideoListFragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The activity that MainActivity started from the tap is the detail intent, carrying its
        // c_ extras.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Builds the detail screen and waits until its loading indicator hides, which the online tests
     * take as the end of the load.
     */
    static DetailActivity loaded(Intent tap) {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, tap).setup().get();
        assertTrue(Screens.waitUntil(() -> DetailActivity.loadingProgress.getVisibility() == View.GONE));
        return detail;
    }

    /**
     * Asks the server directly for the item and parses the view field of the first entry in data.
     * An IOException from execute is rethrown as an AssertionError, so callers need no checked
     * exception handling.
     */
    static int serverViews(String id) {
        try {
            return Integer.parseInt(ApiClient.createService("https://app-server.example/app/filmozaban/")
                    .getVideoById("", id).execute().body().data.get(0).view);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Accepts either a Dialog or an Activity as the parent; any other object fails the cast, and
     * the view found must be a TextView.
     */
    static String text(Object parent, int id) {
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
