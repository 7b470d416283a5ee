package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeysTest {

	@Test
	public void keysReachTheMenuAndTheRoundCentreOpensChutesADigitBlowsWind() throws Exception {
		Jobs.toMainMenu(false);
		// back from the background, the menu waits for a key
		Play.activity().onWindowFocusChanged(false);
		Play.activity().onWindowFocusChanged(true);
		assertTrue(MainEngine.debugMode);
		Play.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(MainEngine.debugMode);

		Jobs.startRound();
		Avatar diver = Jobs.fallingDiver();
		Play.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(diver.idle);
		Jobs.until("the chute is open", () -> diver.mounted, 40);
		int x = diver.x;
		Play.key(KeyEvent.KEYCODE_6);
		Jobs.until("blown right", () -> diver.x > x + 4, 20);
		int x2 = diver.x;
		Play.key(KeyEvent.KEYCODE_DPAD_LEFT);
		Jobs.until("blown left by the pad", () -> diver.x < x2 - 4, 40);
	}
}
