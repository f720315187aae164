package com.Selsarix.ahzk.qcxqm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewRootImpl;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowViewRootImpl;

/** The TV's part of the host: a window out of touch mode, and remote keys through its input path. */
final class Tv {
	private Tv() {
	}

	static <T extends Activity> ActivityController<T> open(Class<T> activity, Intent intent) {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		return Robolectric.buildActivity(activity, intent).setup();
	}

	/** Sends a key's down and up events through the window's ViewRootImpl, as a remote does. */
	static void press(Activity activity, int keyCode) {
		ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
		((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
		long now = SystemClock.uptimeMillis();
		root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The resource id of the image that a view shows. */
	static int image(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
