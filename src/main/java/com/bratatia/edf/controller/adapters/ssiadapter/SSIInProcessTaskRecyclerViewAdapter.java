/*
 * Binds each SSICustomerTask to an in-process row and, on tap, fills a full-screen details dialog
 * from the same task. assignedOn formats the creation date for both the row and the dialog, and
 * show writes one dialog text view, so each field takes a single line. The adapter keeps the list
 * and context it is given and exposes them as public final fields.
 */
package com.bratatia.edf.controller.adapters.ssiadapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.R;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.utils.AppVariables;

import java.util.List;

/**
 * Lists in-process SSI tasks; a tap opens the task's details dialog, as the closed list does.
 */
public final class SSIInProcessTaskRecyclerViewAdapter extends RecyclerView.Adapter<SSIInProcessTaskRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied: changes made through it appear on the next bind
     * once the adapter is notified.
     */
    public final List<SSICustomerTask> customerList;
    public final Context context;

    public SSIInProcessTaskRecyclerViewAdapter(List<SSICustomerTask> customerList, Context context) {
        this.customerList = customerList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inprocess_task_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click lambda below can capture it; the lambda then describes the task bound
        // at this time.
        final SSICustomerTask task = customerList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvCustomerID)).setText(task.getConsumerId());
        ((TextView) holder.itemView.findViewById(R.id.tvDateOfAssignment)).setText(assignedOn(task));
        ((TextView) holder.itemView.findViewById(R.id.tvAreaAddress)).setText(task.getArea());

        // Re-set on every bind so a recycled row opens the task now at its position; each tap
        // builds a new Dialog.
        holder.itemView.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_ssi_consumer_details);
            // The window is sized to the screen and its decor made transparent, so only the
            // layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
            show(dialog, R.id.tvConsumerIdValue, task.getConsumerId());
            show(dialog, R.id.tvAssinedOn, assignedOn(task));
            show(dialog, R.id.tvName, task.getConsumerName());
            show(dialog, R.id.tvAddress, task.getConsumerAddress());
            show(dialog, R.id.tvMobile, task.getConsumerMobile());
            show(dialog, R.id.tvEmailId, task.getConsumerEmail());
            show(dialog, R.id.tvAccount, task.getInstallationNumber());
            show(dialog, R.id.tvDTCode, task.getDtCode());
            show(dialog, R.id.tvFeederCode, task.getFeederCode());
            show(dialog, R.id.tvFeederName, task.getFeederName());
            show(dialog, R.id.etPoleNo, task.getPoleNumber());
            show(dialog, R.id.tvGPRSCoverage, task.getGprs_coverage());
            show(dialog, R.id.tvMeterNo, task.getMeterNumber());
            show(dialog, R.id.tvMeterMake, task.getMeterMake());
            show(dialog, R.id.tvMeterStatus, task.getMeterStatus());
            show(dialog, R.id.tvPhase, task.getPhase());
            show(dialog, R.id.tvMeterCondition, task.getMeterCondition());
            show(dialog, R.id.tvMeterReadingKWH, task.getNew_meter_reading_kwh());
            show(dialog, R.id.tvMeterReadingKVAH, task.getNew_meter_reading_kvah());
            show(dialog, R.id.tvSeal1, task.getSeal1());
            show(dialog, R.id.tvSeal2, task.getSeal2());
            show(dialog, R.id.tvSeal3, task.getSeal3());
            show(dialog, R.id.tvSeal4, task.getSeal4());
            show(dialog, R.id.tvCMRI, task.getCmri());
            show(dialog, R.id.tvPhaseChange, task.getPhasechange());
            show(dialog, R.id.tvRecable, task.getRecable());
            show(dialog, R.id.tvMismatch, task.getMismatch());
            show(dialog, R.id.tvSimReset, task.getSimReset());
            show(dialog, R.id.tvPowerReset, task.getPowerReset());
            show(dialog, R.id.tvErrorCode, task.getError_code());
            show(dialog, R.id.tvRssi, task.getRssi());
            show(dialog, R.id.tvComment, task.getWorker_comment());
            show(dialog, R.id.tvReplacement, task.getMeter_replacement());
            show(dialog, R.id.tvNetMeter, task.getNetMetering());
            dialog.findViewById(R.id.btnCloseDialog).setOnClickListener(it -> dialog.dismiss());
            dialog.show();
        });
    }

    /** The creation date as the other SSI screens show it; empty when it does not parse. */
    private static String assignedOn(SSICustomerTask task) {
        // Any exception from parsing or formatting yields an empty string, so the row and the
        // dialog show the same empty date; unlike the Kotlin adapters, nothing is logged.
        try {
            // AppVariables is reached from Java through its INSTANCE and property getters.
            return AppVariables.INSTANCE.getOutputFormat().format(AppVariables.INSTANCE.getInputFormat().parse(task.getCreatedAt()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Casts the found view to TextView; the id must be present in the dialog's layout as a
     * TextView, else the call throws.
     */
    private static void show(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Override
    public int getItemCount() {
        // Size of the list as it stands now; row positions range from 0 to this minus 1.
        return customerList.size();
    }

    /**
     * Holds no view references; the bind code looks views up on itemView each time.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}
