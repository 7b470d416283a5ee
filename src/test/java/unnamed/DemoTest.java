/*
 * Drives a demo-mode round to its end at ten points and checks the best score, the scrolling text
 * and the tap that leaves it, all through Jobs and Play as a user would.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoTest {

	@Test
	public void withoutADemoKeyTheRoundEndsAtTenPointsAndTheBuyTextFollows() throws Exception {
		Jobs.toMainMenu(false);
		assertTrue(MenuScreen.demoMode);
		Jobs.startRound();
		// Starting at 9 means that landing a single diver brings the score to 10, which is the
		// best score the test expects.
		Engine.gameState.gameScore = 9;
		Jobs.landOne();
		Jobs.untilState(671);
		assertEquals(10, GameData.bestScoreEasy);
		// Spaces are removed on both sides, so the text matches however it was split into scroll
		// lines.
		assertEquals(Engine.getWord(61).replace(" ", ""),
				String.join("", Engine.menuState.scrollLines).replace(" ", ""));
		Play.tapId(44);
		Jobs.untilState(670);
	}
}
