/*
 * Builds a dialog of twelve colour swatches in four columns and outlines thickly the swatch equal
 * to initialColor. A tap passes that swatch's colour to the listener and dismisses the dialog.
 */
package com.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

/**
 * A grid of plain colour swatches, the initial colour outlined. A tap reports the colour and
 * closes the dialog.
 */
public class ColorPickerDialog extends Dialog {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    /**
     * Swatches are added in this order, so grid child 4 is red; twelve colours make three rows of
     * four.
     */
    static final int[] COLORS = {Color.WHITE, Color.LTGRAY, Color.GRAY, Color.BLACK, Color.RED,
            0xFFFF8800, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF8800FF, Color.MAGENTA};

    public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
        super(context);
        setTitle("Pick a colour");
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        // A 48 dp swatch side in pixels: at density 2 it is 96 px, giving a 12 px outline for the
        // initial colour and 12 px margins.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (final int color : COLORS) {
            View swatch = new View(context);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            // When initialColor matches no entry, every swatch gets the 1 px outline.
            drawable.setStroke(color == initialColor ? size / 8 : 1, Color.DKGRAY);
            swatch.setBackground(drawable);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears the colour before the dialog closes.
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            grid.addView(swatch, params);
        }
        setContentView(grid);
    }
}
