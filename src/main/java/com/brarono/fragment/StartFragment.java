/*
 * Shows the start screen with three buttons. Start replaces this screen with a new ShapeFragment
 * through the activity's changeScreen, settings opens SettingCollageActivity, and rate calls
 * AUtils.rate. Lookups go through the view stored in onViewCreated, so init runs only after it is
 * set.
 */
package com.brarono.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calbetia.shape.collage.R;
import com.calbetia.shape.collage.SettingCollageActivity;
import com.calbetia.shape.collage.ShapeCollageActivity;
import com.utils.AUtils;
import com.utils.LayoutUtils;

public class StartFragment extends Fragment implements View.OnClickListener {

	ShapeCollageActivity activity;
	View view;
	RelativeLayout rateBtn, settingBtn, startBtn;
	RelativeLayout rate_inner_layout, setting_innner_layout,
			start_inner_layout;
	ImageView start_image_view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.activity_first, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// view must be stored before init, since the private findViewById reads it.
		this.view = view;
		activity = (ShapeCollageActivity) getActivity();
		init();
	}

	private View findViewById(int id) {
		return view.findViewById(id);
	}

	void init() {

		// LayoutUtils gets the activity here, before getPropWidth is used below.
		LayoutUtils.setContext(activity);

		setting_innner_layout = (RelativeLayout) findViewById(R.id.setting_btn_inner_layout);

		rate_inner_layout = (RelativeLayout) findViewById(R.id.rate_btn_inner_layout);

		start_inner_layout = (RelativeLayout) findViewById(R.id.start_btn_inner_layout);

		// Each inner layout is shifted right by getPropWidth(100).
		setting_innner_layout.setX(LayoutUtils.getPropWidth(100));
		rate_inner_layout.setX(LayoutUtils.getPropWidth(100));
		start_inner_layout.setX(LayoutUtils.getPropWidth(100));

		startBtn = (RelativeLayout) findViewById(R.id.start_btn);
		settingBtn = (RelativeLayout) findViewById(R.id.setting_btn);
		rateBtn = (RelativeLayout) findViewById(R.id.rate_btn);

		startBtn.setOnClickListener(this);
		settingBtn.setOnClickListener(this);
		rateBtn.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rate_btn:
			AUtils.rate(activity); 
			break;
		case R.id.setting_btn:
			startActivity(new Intent(activity, SettingCollageActivity.class));
			break;
		case R.id.start_btn:
			// A fresh transaction is built here and handed to changeScreen together with the new
			// ShapeFragment.
			FragmentTransaction transaction = activity
					.getSupportFragmentManager().beginTransaction();
			activity.changeScreen(new ShapeFragment(), transaction);
			break;

		default:
			break;
		}

	}

}
