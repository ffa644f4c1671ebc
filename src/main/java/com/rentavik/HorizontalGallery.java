/*
 * Horizontal scroll strip that builds every child view from a BaseAdapter at once into one inner
 * LinearLayout and reports taps as adapter positions through OnCustomListener.
 */
package com.rentavik;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class HorizontalGallery extends HorizontalScrollView {
    BaseAdapter adapter;
    LinearLayout layout;
    Context context;
    OnCustomListener listener;

    public HorizontalGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // HorizontalScrollView holds a single child, so all items go into this layout, which is
        // horizontal by default.
        layout = new LinearLayout(context);
        addView(layout);
    }

    public HorizontalGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        layout = new LinearLayout(context);

        addView(layout);
    }

    public HorizontalGallery(Context context) {
        super(context);
        this.context = context;
        layout = new LinearLayout(context);

        addView(layout);
    }

    /**
     * Builds every view at once with no recycling; adapter changes show only after calling this
     * again, which clears the old views first.
     */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;

        layout.removeAllViews();

        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, layout);
            // The position is stored as the view id so the click handler can recover it; this
            // replaces any id from the item layout.
            view.setId(i);
            view.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it can be set before or after
                    // setAdapter.
                    if (listener != null) {
                        listener.onItemClick(v, v.getId());
                    }
                }
            });
            layout.addView(view);
        }
    }

    public void setCustomClickListner(OnCustomListener listener) {
        this.listener = listener;
    }
}
