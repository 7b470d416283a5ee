/*
 * Checks the start sequence: the engine class, then state 40 drawn on the first frame, then states
 * 10 and 99 in turn. In state 99 there must be five regions with hit id 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void theLogoThenTheAnimationThenTheLanguageChoice() throws Exception {
		Play.start();
		assertEquals("unnamed.MainEngine", Engine.instance.getClass().getName());
		Play.frames(1);
		assertEquals(40, Jobs.state());
		// A corner pixel that differs from the centre shows the frame was drawn, not one flat
		// fill.
		assertNotEquals(Play.screen.getPixel(5, 5), Play.screen.getPixel(120, 200));
		Jobs.untilState(10);
		Jobs.untilState(99);
		// One more frame so the region list belongs to state 99.
		Play.frames(1);
		int rows = 0;
		for (Bounds b : Play.regions)
			if (b.hitId == 1)
				rows++;
		assertEquals(5, rows);
	}
}
