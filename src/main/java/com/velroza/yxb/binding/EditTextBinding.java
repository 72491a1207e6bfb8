/*
 * Static helpers that switch an EditText between masked and plain text and attach text watchers.
 */
package com.velroza.yxb.binding;

import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class EditTextBinding {

    public static void setPasswordVisible(EditText editText, boolean passwordVisible) {
        if (passwordVisible) {
            // HideReturnsTransformationMethod shows the characters as typed, while the password
            // method masks them.
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    public static void addTextWatcher(EditText editText, TextWatcher watcher) {
        // Adds rather than replaces, so each call adds one more watcher.
        editText.addTextChangedListener(watcher);
    }
}
