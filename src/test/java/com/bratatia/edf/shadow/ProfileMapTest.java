/*
 * Checks two bottom-bar screens after a normal start. The profile shows the signed-in user's
 * stored details. After a CI download, the map draws one marker for each new CI task assigned to
 * that user. Each test starts its own run in setUp and stops it in tearDown.
 */
package com.bratatia.edf.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.MapFragment;
import com.bratatia.edf.view.fragments.ProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

/** The profile and the map of new CI tasks. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMapTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void profileShowsTheLoggedInUsersDetails() {
        MainActivity main = run.openMain();
        // The profile item swaps the fragment inside rlFragmentsContainer, so the fields are read
        // from under that view.
        AppRun.bottomBar(main, R.id.navigation_Profile);
        assertTrue(AppRun.screen(main) instanceof ProfileFragment);
        View root = main.findViewById(R.id.rlFragmentsContainer);
        assertEquals("Ravi Kumar", AppRun.text(root, R.id.txtName));
        assertEquals("Uttar Pradesh", AppRun.text(root, R.id.txtAddress));
        assertEquals("Lucknow", AppRun.text(root, R.id.txtCity));
        assertEquals("Gomti Nagar", AppRun.text(root, R.id.txtArea));
        assertEquals("11", AppRun.text(root, R.id.txtVendorPlanner));
        assertEquals("5", AppRun.text(root, R.id.txtVendorManager));
    }

    @Test
    public void mapMarksEachNewCITaskOfTheUser() {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_ci);
        // Map tiles come from an outside server: the map is opened offline, so none is fetched.
        AppRun.setNetwork(false);
        AppRun.bottomBar(main, R.id.navigation_Location);
        assertTrue(AppRun.screen(main) instanceof MapFragment);
        // Only Marker overlays are kept, since the map's overlay list can hold other kinds.
        List<Marker> markers = ((MapView) main.findViewById(R.id.map)).getOverlays().stream()
                .filter(o -> o instanceof Marker).map(o -> (Marker) o).collect(Collectors.toList());
        // ravi's two new CI tasks (ci01, ci02); the others are someone else's or nobody's.
        assertEquals(2, markers.size());
        TreeSet<String> ids = new TreeSet<>();
        // The first line of a marker's title holds the consumer id. The TreeSet sorts the ids, so
        // the string check doesn't depend on marker order.
        for (Marker marker : markers) ids.add(marker.getTitle().split("\n")[0]);
        assertEquals("[ID - 1004410370, ID - 1004410407]", ids.toString());
        // The lowest marker latitude must be 26.8463 within 1e-6, which checks a position as well
        // as the titles.
        assertEquals(26.8463, markers.stream().mapToDouble(m -> m.getPosition().getLatitude()).min().getAsDouble(), 1e-6);
    }
}
