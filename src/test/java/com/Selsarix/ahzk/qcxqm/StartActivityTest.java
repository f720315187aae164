/*
 * Tests the launcher screen. On open, its start button holds focus and shows istartof, and CENTER
 * opens HomeActivity. BACK finishes the activities in StartActivity.allActivity and then
 * StartActivity itself.
 */
package com.Selsarix.ahzk.qcxqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class StartActivityTest {
	@Test
	public void centerOnTheFocusedStartButtonOpensHome() {
		StartActivity start = Tv.open(StartActivity.class, null).get();
		// Focus is read from the window, through ShadowWindowFocusActivity.
		assertEquals(start.startButton, start.getCurrentFocus());
		assertEquals(R.drawable.istartof, Tv.image(start.startButton));

		Tv.press(start, KeyEvent.KEYCODE_DPAD_CENTER);

		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backFinishesTheManagedActivitiesAndCloses() {
		// Building ContentActivty puts it into the static allActivity list before StartActivity
		// exists, so BACK on the start screen must finish an activity it never started.
		Activity content = Robolectric.buildActivity(ContentActivty.class).setup().get();
		assertTrue(StartActivity.allActivity.contains(content));
		StartActivity start = Tv.open(StartActivity.class, null).get();

		Tv.press(start, KeyEvent.KEYCODE_BACK);

		assertTrue(content.isFinishing());
		assertTrue(StartActivity.allActivity.isEmpty());
		assertTrue(start.isFinishing());
	}
}
