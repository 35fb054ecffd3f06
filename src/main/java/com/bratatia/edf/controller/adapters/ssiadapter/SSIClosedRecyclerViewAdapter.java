/*
 * Shows a list of SSICustomerTask items in a RecyclerView and opens a full-screen detail dialog
 * when a row is tapped. onCreateViewHolder inflates fragment_closed_item, and ViewHolder looks up
 * that row's three TextViews once. onBindViewHolder fills them from the list entry at the bound
 * position, then attaches a click listener. The listener builds a new Dialog from
 * dialog_ssi_consumer_details each time and copies about thirty task fields into it. The adapter
 * reads the list handed to its constructor directly, so the row count and contents follow that
 * list as it stands when RecyclerView asks.
 */
package com.bratatia.edf.controller.adapters.ssiadapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.R;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.utils.AppVariables;

import d.k.b.d_2;

import java.text.DateFormat;
import java.text.Format;
import java.util.Date;
import java.util.List;

/**
 * Rows show only consumer id, upload time and area, while the dialog shows the full record of the
 * tapped task.
 */
public final class SSIClosedRecyclerViewAdapter extends RecyclerView.Adapter<SSIClosedRecyclerViewAdapter.ViewHolder> {

    /**
     * The list is stored as given, not copied, so getItemCount and onBindViewHolder both read the
     * caller's list; positions index it directly.
     */
    public final List<SSICustomerTask> customerList;
    /**
     * Used only to build the detail Dialog; row inflation uses the parent's own context instead.
     */
    public final Context context;

