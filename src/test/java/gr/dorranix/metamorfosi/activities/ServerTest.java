package gr.dorranix.metamorfosi.activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import gr.dorranix.metamorfosi.R;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.PlatformServer;

/** Runs each test against the stand-in platform server at base_url. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    PlatformServer server;
    String baseUrl;

    @Before
    public void startServer() throws IOException {
        baseUrl = RuntimeEnvironment.getApplication().getString(R.string.base_url);
        server = PlatformServer.start(baseUrl);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next activity that the app starts. */
    static Intent nextStarted() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the latest toast, or null when there is none. */
    static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.betterToastText)).getText().toString();
    }
}
