/*
 * Drives AfterWatchRequest under Robolectric against the PlatformServer that ServerTest starts,
 * for user 7. It checks which request numbers each status tab lists, and how the category and
 * subcategory dialogs narrow the list. It checks that the all-requests button resets it and what
 * the screen does when the platform can't be reached. It also checks that a card opens
 * DetailActivity with its fields. Helpers open the screen with an id extra, wait on the list's
 * drawn rows and drive a list dialog.
 */
package gr.dorranix.metamorfosi.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gr.dorranix.metamorfosi.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.PlatformServer;

public class AfterWatchRequestTest extends ServerTest {

    AfterWatchRequest open(String userId) {
        Intent intent = new Intent().putExtra("id", userId);
        // setup() takes the activity through create, start, resume and making it visible, so
        // onCreate's work has begun when this returns.
        return Robolectric.buildActivity(AfterWatchRequest.class, intent).setup().get();
    }

    /** Waits until the list shows the requests of these numbers, in this order. */
    static void waitForRequests(AfterWatchRequest activity, String... numbers) {
        RecyclerView list = activity.findViewById(R.id.listRequestRecyclerView);
        waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                shown.add(((TextView) list.getChildAt(i).findViewById(R.id.requestNumberText)).getText().toString());
            }
            // Both the drawn rows and the adapter's count must match. The rows alone could match
            // while some are still to be laid out, and the count alone says nothing of order.
            return shown.equals(Arrays.asList(numbers)) && list.getAdapter().getItemCount() == numbers.length;
        });
        // The empty-list text must be visible only when no numbers are expected. For example, the
        // rejected tab expects none, so it must show.
        int noRequests = numbers.length == 0 ? View.VISIBLE : View.GONE;
        assertEquals(noRequests, activity.findViewById(R.id.noRequestsTextView).getVisibility());
    }

    /** Opens a filter dialog, picks the row at index and presses OK. */
    static void choose(View picker, int index) {
        picker.performClick();
        // The latest dialog is the one the click just opened; clickOnItem selects the row and the
        // positive button applies it.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(index);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void eachTabListsTheUsersRequestsOfItsStatusAndBackRestartsTheMenu() {
        // The pending tab loads first with three requests of user 7; the closed tab shows one and
        // the rejected tab none.
        AfterWatchRequest activity = open("7");
        waitForRequests(activity, "2026/101", "2026/102", "2026/103");

        activity.findViewById(R.id.closedButton).performClick();
        waitForRequests(activity, "2026/104");

        activity.findViewById(R.id.rejectedButton).performClick();
        waitForRequests(activity);

        // Both the back button and system back start FixMyCityMenu, but only the button's intent
        // is checked for the task-clearing flags.
        activity.findViewById(R.id.backAfterWatchRequest).performClick();
        Intent menu = nextStarted();
        assertEquals(FixMyCityMenu.class.getName(), menu.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, menu.getFlags());
        activity.onBackPressed();
        assertEquals(FixMyCityMenu.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryAndSubcategoryDialogsFilterAndAllRequestsResets() {
        AfterWatchRequest activity = open("7");
        waitForRequests(activity, "2026/101", "2026/102", "2026/103");
        // The category names are waited for too, since the category dialog lists them and picking
        // index 0 needs at least one.
        waitFor(() -> activity.typoiAnaforasNames.length > 0);

        // Category 0 keeps two of the three pending requests, and its subcategory 1 keeps one of
        // those.
        choose(activity.findViewById(R.id.selectCategoryLayout2), 0);
        waitForRequests(activity, "2026/101", "2026/102");
        assertEquals("Καθαριότητα", ((TextView) activity.findViewById(R.id.categoryTextView2)).getText().toString());

        choose(activity.findViewById(R.id.selectSubcategoryLayout2), 1);
        waitForRequests(activity, "2026/102");
        assertEquals("Ογκώδη αντικείμενα", ((TextView) activity.findViewById(R.id.subcategoryTextView2)).getText().toString());

        // Category 2 has no subcategories, so the subcategory label says so and the list is empty.
        choose(activity.findViewById(R.id.selectCategoryLayout2), 2);
        waitForRequests(activity);
        assertEquals("Δεν υπάρχουν υποκατηγορίες", ((TextView) activity.findViewById(R.id.subcategoryTextView2)).getText().toString());

        // The all-requests button brings back all three requests and puts both labels back to
        // their prompts.
        activity.findViewById(R.id.allRequestsButton).performClick();
        waitForRequests(activity, "2026/101", "2026/102", "2026/103");
        assertEquals("Επιλέξτε κατηγορία", ((TextView) activity.findViewById(R.id.categoryTextView2)).getText().toString());
        assertEquals("Επιλέξτε υποκατηγορία", ((TextView) activity.findViewById(R.id.subcategoryTextView2)).getText().toString());
    }

    @Test
    public void anUnreachablePlatformIsToldAndTheCategoryDialogWaitsForTheCategories() throws IOException {
        // The server is stopped before the screen opens, so the first loads fail. The connection
        // toast must then show and the progress bar must be hidden.
        server.stop();
        AfterWatchRequest activity = open("7");
        waitFor(() -> "Αδυναμία σύνδεσης με την πλατφόρμα Intelligent City".equals(lastToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar5).getVisibility());

        // The platform is back and a tab reloads the requests, but not the categories.
        server = PlatformServer.start(baseUrl);
        activity.findViewById(R.id.pendingButton).performClick();
        waitForRequests(activity, "2026/101", "2026/102", "2026/103");
        // No categories were loaded, so pressing OK on the category dialog filters nothing and the
        // three requests stay.
        activity.findViewById(R.id.selectCategoryLayout2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dialog's click handling before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        waitForRequests(activity, "2026/101", "2026/102", "2026/103");
    }

    @Test
    public void aRequestCardOpensItsDetails() {
        AfterWatchRequest activity = open("7");
        waitForRequests(activity, "2026/101", "2026/102", "2026/103");
        RecyclerView list = activity.findViewById(R.id.listRequestRecyclerView);
        // The second card is opened, and the detail screen must show its seven fields in the order
        // of views.
        list.getChildAt(1).findViewById(R.id.requestLayout).performClick();

        Intent intent = nextStarted();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent, so the extra it reads is exactly what the
        // card sent.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        int[] views = {R.id.detailCategoryText, R.id.detailSubcategoryText, R.id.detailRequestNumberText, R.id.detailDateText, R.id.detailStatusText, R.id.detailAddressText, R.id.detailRequestText};
        List<String> shown = new ArrayList<>();
        for (int view : views) {
            shown.add(((TextView) detail.findViewById(view)).getText().toString());
        }
        assertEquals(Arrays.asList("Καθαριότητα", "Ογκώδη αντικείμενα", "2026/102", "2026-11-20", "Σε εξέλιξη", "Πεύκων 12", "Παλιός καναπές δίπλα στους κάδους"), shown);
    }
}
