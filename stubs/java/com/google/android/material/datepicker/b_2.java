// Stands in for Material's CalendarItemStyle factory under its renamed name (a = create).
package com.google.android.material.datepicker;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static Object a(Context context, int styleResId) {
        return CalendarItemStyle.create(context, styleResId);
    }
}
