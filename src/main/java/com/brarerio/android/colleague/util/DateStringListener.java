/*
 * Receives a date picked from a DatePicker as year and month strings.
 */
package com.brarerio.android.colleague.util;

import android.widget.DatePicker;

public interface DateStringListener {
    void onDateSet(DatePicker datePicker, String year, String month);
}
