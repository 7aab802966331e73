/*
 * Runs the app from Launch_Act under Robolectric against StandInServer. Each activity that the
 * last one starts is built with the intent it was started by. At the screen that starts nothing
 * further, the run prints that screen's simple class name and then its visible, non-empty texts in
 * depth-first order.
 */
package ir.valmelio.filmozaban;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: runs MyApplication and Launch_Act in Robolectric against the stand-in server,
 * follows the screens it opens and prints the one it reaches with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // The exit status is 0 when the run passes and 1 otherwise, so a script can check it.
        System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        server.StandInServer.start();
        Activity activity = Robolectric.buildActivity(Launch_Act.class).setup().get();
        Intent next;
        // Each step runs the looper for up to 15 seconds, and the loop ends only at a screen that
        // starts nothing in that time.
        while ((next = Screens.waitForNextActivity(activity)) != null) {
            activity = Robolectric.buildActivity(Screens.activityClass(next), next).setup().get();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
