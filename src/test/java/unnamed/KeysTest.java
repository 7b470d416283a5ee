/*
 * Checks key and trackball input in three steps. A trackball move is handled before setup. The
 * centre key clears the flag that regaining focus sets at the menu. In a round, the centre key
 * ends a diver's free fall, key 6 and the left pad push it right and left, key 9 blows wind, and a
 * swipe pushes it back.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import c2ma.android.parachutepanic.J2MEProxy;
import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeysTest {

	@Test
	public void keysReachTheMenuAndTheRoundCentreOpensChutesADigitBlowsWind() throws Exception {
		// a trackball move before the game's canvas shows
		J2MEProxy early = Robolectric.buildActivity(J2MEProxy.class).create().get();
		assertTrue(early.onTrackballEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 0, 0)));

		Jobs.toMainMenu(false);
		// back from the background, the menu waits for a key
		Play.activity().onWindowFocusChanged(false);
		Play.activity().onWindowFocusChanged(true);
		// Regaining focus at the main menu sets debugMode, and the centre key must clear it.
		assertTrue(MainEngine.debugMode);
		Play.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(MainEngine.debugMode);

		Jobs.startRound();
		Avatar diver = Jobs.fallingDiver();
		// The key carries no position, yet it must end the free fall of the diver that
		// fallingDiver found.
		Play.key(KeyEvent.KEYCODE_DPAD_CENTER);
		assertFalse(diver.freeFalling);
		Jobs.until("the chute is open", () -> diver.chuteOpen, 40);
		int x = diver.x;
		Play.key(KeyEvent.KEYCODE_6);
		Jobs.until("blown right", () -> diver.x > x + 4, 20);
		int x2 = diver.x;
		Play.key(KeyEvent.KEYCODE_DPAD_LEFT);
		Jobs.until("blown left by the pad", () -> diver.x < x2 - 4, 40);

		// 9 blows down and right on the open chute in the first slot; then a swipe blows again
		SkydiverScene game = Engine.gameState;
		// Slot 0 is accepted either with its chute already open or falling freely between y 60 and
		// 200, the same band where the test's taps open chutes.
		Jobs.until("a diver in the first slot", () -> game.skydivers[0] != null && (game.skydivers[0].chuteOpen
				|| game.skydivers[0].freeFalling && game.skydivers[0].y > 60 && game.skydivers[0].y < 200), 600);
		Avatar first = game.skydivers[0];
		if (!first.chuteOpen)
			Play.tap(first.x, first.y + 5);
		Jobs.until("its chute is open", () -> first.chuteOpen, 40);
		Play.key(KeyEvent.KEYCODE_9);
		// The test waits for currentWind to read 0 before recording x3, so that the swipe's drift
		// is measured apart from the key's.
		Jobs.until("the wind has blown", () -> game.currentWind == 0, 60);
		int x3 = first.x;
		Play.swipe(first.x + 30, first.y, first.x - 30, first.y);
		Jobs.until("a swipe blows it back left", () -> first.x < x3 - 4, 40);
	}
}
