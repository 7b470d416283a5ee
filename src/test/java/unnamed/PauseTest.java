/*
 * Walks through the pause panel in four steps: resume, quit declined, quit confirmed, then
 * Continue from the main menu. Continue must bring back the same lives and wave. Help opened from
 * the panel must return to the round unpaused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
public class PauseTest {

	@Test
	public void thePausePanelResumesQuitsWithConfirmationAndContinueResumes() throws Exception {
		Jobs.toMainMenu(false);
		Jobs.startRound();
		SkydiverScene game = Engine.gameState;
		// Waiting for a falling diver makes sure the round is running before the pause is tapped.
		Jobs.fallingDiver();

		Play.tapId(38);
		assertTrue(game.paused);
		Jobs.until("the panel", () -> Jobs.onScreen(35) && Jobs.onScreen(36) && Jobs.onScreen(37), 50);
		Play.tapId(35);
		Jobs.until("resumed", () -> !game.paused, 50);

		// quit, then no: still paused in the round; quit, then yes: the main menu, with Continue
		Play.tapId(38);
		Play.tapId(36);
		// Region 34 declines the quit question, so after 20 frames the round must still be paused
		// and visible; region 33 confirms it and leads to state 2.
		Play.tapId(34);
		Play.frames(20);
		assertTrue(game.paused && game.isVisible());
		Play.tapId(36);
		Play.tapId(33);
		Jobs.untilState(2);
		Jobs.until("Continue", () -> Jobs.onScreen(6), 100);
		// Lives and wave are read after quitting, so the checks after Continue show they were kept
		// rather than reset.
		int lives = game.lives, wave = game.waveNumber;

		Play.tapId(6);
		Jobs.until("the round again", () -> Jobs.onScreen(38), 100);
		assertFalse(game.paused || game.gameOver);
		assertEquals(lives, game.lives);
		assertEquals(wave, game.waveNumber);

		// help from the pause panel; back returns to the round
		Play.tapId(38);
		Play.tapId(37);
		Jobs.untilState(4);
		Play.frames(30);
		Play.tapId(51);
		// Region 51 leaves help, and from the pause panel it must lead back to the round rather
		// than to the main menu.
		Jobs.until("the round after help", () -> Jobs.onScreen(38), 100);
		assertFalse(game.paused);
	}
}
