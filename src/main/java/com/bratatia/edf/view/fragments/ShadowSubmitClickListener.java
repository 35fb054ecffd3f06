/*
 * Turns the shadow form's fields into a ShadowForm on submit. Validation comes first, then the
 * meter photo check for metered consumers; only then is the form built from the fragment's views
 * and spinner values, with placeholders replaced by defaults. With a network it is sent as a
 * multipart request and ShadowSubmitCallback finishes the flow; without one it is stored in SQLite
 * with sync "false" and the confirmation dialog is shown here. In both paths OK on that dialog
 * runs ShadowDialogClickListener.
 */
package com.bratatia.edf.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratatia.edf.R;
import com.bratatia.edf.controller.network.ApiInterface;
import com.bratatia.edf.controller.network.ServiceClientGenerator;
import com.bratatia.edf.model.Common;
import com.bratatia.edf.model.ShadowForm;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Calendar;

import androidx.appcompat.app.AlertDialog;
import retrofit2.Call;

/**
 * Submit button of the shadow form. A valid form becomes a ShadowForm; online it is sent with
 * addShadowForm (with the meter photo) or addShadowNoorm (without), and ShadowSubmitCallback
 * stores it as synced; offline it is stored unsynced and the same confirmation is shown.
 */
public final class ShadowSubmitClickListener implements View.OnClickListener {

    /**
     * The dialog listeners and ShadowSubmitCallback are given this listener, not the fragment, and
     * reach the fragment through it.
     */
    private final ShadowConsumerFragment fragment;

    public ShadowSubmitClickListener(ShadowConsumerFragment fragment) {
        this.fragment = fragment;
    }

    public ShadowConsumerFragment getFragment() {
        return fragment;
    }

