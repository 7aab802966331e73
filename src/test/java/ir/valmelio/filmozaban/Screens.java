package ir.valmelio.filmozaban;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.valmelio.filmozaban.b.LoginSession;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: wait for the stand-in server's answers on the main looper, and follow the screens
 * the app opens.
 */
final class Screens {
    private Screens() {
    }

    /** Starts the stand-in server and empties the app's store, as on a fresh install. */
    static void freshInstall() throws Exception {
        server.StandInServer.start();
        // This empties every table of the default Realm.
        io.realm.Realm.getDefaultInstance().deleteAll();
        // A test may have turned the network off.
        online(true);
    }

    /** Gives the device a connected network, or none. */
    static void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how offline is modelled.
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The stored session, or null. */
    static LoginSession session() {
        // Only the first session is read, and the helpers store at most one.
        return io.realm.Realm.getDefaultInstance().where(LoginSession.class).findFirst();
    }

    /** Whether the activity comes to show a snackbar with this text. */
    static boolean showsSnackbar(Activity activity, String text) {
        return waitUntil(() -> snackbarTexts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Stores an active session for phone, as the login by SMS leaves it. */
    static void loggedIn(Context context, String phone) {
        LoginSession session = io.realm.Realm.getDefaultInstance().createObject(LoginSession.class);
        // The "u" prefix keeps this uid apart from the numeric ones the server issues.
        session.setUid("u" + phone);
        session.setPhone(phone);
        session.setPass(context.getString(R.string.app_name));
        session.setSession("1");
    }

    /** The texts of the app's snackbars now shown under root, joined by new lines. */
    private static String snackbarTexts(View root) {
        StringBuilder texts = new StringBuilder();
        // A snackbar's message view has the id R.id.text. Any TextView with that id counts.
        if (root.getId() == R.id.text && root instanceof TextView) {
            texts.append(((TextView) root).getText()).append('\n');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.append(snackbarTexts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Runs the main looper, in a bounded loop, until done holds; false when it never does. */
    static boolean waitUntil(BooleanSupplier done) {
        // The limit is 15 s of wall time. Each pass runs the queued main-looper tasks, then sleeps
        // 20 ms so worker threads can post their answers.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        return false;
    }

    /** Ends the drawer's slide (as a frame's draw would) and tells whether the screen's drawer is open. */
    static boolean drawerOpen(Activity screen) {
        DrawerLayout drawers = screen.findViewById(R.id.drawer_layout);
        // No frame is drawn, so the slide's scheduled steps are run here and computeScroll settles
        // its scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawers.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawers.isDrawerOpen(screen.findViewById(R.id.drawer));
    }

    /** The next screen the activity starts, or null when it starts none. */
    static Intent waitForNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the array keeps it. A second
        // call would return the next intent or null.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // The intent must name a component. An implicit one, such as a browser intent, has
            // none.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Rethrowing as an AssertionError makes a bad class fail the test.
            throw new AssertionError(e);
        }
    }
}
