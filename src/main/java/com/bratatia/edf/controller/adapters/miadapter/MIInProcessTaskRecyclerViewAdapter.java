/*
 * Shows MI customer tasks as RecyclerView rows and, when a row is tapped, opens a full-screen
 * dialog with the selected task's old and new meter details. RecyclerView drives the adapter:
 * getItemCount gives the size, onCreateViewHolder inflates a row and onBindViewHolder fills it for
 * a position. Each bind sets the consumer id, the creation date and the area. The date is
 * reformatted from the input format in AppVariables to its output format. The bind then attaches a
 * click listener that builds a new Dialog from the adapter's Context. The constructor, binder,
 * inflater and holder follow every null test on an argument with throw null, so none of them
 * completes normally for a null argument.
 */
package com.bratatia.edf.controller.adapters.miadapter;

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
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.utils.AppVariables;

import d.k.b.d_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class MIInProcessTaskRecyclerViewAdapter
        extends RecyclerView.Adapter<MIInProcessTaskRecyclerViewAdapter.ViewHolder> {
/**
 * This field is not final, unlike context, so the list reference can be replaced after
 * construction. getItemCount and onBindViewHolder read whichever list it holds at the time.
 */
public List<MICustomerTask> customerList;
public final Context context;
/**
 * Both arguments must be non-null. For either one the branch ends in throw null, so no adapter is
 * built.
 */
public MIInProcessTaskRecyclerViewAdapter(List<MICustomerTask> customerList,
        Context context) {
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
public void onBindViewHolder(ViewHolder holder, int position) {

    if (holder == null) {
        d_2.a("holder");
        throw null;
    }
    // position indexes customerList directly, so it must be below the size getItemCount last
    // reported.
    final MICustomerTask item = customerList.get(position);
    View itemView = holder.itemView;
    d_2.a(itemView, "holder.itemView");
    TextView customerIdView = (TextView) itemView.findViewById(R.id.tvCustomerID);
    d_2.a(customerIdView, "holder.itemView.tvCustomerID");
    // Unlike the CI row, this row shows only the consumer id, with no net-metering suffix.
    customerIdView.setText(item.getConsumerId());

    // Only ParseException is caught here. On failure tvDateOfAssignment is cleared, so a
    // recycled row does not keep the date it was last bound with.
    try {
        SimpleDateFormat sdf = AppVariables.INSTANCE.getInputFormat();
        Date date = sdf.parse(item.getCreatedAt());
        SimpleDateFormat sdf1 = AppVariables.INSTANCE.getOutputFormat();
        String currentDate = sdf1.format(date);
        View dateItemView = holder.itemView;
        d_2.a(dateItemView, "holder.itemView");
        TextView dateView = (TextView) dateItemView.findViewById(R.id.tvDateOfAssignment);
        d_2.a(dateView, "holder.itemView.tvDateOfAssignment");
        dateView.setText(currentDate);
    } catch (ParseException e) {
        e.printStackTrace();
        ((TextView) holder.itemView.findViewById(R.id.tvDateOfAssignment)).setText("");
    }

    // The area is set on every bind, so a recycled row never keeps the previous task's area.
    View areaItemView = holder.itemView;
    d_2.a(areaItemView, "holder.itemView");
    TextView areaView = (TextView) areaItemView.findViewById(R.id.tvAreaAddress);
    d_2.a(areaView, "holder.itemView.tvAreaAddress");
    areaView.setText(item.getArea());

    // The anonymous listener captures item and the adapter's context. Rebinding a recycled row
    // replaces the listener, so a tap always opens the task the row currently shows.
    holder.itemView.setOnClickListener(new View.OnClickListener() {

        public final void onClick(View view) {
            Dialog dialog = new Dialog(MIInProcessTaskRecyclerViewAdapter.this.context);
            dialog.setContentView(R.layout.dialog_mi_consumer_details);
            // getWindow() is fetched and null-tested twice. If the window is null, throw null ends
            // the handler before anything is shown.
            Window window = dialog.getWindow();
            if (window == null) {
                d_2.a();
                throw null;
            }

            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
            // directions.
            window.setLayout(-1, -1);
            window = dialog.getWindow();
            if (window == null) {
                d_2.a();
                throw null;
            }

            // The transparent decor background removes the default dialog frame, so only the
            // layout's own background shows.
            window.getDecorView().setBackgroundResource(android.R.color.transparent);
            TextView textView = (TextView) dialog.findViewById(R.id.tvConsumerIdValue);
            d_2.a(textView, "dialog.tvConsumerIdValue");
            textView.setText(item.getConsumerId());

            // This is the same conversion as the row, but any Exception is caught and only logged,
            // leaving tvAssinedOn as the layout defines it.
            try {
                SimpleDateFormat sdf = AppVariables.INSTANCE.getInputFormat();
                Date date = sdf.parse(item.getCreatedAt());
                SimpleDateFormat sdf1 = AppVariables.INSTANCE.getOutputFormat();
                String currentDate = sdf1.format(date);
                TextView assignedOnView = (TextView) dialog.findViewById(R.id.tvAssinedOn);
                d_2.a(assignedOnView, "dialog.tvAssinedOn");
                assignedOnView.setText(currentDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // From here, each field is looked up and passed with a name string to d_2.a, then
            // filled from one getter of item. The order only follows the layout; each view is set
            // independently.
            textView = (TextView) dialog.findViewById(R.id.tvSubDivisionId);
            d_2.a(textView, "dialog.tvSubDivisionId");
            textView.setText(item.getSubDivisionId());
            textView = (TextView) dialog.findViewById(R.id.tvSectionId);
            d_2.a(textView, "dialog.tvSectionId");
            textView.setText(item.getSection());
            textView = (TextView) dialog.findViewById(R.id.tvMru);
            d_2.a(textView, "dialog.tvMru");
            textView.setText(item.getMru());
            textView = (TextView) dialog.findViewById(R.id.tvName);
            d_2.a(textView, "dialog.tvName");
            textView.setText(item.getCustomerName());
            textView = (TextView) dialog.findViewById(R.id.tvAddress);
            d_2.a(textView, "dialog.tvAddress");
            textView.setText(item.getAddress());
            textView = (TextView) dialog.findViewById(R.id.tvMobile);
            d_2.a(textView, "dialog.tvMobile");
            textView.setText(item.getMobileNo());
            textView = (TextView) dialog.findViewById(R.id.tvEmailId);
            d_2.a(textView, "dialog.tvEmailId");
            textView.setText(item.getEmailAddress());
            textView = (TextView) dialog.findViewById(R.id.tvAccount);
            d_2.a(textView, "dialog.tvAccount");
            textView.setText(item.getInstallationNumber());
            textView = (TextView) dialog.findViewById(R.id.tvDTCode);
            d_2.a(textView, "dialog.tvDTCode");
            textView.setText(item.getDtCode());
            textView = (TextView) dialog.findViewById(R.id.tvFeederCode);
            d_2.a(textView, "dialog.tvFeederCode");
            textView.setText(item.getFeederCode());
            textView = (TextView) dialog.findViewById(R.id.tvFeederName);
            d_2.a(textView, "dialog.tvFeederName");
            textView.setText(item.getFeederName());
            // etPoleNo is cast to TextView like the other views. The cast also holds for an
            // EditText, because EditText extends TextView.
            textView = (TextView) dialog.findViewById(R.id.etPoleNo);
            d_2.a(textView, "dialog.etPoleNo");
            textView.setText(item.getPoleNumber());
            textView = (TextView) dialog.findViewById(R.id.tvMSUM);
            d_2.a(textView, "dialog.tvMSUM");
            textView.setText(item.getMsMu());
            textView = (TextView) dialog.findViewById(R.id.tvMeterStatus);
            d_2.a(textView, "dialog.tvMeterStatus");
            textView.setText(item.getMeter_status());
            textView = (TextView) dialog.findViewById(R.id.tvMeterNo);
            d_2.a(textView, "dialog.tvMeterNo");
            textView.setText(item.getMeterNumber());
            textView = (TextView) dialog.findViewById(R.id.tvMeterMake);
            d_2.a(textView, "dialog.tvMeterMake");
            textView.setText(item.getMeterMake());
            textView = (TextView) dialog.findViewById(R.id.tvMeterReadingKWH);
            d_2.a(textView, "dialog.tvMeterReadingKWH");
            // These two views show the old meter's KWH and KVAH readings. The new meter's number,
            // make, manufacture year and readings follow from tvNewMeterNo onward.
            textView.setText(item.getOldMeterReadingKWH());
            textView = (TextView) dialog.findViewById(R.id.tvMeterReadingKVAH);
            d_2.a(textView, "dialog.tvMeterReadingKVAH");
            textView.setText(item.getOldMeterReadingKVAH());
            textView = (TextView) dialog.findViewById(R.id.tvMeterLoadUnit);
            d_2.a(textView, "dialog.tvMeterLoadUnit");
            textView.setText(item.getLoadUnit());
            textView = (TextView) dialog.findViewById(R.id.tvMeterLoad);
            d_2.a(textView, "dialog.tvMeterLoad");
            textView.setText(item.getLoad());
            textView = (TextView) dialog.findViewById(R.id.tvPhase);
            d_2.a(textView, "dialog.tvPhase");
            textView.setText(item.getPhase());
            textView = (TextView) dialog.findViewById(R.id.tvNewMeterNo);
            d_2.a(textView, "dialog.tvNewMeterNo");
            textView.setText(item.getNewMeterNumber());
            textView = (TextView) dialog.findViewById(R.id.tvNewMeterMake);
            d_2.a(textView, "dialog.tvNewMeterMake");
            textView.setText(item.getNewMeterMake());
            textView = (TextView) dialog.findViewById(R.id.tvMeterManuYear);
            d_2.a(textView, "dialog.tvMeterManuYear");
            textView.setText(item.getManufactureYear());
            textView = (TextView) dialog.findViewById(R.id.tvNewMeterReadingKWH);
            d_2.a(textView, "dialog.tvNewMeterReadingKWH");
            textView.setText(item.getNewMeterReadingKWH());
            textView = (TextView) dialog.findViewById(R.id.tvNewMeterReadingKVAH);
            d_2.a(textView, "dialog.tvNewMeterReadingKVAH");
            textView.setText(item.getNewMeterReadingKVAH());
            // The four seal values map one to one onto tvSeal1 to tvSeal4.
            textView = (TextView) dialog.findViewById(R.id.tvSeal1);
            d_2.a(textView, "dialog.tvSeal1");
            textView.setText(item.getSeal1());
            textView = (TextView) dialog.findViewById(R.id.tvSeal2);
            d_2.a(textView, "dialog.tvSeal2");
            textView.setText(item.getSeal2());
            textView = (TextView) dialog.findViewById(R.id.tvSeal3);
            d_2.a(textView, "dialog.tvSeal3");
            textView.setText(item.getSeal3());
            textView = (TextView) dialog.findViewById(R.id.tvSeal4);
            d_2.a(textView, "dialog.tvSeal4");
            textView.setText(item.getSeal4());
            textView = (TextView) dialog.findViewById(R.id.tvErrorCode);
            d_2.a(textView, "dialog.tvErrorCode");
            textView.setText(item.getError_code());
            textView = (TextView) dialog.findViewById(R.id.tvRssi);
            d_2.a(textView, "dialog.tvRssi");
            textView.setText(item.getRssi());
            textView = (TextView) dialog.findViewById(R.id.tvNetMeter);
            d_2.a(textView, "dialog.tvNetMeter");
            textView.setText(item.getNet_metering());
            // Export and MD values each come as a KWH and KVAH pair, set the same way as the meter
            // readings above.
            textView = (TextView) dialog.findViewById(R.id.tvExportKwh);
            d_2.a(textView, "dialog.tvExportKwh");
            textView.setText(item.getExport_kwh());
            textView = (TextView) dialog.findViewById(R.id.tvExportKvah);
            d_2.a(textView, "dialog.tvExportKvah");
            textView.setText(item.getExport_kvah());
            textView = (TextView) dialog.findViewById(R.id.tvMDKwh);
            d_2.a(textView, "dialog.tvMDKwh");
            textView.setText(item.getMd_kwh());
            textView = (TextView) dialog.findViewById(R.id.tvMDKvah);
            d_2.a(textView, "dialog.tvMDKvah");
            textView.setText(item.getMd_kvah());

            // The close button only dismisses the dialog; nothing is written back to item.
            ImageButton dialogButton = (ImageButton) dialog.findViewById(R.id.btnCloseDialog);
            dialogButton.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View it) {
                    dialog.dismiss();
                }
            });

            // show() comes last, so the dialog appears with every field already filled.
            dialog.show();
        }
    });
    
}

@Override
public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    // A null parent ends here through throw null, before any inflation.
    if (parent == null) {
        d_2.a("parent");
        throw null;
    }
    // Inflated with attachToRoot false so that RecyclerView attaches the row itself while parent's
    // layout params still apply. The row layout is the same one the CI adapter uses.
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.fragment_inprocess_task_item, parent, false);
    d_2.a(view, "view");
    return new ViewHolder(view);
}

@Override
public int getItemCount() {
    // Reads customerList at call time, so after the field is reassigned, RecyclerView must be
    // notified before it asks for the count again.
    return customerList.size();
}

/**
 * Holds no view fields; onBindViewHolder finds each child through itemView on every bind.
 */
public final class ViewHolder extends
        RecyclerView.ViewHolder {
    /**
     * The null test runs after super(mView). Either way, a null view never yields a holder.
     */
    public ViewHolder(View mView) {
        super(mView);
        if (mView == null) {
            d_2.a("mView");
            throw null;
        }
    }
}
}
