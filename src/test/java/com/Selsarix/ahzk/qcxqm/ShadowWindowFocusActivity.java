/*
 * Replaces Activity.getCurrentFocus so that the tests and StartExample see the view that holds
 * focus after remote keys.
 */
package com.Selsarix.ahzk.qcxqm;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Part of the Robolectric host, not of the app: Robolectric's ShadowActivity answers
 * getCurrentFocus() from a field that only tests set. This shadow answers with the window's
 * focused view, as a device does. It is registered for every run in robolectric.properties.
 */
@Implements(Activity.class)
public class ShadowWindowFocusActivity extends ShadowActivity {
	@Implementation
	protected View getCurrentFocus() {
		// realActivity is the shadowed activity; its window returns null while no view has focus.
		return realActivity.getWindow().getCurrentFocus();
	}
}
