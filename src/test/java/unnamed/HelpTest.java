/*
 * Turns the help pages from 1 to 7 with the next region, goes back one with the previous region,
 * moves forward again with a swipe, and then leaves to the main menu.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelpTest {

	@Test
	public void pagesTurnWithNextPreviousAndASwipeAndBackLeaves() throws Exception {
		Jobs.toMainMenu(false);
		Play.tapId(3);
		Jobs.untilState(4);
		assertEquals(1, MenuScreen.helpPage);
		for (int page = 2; page <= 7; page++) {
			// next copies page because a lambda may only capture an effectively final variable.
			int next = page;
			Play.frames(30);
			Play.tapId(52);
			Jobs.until("page " + page, () -> MenuScreen.helpPage == next, 60);
		}
		Play.frames(30);
		Play.tapId(50);
		Jobs.until("page 6 again", () -> MenuScreen.helpPage == 6, 60);
		Play.frames(30);
		// This swipe runs right to left, from x 200 to x 40, and the test expects it to turn
		// forward from page 6 to page 7.
		Play.swipe(200, 200, 40, 200);
		Jobs.until("page 7 by a swipe", () -> MenuScreen.helpPage == 7, 60);
		Play.frames(30);
		Play.tapId(51);
		Jobs.untilState(2);
	}
}
