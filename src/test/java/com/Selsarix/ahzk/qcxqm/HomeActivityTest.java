/*
 * Tests HomeActivity's four topic cards and its return button through the static ImageView fields
 * it exposes. Each card has a card image and a picture, which are plain, or lit ("of") for the
 * focused card, and the card shows its "oc" image while pressed. The tests compare the resource
 * ids of the images shown.
 */
package com.Selsarix.ahzk.qcxqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class HomeActivityTest {
	/**
	 * All four arrays share one index order (common sense, privacy policy, tips, knowledge), which
	 * assertFocus and its card argument rely on.
	 */
	private static final int[] CARDS = { R.drawable.icarcommonsense,
			R.drawable.icarprivacypolicy, R.drawable.icartips, R.drawable.icarknowledge };
	private static final int[] CARDS_OF = { R.drawable.icarcommonsenseof,
			R.drawable.icarprivacypolicyof, R.drawable.icartipsof, R.drawable.icarknowledgeof };
	private static final int[] PICTURES = { R.drawable.icommonsensepic,
			R.drawable.iprivacypolicy, R.drawable.itips, R.drawable.iknowledge };
	private static final int[] PICTURES_OF = { R.drawable.icommonsensepicof,
			R.drawable.iprivacypolicyof, R.drawable.itipsof, R.drawable.iknowledgeof };

	private static HomeActivity open(Intent intent) {
		return Tv.open(HomeActivity.class, intent).get();
	}

	/** Focus is on the view with this id, and only the card at index {@code card} is lit. */
	private static void assertFocus(HomeActivity home, int id, int card) {
		// Checks the whole screen, not only focus: a card value of -1 means the return button has
		// focus, so no card is lit and the return button shows ireturnof.
		assertEquals(id, home.getCurrentFocus().getId());
		ImageView[] cards = { HomeActivity.carcommonSense, HomeActivity.carprivacyPolicy,
				HomeActivity.cartips, HomeActivity.carknowledge };
		ImageView[] pictures = { HomeActivity.commonSense, HomeActivity.privacyPolicy,
				HomeActivity.tips, HomeActivity.knowledge };
		for (int i = 0; i < 4; i++) {
			assertEquals((i == card ? CARDS_OF : CARDS)[i], Tv.image(cards[i]));
			assertEquals((i == card ? PICTURES_OF : PICTURES)[i], Tv.image(pictures[i]));
		}
		assertEquals(card < 0 ? R.drawable.ireturnof : R.drawable.ireturn,
				Tv.image(HomeActivity.returnButton));
	}

	@Test
	public void focusStartsOnTheCardThatReturntypeNames() {
		// Without returntype, focus starts on common sense, index 0; with returntype TIPS_ID it
		// starts on tips, index 2.
		assertFocus(open(null), HomeActivity.COMMONSENSE_ID, 0);
		assertFocus(open(new Intent().putExtra("returntype", HomeActivity.TIPS_ID)),
				HomeActivity.TIPS_ID, 2);
	}

	@Test
	public void dpadFollowsTheCardsNextFocusIds() {
		// Trace: LEFT on the first card stays there, three RIGHTs walk from index 0 to 3, LEFT
		// goes back to 2, and UP leaves the cards for the return button.
		HomeActivity home = open(null);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_LEFT);
		assertFocus(home, HomeActivity.COMMONSENSE_ID, 0);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertFocus(home, HomeActivity.PRIVACYPOLICY_ID, 1);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertFocus(home, HomeActivity.KNOWLEDGE_ID, 3);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_LEFT);
		assertFocus(home, HomeActivity.TIPS_ID, 2);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_UP);
		assertFocus(home, HomeActivity.RETURN_ID, -1);
	}

	@Test
	public void touchDownShowsThePressedImageAndTouchUpThePlainOne() {
		open(null);
		ImageView card = HomeActivity.carprivacyPolicy;
		// The arguments are obtain(downTime, eventTime, action, x, y, metaState), touching at
		// 10,10, inside the card.
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertEquals(R.drawable.icarprivacypolicyoc, Tv.image(card));
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(R.drawable.icarprivacypolicy, Tv.image(card));
	}

	@Test
	public void centerOnACardOpensItsTopic() {
		HomeActivity home = open(null);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
		Tv.press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
		// Two RIGHTs reach tips; CENTER must then show its pressed image, start ContentActivty
		// with type TIPS_ID and finish home.
		Tv.press(home, KeyEvent.KEYCODE_DPAD_CENTER);

		assertEquals(R.drawable.icartipsoc, Tv.image(HomeActivity.cartips));
		Intent content = shadowOf(home).getNextStartedActivity();
		assertEquals(ContentActivty.class.getName(), content.getComponent().getClassName());
		assertEquals(HomeActivity.TIPS_ID, content.getIntExtra("type", 0));
		assertTrue(home.isFinishing());
	}
}
