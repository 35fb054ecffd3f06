/*
 * Uses osmdroid to show a map of CI tasks whose status is "New". onCreate loads osmdroid's
 * process-wide configuration from the default shared preferences, and this happens before
 * onCreateView inflates the MapView. onCreateView sets up zoom, multitouch and the tile source,
 * adds one marker per task that has both coordinates, and then centres the map. It centres on the
 * first task, or on a fixed point with a toast when the list is empty. onPause and onResume pass
 * the lifecycle on to the MapView through getView(), so they need the view that onCreateView
 * returned.
 */
package com.bratatia.edf.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.CICustomerTask;

import java.util.List;

import org.osmdroid.config.Configuration;
import org.osmdroid.config.DefaultConfigurationProvider;
import org.osmdroid.config.IConfigurationProvider;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import kotlin.jvm.internal.Intrinsics;

/*
 * This fragment shows the locations of the new CI customer tasks on a map.
 * The tasks are loaded from the database and every task with coordinates
 * gets a marker titled with its consumer id and customer name.
 */

public final class MapFragment extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // A null inflater makes checkNotNullParameter throw, naming "inflater".
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            throw null;
        }

        View view = inflater.inflate(R.layout.fragment_map,
                container, false);

        // Each lookup of R.id.map returns the same MapView. The zoom buttons, multitouch, tile
        // source and controller therefore all apply to one map.
        MapView mapView = view.findViewById(R.id.map);
        mapView.setBuiltInZoomControls(true);
        MapView mapView2 = view.findViewById(R.id.map);
        if (mapView2 == null) Intrinsics.throwNpe();
        mapView2.setMultiTouchControls(true);
        MapView mapView3 = view.findViewById(R.id.map);
        if (mapView3 == null) Intrinsics.throwNpe();
        mapView3.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE);
        MapView mapView4 = view.findViewById(R.id.map);
        if (mapView4 == null) Intrinsics.throwNpe();

        // The controller is cast to osmdroid's MapController. Zoom 16.0 is set here and set again
        // after the map is centred below.
        MapController iMapController = (MapController)
                mapView4.getController();
        iMapController.setZoom(16.0);

        FragmentActivity activity = this.getActivity();
        // A new DatabaseHandler is built each time the view is built. It lives only in this
        // method.
        DatabaseHandler db = new DatabaseHandler(activity);
        // This is a raw List, so each element is cast to CICustomerTask when it is read.
        List ciList = db.getCIList(
                false, true, false,
                "New");
        int ciSize = ciList.size();
        // Tasks with a null latitude or a null longitude are skipped and get no marker.
        for (int i = 0; i < ciSize; i++) {
            // Add a marker for this task to the MapView
            if (((CICustomerTask) ciList.get(i)).getLatitude() != null &&
                    ((CICustomerTask) ciList.get(i)).getLongitude() != null) {

                MapView mapView1 = view.findViewById(R.id.map);
                if (mapView1 == null) Intrinsics.throwNpe();
                Marker mMarker = new Marker(mapView1);
                // A coordinate that is not a number makes parseDouble throw NumberFormatException.
                // The catch below logs it and drops only that task's marker, and the loop goes on.
                try {
                    String latitude = ((CICustomerTask) ciList.get(i))
                            .getLatitude();
                    if (latitude == null) Intrinsics.throwNpe();
                    double lat = Double.parseDouble(latitude);
                    String longitude = ((CICustomerTask) ciList.get(i))
                            .getLongitude();
                    if (longitude == null) Intrinsics.throwNpe();
                    double lon = Double.parseDouble(longitude);
                    // setPosition also refreshes the marker's bounds so it draws and hit-tests
                    // at the new point.
                    mMarker.setPosition(new GeoPoint(lat, lon));

                    // The marker uses the room_24px drawable. If getDrawable returns null, it
                    // falls back to osmdroid's default icon.
                    Activity activity2 = getActivity();
                    if (activity2 != null) {
                        Drawable marker = activity2
                                .getDrawable(R.drawable.room_24px);
                        if (marker != null) {
                            mMarker.setIcon(marker);
                        } else {
                            mMarker.setDefaultIcon();
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // Example: consumer id 42 and name Shop A give "ID - 42", a newline, then
                    // "Name -Shop A". There is no space after the second dash.
                    mMarker.setTitle("ID - " +
                            ((CICustomerTask) ciList.get(i))
                                    .getConsumerId() +
                            "\nName -" +
                            ((CICustomerTask) ciList.get(i))
                                    .getCustomerName());
                    mMarker.setSnippet(((CICustomerTask) ciList.get(i))
                            .getAddress());
                    mMarker.setSnippet(((CICustomerTask) ciList.get(i))
                            .getAddress());
                    // Adding the marker to the overlay list is what makes it show. This step comes
                    // last, so a failure earlier in the try leaves no marker on the map.
                    MapView mapView5 = view.findViewById(R.id.map);
                    if (mapView5 != null) {
                        mapView5.getOverlays().add(mMarker);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            // The database is queried a second time just to test whether the list is empty. The
            // centre point is still taken from element 0 of the list loaded above.
            if (db.getCIList(
                    false, true, false,
                    "New").size() > 0) {
                // The map centres on the first task even if the loop skipped it. A null or
                // non-numeric coordinate here is caught below, so the map keeps its position and
                // no toast is shown.
                String latitude = ((CICustomerTask) ciList.get(0))
                        .getLatitude();
                if (latitude == null) Intrinsics.throwNpe();
                double lat = Double.parseDouble(latitude);
                String longitude = ((CICustomerTask) ciList.get(0))
                        .getLongitude();
                if (longitude == null) Intrinsics.throwNpe();
                double lon = Double.parseDouble(longitude);

                iMapController.setCenter(new GeoPoint(lat, lon));
                iMapController.setZoom(16.0);
            } else {
                // With no tasks, the map centres on a fixed fallback point and shows a short
                // toast.
                iMapController.setCenter(new GeoPoint(25.0961, 85.3131));
                iMapController.setZoom(16.0);

                Context ctx = getContext();
                String msg = "You can't assign any task.";
                Toast.makeText(ctx, msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            throw null;
        }

        // Hide the shadow action while this fragment is shown.
        MenuItem item = menu.findItem(R.id.action_shadow);
        Intrinsics.checkNotNullExpressionValue(item, "menu.findItem(R.id.action_shadow)");

        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This lets onPrepareOptionsMenu run so the shadow action is hidden.
        setHasOptionsMenu(true);

        // The activity must already be attached. Its application context is what gets passed to
        // osmdroid.
        Activity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");

        Context appCtx = activity.getApplicationContext();
        // Configuration.getInstance() is a process-wide singleton. load is called through a cast,
        // so this works only while getInstance returns a DefaultConfigurationProvider.
        IConfigurationProvider configuration = Configuration.getInstance();
        // This is Android's android.preference.PreferenceManager, not the app's own utils
        // PreferenceManager that ProfileFragment uses.
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(appCtx);

        ((DefaultConfigurationProvider) configuration).load(appCtx, prefs);
    }

    @Override
    public void onPause() {
        super.onPause();
        // getView() is null before onCreateView or after the view is destroyed. Passing the pause
        // on lets the MapView pause its own work along with the fragment.
        MapView mapView = getView().findViewById(R.id.map);
        if (mapView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the resume on to the MapView, matching the onPause call above.
        MapView mapView = getView().findViewById(R.id.map);
        if (mapView == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        mapView.onResume();
    }
}
