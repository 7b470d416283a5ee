/*
 * Checks that tapping a language row loads that language's words and leads to state 668. This is
 * tested first with the default list, then with a three-language list put into the string cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import c2ma.android.parachutepanic.Play;

import java.lang.reflect.Method;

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

		// offered three languages, the second row is the second of them
		Engine.mainEngine.stringCache.put("C2M-LangList", "fr-FR,de-DE,it-IT");
		Engine.chooseLanguage();
		// setupLanguages is private, so reflection reruns it to rebuild the rows from the new list
		// before the menu shows them.
		Method setup = MainEngine.class.getDeclaredMethod("setupLanguages");
		setup.setAccessible(true);
		setup.invoke(Engine.mainEngine);
		Jobs.untilState(99);
		Play.tapId(1, 1);
		Jobs.untilState(668);
		assertEquals("/GER", MenuScreen.languagePath);
		assertEquals("Mehr Spiele", MenuScreen.buyLabel);
		assertEquals("C2M-URL-de-DE", Engine.menuState.getLocaleUrlKey());
	}
}
