/*
 * Runs the collage editing screen. On view creation it wires the buttons and three seek bars. It
 * then loads the selected images, or one bundled picture, on a background task, crops each to
 * 150x150, and hands them and a shape bitmap to the ShapeView. Releasing a seek bar or picking a
 * gallery shape starts a small AsyncTask that pushes new spacing, size, border or shape values
 * into the ShapeView on a worker thread and redraws afterwards. Done renders the view into Output
 * at the preferred quality and writes a temporary JPEG whose path the share buttons use; cancel or
 * home recycles Output and deletes that file.
 */
package com.brarono.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.colorpicker.ColorPickerDialog;
import com.rentavik.HorizontalGallery;
import com.rentavik.ImageViewGalleryAdapter;
import com.rentavik.OnCustomListener;
import com.calbetia.shape.collage.R;
import com.calbetia.shape.collage.Rotation;
import com.calbetia.shape.collage.SettingCollageActivity;
import com.calbetia.shape.collage.ShapeCollageActivity;
import com.calbetia.shape.collage.ShapeView;
import com.utils.AUtils;
import com.utils.AnimationUtil;
import com.utils.BitmapUtils;
import com.utils.DrawableList;
import com.utils.LayoutUtils;
import com.utils.SaveImage;
import com.utils.ShareImage;

import java.io.IOException;
import java.util.ArrayList;

