/*
 * Seeds saved figures for both modes and opens the stats screen. It checks the shown text on each
 * tab, then runs a reset on the Easy tab and confirms that only Easy is cleared.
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
public class StatsTest {

	/**
	 * Joins best, last and average text. For example, the Easy figures below give "12 5 8".
	 */
	static String shown() {
		MenuScreen m = Engine.menuState;
		return m.bestScoreText + " " + m.lastScoreText + " " + m.averageScoreText;
	}

	@Test
	public void theScreenShowsEachModesSavedFiguresTabsSwitchAndResetClears() throws Exception {
		Jobs.toMainMenu(false);
		// what two games on Easy and one on Normal leave behind
		GameData.bestScoreEasy = 12;
		GameData.lastScoreEasy = 5;
		GameData.gamesPlayedEasy = 2;
		GameData.totalScoreEasy = 17;
		GameData.bestScoreNormal = 30;
		GameData.lastScoreNormal = 30;
		GameData.gamesPlayedNormal = 1;
		GameData.totalScoreNormal = 30;
		// Saving here puts the seeded figures in storage before the screen opens.
		Engine.saveManager.saveGame();

		Play.tapId(5);
		Jobs.untilState(5);
		Play.frames(30);
		assertEquals("30 30 30", shown());
		Play.tapId(23);
		Jobs.until("the Easy tab", () -> Engine.menuState.easyTabSelected, 30);
		// The average is 17 total over 2 games, which is 8.5 and shows as 8.
		assertEquals("12 5 8", shown());

		Play.frames(20);
		// The taps on ids 27, 30 and 28 run the reset in that order.
		Play.tapId(27);
		Play.tapId(30);
		Play.tapId(28);
		Jobs.until("cleared", () -> GameData.bestScoreEasy == 0, 30);
		// With no games played, the average shows "-" instead of a number.
		assertEquals("0 0 -", shown());
		// Normal figures are untouched by the Easy reset.
		assertEquals(30, GameData.bestScoreNormal);

		Play.tapId(24);
		Jobs.until("the Normal tab", () -> !Engine.menuState.easyTabSelected, 30);
		assertEquals("30 30 30", shown());
		Play.tapId(51);
		Jobs.untilState(2);
	}
}
