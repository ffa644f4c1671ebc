/*
 * Callback through which HorizontalGallery reports a tapped child and its adapter position.
 */
package com.rentavik;

import android.view.View;

public interface OnCustomListener {
    public void onItemClick(View clickedView, int position);
}
