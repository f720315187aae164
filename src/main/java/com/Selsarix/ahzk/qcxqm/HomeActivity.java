/*
 * Shows a home screen of four picture panels above four focusable buttons and a return button,
 * built in code and sized from the display width. onCreate builds the views through layout(),
 * which stores them in static fields. The click, focus and key handlers and the static getButton
 * listeners all read those fields, so layout() has to run before any of them. Focus on a button
 * swaps it and its matching picture to a highlighted image. A click opens ContentActivty with the
 * button id as its type, while return or back goes to StartActivity; a music service starts on
 * creation and stops on leaving by return or back.
 */
package com.Selsarix.ahzk.qcxqm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class HomeActivity extends Activity implements View.OnClickListener,
		View.OnFocusChangeListener {
	/**
	 * View ids for the return button and the four bottom buttons. The four category ids are all
	 * above 100 and return is below, which onClick relies on to tell them apart, and onCreate
	 * matches returntype against the same values.
	 */
	public static final int RETURN_ID = 99;
	public static final int COMMONSENSE_ID = 101;
	public static final int PRIVACYPOLICY_ID = 102;
	public static final int TIPS_ID = 103;
	public static final int KNOWLEDGE_ID = 104;
	/**
	 * Static so the listeners created in the static getButton can reach them; layout() reassigns
	 * each one, so they point at the views of the latest instance.
	 */
	static ImageView commonSense;
	static ImageView privacyPolicy;
	static ImageView tips;
	static ImageView knowledge;
	static ImageView carcommonSense;
	static ImageView carprivacyPolicy;
	static ImageView cartips;
	static ImageView carknowledge;
	static ImageView returnButton;
	int returntype;
	/**
	 * Design-time screen size. layout() overwrites both with the real display metrics before its
	 * first w() call, and only width is ever used for scaling.
	 */
	public int width = 1920;
	public int height = 1080;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		LinearLayout layout = layout();
		Intent intent = getIntent();
		// Id of the button to focus. When the caller passes no extra, the first category button
		// gets focus; a value matching none of the four cases leaves focus to the framework
		// default.
		returntype = intent.getIntExtra("returntype", COMMONSENSE_ID);
		setContentView(layout);
		// Runs after setContentView so the button being focused is already in the window's view
		// hierarchy.
		switch (returntype) {
		case COMMONSENSE_ID:
			carcommonSense.requestFocus();
			break;
		case PRIVACYPOLICY_ID:
			carprivacyPolicy.requestFocus();
			break;
		case TIPS_ID:
			cartips.requestFocus();
			break;
		case KNOWLEDGE_ID:
			carknowledge.requestFocus();
			break;
		}
		
        // Starts the music service by action, limited to this app's package; onClick and onKeyDown
        // build the same intent to stop it.
        Intent musicIntent = new Intent();
        musicIntent.setAction("com.Selsarix.ahzk.qcxqm.serivce.MUSIC_ACTION");
        musicIntent.setPackage(getPackageName());
        startService(musicIntent);
	}

	/**
	 * Scales a length given for a 1920-pixel-wide design to the current width, with integer
	 * division that truncates: with width 1280, w(419) = 1280*419/1920 = 279. Heights and margins
	 * are scaled by width too, so vertical sizes follow the screen width rather than its height.
	 */
	public int w(int pixelw) {
		return width * pixelw / 1920;
	}

	/**
	 * 此处为布局构建首页整体布局.
	 * 
	 * @return 首页整体布局,包括五个按钮
	 */
	private LinearLayout layout() {
		// The real display size replaces the defaults here, before the first w() call below, so
		// every size in this layout uses it.
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;
		height = dm.heightPixels;
		LinearLayout mainLayout = new LinearLayout(this);
		LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(mainLayoutParams);
		mainLayout.setBackgroundResource(R.drawable.hbg);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		
		// Top row of fixed height w(200); right gravity and a w(40) right margin place the return
		// button near the right edge.
		LinearLayout fristLayout = new LinearLayout(this);
		// 在顶部设置一返回按钮
		fristLayout.setOrientation(LinearLayout.HORIZONTAL);
		fristLayout.setGravity(Gravity.RIGHT);
		fristLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, w(200)));
		mainLayout.addView(fristLayout);
		returnButton = new ImageView(this);
		returnButton.setImageResource(R.drawable.ireturn);
		LinearLayout.LayoutParams returnButtonLayoutParams = new LinearLayout.LayoutParams(
				w(296), w(136));
		returnButtonLayoutParams.setMargins(0, w(20), w(40), 0);
		returnButton.setFocusable(true);
		// This id lets each bottom button name the return button as its next focus upward.
		returnButton.setId(RETURN_ID);
		returnButton.setOnClickListener(HomeActivity.this);
		returnButton.setOnFocusChangeListener(HomeActivity.this);
		fristLayout.addView(returnButton, returnButtonLayoutParams);

		// Middle row of pictures. They are made non-focusable, so focus moves only among the
		// return button and the bottom buttons, and the focus handlers alone change these
		// pictures' images.
		LinearLayout homeLayout = new LinearLayout(this);
		homeLayout.setOrientation(LinearLayout.HORIZONTAL);
		homeLayout.setGravity(Gravity.LEFT);
		homeLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, w(500)));
		mainLayout.addView(homeLayout);
		// 四张图
		// 安全常识
		commonSense = new ImageView(this);
		commonSense.setImageResource(R.drawable.icommonsensepic);
		LinearLayout.LayoutParams commonSenseParams = new LinearLayout.LayoutParams(
				w(419), w(306));
		commonSense.setFocusable(false);
		commonSenseParams.setMargins(w(80), w(80), 0, 0);
		homeLayout.addView(commonSense, commonSenseParams);

		privacyPolicy = new ImageView(this);

		privacyPolicy.setImageResource(R.drawable.iprivacypolicy);

		LinearLayout.LayoutParams privacyPolicyParams = new LinearLayout.LayoutParams(
				w(419), w(306));
		privacyPolicyParams.setMargins(w(40), w(80), 0, 0);
		privacyPolicy.setFocusable(false);
		homeLayout.addView(privacyPolicy, privacyPolicyParams);

		tips = new ImageView(this);
		tips.setImageResource(R.drawable.itips);
		LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(
				w(419), w(306));
		tipsParams.setMargins(w(40), w(80), 0, 0);
		tips.setFocusable(false);

		homeLayout.addView(tips, tipsParams);

		knowledge = new ImageView(this);
		knowledge.setImageResource(R.drawable.iknowledge);
		LinearLayout.LayoutParams knowledgeParams = new LinearLayout.LayoutParams(
				w(419), w(306));
		knowledgeParams.setMargins(w(40), w(80), 0, 0);
		knowledge.setFocusable(false);

		homeLayout.addView(knowledge, knowledgeParams);

		// 第二排四张按钮
		LinearLayout nextLayout = new LinearLayout(this);
		// Bottom row fills whatever height is left below the two fixed rows.
		nextLayout.setOrientation(LinearLayout.HORIZONTAL);
		nextLayout.setGravity(Gravity.LEFT);
		nextLayout.setLayoutParams(new ViewGroup.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		mainLayout.addView(nextLayout);

		carcommonSense = getButton(this, R.drawable.icarcommonsense,
				R.drawable.icarcommonsenseof, R.drawable.icarcommonsenseoc);

		LinearLayout.LayoutParams carcommonSenseParams = new LinearLayout.LayoutParams(
				w(402), w(192));
		carcommonSenseParams.setMargins(w(90), w(80), 0, 0);
		carcommonSense.setFocusable(true);
		// Explicit focus chain: right moves along ids 101 to 104 and up always goes to the return
		// button. The first button has no left target and the last no right target set here, so
		// those directions fall to the framework's default focus search.
		carcommonSense.setNextFocusRightId(PRIVACYPOLICY_ID);
		carcommonSense.setNextFocusUpId(RETURN_ID);
		carcommonSense.setId(COMMONSENSE_ID);
		carcommonSense.setOnClickListener(HomeActivity.this);
		carcommonSense.setOnFocusChangeListener(HomeActivity.this);
		nextLayout.addView(carcommonSense, carcommonSenseParams);

		carprivacyPolicy = getButton(this, R.drawable.icarprivacypolicy,
				R.drawable.icarprivacypolicyof, R.drawable.icarprivacypolicyoc);
		LinearLayout.LayoutParams carprivacyPolicyParams = new LinearLayout.LayoutParams(
				w(402), w(192));
		carprivacyPolicyParams.setMargins(w(50), w(80), 0, 0);
		carprivacyPolicy.setId(PRIVACYPOLICY_ID);
		carprivacyPolicy.setFocusable(true);
		carprivacyPolicy.setNextFocusRightId(TIPS_ID);
		carprivacyPolicy.setNextFocusUpId(RETURN_ID);
		carprivacyPolicy.setNextFocusLeftId(COMMONSENSE_ID);
		carprivacyPolicy.setOnClickListener(HomeActivity.this);
		carprivacyPolicy.setOnFocusChangeListener(HomeActivity.this);

		nextLayout.addView(carprivacyPolicy, carprivacyPolicyParams);

		cartips = getButton(this, R.drawable.icartips, R.drawable.icartipsof,
				R.drawable.icartipsoc);

		LinearLayout.LayoutParams cartipsParams = new LinearLayout.LayoutParams(
				w(402), w(192));
		cartipsParams.setMargins(w(50), w(80), 0, 0);
		cartips.setFocusable(true);
		cartips.setId(TIPS_ID);
		cartips.setNextFocusRightId(KNOWLEDGE_ID);
		cartips.setNextFocusUpId(RETURN_ID);
		cartips.setNextFocusLeftId(PRIVACYPOLICY_ID);
		cartips.setOnClickListener(HomeActivity.this);
		cartips.setOnFocusChangeListener(HomeActivity.this);

		nextLayout.addView(cartips, cartipsParams);

		carknowledge = getButton(this, R.drawable.icarknowledge,
				R.drawable.icarknowledgeof, R.drawable.icarknowledgeoc);

		LinearLayout.LayoutParams carknowledgeParams = new LinearLayout.LayoutParams(
				w(402), w(192));
		carknowledgeParams.setMargins(w(50), w(80), 0, 0);
		carknowledge.setFocusable(true);
		carknowledge.setId(KNOWLEDGE_ID);
		carknowledge.setNextFocusUpId(RETURN_ID);
		carknowledge.setNextFocusLeftId(TIPS_ID);
		carknowledge.setOnClickListener(HomeActivity.this);
		carknowledge.setOnFocusChangeListener(HomeActivity.this);
		nextLayout.addView(carknowledge, carknowledgeParams);

		return mainLayout;
	}

	@Override
	public void onClick(View v) {
		// Ids 101 to 104 are the category buttons. The pressed image is shown before leaving, and
		// the id itself is handed to ContentActivty as the type extra; for example, clicking the
		// tips button sends type 103.
		if (v.getId() > 100) {
			if (carcommonSense == v) {
				carcommonSense.setImageResource(R.drawable.icarcommonsenseoc);
			} else if (carprivacyPolicy == v) {
				carprivacyPolicy
						.setImageResource(R.drawable.icarprivacypolicyoc);
			} else if (cartips == v) {
				cartips.setImageResource(R.drawable.icartipsoc);
			} else if (carknowledge == v) {
				carknowledge.setImageResource(R.drawable.icarknowledgeoc);
			}

			Intent intent = new Intent();
			intent.setClass(this, ContentActivty.class);
			intent.putExtra("type", v.getId());
			startActivity(intent);
			finish();
		} else if (returnButton == v) {
			returnButton.setImageResource(R.drawable.ireturnoc);
			Intent intent = new Intent();
			intent.setClass(this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
			
		    Intent musicIntent = new Intent();
	        musicIntent.setAction("com.Selsarix.ahzk.qcxqm.serivce.MUSIC_ACTION");
	        musicIntent.setPackage(getPackageName());
	        stopService(musicIntent);
		}
	}

	/**
	 * Shared by the return button and the four bottom buttons. It ignores v and hasFocus and asks
	 * the window which view now holds focus. It then resets every image to normal and gives the
	 * focused control, plus its matching picture, the highlighted image. When none of the five
	 * holds focus, no image changes.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// Each check compares identity with getCurrentFocus(). If the method fires for both the
		// view losing and the view gaining focus, the second run just reapplies the same images.
		if (carcommonSense == getCurrentFocus()) {
			commonSense.setImageResource(R.drawable.icommonsensepicof);
			carcommonSense.setImageResource(R.drawable.icarcommonsenseof);
			privacyPolicy.setImageResource(R.drawable.iprivacypolicy);
			carprivacyPolicy.setImageResource(R.drawable.icarprivacypolicy);
			knowledge.setImageResource(R.drawable.iknowledge);
			carknowledge.setImageResource(R.drawable.icarknowledge);
			tips.setImageResource(R.drawable.itips);
			cartips.setImageResource(R.drawable.icartips);
			returnButton.setImageResource(R.drawable.ireturn);
		}
		if (carprivacyPolicy == getCurrentFocus()) {
			commonSense.setImageResource(R.drawable.icommonsensepic);
			carcommonSense.setImageResource(R.drawable.icarcommonsense);
			privacyPolicy.setImageResource(R.drawable.iprivacypolicyof);
			carprivacyPolicy.setImageResource(R.drawable.icarprivacypolicyof);
			knowledge.setImageResource(R.drawable.iknowledge);
			carknowledge.setImageResource(R.drawable.icarknowledge);
			tips.setImageResource(R.drawable.itips);
			cartips.setImageResource(R.drawable.icartips);
			returnButton.setImageResource(R.drawable.ireturn);
		}
		if (cartips == getCurrentFocus()) {
			commonSense.setImageResource(R.drawable.icommonsensepic);
			carcommonSense.setImageResource(R.drawable.icarcommonsense);
			privacyPolicy.setImageResource(R.drawable.iprivacypolicy);
			carprivacyPolicy.setImageResource(R.drawable.icarprivacypolicy);
			tips.setImageResource(R.drawable.itipsof);
			cartips.setImageResource(R.drawable.icartipsof);
			knowledge.setImageResource(R.drawable.iknowledge);
			carknowledge.setImageResource(R.drawable.icarknowledge);
			returnButton.setImageResource(R.drawable.ireturn);
		}
		if (carknowledge == getCurrentFocus()) {
			commonSense.setImageResource(R.drawable.icommonsensepic);
			carcommonSense.setImageResource(R.drawable.icarcommonsense);
			privacyPolicy.setImageResource(R.drawable.iprivacypolicy);
			carprivacyPolicy.setImageResource(R.drawable.icarprivacypolicy);
			tips.setImageResource(R.drawable.itips);
			cartips.setImageResource(R.drawable.icartips);
			knowledge.setImageResource(R.drawable.iknowledgeof);
			carknowledge.setImageResource(R.drawable.icarknowledgeof);
			returnButton.setImageResource(R.drawable.ireturn);
		}
		if (returnButton == getCurrentFocus()) {
			commonSense.setImageResource(R.drawable.icommonsensepic);
			carcommonSense.setImageResource(R.drawable.icarcommonsense);
			privacyPolicy.setImageResource(R.drawable.iprivacypolicy);
			carprivacyPolicy.setImageResource(R.drawable.icarprivacypolicy);
			tips.setImageResource(R.drawable.itips);
			cartips.setImageResource(R.drawable.icartips);
			knowledge.setImageResource(R.drawable.iknowledge);
			carknowledge.setImageResource(R.drawable.icarknowledge);
			returnButton.setImageResource(R.drawable.ireturnof);

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the return button: it goes to StartActivity, finishes and stops the
		// music service. The key is still passed to the superclass afterwards, as are all other
		// keys.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(this, StartActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);

			startActivity(intent);
			finish();

		    Intent musicIntent = new Intent();
	        musicIntent.setAction("com.Selsarix.ahzk.qcxqm.serivce.MUSIC_ACTION");
	        musicIntent.setPackage(getPackageName());
	        stopService(musicIntent);

		}
		return super.onKeyDown(keyCode, event);
	};

	/**
	 * Builds a focusable image button from three drawables: normal, focused and pressed. Its
	 * listeners read the static fields, so those fields must already be set by the time the button
	 * is touched or focused.
	 */
	public static ImageView getButton(final Activity context,
			final int resid, final int residFocus,
			final int residDown) {
		ImageView bn = new ImageView(context);
		bn.setImageResource(resid);
		bn.setFocusable(true);
		bn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// Shows the pressed image on ACTION_DOWN and restores the normal image on ACTION_UP; other
		// actions such as a move leave the image as it is. Returning false leaves the event
		// unconsumed, so the click listener still fires.
		bn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				((ImageView) v).setBackgroundColor(Color.TRANSPARENT);
				if (event.getAction() == MotionEvent.ACTION_UP) {
					((ImageView) v).setImageResource(resid);
				} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((ImageView) v).setImageResource(residDown);
				}
				return false;
			}
		});
		// On gaining focus this shows the focused image, highlights the matching picture and
		// resets the other pictures and the return button. On losing focus it restores the normal
		// image.
		bn.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					((ImageView) v).setImageResource(residFocus);
					if (carcommonSense == v) {
						commonSense
								.setImageResource(R.drawable.icommonsensepicof);
						privacyPolicy
								.setImageResource(R.drawable.iprivacypolicy);
						knowledge.setImageResource(R.drawable.iknowledge);
						tips.setImageResource(R.drawable.itips);
						returnButton.setImageResource(R.drawable.ireturn);
					}
					if (carprivacyPolicy == v) {
						commonSense.setImageResource(R.drawable.icommonsensepic);
						privacyPolicy
								.setImageResource(R.drawable.iprivacypolicyof);
						knowledge.setImageResource(R.drawable.iknowledge);
						tips.setImageResource(R.drawable.itips);
						returnButton.setImageResource(R.drawable.ireturn);
					}
					if (cartips == v) {
						commonSense.setImageResource(R.drawable.icommonsensepic);
						privacyPolicy.setImageResource(R.drawable.iprivacypolicy);
						tips.setImageResource(R.drawable.itipsof);
						knowledge.setImageResource(R.drawable.iknowledge);
						returnButton.setImageResource(R.drawable.ireturn);
					}
					if (carknowledge == v) {
						commonSense.setImageResource(R.drawable.icommonsensepic);
						privacyPolicy
								.setImageResource(R.drawable.iprivacypolicy);
						tips.setImageResource(R.drawable.itips);
						knowledge.setImageResource(R.drawable.iknowledgeof);
						returnButton.setImageResource(R.drawable.ireturn);
					}
					if (returnButton == v) {
						commonSense.setImageResource(R.drawable.icommonsensepic);
						privacyPolicy
								.setImageResource(R.drawable.iprivacypolicy);
						tips.setImageResource(R.drawable.itips);
						knowledge.setImageResource(R.drawable.iknowledge);
					}
				} else {
					((ImageView) v).setImageResource(resid);
				}
			}

		});
		return bn;
	}
}