    /**
     * For a null argument, the constructor ends with `throw null`, which raises a
     * NullPointerException, unless the call just before it has already thrown.
     */
    public SSIClosedRecyclerViewAdapter(List<SSICustomerTask> customerList, Context context) {
        super();
        if (customerList == null) {
            d_2.a("customerList");
            throw null;
        }
        if (context == null) {
            d_2.a("context");
            throw null;
        }
        this.customerList = customerList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            d_2.a("parent");
            throw null;
        }

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_closed_item, parent, false);
        d_2.a(view, "view");

        // The holder's constructor does all view lookups, so binding later only calls setText on
        // cached fields.
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder == null) {
            d_2.a("holder");
            throw null;
        }

        // position is always below getItemCount when RecyclerView binds, so get does not go out of
        // range as long as the list is not changed without notifying the adapter.
        final SSICustomerTask ssiCustomerTask = this.customerList.get(position);
        holder.getTvCustomerID().setText(ssiCustomerTask.getConsumerId());

        try {
            // A missing upload time is reported and clears the row's date text
            String uploadTime = ssiCustomerTask.getUpload_time();
            // The null check lies inside the try, so the throw is caught below; the date text is
            // cleared first so a recycled view does not keep the previous item's date.
            if (uploadTime == null) {
                holder.getTvDateOfAssignment().setText("");
                d_2.a();
                throw null;
            }
            holder.getTvDateOfAssignment().setText(uploadTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set outside the try, so a failure while handling the upload time still leaves the area
        // text updated.
        holder.getTvAreaAddress().setText(ssiCustomerTask.getArea());

        // A new listener replaces the old one on each bind and captures this bind's
        // ssiCustomerTask, so a recycled row opens the dialog for the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A fresh dialog is built on each tap and nothing keeps a reference to it, so each
                // opening reads the task's current field values.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_ssi_consumer_details);
                Window mWindow;
                mWindow = dialog.getWindow();
                if (mWindow == null) {
                    d_2.a();
                    throw null;
                }
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the
                // dialog window fills the screen.
                mWindow.setLayout(-1, -1);
                // The window is fetched and checked again before use, with the same null handling
                // as above.
                mWindow = dialog.getWindow();
                if (mWindow == null) {
                    d_2.a();
                    throw null;
                }
                // A transparent decor background hides the default dialog frame, so only the
                // layout's own background shows.
                mWindow.getDecorView().setBackgroundResource(android.R.color.transparent);
                // Each detail view is found by its id in dialog_ssi_consumer_details and filled
                // from one getter of the task captured at bind time.
                TextView tvConsumerId = (TextView) dialog.findViewById(R.id.tvConsumerIdValue);
                d_2.a(tvConsumerId, "dialog.tvConsumerIdValue");
                tvConsumerId.setText(ssiCustomerTask.getConsumerId());
                // createdAt is parsed with the shared input format and rewritten with the shared
                // output format. If the parse fails, the exception is caught here, tvAssinedOn
                // keeps its layout text, and the fields after this block are still filled.
                try {
                    DateFormat inputFormat = AppVariables.INSTANCE.getInputFormat();
                    String inputString = ssiCustomerTask.getCreatedAt();
                    Date date = inputFormat.parse(inputString);
                    Format formatter = AppVariables.INSTANCE.getOutputFormat();
                    String str1 = formatter.format(date);
                    TextView tvAssinedOn = (TextView) dialog.findViewById(R.id.tvAssinedOn);
                    d_2.a(tvAssinedOn, "dialog.tvAssinedOn");
                    tvAssinedOn.setText(str1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The remaining fields are plain copies with no formatting. Adding a field means
                // adding a view id to the dialog layout and a lookup-and-set pair here.
                TextView tvName = (TextView) dialog.findViewById(R.id.tvName);
                d_2.a(tvName, "dialog.tvName");
                tvName.setText(ssiCustomerTask.getConsumerName());
                TextView tvAddress = (TextView) dialog.findViewById(R.id.tvAddress);
                d_2.a(tvAddress, "dialog.tvAddress");
                tvAddress.setText(ssiCustomerTask.getConsumerAddress());
                TextView tvMobile = (TextView) dialog.findViewById(R.id.tvMobile);
                d_2.a(tvMobile, "dialog.tvMobile");
                tvMobile.setText(ssiCustomerTask.getConsumerMobile());
                TextView tvEmailId = (TextView) dialog.findViewById(R.id.tvEmailId);
                d_2.a(tvEmailId, "dialog.tvEmailId");
                tvEmailId.setText(ssiCustomerTask.getConsumerEmail());
                TextView tvAccount = (TextView) dialog.findViewById(R.id.tvAccount);
                d_2.a(tvAccount, "dialog.tvAccount");
                tvAccount.setText(ssiCustomerTask.getInstallationNumber());
                TextView tvDTCode = (TextView) dialog.findViewById(R.id.tvDTCode);
                d_2.a(tvDTCode, "dialog.tvDTCode");
                tvDTCode.setText(ssiCustomerTask.getDtCode());
                TextView tvFeederCode = (TextView) dialog.findViewById(R.id.tvFeederCode);
                d_2.a(tvFeederCode, "dialog.tvFeederCode");
                tvFeederCode.setText(ssiCustomerTask.getFeederCode());
                TextView tvFeederName = (TextView) dialog.findViewById(R.id.tvFeederName);
                d_2.a(tvFeederName, "dialog.tvFeederName");
                tvFeederName.setText(ssiCustomerTask.getFeederName());
                // The pole number is looked up under the id etPoleNo and is filled the same way as
                // the other TextViews.
                TextView etPoleNumber = (TextView) dialog.findViewById(R.id.etPoleNo);
                d_2.a(etPoleNumber, "dialog.etPoleNo");
                etPoleNumber.setText(ssiCustomerTask.getPoleNumber());
                TextView tvGPRSCerage = (TextView) dialog.findViewById(R.id.tvGPRSCoverage);
                d_2.a(tvGPRSCerage, "dialog.tvGPRSCoverage");
                tvGPRSCerage.setText(ssiCustomerTask.getGprs_coverage());
                TextView tvMeterNo = (TextView) dialog.findViewById(R.id.tvMeterNo);
                d_2.a(tvMeterNo, "dialog.tvMeterNo");
                tvMeterNo.setText(ssiCustomerTask.getMeterNumber());
                TextView tvMeterMake = (TextView) dialog.findViewById(R.id.tvMeterMake);
                d_2.a(tvMeterMake, "dialog.tvMeterMake");
                tvMeterMake.setText(ssiCustomerTask.getMeterMake());
                TextView tvMeterStatus = (TextView) dialog.findViewById(R.id.tvMeterStatus);
                d_2.a(tvMeterStatus, "dialog.tvMeterStatus");
                tvMeterStatus.setText(ssiCustomerTask.getMeterStatus());
                TextView tvPhase = (TextView) dialog.findViewById(R.id.tvPhase);
                d_2.a(tvPhase, "dialog.tvPhase");
                tvPhase.setText(ssiCustomerTask.getPhase());
                TextView tvMeterCondition = (TextView) dialog.findViewById(R.id.tvMeterCondition);
                d_2.a(tvMeterCondition, "dialog.tvMeterCondition");
                tvMeterCondition.setText(ssiCustomerTask.getMeterCondition());
                TextView tvMeterReadingKWH = (TextView) dialog.findViewById(R.id.tvMeterReadingKWH);
                d_2.a(tvMeterReadingKWH, "dialog.tvMeterReadingKWH");
                // Both meter readings are passed to setText exactly as the getters return them,
                // with no conversion.
                tvMeterReadingKWH.setText(ssiCustomerTask.getNew_meter_reading_kwh());
                TextView tvMeterReadingKVAH = (TextView) dialog.findViewById(R.id.tvMeterReadingKVAH);
                d_2.a(tvMeterReadingKVAH, "dialog.tvMeterReadingKVAH");
                tvMeterReadingKVAH.setText(ssiCustomerTask.getNew_meter_reading_kvah());
                TextView tvSeal1 = (TextView) dialog.findViewById(R.id.tvSeal1);
                d_2.a(tvSeal1, "dialog.tvSeal1");
                tvSeal1.setText(ssiCustomerTask.getSeal1());
                TextView tvSeal2 = (TextView) dialog.findViewById(R.id.tvSeal2);
                d_2.a(tvSeal2, "dialog.tvSeal2");
                tvSeal2.setText(ssiCustomerTask.getSeal2());
                TextView tvSeal3 = (TextView) dialog.findViewById(R.id.tvSeal3);
                d_2.a(tvSeal3, "dialog.tvSeal3");
                tvSeal3.setText(ssiCustomerTask.getSeal3());
                TextView tvSeal4 = (TextView) dialog.findViewById(R.id.tvSeal4);
                d_2.a(tvSeal4, "dialog.tvSeal4");
                tvSeal4.setText(ssiCustomerTask.getSeal4());
                TextView tvCMRI = (TextView) dialog.findViewById(R.id.tvCMRI);
                d_2.a(tvCMRI, "dialog.tvCMRI");
                tvCMRI.setText(ssiCustomerTask.getCmri());
                TextView tvPhaseChange = (TextView) dialog.findViewById(R.id.tvPhaseChange);
                d_2.a(tvPhaseChange, "dialog.tvPhaseChange");
                tvPhaseChange.setText(ssiCustomerTask.getPhasechange());
                TextView tvRecable = (TextView) dialog.findViewById(R.id.tvRecable);
                d_2.a(tvRecable, "dialog.tvRecable");
                tvRecable.setText(ssiCustomerTask.getRecable());
                TextView tvMismatch = (TextView) dialog.findViewById(R.id.tvMismatch);
                d_2.a(tvMismatch, "dialog.tvMismatch");
                tvMismatch.setText(ssiCustomerTask.getMismatch());
                TextView tvSimReset = (TextView) dialog.findViewById(R.id.tvSimReset);
                d_2.a(tvSimReset, "dialog.tvSimReset");
                tvSimReset.setText(ssiCustomerTask.getSimReset());
                TextView tvPowerReset = (TextView) dialog.findViewById(R.id.tvPowerReset);
                d_2.a(tvPowerReset, "dialog.tvPowerReset");
                tvPowerReset.setText(ssiCustomerTask.getPowerReset());
                TextView errorCode = (TextView) dialog.findViewById(R.id.tvErrorCode);
                d_2.a(errorCode, "dialog.tvErrorCode");
                errorCode.setText(ssiCustomerTask.getError_code());
                TextView tvRSSI = (TextView) dialog.findViewById(R.id.tvRssi);
                d_2.a(tvRSSI, "dialog.tvRssi");
                tvRSSI.setText(ssiCustomerTask.getRssi());
                TextView worker_comment = (TextView) dialog.findViewById(R.id.tvComment);
                d_2.a(worker_comment, "dialog.tvComment");
                worker_comment.setText(ssiCustomerTask.getWorker_comment());
                TextView tvReplacement = (TextView) dialog.findViewById(R.id.tvReplacement);
                d_2.a(tvReplacement, "dialog.tvReplacement");
                tvReplacement.setText(ssiCustomerTask.getMeter_replacement());
                TextView tvNetMeter = (TextView) dialog.findViewById(R.id.tvNetMeter);
                d_2.a(tvNetMeter, "dialog.tvNetMeter");
                tvNetMeter.setText(ssiCustomerTask.getNetMetering());


                ((ImageButton) dialog.findViewById(R.id.btnCloseDialog)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        dialog.dismiss();
                    }
                });
                // show runs only after every view is filled, so the dialog appears complete. A
                // field left unset by the caught date exception shows its layout default.
                dialog.show();
            }

        });

    }

    @Override
    public int getItemCount() {
        return this.customerList.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. The three views are found
     * once here and reused on every rebind.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView tvCustomerID;
        public final TextView tvDateOfAssignment;
        public final TextView tvAreaAddress;

        /**
         * A null mView ends with `throw null` after the check call. Each looked-up view is passed
         * to that call with its lookup text before being cast to TextView.
         */
        public ViewHolder(final View mView) {
            super(mView);
            if (mView == null) {
                d_2.a("mView");
                throw null;
            }

            final View view = mView.findViewById(R.id.tvCustomerID);
            d_2.a(view, "mView.findViewById(R.id.tvCustomerID)");
            this.tvCustomerID = (TextView) view;
            final View view1 = mView.findViewById(R.id.tvDateOfAssignment);
            d_2.a(view1, "mView.findViewById(R.id.tvDateOfAssignment)");
            this.tvDateOfAssignment = (TextView) view1;
            final View view2 = mView.findViewById(R.id.tvAreaAddress);
            d_2.a(view2, "mView.findViewById(R.id.tvAreaAddress)");
            this.tvAreaAddress = (TextView) view2;
        }

        /**
         * These getters return the views cached in the constructor, which onBindViewHolder writes
         * to on every bind.
         */
        public final TextView getTvAreaAddress() {
            return tvAreaAddress;
        }

        public final TextView getTvCustomerID() {
            return this.tvCustomerID;
        }

        public final TextView getTvDateOfAssignment() {
            return this.tvDateOfAssignment;
        }
    }
}
