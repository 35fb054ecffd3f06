// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served here): a modal progress dialog
// with a spinner and a label, with only the members the app calls.
package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style { SPIN_INDETERMINATE }

    private final Context context;
    private final Dialog dialog;
    private final TextView label;
    private float dimAmount;

    private KProgressHUD(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new ProgressBar(context));
        label = new TextView(context);
        layout.addView(label);
        dialog.setContentView(layout);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored and the indicator is always the spinner. The real HUD builds its
     * indicator from the style.
     */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    /**
     * Ignored here, unlike the real HUD, which applies it to its determinate styles.
     */
    public KProgressHUD setMaxProgress(int maxProgress) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            dialog.getWindow().setDimAmount(dimAmount);
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Dismisses the dialog unless its activity is already finishing. */
    public void dismiss() {
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
