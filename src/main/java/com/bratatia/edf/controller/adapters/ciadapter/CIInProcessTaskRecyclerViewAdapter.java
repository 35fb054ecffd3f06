/*
 * Binds a list of CI customer tasks to RecyclerView rows and, when a row is tapped, shows a
 * full-screen dialog with that task's details. RecyclerView calls getItemCount to size the list,
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it for a position. The creation
 * date appears in both the row and the dialog. In each place it is produced by parsing
 * getCreatedAt() with the input format from AppVariables and rewriting the Date with its output
 * format. A new Dialog is built from the adapter's Context on every tap and is closed by its own
 * button.
 */
package com.bratatia.edf.controller.adapters.ciadapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.R;
import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.utils.AppVariables;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class CIInProcessTaskRecyclerViewAdapter
        extends RecyclerView.Adapter<CIInProcessTaskRecyclerViewAdapter.ViewHolder> {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount. The adapter keeps the
     * caller's list reference, so later changes to that list show only after RecyclerView is told
     * about them.
     */
    public final List<CICustomerTask> listGet;
    /**
     * Each detail Dialog is created with this Context rather than with the row view's context.
     */
    public final Context context;

    public CIInProcessTaskRecyclerViewAdapter(List<CICustomerTask> listGet, Context context) {
        super();
        this.listGet = listGet;
        this.context = context;
    }

    /**
     * Holds no view fields; every bind looks up child views through itemView with findViewById.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View mView) {
            super(mView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds the row,
        // while parent's layout params still apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_inprocess_task_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The row joins the consumer id and the net-metering value with three spaces. For example,
        // id 1001 and net metering Yes give "1001   Yes".
        final CICustomerTask item = listGet.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvCustomerID))
                .setText(item.getConsumerId() + "   " + item.getNet_metering());
        // Only ParseException is caught here. On failure tvDateOfAssignment is cleared, so a
        // recycled row does not keep the date it was last bound with.
        try {
            SimpleDateFormat sdf = AppVariables.INSTANCE.getInputFormat();
            Date date = sdf.parse(item.getCreatedAt());
            SimpleDateFormat sdf1 = AppVariables.INSTANCE.getOutputFormat();
            String currentDate = sdf1.format(date);
            ((TextView) holder.itemView.findViewById(R.id.tvDateOfAssignment)).setText(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
            ((TextView) holder.itemView.findViewById(R.id.tvDateOfAssignment)).setText("");
        }

        ((TextView) holder.itemView.findViewById(R.id.tvAreaAddress)).setText(item.getArea());

        // The listener captures this position's item. A later bind replaces the listener, so a
        // recycled row always opens the task it currently shows.
        holder.itemView.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_ci_consumer_details);
            // MATCH_PARENT on both axes makes the dialog fill the screen. The transparent decor
            // background removes the default dialog frame, so only the layout's own background
            // shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow()
                    .getDecorView()
                    .setBackgroundResource(android.R.color.transparent);

            ((TextView) dialog.findViewById(R.id.tvConsumerIdValue)).setText(item.getConsumerId());

            // This is the same parse-and-format as the row, but any Exception is only logged and
            // tvAssinedOn is left as the layout defines it.
            try {
                SimpleDateFormat sdf = AppVariables.INSTANCE.getInputFormat();
                Date date = sdf.parse(item.getCreatedAt());
                SimpleDateFormat sdf1 = AppVariables.INSTANCE.getOutputFormat();
                String currentDate = sdf1.format(date);
                ((TextView) dialog.findViewById(R.id.tvAssinedOn)).setText(currentDate);

            } catch (Exception e) {
                e.printStackTrace();
            }

            ((TextView) dialog.findViewById(R.id.tvSubDivisionId)).setText(item.getSubDivisionId());
            ((TextView) dialog.findViewById(R.id.tvSectionId)).setText(item.getSection());
            ((TextView) dialog.findViewById(R.id.tvMru)).setText(item.getMru());
            ((TextView) dialog.findViewById(R.id.tvName)).setText(item.getCustomerName());
            ((TextView) dialog.findViewById(R.id.tvAddress)).setText(item.getAddress());
            ((TextView) dialog.findViewById(R.id.tvMobile)).setText(item.getMobileNo());
            ((TextView) dialog.findViewById(R.id.tvEmailId)).setText(item.getEmailAddress());
            ((TextView) dialog.findViewById(R.id.tvAccount)).setText(item.getInstallationNumber());
            ((TextView) dialog.findViewById(R.id.tvDTCode)).setText(item.getDtCode());
            ((TextView) dialog.findViewById(R.id.tvFeederCode)).setText(item.getFeederCode());
            ((TextView) dialog.findViewById(R.id.tvFeederName)).setText(item.getFeederName());
            ((TextView) dialog.findViewById(R.id.etPoleNo)).setText(item.getPoleNumber());
            ((TextView) dialog.findViewById(R.id.tvGPRSCoverage)).setText(item.getGprs());
            ((TextView) dialog.findViewById(R.id.tvMsum)).setText(item.getMsMu());
            ((TextView) dialog.findViewById(R.id.tvMeterStatus)).setText(item.getMeterStatus());
            ((TextView) dialog.findViewById(R.id.tvMeterNo)).setText(item.getMeterNumber());
            ((TextView) dialog.findViewById(R.id.tvMeterMake)).setText(item.getMeterMake());
            ((TextView) dialog.findViewById(R.id.tvMeterReadingKWH)).setText(item.getMeterReadingKwh());
            ((TextView) dialog.findViewById(R.id.tvMeterReadingKVAH)).setText(item.getMeterReadingKvah());
            ((TextView) dialog.findViewById(R.id.tvMeterLoadUnit)).setText(item.getLoadUnit());
            ((TextView) dialog.findViewById(R.id.tvMeterLoad)).setText(item.getLoad());
            ((TextView) dialog.findViewById(R.id.tvPhase)).setText(item.getPhase());
            ((TextView) dialog.findViewById(R.id.tvNeutral)).setText(item.getNeutralCable());
            ((TextView) dialog.findViewById(R.id.tvNetMeter)).setText(item.getNet_metering());

            // The close button only dismisses the dialog; nothing is written back to item.
            ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.btnCloseDialog);
            dialogButton.setOnClickListener(it -> dialog.dismiss());

            dialog.show();
        });
    }

    @Override
    public int getItemCount() {
        // Read each time RecyclerView asks, so it reflects the list's size at that moment.
        return listGet.size();
    }
}
