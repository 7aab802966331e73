/*
 * Robolectric tests of LoginActivity's two-step sign-in by SMS code against StandInServer, and of
 * logging out from MainActivity. sendNumber builds the screen, types a number and taps code_send.
 * The tests then run the main looper and check which input shows, which snackbar appears, what the
 * store holds and which activity starts next. Each test uses its own number, because server
 * accounts survive between tests.
 */
package ir.valmelio.filmozaban;

import android.view.View;

import ir.valmelio.filmozaban.b.LoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Screens.freshInstall();
        // LoginActivity keeps these two in static fields, which would otherwise carry over from an
        // earlier test.
        LoginActivity.codeSent = false;
        LoginActivity.savedPhone = null;
    }

    private static LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static LoginActivity sendNumber(String phone) {
        LoginActivity login = openLogin();
        login.phoneInput.setText(phone);
        login.findViewById(R.id.code_send).performClick();
        return login;
    }

    @Test
    public void rightCodeLogsInAndNumberWithAccountLogsInWithoutCode() {
        String phone = "09110000001";
        LoginActivity login = sendNumber(phone);
        // The code field appears only once the SMS request is answered, so the looper is run until
        // it does.
        assertTrue(Screens.waitUntil(() -> login.codeInput.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, login.phoneInput.getVisibility());
        // codeFor gives the four-digit code the server drew for this phone at the SMS request.
        login.codeInput.setText(server.StandInServer.codeFor(phone));
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class, Screens.activityClass(Screens.waitForNextActivity(login)));
        LoginSession session = Screens.session();
        // The server numbers accounts as their count plus one, so the uid is all digits.
        assertTrue(session.getUid().matches("[0-9]+"));
        assertEquals(phone, session.getPhone());
        assertEquals(login.getString(R.string.app_name), session.getPass());
        assertEquals("1", session.realmGet$session());

        // Next comes a local logout, the static state is cleared and the same number is sent
        // again. The server now answers the SMS request with reject and accepts an empty pass for
        // this phone, and the test expects Main to open with no code typed.
        session.setSession("0");
        LoginActivity.codeSent = false;
        LoginActivity.savedPhone = null;
        LoginActivity again = sendNumber(phone);
        assertEquals(MainActivity.class, Screens.activityClass(Screens.waitForNextActivity(again)));
        assertEquals("1", Screens.session().realmGet$session());
    }

    @Test
    public void shortNumberEmptyCodeAndWrongCodeShowMessagesAndStoreNothing() {
        // Seven digits are too short for an 11-digit mobile number, so the number field must stay
        // showing.
        LoginActivity login = sendNumber("0911000");
        assertTrue(Screens.showsSnackbar(login, login.getString(R.string.empty_userpass)));
        assertEquals(View.VISIBLE, login.phoneInput.getVisibility());

        String phone = "09110000002";
        login.phoneInput.setText(phone);
        login.findViewById(R.id.code_send).performClick();
        assertTrue(Screens.waitUntil(() -> login.codeInput.getVisibility() == View.VISIBLE));
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Screens.showsSnackbar(login, login.getString(R.string.empty_number_or_code)));

        // This picks a code unlike the real one: a drawn 0000 gives 1111, and any other code, such
        // as 4821, gives 0000.
        login.codeInput.setText(server.StandInServer.codeFor(phone).equals("0000") ? "1111" : "0000");
        login.findViewById(R.id.btn_login).performClick();
        // The snackbar shows the msg of the server's auth answer word for word.
        assertTrue(Screens.showsSnackbar(login, "The code is not right."));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(Screens.session());
    }

    @Test
    public void codeButtonShowsCodeEntryAndBackReturnsToNumber() {
        LoginActivity login = openLogin();
        // This is asserted without running the looper, so the switch happens on the click itself,
        // with no server answer.
        login.findViewById(R.id.sms_send).performClick();
        assertEquals(View.VISIBLE, login.codeInput.getVisibility());
        assertEquals(View.GONE, login.phoneInput.getVisibility());
        login.findViewById(R.id.btn_back).performClick();
        assertEquals(View.VISIBLE, login.phoneInput.getVisibility());
        assertEquals(View.GONE, login.codeInput.getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void exitDialogLogsOutAndNextLaunchOpensLogin() {
        Screens.loggedIn(RuntimeEnvironment.getApplication(), "09110000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This is position and id 4 of the drawer list, the item the test expects to open the exit
        // dialog.
        main.drawerList.performItemClick(null, 4, 4);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_select).performClick();
        // This is read straight after the click, so the logout and the start of LoginActivity both
        // happen on the click itself.
        assertEquals("0", Screens.session().realmGet$session());
        assertEquals(LoginActivity.class, Screens.activityClass(shadowOf(main).getNextStartedActivity()));

        Launch_Act launch = Robolectric.buildActivity(Launch_Act.class).setup().get();
        assertEquals(LoginActivity.class, Screens.activityClass(Screens.waitForNextActivity(launch)));
    }
}
