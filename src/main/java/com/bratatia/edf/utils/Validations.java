package com.bratatia.edf.utils;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Field checks shared by the forms.
 */
public class Validations {

    /**
     * True for null, empty or only spaces.
     */
    public boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    public boolean isBlank(EditText editText) {
        return isBlank(editText.getText().toString());
    }

    /**
     * A mobile number: ten digits.
     */
    public boolean isValidPhone(EditText editText) {
        return editText.getText().toString().trim().matches("[0-9]{10}");
    }

    public boolean isValidEmail(EditText editText) {
        return Patterns.EMAIL_ADDRESS.matcher(editText.getText().toString().trim()).matches();
    }
}
