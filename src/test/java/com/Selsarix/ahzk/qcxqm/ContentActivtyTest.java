/*
 * Robolectric tests of ContentActivty on a 1920x1080 mdpi screen, each opened with Tv.open so that
 * focus and remote keys behave as on a TV. A test picks a topic with the "type" extra, which takes
 * a HomeActivity id. It then reads the activity's package-visible views through page() and
 * background(), and the intent the activity starts when it is left.
 */
package com.Selsarix.ahzk.qcxqm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-mdpi")
public class ContentActivtyTest {
	/**
	 * Each page string is the title, the heading, the four left titles, then the page number. The
	 * left titles list the other pages in order from the next one, wrapping, so page 1 shows pages
	 * 2 to 5 and page 5 shows 1 to 4.
	 */
	private static final String PAGE_1 =
			"What we collect|What we collect|Network use|Storage|Children|Changes|1/5";
	private static final String PAGE_5 =
			"Changes|Changes|What we collect|Network use|Storage|Children|5/5";

	private static ContentActivty open(Intent intent) {
		return Tv.open(ContentActivty.class, intent).get();
	}

	/** Title, heading, the four left titles and the page number, as the screen shows them. */
	private static String page(ContentActivty c) {
		// currText and totalText are joined without a separator, so the slash of "1/5" is part of
		// one of their texts.
		return c.focusText.getText() + "|" + c.lableText.getText() + "|"
				+ c.leftLableText1.getText() + "|" + c.leftLableText2.getText() + "|"
				+ c.leftLableText3.getText() + "|" + c.leftLableText4.getText() + "|"
				+ c.currText.getText() + c.totalText.getText();
	}

	private static int background(ContentActivty c) {
		// The first child of the content frame is the root view the activity set;
		// getCreatedFromResId gives the resource its background was loaded from.
		View main = ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(main.getBackground()).getCreatedFromResId();
	}

	@Test
	public void privacyPolicyShowsItsFirstPage() {
		ContentActivty c = open(new Intent().putExtra("type", HomeActivity.PRIVACYPOLICY_ID));

		assertEquals(PAGE_1, page(c));
		assertTrue(c.contentText.getText().toString().startsWith("This app collects no"));
		assertEquals(R.drawable.cpcbg, background(c));
		assertEquals(c.focusText, c.getCurrentFocus());
	}

	@Test
	public void downAndUpOnTheTitleTurnPagesAndWrap() {
		ContentActivty c = open(new Intent().putExtra("type", HomeActivity.PRIVACYPOLICY_ID));

		// Trace: DOWN turns page 1 to page 2, three more reach page 5, a fifth wraps to page 1,
		// and UP from page 1 wraps back to page 5, while focus stays on the title.
		Tv.press(c, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals("Network use|Network use|Storage|Children|Changes|What we collect|2/5",
				page(c));
		assertTrue(c.contentText.getText().toString().startsWith("The app does not connect"));
		Tv.press(c, KeyEvent.KEYCODE_DPAD_DOWN);
		Tv.press(c, KeyEvent.KEYCODE_DPAD_DOWN);
		Tv.press(c, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(PAGE_5, page(c));
		Tv.press(c, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(PAGE_1, page(c));
		assertTrue(c.contentText.getText().toString().startsWith("This app collects no"));
		Tv.press(c, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(PAGE_5, page(c));
		assertEquals(c.focusText, c.getCurrentFocus());
	}

	@Test
	public void rightMovesFocusToTheContentThenTheReturnButtonAndRecolours() {
		ContentActivty c = open(new Intent().putExtra("type", HomeActivity.TIPS_ID));
		// Red marks the focused part, and the title starts red. After one RIGHT the content is
		// focused, the heading turns red and the scroll view gets icontent. After a second RIGHT
		// the return button is focused and shows icreturnof, the heading turns black and the
		// scroll view turns clear.
		int notFocused = c.getResources().getColor(R.color.focus_text);
		assertEquals(Color.RED, c.focusText.getCurrentTextColor());

		Tv.press(c, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(c.contentText, c.getCurrentFocus());
		assertEquals(notFocused, c.focusText.getCurrentTextColor());
		assertEquals(Color.RED, c.lableText.getCurrentTextColor());
		assertEquals(R.drawable.icontent,
				shadowOf(c.scrollView.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.icreturn, Tv.image(c.returnButton));

		Tv.press(c, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(c.returnButton, c.getCurrentFocus());
		assertEquals(notFocused, c.focusText.getCurrentTextColor());
		assertEquals(Color.BLACK, c.lableText.getCurrentTextColor());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) c.scrollView.getBackground()).getColor());
		assertEquals(R.drawable.icreturnof, Tv.image(c.returnButton));
	}

	@Test
	public void returnButtonAndBackReopenHomeOnTheTopicsCard() {
		// Runs once with a click and once with BACK; both must reopen HomeActivity with focus on
		// the same topic's card.
		for (int way = 0; way < 2; way++) {
			ContentActivty c = open(new Intent().putExtra("type", HomeActivity.KNOWLEDGE_ID));
			if (way == 0) {
				c.returnButton.performClick();
			} else {
				Tv.press(c, KeyEvent.KEYCODE_BACK);
			}

			Intent home = shadowOf(c).getNextStartedActivity();
			assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
			assertEquals(HomeActivity.KNOWLEDGE_ID, home.getIntExtra("returntype", 0));
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP,
					home.getFlags());
			assertTrue(c.isFinishing());
			HomeActivity h = Tv.open(HomeActivity.class, home).get();
			assertEquals(HomeActivity.KNOWLEDGE_ID, h.getCurrentFocus().getId());
		}
	}

	@Test
	public void aMissingOrUnknownTypeShowsCommonSenseAndReturns101() {
		// A missing extra and the unrecognised value 7 must both fall back to the common-sense
		// topic, with its background and its return id.
		for (Intent intent : new Intent[] { new Intent(), new Intent().putExtra("type", 7) }) {
			ContentActivty c = open(intent);
			assertEquals("Tyre pressure", c.focusText.getText().toString());
			assertEquals(R.drawable.ccsbg, background(c));

			Tv.press(c, KeyEvent.KEYCODE_BACK);
			assertEquals(HomeActivity.COMMONSENSE_ID,
					shadowOf(c).getNextStartedActivity().getIntExtra("returntype", 0));
		}
	}
}
