/*
 * Tests the rules the job tests rely on, each against the running program. These cover the device
 * file's settings, the save string round trip and the record store's numbering. They also cover
 * locale lookup and word loading, font coverage and wrapping, waves and UFO motion, key mapping,
 * and the sound players' lifecycle. Several tests change static settings directly and reload the
 * device file in a finally block.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import c2ma.android.parachutepanic.Play;

import java.time.Duration;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rules that the jobs rest on, in the running program. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

	@Before
	public void startOnce() {
		// A new activity is started only when Play holds none, so a test that finds one reuses it.
		if (Play.activity() == null)
			Play.start();
	}

	@Test
	public void theDeviceFileGivesTheScreenTheSoundFormatAndOnePlayer() {
		// loadInfFile must succeed before the asserts that follow read the values it sets.
		assertTrue(SoundManager.loadInfFile());
		assertTrue(SoundManager.fixedScreenSize);
		assertEquals(240, SoundManager.fixedScreenWidth);
		assertEquals(400, SoundManager.fixedScreenHeight);
		assertEquals(2, SoundManager.formatIndex);
		assertTrue(SoundManager.singlePlayer);
		assertFalse(SoundManager.keypadMode);
		assertEquals("/sounds/ingame.wav", MenuScreen.getSoundFiles()[1]);
		assertEquals(240, Engine.screenWidth);
		assertEquals(400, Engine.screenHeight);
	}

	@Test
	public void theSaveStringKeepsEverySlot() {
		// Each assignment both sets a field and yields its value into before, so the array is the
		// expected state; among the death counters, only the shark and lightning ones are set.
		int[] before = { GameData.bestScoreEasy = 1, GameData.lastScoreEasy = 2, GameData.averageScoreEasy = 3, GameData.gamesPlayedEasy = 4, GameData.totalScoreEasy = 5,
				GameData.bestScoreNormal = 6, GameData.lastScoreNormal = 7, GameData.averageScoreNormal = 8, GameData.gamesPlayedNormal = 9, GameData.totalScoreNormal = 10,
				GameData.totalSharkDeathsEasy = 11, GameData.totalLightningDeathsEasy = 15, GameData.lastSharkDeathsEasy = 16, GameData.lastLightningDeathsEasy = 20,
				GameData.totalSharkDeathsNormal = 21, GameData.totalLightningDeathsNormal = 25, GameData.lastSharkDeathsNormal = 26, GameData.lastLightningDeathsNormal = 30,
				GameData.livesBonusEasy = 3, GameData.livesBonusNormal = 5, Assets.tuneIndex = 1 };
		Assets.audioSwitch = false;
		GameData.easyMode = true;
		Assets.askDifficulty = false;
		SaveManager saver = new SaveManager();
		saver.buildSaveString();
		String saved = saver.saveData;
		// The -1 limit keeps trailing empty fields, so 40 pieces mean 39 separators in the string.
		assertEquals(39, saved.split("\\|", -1).length - 1);

		// The same fields are then zeroed and each boolean flipped, so any value that parsing
		// fails to restore shows up as a mismatch.
		GameData.bestScoreEasy = GameData.lastScoreEasy = GameData.averageScoreEasy = GameData.gamesPlayedEasy = GameData.totalScoreEasy = 0;
		GameData.bestScoreNormal = GameData.lastScoreNormal = GameData.averageScoreNormal = GameData.gamesPlayedNormal = GameData.totalScoreNormal = 0;
		GameData.totalSharkDeathsEasy = GameData.totalLightningDeathsEasy = GameData.lastSharkDeathsEasy = GameData.lastLightningDeathsEasy = 0;
		GameData.totalSharkDeathsNormal = GameData.totalLightningDeathsNormal = GameData.lastSharkDeathsNormal = GameData.lastLightningDeathsNormal = 0;
		GameData.livesBonusEasy = GameData.livesBonusNormal = Assets.tuneIndex = 0;
		Assets.audioSwitch = true;
		GameData.easyMode = false;
		Assets.askDifficulty = true;
		SaveManager loader = new SaveManager();
		loader.saveData = saved;
		loader.parseSaveString();
		assertArrayEquals(before, new int[] { GameData.bestScoreEasy, GameData.lastScoreEasy, GameData.averageScoreEasy, GameData.gamesPlayedEasy, GameData.totalScoreEasy,
				GameData.bestScoreNormal, GameData.lastScoreNormal, GameData.averageScoreNormal, GameData.gamesPlayedNormal, GameData.totalScoreNormal,
				GameData.totalSharkDeathsEasy, GameData.totalLightningDeathsEasy, GameData.lastSharkDeathsEasy, GameData.lastLightningDeathsEasy,
				GameData.totalSharkDeathsNormal, GameData.totalLightningDeathsNormal, GameData.lastSharkDeathsNormal, GameData.lastLightningDeathsNormal,
				GameData.livesBonusEasy, GameData.livesBonusNormal, Assets.tuneIndex });
		assertFalse(Assets.audioSwitch);
		assertTrue(GameData.easyMode);
		assertFalse(Assets.askDifficulty);
	}

	@Test
	public void theRecordStoreNumbersRecordsPerStoreAndRefusesMissingOnes() throws Exception {
		// A new store holds 0 records, and ids start at 1 and rise with each add, so two adds give
		// ids 1 and 2.
		RecordStore store = RecordStore.open("rules", true);
		assertEquals(0, store.getNumRecords());
		assertEquals(1, store.addRecord(new byte[] { 1, 2 }, 0, 2));
		assertEquals(2, store.addRecord(new byte[] { 3 }, 0, 1));
		store.setRecord(1, new byte[] { 9, 8, 7 }, 0, 3);
		assertArrayEquals(new byte[] { 9, 8, 7 }, store.getRecord(1));
		// Reopening by name returns the same records, while another name starts with 0 records of
		// its own.
		assertArrayEquals(new byte[] { 3 }, RecordStore.open("rules", false).getRecord(2));
		assertEquals(0, RecordStore.open("other", true).getNumRecords());
		// Reading id 3 after two adds, or setting id 5, must throw SaveException.
		try {
			store.getRecord(3);
			fail("record 3 does not exist");
		} catch (SaveException expected) {
		}
		try {
			store.setRecord(5, new byte[] { 1 }, 0, 1);
			fail("record 5 does not exist");
		} catch (SaveException expected) {
		}
	}

	@Test
	public void languagesAreFoundByLocaleAndTheirWordsRead() {
		// The match ignores case, since ES-es finds 4. fr-CA gives 1 with bit 0x8000 set, which is
		// 32769, and pt-PT matches nothing and gives -1.
		assertEquals(2, Engine.findLocaleIndex("de-DE"));
		assertEquals(4, Engine.findLocaleIndex("ES-es"));
		assertEquals(1 | 0x8000, Engine.findLocaleIndex("fr-CA"));
		assertEquals(-1, Engine.findLocaleIndex("pt-PT"));

		Engine.loadBabble("language", "it-IT", -1);
		assertEquals("Gioca", Engine.getWord(67));
		// For pt-PT, which no index matches, the English words are loaded instead.
		Engine.loadBabble("language", "pt-PT", -1);
		assertEquals("Play", Engine.getWord(67));
		Engine.loadBabble("language", "fr-CA", -1);
		assertEquals("Jouer", Engine.getWord(67));
		// babbleBytes is cleared so the failing load starts as the first load would, and the words
		// of the last good load (fr-CA) must still be returned.
		Engine.babbleBytes = null; // as before the first load
		Engine.loadBabble("missing", "de-DE", -1);
		assertEquals("a missing word file keeps the words", "Jouer", Engine.getWord(67));

		// chooseLanguage returns 0 for a single known locale and -1 for two, and an unknown locale
		// such as xx-XX leaves five languages enabled.
		Engine.mainEngine.stringCache.put("C2M-LangList", "en-US");
		assertEquals(0, Engine.chooseLanguage());
		assertEquals(1, Engine.enabledLanguageCount);
		Engine.mainEngine.stringCache.put("C2M-LangList", "de-DE,es-ES");
		assertEquals(-1, Engine.chooseLanguage());
		assertEquals(2, Engine.enabledLanguageCount);
		// de-DE and es-ES enable slots 2 and 4, the same indices that findLocaleIndex gives them.
		assertTrue(Engine.languageEnabled[2] && Engine.languageEnabled[4] && !Engine.languageEnabled[0]);
		Engine.mainEngine.stringCache.put("C2M-LangList", "xx-XX");
		assertEquals(-1, Engine.chooseLanguage());
		assertEquals(5, Engine.enabledLanguageCount);
	}

	@Test
	public void theFontsHaveAGlyphForEveryLetterOfEveryLanguageAndLinesWrap() {
		// The first 94 words of each locale are checked letter by letter in both fonts, skipping
		// space and control characters, % and |.
		for (String locale : Engine.localeCodes) {
			Engine.loadBabble("language", locale, -1);
			for (int word = 0; word < 94; word++) {
				String text = Engine.getWord(word);
				for (char c : text.toCharArray())
					if (c > ' ' && c != '%' && c != '|')
						for (TextRenderer font : new TextRenderer[] { Engine.font, Engine.largeFont })
							assertTrue(locale + " word " + word + " '" + c + "'", font.measureWidth(String.valueOf(c), 1) > 0);
			}
		}
		TextRenderer font = Engine.font;
		// The wider second line WWWW does not raise the width, so text after a newline is not
		// counted here.
		assertEquals(font.measureWidth("AB", 1), font.measureWidth("AB\nWWWW", 1));
		assertTrue(font.measureWidth("AB", 1) > font.measureWidth("A", 1));
		BitmapFont bitmapFont = new BitmapFont("/font1");
		// The width that drawText returns must equal the width stringWidth gives for the same
		// text.
		assertEquals(bitmapFont.stringWidth("AB"), bitmapFont.drawText(new Painter(Play.screen), "AB", 120, 0, 17));
		assertTrue(TextFont.createDefault().getLineHeight() > 14);
		String text = "one two three four five six seven";
		// Wrapping at width 60 must split the seven words into more than two lines without losing
		// a letter, which is checked by comparing with spaces removed.
		String[] lines = Widget.wrapText(text, 60);
		assertTrue(lines.length > 2);
		assertEquals(text.replace(" ", ""), String.join("", lines).replace(" ", ""));
	}

	@Test
	public void wavesGoOnPastTheLastTableAndPlanesAlwaysHaveADropInterval() throws Exception {
		Jobs.fromStartToMainMenu(false);
		Jobs.startRound();
		SkydiverScene game = Engine.gameState;
		// A new Spawner is built 40 times for each of waves 1 to 28, so variation between builds
		// is covered, and none may get an interval below 1.
		for (int wave = 1; wave <= 28; wave++) {
			game.waveNumber = wave;
			for (int i = 0; i < 40; i++)
				assertTrue("wave " + wave, new Spawner(game, 0, 0).interval >= 1);
		}
		// With no landings left and scrollDelta at -4, the UFO must go offscreen within 200
		// updates.
		FlyingEnemy ufo = new FlyingEnemy(game, 120, 100);
		game.landingsLeft = 0;
		game.scrollDelta = -4;
		for (int i = 0; i < 200 && !ufo.offscreen; i++)
			ufo.update();
		assertTrue("the UFO leaves at the end of the wave", ufo.offscreen);
		FlyingEnemy diving = new FlyingEnemy(game, 120, 100);
		diving.diving = true;
		// The target is set 30 px straight below, so only the y step is measured.
		diving.targetX = diving.posX;
		diving.targetY = diving.posY + 30;
		int y = diving.posY;
		diving.updateDive();
		assertEquals("a UFO dives 3 px a frame toward a target below it", y + 3, diving.posY);

		// Every entity array is emptied so that nothing from the running round is left when the
		// next wave is asked for.
		for (Object[] entities : new Object[][] { game.skydivers, game.spawners, game.obstacles, game.flyers, game.flyingEnemies, game.walkers, game.creatures })
			java.util.Arrays.fill(entities, null);
		game.waveNumber = 28;
		game.landingsLeft = 0;
		game.tryStartNextWave();
		// After wave 28 the number comes back to 15, and landingsLeft takes waveLandings[14], so
		// index 14 holds wave 15's landings.
		assertEquals(15, game.waveNumber);
		assertEquals(game.waveLandings[14], game.landingsLeft);
	}

	@Test
	public void keysAndSoftKeysMapToTheGamesActions() {
		// Each pair is a raw key and the action mapKeyCode must give after toGameKeyCode
		// translates it: -6 gives 5, -7 gives 6, 52 and 57 pass through, and 99 gives -700.
		int[][] keys = { { -6, 5 }, { -7, 6 }, { 8, 0 }, { 1, 3 }, { 6, 4 }, { 2, 1 }, { 5, 2 }, { 52, 52 }, { 57, 57 }, { 99, -700 } };
		for (int[] k : keys)
			assertEquals("key " + k[0], k[1],
					MainEngine.mapKeyCode(Engine.currentScreen, SoundManager.toGameKeyCode(Engine.currentScreen, k[0])));

		// a device file whose key map (line 41) lists two keys
		SoundManager.infTable = new Hashtable();
		// With entry 41 reading 41,-6,-7, key -7 becomes 1001 while the unlisted 99 stays 99.
		SoundManager.infTable.put(41, "41,-6,-7");
		try {
			SoundManager.loadInfVariables();
			assertEquals(1001, SoundManager.toGameKeyCode(Engine.currentScreen, -7));
			assertEquals(99, SoundManager.toGameKeyCode(Engine.currentScreen, 99));
		} finally {
			// Reloading the device file in finally restores its key map and other settings for
			// later tests, even when an assert fails.
			assertTrue(SoundManager.loadInfFile());
		}
	}

	@Test
	public void playersStayClosedStopOnlyWhenStartedAndStartAgainAfterTheyEndOrAreDeallocated() throws Exception {
		// Every source gets a length of 1000 ms, which the game-over tune check relies on when it
		// idles for 1100 ms.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// as on a device, a MediaPlayer refuses a call in a state that does not allow it
		ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
		// A player opened and closed at once must refuse to start with BundleException and then
		// report state 0.
		Lifecycle closed = ResourceLoader.open(SoundManager.openResource(MenuScreen.getSoundFiles()[3]), "audio/x-wav");
		closed.close();
		try {
			closed.start();
			fail("a closed player starts");
		} catch (BundleException expected) {
		}
		assertEquals(0, closed.getState());

		try {
			// one player for each sound (no line 80), deallocated on stop (line 79)
			SoundManager.singlePlayer = false;
			// Turning off the single player and turning on deallocate-on-stop gives each sound its
			// own player, which is released when stopped.
			SoundManager.deallocateOnStop = true;
			SoundManager.setSources(MenuScreen.getSoundFiles(), MenuScreen.getSoundEnabled());
			// waitForAll runs on a daemon thread that is joined for at most 5 s, so a hang fails
			// the assert instead of blocking the run.
			Thread waiting = new Thread(SoundManager::waitForAll);
			waiting.setDaemon(true);
			waiting.start();
			waiting.join(5000);
			assertFalse("waitForAll ends while the players are loaded but not started", waiting.isAlive());
			SoundManager.playSound(1, -1);
			assertTrue(Jobs.playing(1));
			SoundManager.stopPlayer(1);
			assertFalse(Jobs.playing(1));
			// After stopPlayer has deallocated player 1, playSound must bring it back for this
			// second start to show.
			SoundManager.playSound(1, -1);
			assertTrue("a deallocated player starts again", Jobs.playing(1));

			// the game over tune on the single player, once, and again
			assertTrue(SoundManager.loadInfFile());
			// The reloaded device file returns to one shared player, so the sources are set again
			// and sound 2 plays on player 0.
			SoundManager.setSources(MenuScreen.getSoundFiles(), MenuScreen.getSoundEnabled());
			SoundManager.playSound(2, 1);
			assertTrue(Jobs.playing(0));
			// Idling 1100 ms goes past the 1000 ms length, so a tune played once must have ended
			// before it is started again.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
			assertFalse(Jobs.playing(0));
			SoundManager.playSound(2, 1);
			assertTrue("a tune that ended starts again", Jobs.playing(0));
		} finally {
			// The finally block restores the device file settings and stops player 0, so no tune
			// keeps running into a later test.
			SoundManager.loadInfFile();
			SoundManager.stopPlayer(0);
		}
	}
}
