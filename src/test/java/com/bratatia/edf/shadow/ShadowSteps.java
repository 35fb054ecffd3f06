package com.bratatia.edf.shadow;

import android.app.Activity;
import android.view.View;

import com.bratatia.edf.AppRun;

/** What the shadow, search, profile and map tests do on screen. */
final class ShadowSteps {

    private ShadowSteps() {
    }

    /** Lays the screen out, so that rows exist. */
    static void layout(Activity activity) {
        AppRun.idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        AppRun.idle();
    }
}