public class ShapeFragment extends Fragment implements View.OnClickListener,
		OnCustomListener {

	/**
	 * Path of the temporary JPEG written when done is pressed. Every share button passes it and
	 * cancelSaveLayoutScreen deletes it; it is an empty string when that write failed.
	 */
	String tempPath;
	ImageButton other, images, setting, shape, save, done, base, home;
	Button cancel;
	ImageView option;

	ShapeCollageActivity activity;
	HorizontalGallery horiGallery;
	RelativeLayout shareFrame, saveLayout;
	int[] shapeDrawableList;
	int deviceWidth, deviceHeight;

	/**
	 * Rendered collage set by done. Save writes it to the gallery and cancelSaveLayoutScreen
	 * recycles it, so it is only usable between those two events.
	 */
	Bitmap Output;
	SeekBar spacingSeekBar, sizeSeekBar, borderSeekBar;
	/**
	 * Seek bar values in 0..100, the max set in init. onProgressChanged only stores them; the
	 * async tasks read them once the thumb is released.
	 */
	int spacingPercentage = 20, sizePercentage = 20;
	int borderPercentage = 0;

	ImageButton whatsapp, email, facebook, twitter, google_plus, kik;
	LinearLayout shareButtonContainer;
	/**
	 * True while the shape gallery is shown in place of the seek bars. The shape button toggles it
	 * and a gallery pick clears it.
	 */
	Boolean isHoriGalleryVisiable = false;
	ArrayList<Bitmap> bitmapList;

	ShapeView shapeView;
	int bgColor = Color.WHITE;
	/**
	 * -1 is also the fallback read from the "colorborder" preference in onResume; as an ARGB int
	 * it equals opaque white.
	 */
	int borderColor = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.activity_main, container, false);
	}

	View view;

	@Override
	public void onResume() {
		// Rotation and border colour are re-read on every resume, so changes made in
		// SettingCollageActivity show on return. shapeView exists here because onViewCreated runs
		// before onResume.
		shapeView.setSmallRotation(getSmallImageRotation());
		borderColor = PreferenceManager.getDefaultSharedPreferences(activity)
				.getInt("colorborder", -1);
		shapeView.setBitmapBorderPercentage(borderPercentage, borderColor);
		// The redraw is posted to the main thread's queue instead of run at once, so it happens
		// after the current resume pass finishes.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				shapeView.invalidate();
			}
		});
		super.onResume();
	}

	/**
	 * Maps the "shape" preference to a Rotation: "1" gives Circular, "2" Random, "3" None, and any
	 * other integer Circular. A non-numeric string makes parseInt throw NumberFormatException.
	 */
	public Rotation getSmallImageRotation() {
		String imageRotation = PreferenceManager.getDefaultSharedPreferences(
				activity).getString("shape", "1");
		switch (Integer.parseInt(imageRotation)) {
		case 1:
			return Rotation.Circular;
		case 2:
			return Rotation.Random;

		case 3:
			return Rotation.None;

		default:
			return Rotation.Circular;

		}
	}

	/**
	 * Returns the "quality" preference as an int, defaulting to 3; the done case in onClick
	 * switches on it. A non-numeric string throws NumberFormatException.
	 */
	public int getQualityOutputImagePref() {
		String qualityPref = PreferenceManager.getDefaultSharedPreferences(
				activity).getString("quality", "3");
		return Integer.parseInt(qualityPref);

	}

	public void showPopUpMenu() {
		// The menu is anchored to the top frame rather than to the tapped option view.
		showPopupMenu(this.findViewById(R.id.topframe));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// view must be stored before init, because the private findViewById and every lookup in
		// init go through it.
		this.view = view;
		activity = (ShapeCollageActivity) getActivity();
		init();
	}

	private View findViewById(int id) {
		return view.findViewById(id);
	}

	/**
	 * initButton runs first because it assigns horiGallery, which is hidden further down.
	 * shapeView must be found before ImageLoadingAsysTask starts using it in the background. The
	 * setProgress calls fire onProgressChanged, which only stores the same values again, so no
	 * task starts here.
	 */
	void init() {
		LayoutUtils.setContext(activity);
		spacingPercentage = 20;
		sizePercentage = 20;
		initButton();
		deviceHeight = LayoutUtils.getWindowHeight();
		deviceWidth = LayoutUtils.getWindowWidth();
		spacingSeekBar = (SeekBar) this.findViewById(R.id.spacingSeekbar);
		spacingSeekBar.setMax(100);
		spacingSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Spacing changes rebuild the grid and reapply the shape bitmap through
						// shapeAsysTask; running only on release avoids one task per drag step.
						new shapeAsysTask().execute();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						spacingPercentage = progress;
					}
				});
		sizeSeekBar = (SeekBar) this.findViewById(R.id.sizeSeekbar);
		sizeSeekBar.setMax(100);
		sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Size and border share sizeAndBorderAsysTask, which applies the current values of
				// both fields whichever bar moved.
				new sizeAndBorderAsysTask().execute();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				sizePercentage = progress;
			}
		});

		borderSeekBar = (SeekBar) this.findViewById(R.id.borderSeekbar);
		borderSeekBar.setMax(100);
		borderSeekBar
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						new sizeAndBorderAsysTask().execute();
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {

						borderPercentage = progress;
					}
				});

		shapeView = (ShapeView) this.findViewById(R.id.shapeView);
		// The height is set to the screen width, so a view spanning the full width is square.
		shapeView.getLayoutParams().height = deviceWidth;
		// Created before the loading task that fills it through setAllSelectedImageShape.
		bitmapList = new ArrayList<Bitmap>();
		new ImageLoadingAsysTask().execute();
		spacingSeekBar.setVisibility(View.VISIBLE);
		sizeSeekBar.setVisibility(View.VISIBLE);
		horiGallery.setVisibility(View.INVISIBLE);
		spacingSeekBar.setProgress(spacingPercentage);
		sizeSeekBar.setProgress(sizePercentage);
		shareFrame = (RelativeLayout) findViewById(R.id.saveframe);
		// shareFrame and saveLayout are looked up by the same id, so tapping the overlay that done
		// shows behaves like cancel.
		shareFrame.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cancelSaveLayoutScreen();
			}
		});
	}

	/**
	 * Runs on ImageLoadingAsysTask's worker thread. With no selected paths it uses one bundled
	 * picture. Otherwise each path is decoded near 200x200, centre-cropped to 150x150 and passed
	 * through bitmapBorder with 0 and white, in path order. The list is cleared first, so a repeat
	 * call replaces rather than appends; an empty array gives an empty list.
	 */
	public void setAllSelectedImageShape() {
		Bitmap temp;
		if (activity.listSelectedImagePath == null) {
			bitmapList.clear();
			temp = BitmapUtils.decodeSampledBitmapFromResource(activity,
					R.drawable.piccc, 200, 200);
			temp = centreCropBitmap(temp, 150, 150);
			temp = BitmapUtils.bitmapBorder(temp, 0, Color.WHITE);
			bitmapList.add(temp);
			shapeView.setArrayListBitmap(bitmapList);
		} else {
			bitmapList.clear();
			for (int i = 0; i < activity.listSelectedImagePath.length; i++) {
				temp = BitmapUtils.decodeSampledBitmapFromFile(
						activity.listSelectedImagePath[i], 200, 200);
				temp = centreCropBitmap(temp, 150, 150);
				temp = BitmapUtils.bitmapBorder(temp, 0, Color.WHITE);
				bitmapList.add(temp);
			}
			shapeView.setArrayListBitmap(bitmapList);
		}
	}

	public void initButton() {
		saveLayout = (RelativeLayout) findViewById(R.id.saveframe);
		shareButtonContainer = (LinearLayout) findViewById(R.id.saveButtonContainer);
		// The returned drawable ids feed the gallery, and the same array maps a clicked position
		// back to the drawable decoded as the shape bitmap.
		shapeDrawableList = DrawableList.getImgListFromDrawble(activity, 111,
				"s");
		horiGallery = (HorizontalGallery) this.findViewById(R.id.horiGallery);
		horiGallery.setAdapter(new ImageViewGalleryAdapter(activity,
				shapeDrawableList, 1));
		// A pick restores the seek bars and hides the gallery. It then decodes the chosen drawable
		// near 400x400 into the activity's shapeBitmap and rebuilds through shapeAsysTask.
		horiGallery.setCustomClickListner(new OnCustomListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				spacingSeekBar.setVisibility(View.VISIBLE);
				sizeSeekBar.setVisibility(View.VISIBLE);
				borderSeekBar.setVisibility(View.VISIBLE);
				horiGallery.setVisibility(View.INVISIBLE);
				isHoriGalleryVisiable = false;
				activity.shapeBitmap = BitmapUtils
						.decodeSampledBitmapFromResource(activity,
								shapeDrawableList[position], 400, 400);
				new shapeAsysTask().execute();
			}
		});
		done = (ImageButton) findViewById(R.id.done);
		base = (ImageButton) findViewById(R.id.base);
		images = (ImageButton) findViewById(R.id.images);
		shape = (ImageButton) findViewById(R.id.shape);
		setting = (ImageButton) findViewById(R.id.setting);
		cancel = (Button) findViewById(R.id.cancel);
		save = (ImageButton) findViewById(R.id.save);
		email = (ImageButton) findViewById(R.id.email);
		google_plus = (ImageButton) findViewById(R.id.google_plus);
		twitter = (ImageButton) findViewById(R.id.twitter);
		facebook = (ImageButton) findViewById(R.id.facebookshare);
		home = (ImageButton) findViewById(R.id.home);
		other = (ImageButton) findViewById(R.id.other);
		whatsapp = (ImageButton) findViewById(R.id.whatsapp);
		kik = (ImageButton) findViewById(R.id.kik);
		option = (ImageView) this.findViewById(R.id.imageView1);

		// Every control routes to this fragment's onClick, which switches on the view id.
		option.setOnClickListener(this);
		base.setOnClickListener(this);
		images.setOnClickListener(this);
		shape.setOnClickListener(this);
		setting.setOnClickListener(this);
		done.setOnClickListener(this);
		cancel.setOnClickListener(this);
		save.setOnClickListener(this);
		email.setOnClickListener(this);
		google_plus.setOnClickListener(this);
		twitter.setOnClickListener(this);
		facebook.setOnClickListener(this);
		home.setOnClickListener(this);
		other.setOnClickListener(this);
		whatsapp.setOnClickListener(this);
		kik.setOnClickListener(this);
	}

	/**
	 * extractThumbnail scales to cover the target and crops the centre. A 300x200 input at 150x150
	 * scales to 225x150, then loses about 37 pixels from each side.
	 */
	public static Bitmap centreCropBitmap(Bitmap bitmap, int width, int height) {
		return ThumbnailUtils.extractThumbnail(bitmap, width, height);
	}
	
	private void showPopupMenu(View v) {
		PopupMenu popupMenu = new PopupMenu(activity, v);
		MenuInflater inflater = popupMenu.getMenuInflater();
		inflater.inflate(R.menu.first, popupMenu.getMenu());
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// menu1 rates, menu2 opens settings and menu4 shares. Any other item does nothing
				// but is still reported as handled by returning true.
				switch (item.getItemId()) {

				case R.id.menu1:
					AUtils.rate(activity); 
					break;
				case R.id.menu2:
					activity.startActivity(new Intent(activity,
							SettingCollageActivity.class));
					break;

				case R.id.menu4:
					 AUtils.share(activity); 
					break;
				}
				return true;
			}
		});
		popupMenu.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base:
			// The picker opens on the current bgColor. A pick stores it, so the next opening
			// starts there, and redraws the view.
			new ColorPickerDialog(activity, bgColor,
					new ColorPickerDialog.OnColorSelectedListener() {
						@Override
						public void onColorSelected(int color) {
							bgColor = color;
							shapeView.setShapeBackgroundColor(color);
							shapeView.invalidate();
						}
					}).show();
			break;
		case R.id.imageView1:
			showPopUpMenu();
			break;
		case R.id.cancel:
			cancelSaveLayoutScreen();
			break;
		case R.id.save:
			activity.mApplication.showFullpage();
			try {
				// Writes Output as a quality-100 JPEG into the app folder and toasts the path
				// SaveImage records; it needs done to have set Output first.
				SaveImage.saveInGalleryImage(activity, Output, "shape",
						ShapeCollageActivity.FolderName, "jpg",
						Bitmap.CompressFormat.JPEG, 100,
						false);
				Toast.makeText(activity, SaveImage.imagePath, Toast.LENGTH_SHORT)
						.show();
			} catch (IOException e) {
				Toast.makeText(activity, "error", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			break;
		case R.id.setting:
			activity.startActivity(new Intent(activity,
					SettingCollageActivity.class));
			activity.mApplication.showFullpage();
			break;
		case R.id.email:
			// Each share button passes tempPath from the last done. Targeted shares also pass a
			// package name, a message and a label.
			ShareImage.shareImageWithGmail(activity, tempPath);
			break;
		case R.id.other:
			ShareImage.commonShareImage(activity, tempPath);
			break;
		case R.id.twitter:
			ShareImage
					.share(activity, "com.twitter.android", tempPath,
							"I have created", "Twitter");
			break;
		case R.id.home:
			// Home closes the save overlay first, which recycles Output and deletes the temp file,
			// then goes back.
			cancelSaveLayoutScreen();
			activity.onBackPressed();
			activity.mApplication.showFullpage();
			break;
		case R.id.kik:
			ShareImage.share(activity, "kik.android", tempPath,
					"I have created", "Kik");
			break;
		case R.id.whatsapp:
			ShareImage.shareImageOnWatsApp(activity, tempPath);
			break;

		case R.id.done:
			// 1 = 700px, 2 = 1000px, 3 = full canvas size
			int qualityPref = getQualityOutputImagePref();
			// For example, quality 2 scales whatever onDrawCanvas returns to exactly 1000x1000
			// with filtering, stretching it if the canvas is not square.
			switch (qualityPref) {
			case 1:
				Output = Bitmap.createScaledBitmap(shapeView.onDrawCanvas(),
						700, 700, true);
				break;
			case 2:
				Output = Bitmap.createScaledBitmap(shapeView.onDrawCanvas(),
						1000, 1000, true);
				break;
			case 3:
				Output = shapeView.onDrawCanvas();
				break;
			}

			// The temp file is written before the overlay opens because the share buttons read
			// tempPath.
			tempPath = saveTempImage();
			saveLayout.setVisibility(View.VISIBLE);
			// The activity flag tells it the overlay is up; cancelSaveLayoutScreen clears it.
			activity.isSavelayoutOpened = true;
			AnimationUtil.SequenceRightToPositionAnim(shareButtonContainer,
					300, 20);
			break;

		case R.id.images:
			FragmentTransaction transaction = activity
					.getSupportFragmentManager().beginTransaction();
			activity.changeScreen(new GalleryFragment(), transaction);
			break;
		case R.id.google_plus:
			ShareImage.share(activity, "com.google.android.apps.plus", tempPath,
					"I have created this image ", "gmail+");
			break;
		case R.id.facebookshare:
			ShareImage.share(activity, "facebook", tempPath,
					"I have created this", "Facebook");
			break;
		case R.id.shape:

			// Swaps between the shape gallery and the three seek bars, keeping
			// isHoriGalleryVisiable in step with what is shown.
			if (isHoriGalleryVisiable) {
				spacingSeekBar.setVisibility(View.VISIBLE);
				sizeSeekBar.setVisibility(View.VISIBLE);
				borderSeekBar.setVisibility(View.VISIBLE);
				horiGallery.setVisibility(View.INVISIBLE);
				isHoriGalleryVisiable = false;
			} else {
				spacingSeekBar.setVisibility(View.INVISIBLE);
				sizeSeekBar.setVisibility(View.INVISIBLE);
				borderSeekBar.setVisibility(View.INVISIBLE);
				horiGallery.setVisibility(View.VISIBLE);
				isHoriGalleryVisiable = true;
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Closes the save overlay. It clears the activity flag, recycles Output, deletes the temp
	 * file, and animates the share buttons out with saveLayout passed to the animation. Output
	 * must be non-null, so this is meant to follow done.
	 */
	public void cancelSaveLayoutScreen() {
		activity.isSavelayoutOpened = false;
		Output.recycle();
		SaveImage.deleteFile(tempPath);
		AnimationUtil.SequenceLeftToPositionAnim(shareButtonContainer, 250, 20,
				saveLayout);
	}

	/**
	 * Writes Output as a JPEG, passing "temp" and the app folder. It returns the path that
	 * SaveImage records in its static imagePath after the write.
	 */
	public String saveTempImage() {
		try {
			SaveImage.saveTemporaryImage(activity, Output, "temp",
					ShapeCollageActivity.FolderName, "jpg",
					Bitmap.CompressFormat.JPEG, 100, false);

		} catch (IOException e) {
			e.printStackTrace();
			// No file was written, so the last path, perhaps a saved image, is not shared or
			// deleted.
			return "";
		}
		return SaveImage.imagePath;
	}

	@Override
	public void onItemClick(View view, int position) {
		spacingSeekBar.setVisibility(View.VISIBLE);
		sizeSeekBar.setVisibility(View.VISIBLE);
		borderSeekBar.setVisibility(View.VISIBLE);
		horiGallery.setVisibility(View.INVISIBLE);
		isHoriGalleryVisiable = false;
		activity.shapeBitmap = BitmapUtils.decodeSampledBitmapFromResource(
				activity, shapeDrawableList[position], 400, 400);
		new shapeAsysTask().execute();
	}

	/**
	 * Applies border and size to shapeView on a worker thread while a non-cancelable spinner
	 * shows. The view is redrawn only in onPostExecute, back on the main thread.
	 */
	public class sizeAndBorderAsysTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progDailog;

		@Override
		protected void onPreExecute() {
			progDailog = new ProgressDialog(activity, R.style.MyTheme);
			progDailog.setMessage("Loading...");
			progDailog.setIndeterminate(false);
			progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			progDailog.setCancelable(false);
			progDailog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {

			// The border percentage and colour are applied before the size percentage.
			shapeView.setBitmapBorderPercentage(borderPercentage, borderColor);
			shapeView.setSmallBitmapSize(sizePercentage);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			shapeView.invalidate();
			progDailog.dismiss();
			super.onPostExecute(result);
		}
	}

	/**
	 * Rebuilds with the current spacing and activity.shapeBitmap; setGridSize runs before
	 * setBitmap.
	 */
	public class shapeAsysTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progDailog;

		@Override
		protected void onPreExecute() {
			progDailog = new ProgressDialog(activity, R.style.MyTheme);
			progDailog.setMessage("Loading...");
			progDailog.setIndeterminate(false);
			progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			progDailog.setCancelable(false);
			progDailog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			shapeView.setGridSize(spacingPercentage);
			shapeView.setBitmap(activity.shapeBitmap);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progDailog.dismiss();
			shapeView.invalidate();
			super.onPostExecute(result);
		}
	}

	public Bitmap screenShot() {
		shapeView.setDrawingCacheEnabled(true);
		return Bitmap.createBitmap(shapeView.getDrawingCache());
	}

	/**
	 * Does the first load, started from init, behind the same kind of spinner.
	 */
	public class ImageLoadingAsysTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progDailog;

		@Override
		protected void onPreExecute() {
			progDailog = new ProgressDialog(activity, R.style.MyTheme);
			progDailog.setMessage("Loading...");
			progDailog.setIndeterminate(false);
			progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

			progDailog.setCancelable(false);
			progDailog.show();
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... params) {
			setAllSelectedImageShape();
			// A shape chosen earlier in the activity is kept; the bundled default is decoded near
			// 400x400 only when none exists yet.
			if (activity.shapeBitmap == null) {
				activity.shapeBitmap = BitmapUtils
						.decodeSampledBitmapFromResource(activity,
								R.drawable.s70, 400, 400);
			}
			shapeView.setBitmap(activity.shapeBitmap);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progDailog.dismiss();
			shapeView.invalidate();
			super.onPostExecute(result);
		}
	}
}
