/*
 * Drives three entries reached from the state-665 menu in one run, returning to that state after
 * each. The first is a text page that must scroll, the second a page whose button must request a
 * view intent, and the third an exit whose confirm must finish the activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondPageTest {

	@Test
	public void aboutScrollsMoreGamesOpensTheAddressAndExitFinishes() throws Exception {
		Jobs.toMainMenu(false);
		Play.tapId(7);
		Jobs.untilState(665);

		Play.tapId(8);
		Jobs.untilState(71);
		Play.frames(30);
		// Keeps the starting offset so the wait below passes on any change, whichever way the text
		// moves.
		int top = Engine.menuState.aboutScrollY;
		// Drags 200 pixels upward through the middle of the 240-wide screen.
		Play.swipe(120, 300, 120, 100);
		Jobs.until("the text scrolls", () -> Engine.menuState.aboutScrollY != top, 60);
		Play.tapId(51);
		Jobs.untilState(665);

		Play.tapId(9);
		Jobs.untilState(667);
		Play.tapId(33);
		// Peeking leaves the intent queued, and getNextStartedActivity then takes it for the
		// checks.
		Jobs.until("a view request", () -> shadowOf(Play.activity()).peekNextStartedActivity() != null, 60);
		Intent view = shadowOf(Play.activity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://localhost/parachutepanic/more/en-GB", view.getDataString());
		Play.tap(120, 200);
		Play.tapId(34);
		Jobs.untilState(665);

		Play.tapId(10);
		Jobs.untilState(670);
		Play.tapId(53);
		// Finishing the activity is the only sign of exit that is asserted.
		Jobs.until("the activity finishes", () -> Play.activity().isFinishing(), 100);
	}
}
