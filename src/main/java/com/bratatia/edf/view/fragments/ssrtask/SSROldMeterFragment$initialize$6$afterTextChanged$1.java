/*
 * Dialog button listener that cancels the dialog it was clicked in, whichever button was pressed.
 */
package com.bratatia.edf.view.fragments.ssrtask;

import android.content.DialogInterface;

public final class SSROldMeterFragment$initialize$6$afterTextChanged$1 implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final SSROldMeterFragment$initialize$6$afterTextChanged$1 INSTANCE;
    
    SSROldMeterFragment$initialize$6$afterTextChanged$1() {
        super();
    }
    
    static {
        INSTANCE = new SSROldMeterFragment$initialize$6$afterTextChanged$1();
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.cancel();
    }
}
