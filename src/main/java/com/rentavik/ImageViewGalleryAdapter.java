/*
 * Adapter over an array of drawable resource ids, used with HorizontalGallery. Each call to
 * getView inflates a new image_gallary_view layout and shows the resource decoded through
 * BitmapUtils with 80 by 80 as the requested size.
 */
package com.rentavik;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calbetia.shape.collage.R;
import com.utils.BitmapUtils;

public class ImageViewGalleryAdapter extends BaseAdapter {

    private Context context;
    int[] list;
    int selectedPosition;

    public ImageViewGalleryAdapter(Context c, int[] list, int selectedPosition) {
        this.context = c;
        this.list = list;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // One item for each resource id.
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the resource id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int p) {
        selectedPosition = p;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new layout is inflated every time, which matches
        // HorizontalGallery passing null.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout layout = (RelativeLayout) inflater
                .inflate(R.layout.image_gallary_view, null);
        ImageView effectImage = (ImageView) layout.findViewById(R.id.effectImgView);
        // Decodes the resource at list[position] with 80 by 80 as the requested size.
        Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResource(context, list[position], 80, 80);
        effectImage.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) effectImage
                .getLayoutParams();
        effectImage.setLayoutParams(lp);
        return layout;
    }

}
