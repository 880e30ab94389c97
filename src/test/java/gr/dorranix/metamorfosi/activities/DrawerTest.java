/*
 * Checks Drawer against the test server. It must list four rows built from the category and
 * software replies, and a row must start ShowAllPoints with that row's DrawerItem. The two logos
 * open their home-page URLs. System back restarts MainActivity in a cleared task, and the back
 * image finishes the screen.
 */
package gr.dorranix.metamorfosi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import Classes.DrawerItem;

import gr.dorranix.metamorfosi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DrawerTest extends ServerTest {

    @Test
    public void listsCategoriesAndSoftwareWithoutTestTitlesAndOpensARowsPoints() {
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();
        RecyclerView list = drawer.findViewById(R.id.drawerView);

        // Both counts are waited for, since the adapter may hold the rows before the RecyclerView
        // has laid them out.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        List<String> names = new ArrayList<>();
        View parks = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.categoryItemName)).getText().toString();
            names.add(name);
            if (name.equals("Πάρκα")) {
                parks = list.getChildAt(i);
            }
        }
        // Sorting makes the check independent of the order in which categories and software
        // arrive.
        Collections.sort(names);
        assertEquals(Arrays.asList("Βρύσες", "Κάδοι ανακύκλωσης", "Πάρκα", "Ποδηλατόδρομοι"), names);

        parks.performClick();
        Intent intent = nextStarted();
        assertEquals(ShowAllPoints.class.getName(), intent.getComponent().getClassName());
        // The parks row is a category, so its DrawerItem must have software false, its sID 1 as
        // id, and an image URL on the server's base URL.
        DrawerItem item = (DrawerItem) intent.getSerializableExtra("data");
        assertEquals("Πάρκα", item.getCategoryName());
        assertEquals(1, item.getId());
        assertFalse(item.isSoftware());
        assertEquals(baseUrl + "/icons/parks.png", item.getImageUrl());
    }

    @Test
    public void backImageFinishesSystemBackRestartsMainAndLogosOpenHomePages() {
        Drawer drawer = Robolectric.buildActivity(Drawer.class).setup().get();

        // Each logo gets a touch down and up through tap instead of performClick, and must start
        // an intent whose data is the matching home URL string.
        tap(drawer.findViewById(R.id.icLogo6));
        assertEquals(drawer.getString(R.string.ic_home_url), nextStarted().getDataString());
        tap(drawer.findViewById(R.id.dimosLogo6));
        assertEquals(drawer.getString(R.string.dimos_home_url), nextStarted().getDataString());

        drawer.onBackPressed();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());

        drawer.findViewById(R.id.back).performClick();
        assertTrue(drawer.isFinishing());
    }

    /** A finger put down on the view and lifted from it. */
    static void tap(View view) {
        // Down and up share one time and the point (1, 1) inside the view, so a touch listener
        // sees a complete tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
