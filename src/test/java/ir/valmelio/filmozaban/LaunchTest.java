package ir.valmelio.filmozaban;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void withNoStoredSessionLaunchOpensLogin() throws Exception {
        server.StandInServer.start();
        Launch_Act launch = Robolectric.buildActivity(Launch_Act.class).setup().get();
        assertEquals(LoginActivity.class, Screens.activityClass(Screens.waitForNextActivity(launch)));
    }
}
