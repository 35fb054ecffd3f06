/*
 * Displays one stored SSR customer task and lets the user edit and save its DT code, feeder code,
 * feeder name and pole number before moving to SSROldMeterFragment. onCreateView loads the record
 * for the customer id held in AppVariables and keeps the hosting activity as the navigation
 * callback. onActivityCreated then fills the views from that record and wires the Next button, so
 * it relies on customer having been loaded first. onCreate enables the options menu so that
 * onPrepareOptionsMenu is called to hide one item.
 */
package com.bratatia.edf.view.fragments.ssrtask;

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
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.Communication.StartNewFragment;
import com.bratatia.edf.view.MainActivity;

import java.text.SimpleDateFormat;

public final class SSRConsumerFragment extends Fragment {
  /**
   * Hosting activity cast to StartNewFragment, used to set the title here and to open the next
   * fragment from the Next button.
   */
  public StartNewFragment startNewFragment;
  /**
   * Record loaded in onCreateView; its getId() is the key passed to updateSSRForm1 when the form
   * is saved.
   */
  public SSRCustomerTask customer;
  public DatabaseHandler databaseHandler;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ssr_consumer, container, false);
    databaseHandler = new DatabaseHandler(getActivity());
    AppVariables.INSTANCE.setBACK_TASK("HOME");
    this.customer = this.databaseHandler.getSSR(AppVariables.INSTANCE.getCUSTOMER_ID());
    // Throws ClassCastException if the hosting activity does not implement StartNewFragment.
    startNewFragment = (StartNewFragment) getActivity();
    startNewFragment.setActionBarTitle(getString(R.string.CustomerDetails));
    // Marks the first bottom navigation item as selected while this screen is shown.
    MainActivity.Companion.getBottomNavigationViewNew().getMenu().getItem(0).setChecked(true);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    ((TextView) getView().findViewById(R.id.tvTaskNoValue)).setText(customer.getTaskId());
    ((TextView) getView().findViewById(R.id.tvConsumerIdValue)).setText(customer.getConsumerId());
    // If createdAt is null or does not match the input format, the exception is caught and only
    // tvAssinedOn keeps its layout text; all other fields below are still filled.
    try {
      SimpleDateFormat simpleDateFormat = AppVariables.INSTANCE.getInputFormat();
      String date = customer.getCreatedAt();
      ((TextView) getView().findViewById(R.id.tvAssinedOn)).setText(
        AppVariables.INSTANCE.getOutputFormat().format(simpleDateFormat.parse(date)));
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    ((TextView) getView().findViewById(R.id.tvSubDivisionId)).setText(customer.getSubDivisionId());
    ((TextView) getView().findViewById(R.id.tvSectionId)).setText(customer.getSection());
    ((TextView) getView().findViewById(R.id.tvMru)).setText(customer.getMru());
    ((TextView) getView().findViewById(R.id.tvName)).setText(customer.getConsumerName());
    ((TextView) getView().findViewById(R.id.etAddress)).setText(customer.getConsumerAddress());
    ((TextView) getView().findViewById(R.id.tvMobile)).setText(customer.getConsumerMobile());
    ((TextView) getView().findViewById(R.id.tvEmailId)).setText(customer.getConsumerEmail());
    ((TextView) getView().findViewById(R.id.tvAccount)).setText(customer.getInstallationNumber());
    ((EditText) getView().findViewById(R.id.etDTCode)).setText(customer.getDtCode());
    ((EditText) getView().findViewById(R.id.etFeederCode)).setText(customer.getFeederCode());
    ((EditText) getView().findViewById(R.id.etFeederName)).setText(customer.getFeederName());
    ((EditText) getView().findViewById(R.id.etPoleNo)).setText(customer.getPoleNumber());
    ((Button) getView().findViewById(R.id.btnNext)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View clicked) {
        // Values are read from the edit texts at click time, so the user's edits are saved rather
        // than the record's original values.
        String dtCode = ((EditText) getView().findViewById(R.id.etDTCode)).getText().toString();
        String feederCode = ((EditText) getView().findViewById(R.id.etFeederCode)).getText().toString();
        String feederName = ((EditText) getView().findViewById(R.id.etFeederName)).getText().toString();
        String poleNo = ((EditText) getView().findViewById(R.id.etPoleNo)).getText().toString();
        // Fields are checked in order and only the first failure is reported as a toast, with
        // nothing saved. DT code only has to be non-empty, while the other three also reject
        // commas and spaces; for example, a feeder code of "F 12" shows valid_feeder_code.
        if (dtCode.length() == 0) {
          Toast.makeText(getContext(), getContext().getString(R.string.dtcode), Toast.LENGTH_LONG).show();
        } else if (feederCode.length() == 0 || feederCode.contains(",") || feederCode.contains(" ")) {
          Toast.makeText(getContext(), getContext().getString(R.string.valid_feeder_code), Toast.LENGTH_LONG).show();
        } else if (feederName.length() == 0 || feederName.contains(",") || feederName.contains(" ")) {
          Toast.makeText(getContext(), getContext().getString(R.string.valid_feeder_name), Toast.LENGTH_LONG).show();
        } else if (poleNo.length() == 0 || poleNo.contains(",") || poleNo.contains(" ")) {
          Toast.makeText(getContext(), getContext().getString(R.string.pole_num), Toast.LENGTH_LONG).show();
        } else {
          // New object carrying only the four edited fields, passed with the existing record's id
          // to updateSSRForm1.
          SSRCustomerTask ssrCustomerTask = new SSRCustomerTask();
          ssrCustomerTask.setDtCode(dtCode);
          ssrCustomerTask.setFeederCode(feederCode);
          ssrCustomerTask.setFeederName(feederName);
          ssrCustomerTask.setPoleNumber(poleNo);
          databaseHandler.updateSSRForm1(customer.getId(), ssrCustomerTask);
          // Navigation to the old meter screen happens only after the update call has returned.
          startNewFragment.startFragment(new SSROldMeterFragment(), true, getString(R.string.menu_home));
        }
      }
    });
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    // Expects the menu to contain action_shadow; findItem returns null otherwise, and setVisible
    // would then throw.
    menu.findItem(R.id.action_shadow).setVisible(false);
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Without this, onPrepareOptionsMenu is not called for this fragment and action_shadow stays
    // visible.
    setHasOptionsMenu(true);
  }

}
