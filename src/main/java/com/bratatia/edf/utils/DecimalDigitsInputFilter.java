/*
 * Caps the digits after the first decimal point at two by checking the whole text each edit would
 * produce.
 */
package com.bratatia.edf.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit that would leave more than two digits after the decimal point.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private static final int DIGITS_AFTER_POINT = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > DIGITS_AFTER_POINT) {
            // Returning the replaced slice of dest undoes the edit: "12.34" plus a typed "5" would
            // leave three decimals. Returning null accepts the edit as typed.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
