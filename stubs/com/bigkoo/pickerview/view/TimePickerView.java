// Stand-in for Android-PickerView's TimePickerView (not served): a dialog with one NumberPicker
// column per shown field (year, month, day, hour, minute, second), kept within the builder's date
// range, under the builder's layout; returnData hands the picked date to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Each shown field is drawn as an Android NumberPicker column, where Android-PickerView draws its
 * own WheelView columns. The picker is always built as a Dialog, where the library builds a dialog
 * only when isDialog is set and otherwise lays the picker over the activity's decor view.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final PickerOptions options;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final LinearLayout container;
    private final Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        start = date(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = date(options.endDate, 2100, 11, 31, 23, 59, 59);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clamp();

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        View custom = LayoutInflater.from(context).inflate(options.layoutRes, container, false);
        container.addView(custom);
        if (options.customListener != null) options.customListener.customLayout(custom);
        LinearLayout columns = new LinearLayout(context);
        columns.setBackgroundColor(options.bgColor);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            final int field = i;
            final String label = options.labels[i] == null ? "" : options.labels[i];
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    options.contentTextSize, context.getResources().getDisplayMetrics()));
            picker.setFormatter(value -> value + label);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> pick(field, newValue));
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
        container.addView(columns);
        refresh();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A copy of given, or else the date y-m-d h:min:s. */
    private static Calendar date(Calendar given, int y, int m, int d, int h, int min, int s) {
        if (given != null) return (Calendar) given.clone();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m, d, h, min, s);
        return calendar;
    }

    /** Column field was turned to value; the day is kept within the month, the date within the range. */
    private void pick(int field, int value) {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) values[i] = current.get(FIELDS[i]);
        values[field] = field == 1 ? value - 1 : value;
        current.set(values[0], values[1], 1, values[3], values[4], values[5]);
        current.set(Calendar.DAY_OF_MONTH, Math.min(values[2], current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        refresh();
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** Sets each column's bounds: the range's own where the fields above equal the range's start or end. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int f = FIELDS[i], value = current.get(f);
            int min = atStart ? start.get(f) : current.getActualMinimum(f);
            int max = atEnd ? end.get(f) : current.getActualMaximum(f);
            atStart &= value == start.get(f);
            atEnd &= value == end.get(f);
            NumberPicker picker = pickers[i];
            if (picker == null) continue;
            int shift = i == 1 ? 1 : 0;
            picker.setMinValue(0);
            picker.setMaxValue(max + shift);
            picker.setMinValue(min + shift);
            picker.setValue(value + shift);
            picker.setWrapSelectorWheel(options.cyclic);
        }
    }

    /** Hands the picked date to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(current.getTime(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Never null in this stub, since the constructor always builds the dialog; the library's
     * getDialog gives null unless isDialog was set.
     */
    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's content view, child of the dialog's content frame. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
