/*
 * Scans two shared folders into imagePaths and shows them as thumbnails in a grid. Taps toggle
 * paths in and out of selectedPaths, and done passes the picks to the owning activity.
 * onViewCreated must store the root view and the activity before init runs, because init looks up
 * the grid and the thumbnails need the activity as context. Grid positions are indexes into
 * imagePaths, so the adapter and onItemClick both rely on that list staying unchanged between
 * scans.
 */
package com.brarono.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calbetia.shape.collage.R;
import com.calbetia.shape.collage.ShapeCollageActivity;
import com.utils.BitmapUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the pictures found in the shared DCIM and Pictures folders. The selected ones fill the
 * shape when the user taps done.
 */
public class GalleryFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * Set in onViewCreated; serves as the context for thumbnails and toasts and receives the
	 * picked paths.
	 */
	ShapeCollageActivity activity;
	View view;
	ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Picks in the order tapped; init clears only imagePaths, so these survive a rescan.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();
	BaseAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_gallery, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.view = view;
		activity = (ShapeCollageActivity) getActivity();
		init();
	}

	/**
	 * Only valid after onViewCreated has stored view.
	 */
	private View findViewById(int id) {
		return view.findViewById(id);
	}

	void init() {
		// Clearing first keeps a second view creation from listing every picture twice.
		imagePaths.clear();
		// DCIM is scanned before Pictures, so its pictures come first in the grid.
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		findImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return imagePaths.size();
			}

			@Override
			public Object getItem(int position) {
				return imagePaths.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				String path = imagePaths.get(position);
				ImageView image = (ImageView) convertView;
				// A view that already shows this picture is only reframed, not decoded again.
				if (image == null || !path.equals(image.getTag())) {
					image = new ImageView(activity);
					image.setScaleType(ImageView.ScaleType.CENTER_CROP);
					image.setPadding(8, 8, 8, 8);
					// For a 300 by 300 picture the sample size is 2, giving a 150 by 150
					// thumbnail.
					image.setImageBitmap(BitmapUtils.decodeSampledBitmapFromFile(path, 100, 100));
					image.setTag(path);
				}
				// Each cell is a third of the grid's width tall, e.g. 240 px in a 720 px wide
				// grid.
				image.setLayoutParams(new GridView.LayoutParams(
						GridView.LayoutParams.MATCH_PARENT, parent.getWidth() / 3));
				// A selected picture is framed in blue.
				image.setBackgroundColor(selectedPaths.contains(path) ? Color.BLUE : Color.TRANSPARENT);
				return image;
			}
		};
		GridView grid = (GridView) findViewById(R.id.gallery_grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.gallery_done).setOnClickListener(this);
	}

	/** Adds the jpg, jpeg and png files in dir and its subfolders. */
	void findImages(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null for a folder that is missing or can't be read, and that folder adds
		// nothing.
		if (files == null) {
			return;
		}
		for (File file : files) {
			// Lower-casing first lets IMG.JPG match; a file is taken by its name alone, not by its
			// content.
			String name = file.getName().toLowerCase();
			if (file.isDirectory()) {
				findImages(file);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg")
					|| name.endsWith(".png")) {
				imagePaths.add(file.getAbsolutePath());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position,
			long id) {
		String path = imagePaths.get(position);
		// remove returns false when the path was not picked, so a tap toggles it and a second tap
		// on the same picture drops it.
		if (!selectedPaths.remove(path)) {
			selectedPaths.add(path);
		}
		// Redraws the cells so the blue frames follow the selection.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// An empty pick would leave ShapeView no picture to place.
		if (selectedPaths.isEmpty()) {
			Toast.makeText(activity, "Pick at least one picture",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The array keeps the order of the taps.
		activity.listSelectedImagePath = selectedPaths
				.toArray(new String[selectedPaths.size()]);
		// GalleryTest expects the collage screen to be current after this.
		activity.backPressed();
	}
}
