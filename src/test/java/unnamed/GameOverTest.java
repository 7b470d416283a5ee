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
		Jobs.untilState(999);
		assertTrue(game.gameOver);

		// Easy: best, last, average, games, total, and the one death of this game
		assertEquals(3, GameData.statZ);
		assertEquals(3, GameData.statG);
		assertEquals(1, GameData.statH);
		assertEquals(1, GameData.statI);
		assertEquals(3, GameData.statK);
		assertEquals(1, GameData.statA1 + GameData.statA2 + GameData.statA3 + GameData.statA4 + GameData.statA5);
		assertEquals(1, GameData.statB1 + GameData.statB2 + GameData.statB3 + GameData.statB4 + GameData.statB5);

		String saved = Jobs.saved();
		assertTrue(saved, saved.startsWith("3|3|1|1|3|0|0|0|0|0|"));

		Play.tapId(49);
		Jobs.untilState(2);

		// a second game is seen and played
		Jobs.startRound();
		assertTrue(!game.gameOver && game.lives > 0);
	}
}
