/*
 * Receives a date picked from a DatePicker as separate year, month and day integers.
 */
package com.brarerio.android.colleague.util;

import android.widget.DatePicker;

public interface  DateIntListener {
    void onDateSet(DatePicker datePicker, int year, int month, int day);
}
