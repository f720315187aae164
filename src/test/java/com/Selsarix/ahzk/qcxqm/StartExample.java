/*
 * Drives the app as a remote would: it opens the launcher activity, turns each word of -Dkeys into
 * a key press, and follows every activity the current one starts. Robolectric only records service
 * intents, so services() creates, starts and destroys the services itself. After every step it
 * prints the activity and the focused view's id and saves a PNG of the screen.
 */
package com.Selsarix.ahzk.qcxqm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start on the Robolectric host (not a test: the normal run leaves it out). It opens
 * the launcher activity that the manifest names on a 1920x1080 screen, sends the keys named in
 * -Dkeys, starts each activity and service that the app asks for, stops each service that it
 * stops, and prints and saves every screen under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
	/**
	 * Holds one controller per service class, so a repeated start reaches the same instance and a
	 * stop destroys it; a class's entry is removed when that service is stopped.
	 */
	private final Map<Class<? extends Service>, ServiceController<?>> services = new HashMap<>();

	@Test
	public void run() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ResolveInfo launcher = app.getPackageManager().resolveActivity(
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
						.setPackage(app.getPackageName()), 0);
		Activity activity = start(new Intent(Intent.ACTION_MAIN).setClassName(app,
				launcher.activityInfo.name));
		new File("target/screens").mkdirs();
		show(0, "-", activity);
		int step = 0;
		// For -Dkeys="RIGHT CENTER BACK", BACK maps to KEYCODE_BACK and the others to
		// KEYCODE_DPAD_RIGHT and KEYCODE_DPAD_CENTER. An unset property splits into one empty
		// word, which is skipped, so only screen 0 is saved. An unknown word makes getField throw.
		for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
			if (key.isEmpty()) {
				continue;
			}
			step++;
			String name = key.equals("BACK") ? "KEYCODE_BACK" : "KEYCODE_DPAD_" + key;
			Tv.press(activity, KeyEvent.class.getField(name).getInt(null));
			Intent next = shadowOf(activity).getNextStartedActivity();
			// A started activity takes over the key presses, and only one started intent is read
			// per key. If nothing was started and the activity is finishing, the app has closed,
			// but services still run so that a stop recorded on the way out is applied.
			if (next != null) {
				activity = start(next);
			} else if (activity.isFinishing()) {
				System.out.println(step + " " + key + " the app closed");
				services(activity);
				return;
			}
			show(step, key, activity);
			services(activity);
		}
	}

	private void services(Activity activity) throws Exception {
		Intent intent;
		while ((intent = shadowOf(activity).getNextStartedService()) != null) {
			Class<? extends Service> type = Tv.serviceClass(intent);
			if (!services.containsKey(type)) {
				services.put(type, Robolectric.buildService(type, intent).create());
			}
			// The first start of a class runs onCreate, and every start runs onStartCommand, as on
			// a device.
			services.get(type).startCommand(0, 1);
			System.out.println("  started " + type.getSimpleName());
		}
		while ((intent = shadowOf(activity).getNextStoppedService()) != null) {
			ServiceController<?> service = services.remove(Tv.serviceClass(intent));
			if (service != null) {
				service.destroy();
				System.out.println("  stopped " + service.get().getClass().getSimpleName());
			}
		}
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// Requires an explicit intent, since the class name comes from its component.
		return Tv.open(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).get();
	}

	private static void show(int step, String key, Activity activity) throws Exception {
		View focus = activity.getCurrentFocus();
		String name = activity.getClass().getSimpleName();
		System.out.println(step + " " + key + " " + name + " focus="
				+ (focus == null ? "none" : String.valueOf(focus.getId())));
		View decor = activity.getWindow().getDecorView();
		// Draws the decor view at its laid-out size, and the NATIVE graphics mode gives real
		// pixels. Files are named with the step, then the activity, as in 2-HomeActivity.png.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(),
				Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screens/" + step + "-" + name
				+ ".png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
