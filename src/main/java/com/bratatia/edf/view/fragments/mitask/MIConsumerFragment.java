/*
 * Loads one MI task from the local database using the customer id held in AppVariables, shows its
 * fixed details as labels and its editable fields in inputs, and saves those inputs when Next is
 * pressed. onCreateView fetches the task and takes the host activity as StartNewFragment;
 * onActivityCreated runs afterwards and relies on both being set. The Next handler copies only the
 * seven edited values into a new MICustomerTask, passes it with the loaded task's id to
 * updateMIForm1, then asks the host to show MIOldMeterFragment.
 */
package com.bratatia.edf.view.fragments.mitask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.Validations;
import com.bratatia.edf.view.Communication.StartNewFragment;
import com.bratatia.edf.view.MainActivity;

/**
 * First step of an MI task: shows the task chosen by the current customer id, lets the user edit
 * the mobile, email, account, DT, feeder and pole fields, saves them with updateMIForm1 and moves on
 * to MIOldMeterFragment.
 */
public final class MIConsumerFragment extends Fragment {
    /**
     * Host activity cast to StartNewFragment in onCreateView; that cast throws ClassCastException
     * if the activity does not implement it.
     */
    public StartNewFragment startNewFragment;
    /**
     * Loaded once per view creation; it fills the screen and supplies the id used when saving.
     */
    public MICustomerTask customer;
    public DatabaseHandler databaseHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mi_consumer, container, false);
        databaseHandler = new DatabaseHandler(getActivity());
        AppVariables.INSTANCE.setBACK_TASK("HOME");
        // onActivityCreated reads this task without a null check, so the lookup must find a task
        // for the stored customer id.
        customer = databaseHandler.getMI(AppVariables.INSTANCE.getCUSTOMER_ID());
        startNewFragment = (StartNewFragment) getActivity();
        startNewFragment.setActionBarTitle(getString(R.string.CustomerDetails));
        // Checks the first bottom navigation item so the bar matches this screen.
        MainActivity.Companion.getBottomNavigationViewNew().getMenu().getItem(0).setChecked(true);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        ((TextView) view.findViewById(R.id.tvTaskNoValue)).setText(customer.getTaskId());
        ((TextView) view.findViewById(R.id.tvConsumerIdValue)).setText(customer.getConsumerId());
        // createdAt is parsed with inputFormat and shown with outputFormat; a value that does not
        // parse leaves the label unchanged and only prints the stack trace.
        try {
            ((TextView) view.findViewById(R.id.tvAssinedOn)).setText(AppVariables.INSTANCE.getOutputFormat()
                    .format(AppVariables.INSTANCE.getInputFormat().parse(customer.getCreatedAt())));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.tvSubDivisionId)).setText(customer.getSubDivisionId());
        ((TextView) view.findViewById(R.id.tvSectionId)).setText(customer.getSection());
        ((TextView) view.findViewById(R.id.tvMru)).setText(customer.getMru());
        ((TextView) view.findViewById(R.id.tvName)).setText(customer.getCustomerName());
        ((TextView) view.findViewById(R.id.tvAddress)).setText(customer.getAddress());
        final EditText etMobile = view.findViewById(R.id.etMobile);
        final EditText etEmailId = view.findViewById(R.id.etEmailId);
        final EditText etAccount = view.findViewById(R.id.etAccount);
        final EditText etDTCode = view.findViewById(R.id.etDTCode);
        final EditText etFeederCode = view.findViewById(R.id.etFeederCode);
        final EditText etFeederName = view.findViewById(R.id.etFeederName);
        final EditText etPoleNo = view.findViewById(R.id.etPoleNo);
        etMobile.setText(customer.getMobileNo());
        etEmailId.setText(customer.getEmailAddress());
        etAccount.setText(customer.getInstallationNumber());
        etDTCode.setText(customer.getDtCode());
        etFeederCode.setText(customer.getFeederCode());
        etFeederName.setText(customer.getFeederName());
        etPoleNo.setText(customer.getPoleNumber());
        ((Button) view.findViewById(R.id.btnNext)).setOnClickListener(clicked -> {
            Validations validations = new Validations();
            String feederCode = etFeederCode.getText().toString();
            String feederName = etFeederName.getText().toString();
            String poleNo = etPoleNo.getText().toString();
            // Checks run in form order and stop at the first failure; nothing is saved until all pass.
            int message = 0;
            if (validations.isBlank(etMobile)) {
                message = R.string.valid_mobile;
            } else if (!validations.isValidPhone(etMobile)) {
                message = R.string.mobile_valid;
            } else if (!validations.isBlank(etEmailId) && !validations.isValidEmail(etEmailId)) {
                message = R.string.email_valid;
            } else if (validations.isBlank(etAccount)) {
                message = R.string.blank_Account;
            } else if (validations.isBlank(etDTCode)) {
                message = R.string.dtcode;
            } else if (feederCode.length() == 0 || feederCode.contains(",") || feederCode.contains(" ")) {
                message = R.string.valid_feeder_code;
            } else if (feederName.length() == 0 || feederName.contains(",") || feederName.contains(" ")) {
                message = R.string.valid_feeder_name;
            } else if (poleNo.length() == 0 || poleNo.contains(",") || poleNo.contains(" ")) {
                message = R.string.pole_num;
            }
            // A nonzero message is the string resource of the first failed check; the toast shows
            // it and the handler returns without saving.
            if (message != 0) {
                Toast.makeText(getContext(), getString(message), Toast.LENGTH_LONG).show();
                return;
            }
            // The new task carries only the edited fields, while the loaded customer supplies just
            // the id for the update.
            MICustomerTask task = new MICustomerTask();
            task.setMobileNo(etMobile.getText().toString());
            task.setEmailAddress(etEmailId.getText().toString());
            task.setInstallationNumber(etAccount.getText().toString());
            task.setDtCode(etDTCode.getText().toString());
            task.setFeederCode(feederCode);
            task.setFeederName(feederName);
            task.setPoleNumber(poleNo);
            databaseHandler.updateMIForm1(customer.getId(), task);
            // The next step starts only after updateMIForm1 returns, so the values on this form
            // are written before the screen changes.
            startNewFragment.startFragment(new MIOldMeterFragment(), true, getString(R.string.menu_home));
        });
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The fragment reaches this only because onCreate enables its options menu.
        menu.findItem(R.id.action_shadow).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call, onPrepareOptionsMenu would not run for this fragment.
        setHasOptionsMenu(true);
    }
}
