/*
 * Helpers shared by the tests and StartExample. Activities must be opened with open rather than
 * Robolectric.buildActivity directly: it turns touch mode off before onCreate requests focus, and
 * it registers the music resource before MusicService creates its player. press sends keys through
 * ViewRootImpl, so focus search and key dispatch run as on a device.
 */
package com.Selsarix.ahzk.qcxqm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewRootImpl;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.shadows.util.DataSource;

/**
 * The TV's part of the host: a window out of touch mode, remote keys through its input path, the
 * app's music known to the media player, and services found from their intents.
 */
public final class Tv {
	private Tv() {
	}

	public static <T extends Activity> ActivityController<T> open(Class<T> activity,
			Intent intent) {
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		// The raw resource's URI gets a 1000 ms duration and no preparation delay, so the shadow
		// player can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.qcxqm),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(activity, intent).setup();
	}

	/** The service that the app's manifest names for an intent. */
	public static Class<? extends Service> serviceClass(Intent intent) throws ClassNotFoundException {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveService(intent, 0);
		// The intent must match a service in the manifest; otherwise resolveService returns null
		// and this line throws.
		return Class.forName(info.serviceInfo.name).asSubclass(Service.class);
	}

	/** Sends a key's down and up events through the window's ViewRootImpl, as a remote does. */
	public static void press(Activity activity, int keyCode) {
		ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
		((ShadowViewRootImpl) Shadow.extract(root)).callWindowFocusChanged(true);
		long now = SystemClock.uptimeMillis();
		root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		root.dispatchInputEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The resource id of the image that a view shows. */
	public static int image(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
