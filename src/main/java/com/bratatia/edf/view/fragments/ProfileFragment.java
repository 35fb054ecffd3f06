/*
 * Fills six TextViews in the profile layout from values that the app's PreferenceManager singleton
 * keeps under login_* keys. onCreate gets that singleton from the context, onCreateView only
 * inflates the layout, and onViewCreated reads each key in turn into its field. onCreate must
 * therefore run before onViewCreated. onResume marks the second item of MainActivity's bottom
 * navigation as checked, and onPrepareOptionsMenu hides the shadow action.
 */
package com.bratatia.edf.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratatia.edf.R;
import com.bratatia.edf.utils.PreferenceManager;
import com.bratatia.edf.view.MainActivity;
import kotlin.jvm.internal.Intrinsics;

/*
 * Profile fragment shows the logged-in user's details:
 * name, state, city, area and the vendor planner and manager ids.
 */

public final class ProfileFragment extends Fragment {

    /**
     * Set once in onCreate. onViewCreated reads it again before each of the six fields and throws
     * if it is still null.
     */
    public PreferenceManager preferenceManager;


    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle) {
        // A null inflater makes checkNotNullParameter throw, naming "inflater".
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(
                    layoutInflater, "inflater");
            throw null;
        }
        // This only inflates the layout. The fields are filled later in onViewCreated, after the
        // view exists.
        return layoutInflater.inflate(
                R.layout.fragment_profile, viewGroup, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // A null menu makes checkNotNullParameter throw, naming "menu".
        if (menu == null) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            throw null;
        }

        // Hide the shadow action while this fragment is shown.
        MenuItem item = menu.findItem(R.id.action_shadow);
        // findItem returns null when the menu has no action_shadow item. This check then throws
        // before setVisible is called.
        Intrinsics.checkNotNullExpressionValue(item, "menu.findItem(R.id.action_shadow)");

        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // A null view makes checkNotNullParameter throw, naming "view".
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }

        super.onViewCreated(view, bundle);

        // Setting some details in ui
        TextView txtName = (TextView) this.getView().findViewById(R.id.txtName);
        // getView() here returns the view just passed in. The checks are nested in a fixed order:
        // name, state, city, area, parent id, grandparent id. The first missing view or null
        // manager throws a NullPointerException. Fields set before that point keep their text, and
        // the later fields stay as the layout left them.
        if (txtName != null) {

            PreferenceManager preferenceManager1 = this.preferenceManager;
            if (preferenceManager1 != null) {
                // The stored value goes to setText unchanged. What comes back for a key that was
                // never stored depends on PreferenceManager.getPreference.
                String preference = preferenceManager1.getPreference(
                        "login_name");
                txtName.setText(preference);
                TextView txtAddress = (TextView)
                        this.getView().findViewById(R.id.txtAddress);
                if (txtAddress != null) {
                    PreferenceManager preferenceManager2 = this.preferenceManager;
                    if (preferenceManager2 != null) {
                        String preference1 = preferenceManager2.getPreference(
                                "login_state_name");
                        txtAddress.setText(preference1);
                        TextView txtCity = (TextView)
                                this.getView().findViewById(R.id.txtCity);
                        if (txtCity != null) {
                            PreferenceManager preferenceManager3 = this.preferenceManager;
                            if (preferenceManager3 != null) {
                                String preference2 = preferenceManager3.getPreference(
                                        "login_city");
                                txtCity.setText(preference2);
                                TextView txtArea = (TextView) this.getView()
                                        .findViewById(R.id.txtArea);
                                if (txtArea != null) {
                                    PreferenceManager preferenceManager4 = this.preferenceManager;
                                    if (preferenceManager4 != null) {
                                        String preference3 = preferenceManager4.getPreference(
                                                "login_area");
                                        txtArea.setText(preference3);
                                        TextView txtVendor = (TextView) this.getView()
                                                .findViewById(R.id.txtVendorPlanner);
                                        if (txtVendor != null) {
                                            PreferenceManager preferenceManager5 = this.preferenceManager;
                                            if (preferenceManager5 != null) {
                                                // login_parent_id fills the vendor planner field,
                                                // and login_grand_parent_id below fills the vendor
                                                // manager field.
                                                String preference4 = preferenceManager5.getPreference(
                                                        "login_parent_id");
                                                txtVendor.setText(preference4);
                                                TextView txtVendor2 = (TextView) this.getView()
                                                        .findViewById(R.id.txtVendorManager);
                                                if (txtVendor2 != null) {
                                                    PreferenceManager preferenceManager6 = this.preferenceManager;
                                                    if (preferenceManager6 != null) {
                                                        String preference5 = preferenceManager6.getPreference(
                                                                "login_grand_parent_id");
                                                        txtVendor2.setText(preference5);
                                                        // This is the only exit reached after all six fields
                                                        // are set. Each other return follows a throwNpe
                                                        // call.
                                                        return;
                                                    }
                                                    Intrinsics.throwNpe();
                                                    return;
                                                }
                                                Intrinsics.throwNpe();
                                                return;
                                            }
                                            Intrinsics.throwNpe();
                                            return;
                                        }
                                        Intrinsics.throwNpe();
                                        return;
                                    }
                                    Intrinsics.throwNpe();
                                    return;
                                }
                                Intrinsics.throwNpe();
                                return;
                            }
                            Intrinsics.throwNpe();
                            return;
                        }
                        Intrinsics.throwNpe();
                        return;
                    }
                    Intrinsics.throwNpe();
                    return;
                }
                Intrinsics.throwNpe();
                return;
            }
            Intrinsics.throwNpe();
            return;
        }
        // Reached when the layout has no txtName view.
        Intrinsics.throwNpe();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This lets onPrepareOptionsMenu run so the shadow action is hidden.
        setHasOptionsMenu(true);
        // getInstance needs a non-null Context. If the fragment is not yet attached, getContext()
        // returns null and the code throws, leaving preferenceManager unset.
        PreferenceManager.Companion companion = PreferenceManager.Companion;
        Context context = this.getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "context!!");
            this.preferenceManager = companion.getInstance(context);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the runtime for a garbage collection each time the fragment pauses. The JVM may
        // ignore the request.
        System.gc();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.Companion companion = MainActivity.Companion;
        // Reads the bottom navigation view that MainActivity's companion holds. getItem(1) is the
        // second menu item, so that item shows as selected whenever this fragment resumes.
        MenuItem menuItem = companion.getBottomNavigationViewNew().getMenu()
                .getItem(1);
        Intrinsics.checkNotNullExpressionValue(menuItem, "bottomNavigationViewNew.menu.getItem(1)");
        menuItem.setChecked(true);
    }

}
