/*
 * Robolectric tests of where Launch_Act sends the user. Each test clears the app's store, then may
 * store a session or cut the network. It then builds the activity and checks the next one it
 * starts, running the main looper until StandInServer has answered. Each test uses its own phone
 * number, because the server's state outlives a test.
 */
package ir.valmelio.filmozaban;

import android.content.Context;
import android.widget.TextView;

import ir.valmelio.filmozaban.b.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
    }

    private static Class<?> nextScreenOfLaunch() {
        Launch_Act launch = Robolectric.buildActivity(Launch_Act.class).setup().get();
        return Screens.activityClass(Screens.waitForNextActivity(launch));
    }

    @Test
    public void withNoStoredSessionLaunchOpensLogin() {
        assertEquals(LoginActivity.class, nextScreenOfLaunch());
    }

    @Test
    public void sessionTheServerAcceptsOpensMain() {
        Screens.loggedIn(RuntimeEnvironment.getApplication(), "09110000011");
        assertEquals(MainActivity.class, nextScreenOfLaunch());
    }

    @Test
    public void sessionTheServerRefusesIsLoggedOutAndOpensLogin() {
        Screens.loggedIn(RuntimeEnvironment.getApplication(), "09110000012");
        LoginSession session = Screens.session();
        session.setPass("");
        assertEquals(LoginActivity.class, nextScreenOfLaunch());
        // session is the very object held in the in-memory store, so it already shows the logout
        // that Launch_Act wrote.
        assertEquals("0", session.realmGet$session());
    }

    @Test
    public void withNoNetworkErrorBoxShowsAndRetryChecksAgain() {
        Context app = RuntimeEnvironment.getApplication();
        Screens.loggedIn(app, "09110000013");
        Screens.online(false);
        Launch_Act launch = Robolectric.buildActivity(Launch_Act.class).setup().get();
        // This is checked right after setup without running the looper, so the missing network is
        // reported during setup itself.
        assertEquals(app.getString(R.string.internet_connection_not_available),
                ((TextView) launch.findViewById(R.id.alert_text)).getText().toString());

        Screens.online(true);
        launch.findViewById(R.id.btn_refresh).performClick();
        assertEquals(MainActivity.class, Screens.activityClass(Screens.waitForNextActivity(launch)));
    }
}
