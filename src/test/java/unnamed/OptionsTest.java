/*
 * Changes each option on the options screen (state 7) and checks the static setting that each tap
 * changes. After leaving, it shows that with normal difficulty chosen, Play starts the round
 * straight from the main menu without the difficulty dialog.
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
public class OptionsTest {

	@Test
	public void musicTuneAndDifficultyAreSetAndNormalPlaysWithoutTheDialog() throws Exception {
		Jobs.toMainMenu(true);
		Play.tapId(4);
		Jobs.untilState(7);
		Play.tapId(16);
		// Each wait checks the setting and the player together and allows several frames, so
		// neither has to change on the tap itself.
		Jobs.until("music off", () -> !Assets.audioSwitch && !Jobs.playing(), 30);
		Play.tapId(15);
		Jobs.until("music on", () -> Assets.audioSwitch && Jobs.playing(), 60);
		Play.tapId(18);
		Jobs.until("tune two", () -> Assets.tuneIndex == 1, 30);
		Play.tapId(17);
		Jobs.until("tune one", () -> Assets.tuneIndex == 0, 30);
		Play.tapId(19);
		Jobs.until("easy", () -> GameData.easyMode && !Assets.askDifficulty, 30);
		Play.tapId(21);
		Jobs.until("ask each time", () -> Assets.askDifficulty, 30);
		Play.tapId(20);
		Jobs.until("normal", () -> !GameData.easyMode, 30);
		// Choosing normal must also clear the ask-each-time choice that region 21 set just before.
		assertFalse(Assets.askDifficulty);
		Play.tapId(51);
		Jobs.untilState(2);

		Play.tapId(2);
		Jobs.until("the round, no dialog", () -> Jobs.onScreen(38), 200);
		// The state is still 2, not the 1000 that Jobs.startRound waits for, which is how the test
		// shows that the dialog was skipped.
		assertEquals(2, Jobs.state());
		assertFalse(GameData.easyMode);
		assertTrue(Engine.gameState.isVisible());
	}
}
