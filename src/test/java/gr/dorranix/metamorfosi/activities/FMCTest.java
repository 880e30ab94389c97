/*
 * Checks the FMC log-in against the test server. The Fix My City menu's button opens it, and good
 * credentials start AfterWatchRequest with the user's id. Blank, wrong and unreachable log-ins
 * each give their own toast, and the close button finishes the screen.
 */
package gr.dorranix.metamorfosi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import gr.dorranix.metamorfosi.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FMCTest extends ServerTest {

    /**
     * Fills both fields and presses log in; the outcome shows up either as a started activity or
     * as a toast.
     */
    static void logIn(FMC fmc, String email, String password) {
        ((EditText) fmc.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) fmc.findViewById(R.id.passwordEditText)).setText(password);
        fmc.findViewById(R.id.loginButton).performClick();
    }

    @Test
    public void menuOpensTheLogInAndGoodCredentialsOpenTheUsersRequests() {
        FixMyCityMenu menu = Robolectric.buildActivity(FixMyCityMenu.class).setup().get();
        menu.findViewById(R.id.watchRequestButton).performClick();
        Intent logIn = nextStarted();
        assertEquals(FMC.class.getName(), logIn.getComponent().getClassName());

        // The password's '&', '+' and space reach the server as they were typed.
        FMC fmc = Robolectric.buildActivity(FMC.class, logIn).setup().get();
        // The email has spaces around it and the password holds characters that form encoding must
        // escape, yet the log-in must still succeed.
        logIn(fmc, " nikos@example.com ", "kod&ikos+2 x");
        Intent requests = nextStarted();
        assertEquals(AfterWatchRequest.class.getName(), requests.getComponent().getClassName());
        // The id extra carries the userID from the reply's data, here 8.
        assertEquals("8", requests.getStringExtra("id"));
        // Back on the log-in screen, the button works again.
        assertTrue(fmc.findViewById(R.id.loginButton).isEnabled());
    }

    @Test
    public void blankWrongAndUnreachableLogInsGiveTheirToasts() {
        FMC fmc = Robolectric.buildActivity(FMC.class).setup().get();

        // The toast is checked at once without waiting, so a blank email must be caught before any
        // reply could arrive.
        logIn(fmc, "  ", "kodikos1");
        assertEquals("Παρακαλούμε εισάγετε τα στοιχεία σας", lastToast());

        logIn(fmc, "maria@example.com", "kodikos2");
        waitFor(() -> "Λάθος στοιχεία σύνδεσης.".equals(lastToast()));
        assertTrue(fmc.findViewById(R.id.loginButton).isEnabled());

        // With the server stopped the call fails, which must give the connection toast rather than
        // the wrong-credentials one.
        server.stop();
        logIn(fmc, "maria@example.com", "kodikos1");
        waitFor(() -> "Αδυναμία σύνδεσης με την πλατφόρμα Intelligent City".equals(lastToast()));

        fmc.findViewById(R.id.closeWatchRequest).performClick();
        assertTrue(fmc.isFinishing());
    }
}
