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
public class RoundTest {

	@Test
	public void divertsDropTapsOpenChutesSwipesBlowLandingsScoreAndMissesCostLives() throws Exception {
		Jobs.toMainMenu(false);
		Jobs.startRound();
		SkydiverScene game = Engine.gameState;
		assertTrue(GameData.easyMode);
		// An easy round starts with 5 lives plus livesBonusEasy. For example, a bonus of 3 gives
		// 8.
		assertEquals(5 + GameData.livesBonusEasy, game.lives);

		// a plane drops a diver; a tap on it opens the chute
		Avatar diver = Jobs.fallingDiver();
		// The tap lands 5 px below diver.y, the same offset landOne uses.
		Play.tap(diver.x, diver.y + 5);
		// Either state is accepted, since the chute may still be opening.
		assertTrue(diver.chuteOpen || diver.opening);
		assertTrue(!diver.freeFalling);

		// a swipe blows the open chute sideways
		Jobs.until("the chute is open", () -> diver.chuteOpen, 40);
		int x = diver.x;
		Play.swipe(diver.x - 30, diver.y, diver.x + 30, diver.y);
		Jobs.until("the diver drifts", () -> diver.x != x, 40);

		// open every diver above the ships until one lands: one point
		Jobs.landOne();
		assertEquals(1, game.gameScore);

		// the next diver, left alone, falls into the sea and costs a life
		int lives = game.lives;
		// A diver left alone gets up to 600 frames to fall and cost a life.
		Jobs.until("a missed diver", () -> game.lives < lives, 600);
	}
}
