/*
 * The host: runs the app under Robolectric, in place of a device, against the stand-in platform
 * server. `mvn -B test -Dtest=AppHost` starts it: it launches MainActivity as the launcher does,
 * opens each screen that MainActivity's buttons open, and prints what every screen shows.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import gr.dorranix.metamorfosi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlatformServer server = PlatformServer.start(app.getString(R.string.base_url));
        try {
            for (Button button : open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))) {
                button.performClick();
                open(shadowOf(app).getNextStartedActivity());
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity of the intent, lets it load for two seconds, prints its texts and returns its buttons. */
    @SuppressWarnings("unchecked")
    private static List<Button> open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + type.getSimpleName());
        List<Button> buttons = new ArrayList<>();
        print(activity.getWindow().getDecorView(), buttons);
        return buttons;
    }

    private static void print(View view, List<Button> buttons) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            buttons.add((Button) view);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
