package unnamed;

import static org.junit.Assert.assertEquals;

import c2ma.android.parachutepanic.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageTest {

	@Test
	public void aTapOnARowLoadsThatLanguageAndLeadsToTheSoundPrompt() throws Exception {
		Play.start();
		Jobs.untilState(99);
		Play.tapId(1, 1);
		Jobs.untilState(668);
		assertEquals("/FRA", MenuScreen.languagePath);
		assertEquals("Jouer", Engine.getWord(67));
	}
}
