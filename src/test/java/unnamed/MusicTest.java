/*
 * Checks that the title tune plays in the menus and stops while the round is paused, and that the
 * in-game tune plays after resuming. A second pass through the pause panel then leaves the music
 * switched off while the round stays on screen.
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
public class MusicTest {

	@Test
	public void theChosenTunePlaysInTheMenusAndTheGameWhileTheMusicIsOn() throws Exception {
		Jobs.toMainMenu(true);
		Jobs.until("the title tune", Jobs::playing, 100);
		assertEquals(MenuScreen.soundIndexTitle, Jobs.tune());

		Jobs.startRound();
		Play.tapId(38);
		// playing() reads the shadow's STARTED state, so the player itself must stop, not just go
		// quiet.
		Jobs.until("the music stops in the pause", () -> !Jobs.playing(), 50);
		Play.tapId(42);
		Play.tapId(35);
		Jobs.until("the second tune", () -> Jobs.playing() && Jobs.tune() == MenuScreen.soundIndexIngame, 100);

		Play.tapId(38);
		Play.tapId(40);
		Play.tapId(35);
		Play.frames(50);
		// The audio switch is checked along with the player, so both the setting and the sound
		// must be off.
		assertFalse(Assets.audioSwitch);
		assertFalse(Jobs.playing());
		assertTrue(Engine.gameState.isVisible());
	}
}
