/*
 * Tests MusicService through the intents HomeActivity records, since the host only records them.
 * music() builds the service from home's start intent, and the tests read the Robolectric shadow
 * of its player.
 */
package com.Selsarix.ahzk.qcxqm.serivce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.Selsarix.ahzk.qcxqm.HomeActivity;
import com.Selsarix.ahzk.qcxqm.R;
import com.Selsarix.ahzk.qcxqm.StartActivity;
import com.Selsarix.ahzk.qcxqm.Tv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class MusicServiceTest {
	/** Starts, as the host would, the service that home's recorded intent names. */
	private static ServiceController<MusicService> music(HomeActivity home) throws Exception {
		Intent started = shadowOf(home).getNextStartedService();
		assertEquals(MusicService.class, Tv.serviceClass(started));
		// The intent is taken once from the queue; running create and then startCommand is what a
		// device does on the first start.
		return Robolectric.buildService(MusicService.class, started).create().startCommand(0, 1);
	}

	@Test
	public void homeStartsTheServiceThatLoopsTheMusic() throws Exception {
		MusicService service = music(Tv.open(HomeActivity.class, null).get()).get();

		ShadowMediaPlayer player = shadowOf(service.player);
		assertTrue(player.isReallyPlaying());
		assertTrue(service.player.isLooping());
		// This is the same URI that Tv.open registered, built from the package name and the raw
		// id.
		assertEquals(DataSource.toDataSource("android.resource://com.Selsarix.ahzk.qcxqm/"
				+ R.raw.qcxqm), player.getDataSource());
	}

	@Test
	public void returnButtonAndBackGoToStartAndStopTheMusic() throws Exception {
		// Runs once with the return button's click and once with BACK. Both must open
		// StartActivity with CLEAR_TOP and SINGLE_TOP, finish home and record a stop for
		// MusicService.
		for (int way = 0; way < 2; way++) {
			HomeActivity home = Tv.open(HomeActivity.class, null).get();
			ServiceController<MusicService> music = music(home);
			if (way == 0) {
				home.findViewById(HomeActivity.RETURN_ID).performClick();
			} else {
				Tv.press(home, KeyEvent.KEYCODE_BACK);
			}

			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
					next.getFlags());
			assertTrue(home.isFinishing());
			Intent stopped = shadowOf(home).getNextStoppedService();
			assertEquals(MusicService.class, Tv.serviceClass(stopped));
			ShadowMediaPlayer player = shadowOf(music.get().player);
			// Destroying the controller applies the recorded stop, as StartExample does; the
			// release in onDestroy leaves the player in state END.
			music.destroy();
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
			assertFalse(player.isReallyPlaying());
		}
	}
}
