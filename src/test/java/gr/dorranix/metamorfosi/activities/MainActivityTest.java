/*
 * Checks that the app's launch intent names MainActivity and that its two buttons start Drawer and
 * FixMyCityMenu. It needs no server, so it runs under Robolectric directly instead of through
 * ServerTest. It reads each started intent from the application's shadow in the order the clicks
 * made them.
 */
package gr.dorranix.metamorfosi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import gr.dorranix.metamorfosi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensDrawerAndFixMyCityMenu() {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry, so this checks the manifest
        // as well as MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        activity.findViewById(R.id.pointsButton).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // second click's start.
        assertEquals(Drawer.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.fixMyCityButton).performClick();
        assertEquals(FixMyCityMenu.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