    private String text(int id) {
        // requireView throws once the fragment's view is gone; the text is returned untrimmed.
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private static String orDefault(String value, String fallback) {
        // Only an empty value is replaced; a value of spaces is kept as it is.
        return value.isEmpty() ? fallback : value;
    }

    @Override
    public void onClick(View view) {
        // An invalid form stops here; nothing is built, sent or stored.
        if (!fragment.isValid()) {
            return;
        }

        // A metered consumer needs the meter photo: offer the camera instead of submitting.
        if (fragment.getStringMeterStatus().equals("Metered") && !fragment.isMeterImageCaptured()) {
            new MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setMessage(fragment.getString(R.string.meter_image_alert))
                    .setPositiveButton(fragment.getString(R.string.CaptureMeterImage), new OnImageCaptureClickListener(this))
                    .setNegativeButton(fragment.getString(R.string.CancelCaptureMeterImage), DismissClickListener.INSTANCE)
                    .create().show();
            // Returning here means the form is neither sent nor stored until Submit is pressed
            // again.
            return;
        }

        ShadowForm form = new ShadowForm();
        form.setConsumerId(text(R.id.etConsumerIdValue));
        form.setSectionId(text(R.id.etSectionId));
        // UtilityId, AccountStatus and the export and MD values are fixed to "NA"; no field on the
        // form supplies them.
        form.setUtilityId("NA");
        form.setSubDivisionId(text(R.id.etSubDivisionId));
        form.setInstallationNumber(text(R.id.etAccount));
        form.setCityName(text(R.id.etCity));
        form.setArea(text(R.id.etArea));
        form.setMru(fragment.getStrMRU());
        // The user id LoginActivity stored from the login reply's "user_id".
        form.setUserId(fragment.getPreferenceManager().getPreference("login_user_id"));
        form.setCustomerName(text(R.id.etName));
        form.setAddress(text(R.id.etAddress));
        form.setMobileNo(text(R.id.etMobile));
        form.setEmailAddress(text(R.id.etEmailId));
        // "Select" is the spinner's unchosen entry; it is sent as "NA", as are the load unit and
        // meter make below.
        form.setPhase(fragment.getPhaseValue().equals("Select") ? "NA" : fragment.getPhaseValue());
        form.setLoad(orDefault(text(R.id.etLoad), "NA"));
        form.setLoadUnit(fragment.getLoadUnitValue().equals("Select") ? "NA" : fragment.getLoadUnitValue());
        form.setMeterNumber(orDefault(text(R.id.etMeterNo), "NA"));
        form.setMeterMake(fragment.getStringMeterMake().equals("Select") ? "NA" : fragment.getStringMeterMake());
        form.setLatitude(text(R.id.tvLatitude));
        form.setLongitude(text(R.id.tvLongitude));
        form.setLocation(orDefault(text(R.id.tvLocation), "NA"));
        form.setAccountStatus("NA");
        form.setMeterStatus(fragment.getStringMeterStatus());
        form.setNeutralCable(fragment.getStrNutralCabel());
        form.setMsMu(fragment.getStrMS_UM());
        form.setDtCode(text(R.id.etDTCode));
        form.setFeederCode(text(R.id.etFeederCode));
        form.setFeederName(text(R.id.etFeederName));
        form.setPoleNumber(text(R.id.etPoleNo));
        // Readings default to "0" rather than "NA", unlike the text fields above.
        form.setMeterReading_kwh(orDefault(text(R.id.etMeterReadingKwh), "0"));
        form.setMeterReading_kvah(orDefault(text(R.id.etMeterReadingKvah), "0"));
        // Copied after the default is applied, so an empty kWh box gives a meter reading of "0" as
        // well.
        form.setMeterReading(form.getMeterReading_kwh());
        form.setGprs(text(R.id.etGPRSCoverage));
        // Stamped at submit time, so an offline form keeps the time it was filled, not the time it
        // is later synced.
        form.setUploadTime(AppVariables.inputFormat.format(Calendar.getInstance().getTime()));
        form.setNote(text(R.id.etNote));
        form.setField_worker(text(R.id.etWorkName));
        form.setNet_metering(fragment.getStringNetMetering());
        form.setExport_kwh("NA");
        form.setExport_kvah("NA");
        form.setMd_kwh("NA");
        form.setMd_kvah("NA");
        // Stored with the form in both paths; the online request sends the photo as a separate
        // part.
        form.setMeterImageByteArray(fragment.getMeterImageByteArray());

        // Checked once at submit; a connection lost during the request is left to
        // ShadowSubmitCallback.
        if (ConnectionDetector.getInstance(fragment.requireContext()).isConnectionAvailable()) {
            // Marked synced before the request, for ShadowSubmitCallback to store once the server
            // replies.
            form.setSync("true");
            AppVariables.showLoader(fragment.requireContext());
            ApiInterface api = ServiceClientGenerator.INSTANCE.createService(ApiInterface.class);
            Call<Common> call;
            // Both a captured flag and a built part are needed; a capture without a part goes
            // through addShadowNoorm.
            if (fragment.isMeterImageCaptured() && fragment.getPartMeterImage() != null) {
                call = api.addShadowForm(form.getConsumerId(), form.getSectionId(), form.getUtilityId(), form.getSubDivisionId(),
                        form.getInstallationNumber(), form.getCityName(), form.getArea(), form.getMru(), form.getUserId(),
                        form.getCustomerName(), form.getAddress(), form.getMobileNo(), form.getEmailAddress(), form.getPhase(),
                        form.getLoad(), form.getLoadUnit(), form.getMeterNumber(), form.getMeterMake(), form.getLatitude(),
                        form.getLongitude(), form.getLocation(), form.getAccountStatus(), form.getMeterStatus(),
                        form.getNeutralCable(), form.getMsMu(), form.getDtCode(), form.getFeederCode(), form.getFeederName(),
                        form.getPoleNumber(), form.getMeterReading(), form.getMeterReading_kwh(), form.getMeterReading_kvah(),
                        form.getGprs(), form.getUploadTime(), form.getNote(), form.getField_worker(), fragment.getParent_id(),
                        form.getNet_metering(), form.getExport_kwh(), form.getExport_kvah(), form.getMd_kwh(), form.getMd_kvah(),
                        fragment.getPartMeterImage());
            } else {
                // addShadowNoorm takes the note last, after md_kvah, where addShadowForm takes it
                // after uploadTime; each argument list must keep its method's parameter order.
                call = api.addShadowNoorm(form.getConsumerId(), form.getSectionId(), form.getUtilityId(), form.getSubDivisionId(),
                        form.getInstallationNumber(), form.getCityName(), form.getArea(), form.getMru(), form.getUserId(),
                        form.getCustomerName(), form.getAddress(), form.getMobileNo(), form.getEmailAddress(), form.getPhase(),
                        form.getLoad(), form.getLoadUnit(), form.getMeterNumber(), form.getMeterMake(), form.getLatitude(),
                        form.getLongitude(), form.getLocation(), form.getAccountStatus(), form.getMeterStatus(),
                        form.getNeutralCable(), form.getMsMu(), form.getDtCode(), form.getFeederCode(), form.getFeederName(),
                        form.getPoleNumber(), form.getMeterReading(), form.getMeterReading_kwh(), form.getMeterReading_kvah(),
                        form.getGprs(), form.getUploadTime(), form.getField_worker(), fragment.getParent_id(),
                        form.getNet_metering(), form.getExport_kwh(), form.getExport_kvah(), form.getMd_kwh(), form.getMd_kvah(),
                        form.getNote());
            }
            // Asynchronous; the callback gets the form so it can store it locally after the reply.
            call.enqueue(new ShadowSubmitCallback(this, form));
        } else {
            // Offline the form is kept unsynced; MainActivity counts these against its limit.
            form.setSync("false");
            // Stored unsynced; the later sync picks it up by its sync value.
            fragment.getDatabaseHandler().insertShadow(form);
            // The user sees the same confirmation as after an online submit.
            showApprovedDialog();
        }
    }

    /**
     * The confirmation shown once the form is stored offline, the same one ShadowSubmitCallback
     * shows online. It can't be dismissed by a touch outside it or by back, so OK is the only way
     * out and always runs ShadowDialogClickListener.
     */
    void showApprovedDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.requireActivity())
                .setTitle(fragment.getString(R.string.approved_alert))
                .setPositiveButton(fragment.getString(R.string.OK), new ShadowDialogClickListener(this))
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
