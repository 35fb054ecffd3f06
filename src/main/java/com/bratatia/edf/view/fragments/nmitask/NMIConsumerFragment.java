/*
 * Shows one NMI customer task loaded from the local database, lets the user edit some of its
 * fields, validates the form, saves it and then moves to the new-meter screen. onCreate turns on
 * the options menu. onCreateView inflates the layout, opens a DatabaseHandler and loads the record
 * for the customer id held in AppVariables. onActivityCreated then fills the views from that
 * record, so initialize needs both the view and the customer to be set already. The Next button
 * reads every field back and checks them in a fixed order, showing a toast for the first failure;
 * when all pass, it stores a rebuilt task under the loaded task's id and asks the host activity to
 * open NMINewMeterFragment.
 */
package com.bratatia.edf.view.fragments.nmitask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.Validations;
import com.bratatia.edf.view.Communication.StartNewFragment;
import com.bratatia.edf.view.MainActivity;

import d.k.b.d_2;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class NMIConsumerFragment extends Fragment {

    /**
     * Created in onCreateView and used again by the Next button to write the edited form, so it
     * must exist before any click.
     */
    public DatabaseHandler databaseHandler;
    /**
     * Record loaded once per view creation; it supplies the displayed values, the MRU and the id
     * used as the update key.
     */
    public NMICustomerTask customer;

    /**
     * The host activity seen through its navigation interface; it sets the title and opens the
     * next fragment after a save.
     */
    public StartNewFragment startNewFragment;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            d_2.a("inflater");
            throw null;
        }
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // view itself.
        View nmiConsumerView = layoutInflater.inflate(R.layout.fragment_nmi_consumer, container, false);
        databaseHandler = new DatabaseHandler(getActivity());
        // Stored in the shared AppVariables singleton so other screens can read it.
        AppVariables.INSTANCE.setBACK_TASK("HOME");
        // The customer id comes from shared AppVariables state, so a caller must set it before
        // this fragment is shown.
        customer = databaseHandler.getNMI(AppVariables.INSTANCE.getCUSTOMER_ID());
        // The cast throws ClassCastException if the host activity does not implement
        // StartNewFragment.
        startNewFragment = (StartNewFragment) getActivity();
        if (startNewFragment == null) {
            d_2.a();
            throw null;
        }
        startNewFragment.setActionBarTitle(getString(R.string.CustomerDetails));
        // Reaches the bottom navigation through MainActivity's companion, so that view must
        // already exist when this fragment is created.
        MenuItem menuItem = MainActivity.Companion.getBottomNavigationViewNew().getMenu().getItem(0);
        d_2.a(menuItem, "MainActivity.bottomNavig\u2026onViewNew.menu.getItem(0)");
        // Marks the first bottom-navigation entry as selected while this screen is shown.
        menuItem.setChecked(true);
        return nmiConsumerView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) {
            d_2.a("menu");
            throw null;
        }
        // Hides the action_shadow item on this screen; onCreate's setHasOptionsMenu(true) is what
        // makes this callback run.
        MenuItem menuItem = menu.findItem(R.id.action_shadow);
        d_2.a(menuItem, "menu.findItem(R.id.action_shadow)");
        menuItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreateView because initialize looks views up through
        // getView(), which returns the inflated view only after onCreateView has returned it.
        initialize();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Copies each field of the loaded record into its view, then wires the Next button; the button
     * later reads the values back from these same views.
     */
    private void initialize() {
        ((TextView) getView().findViewById(R.id.tvTaskNoValue)).setText(customer.getTaskId());

        // The creation time is parsed with the input format and printed again with the output
        // format; if parsing fails or the value is missing, the exception is caught and printed,
        // and the assigned-on view keeps its layout text.
        try {
            SimpleDateFormat inputFormat = AppVariables.INSTANCE.getInputFormat();
            SimpleDateFormat outputFormat = AppVariables.INSTANCE.getOutputFormat();
            if (customer != null) {
                Date assignedOnDate = inputFormat.parse(customer.getCreatedAt());
                String formattedAssignedOn = outputFormat.format(assignedOnDate);
                ((TextView) getView().findViewById(R.id.tvAssinedOn)).setText(formattedAssignedOn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        System.out.println("MRU : " + customer.getMru());
        ((TextView) getView().findViewById(R.id.tvUtility)).setText(customer.getUtilityId());
        ((TextView) getView().findViewById(R.id.tvSubDivisionId)).setText(customer.getSubDivisionId());
        ((TextView) getView().findViewById(R.id.tvSectionId)).setText(customer.getSection());
        ((TextView) getView().findViewById(R.id.tvMRU)).setText(customer.getMru());
        ((TextView) getView().findViewById(R.id.tvName)).setText(customer.getConsumerName());
        ((TextView) getView().findViewById(R.id.tvAddress)).setText(customer.getConsumerAddress());
        ((EditText) getView().findViewById(R.id.etMobile)).setText(customer.getConsumerMobile());
        ((EditText) getView().findViewById(R.id.etEmailId)).setText(customer.getConsumerEmail());
        ((TextView) getView().findViewById(R.id.tvAccount)).setText(customer.getInstallationNumber());
        ((EditText) getView().findViewById(R.id.etDTCode)).setText(customer.getDtCode());
        ((EditText) getView().findViewById(R.id.etFeederCode)).setText(customer.getFeederCode());
        ((EditText) getView().findViewById(R.id.etFeederName)).setText(customer.getFeederName());
        ((EditText) getView().findViewById(R.id.etPoleNo)).setText(customer.getPoleNumber());
        ((TextView) getView().findViewById(R.id.tvPhase)).setText(customer.getPhase());
        ((TextView) getView().findViewById(R.id.tvLoad)).setText(customer.getLoad());
        ((TextView) getView().findViewById(R.id.tvLoadUnit)).setText(customer.getLoadUnit());
        ((TextView) getView().findViewById(R.id.tvCity)).setText(customer.getCity());
        ((TextView) getView().findViewById(R.id.tvArea)).setText(customer.getArea());

        ((Button) getView().findViewById(R.id.btnNext)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Values are read from the views at click time, so any edits the user made are
                // included; the MRU view is shown but never read back.
                String utility = ((TextView) getView().findViewById(R.id.tvUtility)).getText().toString();
                String subDivisionId = ((TextView) getView().findViewById(R.id.tvSubDivisionId)).getText().toString();
                String section = ((TextView) getView().findViewById(R.id.tvSectionId)).getText().toString();
                String city = ((TextView) getView().findViewById(R.id.tvCity)).getText().toString();
                String area = ((TextView) getView().findViewById(R.id.tvArea)).getText().toString();
                String name = ((TextView) getView().findViewById(R.id.tvName)).getText().toString();
                String address = ((TextView) getView().findViewById(R.id.tvAddress)).getText().toString();
                String mobilePhone = ((EditText) getView().findViewById(R.id.etMobile)).getText().toString();
                String emailId = ((EditText) getView().findViewById(R.id.etEmailId)).getText().toString();
                String account = ((TextView) getView().findViewById(R.id.tvAccount)).getText().toString();
                String dtCode = ((EditText) getView().findViewById(R.id.etDTCode)).getText().toString();
                String feederCode = ((EditText) getView().findViewById(R.id.etFeederCode)).getText().toString();
                String feederName = ((EditText) getView().findViewById(R.id.etFeederName)).getText().toString();
                String poleNo = ((EditText) getView().findViewById(R.id.etPoleNo)).getText().toString();
                String load = ((TextView) getView().findViewById(R.id.tvLoad)).getText().toString();
                String loadUnit = ((TextView) getView().findViewById(R.id.tvLoadUnit)).getText().toString();
                String phase = ((TextView) getView().findViewById(R.id.tvPhase)).getText().toString();

                // Checks run top to bottom, and only the first failing one picks the toast, so a
                // user fixes one field per click.
                Validations validations = new Validations();
                Toast toast;
                // Utility, phase and load unit are tested against the literal "Select", not for
                // emptiness, so an empty value passes these checks.
                if (d_2.a((Object) utility, (Object) "Select")) {
                    toast = Toast.makeText(getContext(), getContext().getString(R.string.utilityValid), Toast.LENGTH_LONG);
                } else if (subDivisionId.length() == 0) {
                    toast = Toast.makeText(getContext(), getContext().getString(R.string.subdivision_id_valid), Toast.LENGTH_LONG);
                } else if (section.length() == 0) {
                    toast = Toast.makeText(getContext(), getContext().getString(R.string.section_id_valid), Toast.LENGTH_LONG);
                } else if (city.length() == 0) {
                    toast = Toast.makeText(getContext(), getContext().getString(R.string.city_valid), Toast.LENGTH_LONG);
                } else if (area.length() == 0) {
                    toast = Toast.makeText(getContext(), getContext().getString(R.string.area_valid), Toast.LENGTH_LONG);
                } else if (mobilePhone.length() == 0) {
                    // An empty mobile gets its own message before the format check runs on the
                    // EditText.
                    toast = Toast.makeText(getContext(), getContext().getText(R.string.valid_mobile), Toast.LENGTH_LONG);
                } else if (!validations.isValidPhone((EditText) getView().findViewById(R.id.etMobile))) {
                    toast = Toast.makeText(getContext(), getContext().getText(R.string.mobile_valid), Toast.LENGTH_LONG);
                } else {
                    // Email is optional: an empty value skips isValidEmail entirely, while any
                    // typed text must pass it.
                    if ((emailId.length() > 0) && !validations.isValidEmail((EditText) getView().findViewById(R.id.etEmailId))) {
                        toast = Toast.makeText(getContext(), getContext().getString(R.string.email_valid), Toast.LENGTH_LONG);
                    } else {
                        // feeder code, feeder name and pole number must be non-empty and free of commas and spaces
                        if (account.length() == 0) {
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.blank_Account), Toast.LENGTH_LONG);
                        } else if (dtCode.length() == 0) {
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.dtcode), Toast.LENGTH_LONG);
                        } else if ((feederCode.length() == 0) || feederCode.contains(",") || feederCode.contains(" ")) {
                            // For example, a feeder code of "F 12" contains a space and is
                            // rejected, but "F12" passes.
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.valid_feeder_code), Toast.LENGTH_LONG);
                        } else if ((feederName.length() == 0) || feederName.contains(",") || feederName.contains(" ")) {
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.valid_feeder_name), Toast.LENGTH_LONG);
                        } else if ((poleNo.length() == 0) || poleNo.contains(",") || poleNo.contains(" ")) {
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.pole_num), Toast.LENGTH_LONG);
                        } else if (d_2.a((Object) phase, (Object) "Select")) {
                            // The last three checks show a short toast, while the earlier ones
                            // show a long one.
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.blank_Phase), Toast.LENGTH_SHORT);
                        } else if (d_2.a((Object) loadUnit, (Object) "Select")) {
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.loadunit_valid), Toast.LENGTH_SHORT);
                        } else if (load.length() == 0) {
                            toast = Toast.makeText(getContext(), getContext().getString(R.string.blank_load), Toast.LENGTH_SHORT);
                        } else {
                            // Builds a new task from the form rather than changing the loaded one;
                            // fields not set here are whatever NMICustomerTask has by default.
                            NMICustomerTask customerTask = new NMICustomerTask();
                            // Empty fields become "NA". Most of these fields were already rejected
                            // when empty, so the fallback can only apply to utility, name,
                            // address, phase and load unit.
                            customerTask.setUtilityId(utility.length() == 0 ? "NA" : utility);
                            customerTask.setSubDivisionId(subDivisionId.length() == 0 ? "NA" : subDivisionId);
                            customerTask.setSection(section.length() == 0 ? "NA" : section);
                            customerTask.setCity(city.length() == 0 ? "NA" : city);
                            customerTask.setArea(area.length() == 0 ? "NA" : area);
                            customerTask.setConsumerName(name.length() == 0 ? "NA" : name);
                            customerTask.setConsumerAddress(address.length() == 0 ? "NA" : address);
                            customerTask.setConsumerMobile(mobilePhone.length() == 0 ? "NA" : mobilePhone);
                            // An empty email, which the checks allow, is stored as the fixed
                            // default string written here instead of "NA".
                            customerTask.setConsumerEmail(emailId.length() == 0 ? "no@email.com" : emailId);
                            customerTask.setInstallationNumber(account.length() == 0 ? "NA" : account);
                            customerTask.setDtCode(dtCode.length() == 0 ? "NA" : dtCode);
                            customerTask.setFeederCode(feederCode.length() == 0 ? "NA" : feederCode);
                            customerTask.setFeederName(feederName.length() == 0 ? "NA" : feederName);
                            customerTask.setPoleNumber(poleNo.length() == 0 ? "NA" : poleNo);
                            customerTask.setPhase(phase.length() == 0 ? "NA" : phase);
                            customerTask.setLoadUnit(loadUnit.length() == 0 ? "NA" : loadUnit);
                            customerTask.setLoad(load.length() == 0 ? "NA" : load);
                            // Refers to the fragment's field, not to the local task being built,
                            // because the MRU and id come from the originally loaded record.
                            NMICustomerTask customer = NMIConsumerFragment.this.customer;
                            if (customer == null) {
                                d_2.a();
                                throw null;
                            }
                            String mru = customer.getMru();
                            if (mru == null) {
                                d_2.a();
                                throw null;
                            }
                            // The MRU is never editable here; it is copied from the loaded record,
                            // and an empty one is stored as "NA".
                            customerTask.setMru(mru.length() == 0 ? "NA" : NMIConsumerFragment.this.customer.getMru());
                            DatabaseHandler databaseHandler2 = NMIConsumerFragment.this.databaseHandler;
                            if (databaseHandler2 == null) {
                                d_2.a();
                                throw null;
                            }
                            // The update is keyed by the record's id from getId, not by the task
                            // number shown in tvTaskNoValue.
                            NMICustomerTask task = NMIConsumerFragment.this.customer;
                            String taskId = task.getId();
                            if (taskId == null) {
                                d_2.a();
                                throw null;
                            }
                            // The save completes before navigating, so the next fragment can read
                            // the updated row.
                            databaseHandler2.updateNMIForm1(taskId, customerTask);
                            StartNewFragment starter = NMIConsumerFragment.this.startNewFragment;
                            if (starter != null) {
                                // Returns straight after starting the next screen, so the
                                // toast.show below is skipped on success.
                                starter.startFragment(new NMINewMeterFragment(), false, NMIConsumerFragment.this.getString(R.string.menu_home));
                                return;
                            } else {
                                d_2.a();
                                throw null;
                            }
                        }
                    }

                }
                // Reached only after a failed check, and every failing branch assigns toast, so it
                // is set here.
                toast.show();

            }
        });
    }
}
