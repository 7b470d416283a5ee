/*
 * Checks three things. Losing window focus pauses the round and silences the music. Regaining
 * focus shows the pause panel without restarting the tune. The activity's pause writes the save
 * record.
 */
package unnamed;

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
public class FocusTest {

	@Test
	public void losingFocusPausesTheRoundAndStopsTheMusicAndOnPauseSaves() throws Exception {
		Jobs.toMainMenu(true);
		Jobs.startRound();
		Jobs.until("the music", Jobs::playing, 100);

		Play.activity().onWindowFocusChanged(false);
		assertTrue(Engine.gameState.paused);
		assertFalse(Jobs.playing());
		Play.activity().onWindowFocusChanged(true);
		Jobs.until("the pause panel", () -> Jobs.onScreen(35), 50);
		// Thirty more frames show that the music stays off after focus returns, not only at that
		// moment.
		Play.frames(30);
		assertFalse(Jobs.playing());

		// This marker best score is set just before the pause, so the saved string's first field
		// proves the pause wrote it.
		GameData.bestScoreEasy = 9;
		Play.controller.pause();
		String saved = Jobs.saved();
		assertTrue(saved, saved.startsWith("9|"));
	}
}
