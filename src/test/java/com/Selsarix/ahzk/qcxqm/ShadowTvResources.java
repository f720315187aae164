/*
 * Answers Resources.getBoolean for config_defaultInTouchMode from the host's touch mode and passes
 * every other id to the real method.
 */
package com.Selsarix.ahzk.qcxqm;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowWindowManagerGlobal;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Part of the Robolectric host, not of the app: a TV's device configuration. Since Android 14 a
 * view that is not yet in a window takes its touch mode from config_defaultInTouchMode, which a
 * TV sets to false and Robolectric's framework leaves true, so a requestFocus() in onCreate would
 * be refused. Here that setting follows the host's touch mode. Registered in
 * robolectric.properties.
 */
@Implements(Resources.class)
public class ShadowTvResources extends ShadowResources {
	@RealObject
	private Resources resources;

	@Implementation
	protected boolean getBoolean(int id) {
		if (id == com.android.internal.R.bool.config_defaultInTouchMode) {
			// Tv.open turns touch mode off before each activity is built, so views created then
			// see false here.
			return ShadowWindowManagerGlobal.getInTouchMode();
		}
		// The @Direct reflector calls the real Resources.getBoolean, bypassing this shadow;
		// calling getBoolean on resources would come back here instead.
		return reflector(ResourcesReflector.class, resources).getBoolean(id);
	}

	@ForType(Resources.class)
	interface ResourcesReflector {
		@Direct
		boolean getBoolean(int id);
	}
}
