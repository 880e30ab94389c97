/*
 * Tests ShowAllPoints by opening it with a DrawerItem in its "data" extra and handing it a
 * StubMap, then checking either the markers it adds or the activity it starts. The first test
 * polls until the markers appear, then checks their titles, icon and position. The second follows
 * a failed load to Drawer with its error flag, and then Drawer's back button to MainActivity. It
 * repeats the failure with the server stopped.
 */
package gr.dorranix.metamorfosi.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import Classes.DrawerItem;

import com.google.android.gms.maps.model.LatLng;

import gr.dorranix.metamorfosi.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.StubMap;

public class ShowAllPointsTest extends ServerTest {

    /** Opens ShowAllPoints for the item and hands it the map, as Play services would. */
    static StubMap showPoints(DrawerItem item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowAllPoints.class).putExtra("data", item);
        ShowAllPoints activity = Robolectric.buildActivity(ShowAllPoints.class, intent).setup().get();
        StubMap map = new StubMap(new LatLng(38.06, 23.76), 14);
        // The map is given only after setup, so the activity's map work begins here; the caller
        // reads the recorded markers from the returned StubMap.
        activity.onMapReady(map.map);
        return map;
    }

    @Test
    public void putsACategorysAndASoftwaresPointsOnTheMapWithTheirIcon() {
        StubMap parks = showPoints(new DrawerItem("Πάρκα", baseUrl + "/icons/parks.png", 1, false));
        // Markers and their icons arrive asynchronously, so the wait requires both the count and a
        // loaded icon on each.
        waitFor(() -> parks.markers.size() == 2 && parks.markers.stream().allMatch(marker -> marker.icon != null));
        // The two markers' order is not asserted, so their snippets are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("Πάρκο Αγίου Νικολάου", "Άλσος Μεταμόρφωσης")),
                new HashSet<>(Arrays.asList(parks.markers.get(0).snippet, parks.markers.get(1).snippet)));
        assertEquals(60, parks.markers.get(0).icon.getWidth());

        StubMap bikes = showPoints(new DrawerItem("Ποδηλατόδρομοι", baseUrl + "/icons/bikes.png", 10, true));
        waitFor(() -> bikes.markers.size() == 1);
        assertEquals("Ποδηλατόδρομος Πεύκων", bikes.markers.get(0).snippet);
        assertEquals(new LatLng(38.0670, 23.7650), bikes.markers.get(0).position);
    }

    @Test
    public void pointsThatCantBeLoadedOpenDrawerWithItsError() {
        showPoints(new DrawerItem("Άγνωστο", baseUrl, 99, false));
        Intent error = nextStarted();
        assertEquals(Drawer.class.getName(), error.getComponent().getClassName());
        assertTrue(error.getBooleanExtra("error", false));

        // The toast comes from building Drawer with the error intent.
        Drawer drawer = Robolectric.buildActivity(Drawer.class, error).setup().get();
        assertEquals("Αδυναμία φόρτωσης χάρτη. Δοκιμάστε ξανά!", lastToast());
        drawer.findViewById(R.id.back).performClick();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so any added flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());

        // With no server at all, the same way back.
        server.stop();
        // With the server stopped, the failure comes from the connection rather than an error
        // status, yet it must still lead to the error intent.
        showPoints(new DrawerItem("Πάρκα", baseUrl + "/icons/parks.png", 1, false));
        assertTrue(nextStarted().getBooleanExtra("error", false));
    }
}
