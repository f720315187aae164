/*
 * Builds a full-screen layout holding one centred start button, focuses it, and opens HomeActivity
 * when the button is clicked. On BACK it finishes every activity in the static allActivity list,
 * which other activities fill, then clears the list and lets the default BACK handling close this
 * one.
 */
package com.Selsarix.ahzk.qcxqm;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Start screen, the launcher: one start button that opens HomeActivity. It keeps the list of
 * activities that it manages, and BACK here finishes them all before the app closes.
 */
public class StartActivity extends Activity implements View.OnClickListener {
	// 由StartActivity管理的活动列表
	public static List<Activity> allActivity = new ArrayList<Activity>();

	ImageView startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());
		// Requires layout() to have run, since that assigns startButton; focusing the button lets
		// a remote's CENTER click it at once.
		startButton.requestFocus();
	}

	private LinearLayout layout() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The button is sized from the 1920-wide design, scaled to the screen width as in
		// HomeActivity.w().
		int width = dm.widthPixels;
		LinearLayout startLayout = new LinearLayout(this);
		startLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		startLayout.setBackgroundResource(R.drawable.sbg);
		startLayout.setGravity(Gravity.CENTER);
		// 开始按钮
		startButton = HomeActivity.getButton(this, R.drawable.istart,
				R.drawable.istartof, R.drawable.istartoc);
		startButton.setOnClickListener(this);
		// Integer sizes come from the screen width: 1920 px gives 400x150, and 1280 px gives
		// 266x100, because 1280*400/1920 truncates 266.67.
		startLayout.addView(startButton, new LinearLayout.LayoutParams(width * 400 / 1920,
				width * 150 / 1920));
		return startLayout;
	}

	@Override
	public void onClick(View v) {
		if (startButton == v) {
			Intent intent = new Intent();
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 退出程序时结束所有活动
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			for (Activity activity : allActivity) {
				activity.finish();
			}
			allActivity.clear();
		}
		// BACK is not consumed, so the default handling also finishes this activity, after the
		// others.
		return super.onKeyDown(keyCode, event);
	}
}
