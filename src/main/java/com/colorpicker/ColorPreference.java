package com.colorpicker;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * A colour preference: a click opens ColorPickerDialog and the picked colour is stored as an int.
 */
public class ColorPreference extends Preference {

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onClick() {
        new ColorPickerDialog(getContext(), getPersistedInt(-1),
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        persistInt(color);
                    }
                }).show();
    }
}
