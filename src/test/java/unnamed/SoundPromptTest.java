/*
 * Answers the first prompt with region 0 of hit id 1 and then id 34. It then checks that audio
 * stays off through loading into state 2.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundPromptTest {

	@Test
	public void noTurnsTheMusicOffThenLoadingThenTheMainMenu() throws Exception {
		Play.start();
		Jobs.untilState(99);
		Play.tapId(1, 0);
		Jobs.untilState(668);
		Play.tapId(34);
		Jobs.untilState(1);
		assertFalse(Assets.audioSwitch);
		Play.frames(20);
		Play.tap(120, 200);
		Jobs.untilState(2);
		// Thirty frames give any tune time to start before asserting that nothing plays.
		Play.frames(30);
		assertFalse(Jobs.playing());
	}
}
