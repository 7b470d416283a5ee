/*
 * Plays a round from its last life to game over. It checks that the easy-mode scores, the death
 * counters and the save string all record that one game. It then checks that the menu follows and
 * that a fresh round starts.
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
public class GameOverTest {

	@Test
	public void whenTheLivesRunOutTheScoresAreRecordedSavedAndTheMenuFollows() throws Exception {
		Jobs.toMainMenu(false);
		Jobs.startRound();
		SkydiverScene game = Engine.gameState;
		game.gameScore = 3;
		game.lives = 1;
		// With one life left, losing it ends the game, and untilState draws up to 400 frames while
		// waiting for state 999.
		Jobs.untilState(999);
		assertTrue(game.gameOver);

		// Easy: best, last, average, games, total, and the one death of this game
		assertEquals(3, GameData.bestScoreEasy);
		assertEquals(3, GameData.lastScoreEasy);
		assertEquals(1, GameData.averageScoreEasy);
		assertEquals(1, GameData.gamesPlayedEasy);
		assertEquals(3, GameData.totalScoreEasy);
		assertEquals(1, GameData.lastSharkDeathsEasy + GameData.lastCrashDeathsEasy + GameData.lastHelicopterDeathsEasy + GameData.lastUfoDeathsEasy + GameData.lastLightningDeathsEasy);
		assertEquals(1, GameData.totalSharkDeathsEasy + GameData.totalCrashDeathsEasy + GameData.totalHelicopterDeathsEasy + GameData.totalUfoDeathsEasy + GameData.totalLightningDeathsEasy);

		String saved = Jobs.saved();
		// The score fields read 3, 3, 1, 1, 3, followed by five zeros for the slots this game did
		// not touch.
		assertTrue(saved, saved.startsWith("3|3|1|1|3|0|0|0|0|0|"));

		Play.tapId(49);
		Jobs.untilState(2);

		// a second game is seen and played
		Jobs.startRound();
		// The test still holds the earlier game object, so this check shows that the same scene
		// was reset for the new round rather than left at game over.
		assertTrue(!game.gameOver && game.lives > 0);
	}
}
