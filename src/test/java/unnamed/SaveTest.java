/*
 * Checks that options and scores survive a restart. The first test sets options through the menus,
 * plays one round with a fixed score and copies the database files to a folder under target. The
 * second test runs after it because of name order, in a fresh sandbox. It copies the files back,
 * starts the game and asserts the loaded values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import c2ma.android.parachutepanic.Play;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Two runs of the program over one database. Each run has its own sandbox (the
 * graphics modes differ), so the game's static state starts afresh as in a new
 * process; the database files are carried from the first run to the second.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveTest {

	/**
	 * Lives outside the sandbox, so it is the only thing shared by the two tests.
	 */
	static final File KEPT = new File("target/save-test");

	static File databases() {
		// Any file name works here, since only the parent folder of the path is used.
		return RuntimeEnvironment.getApplication().getDatabasePath("x").getParentFile();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void a_firstRunSetsOptionsPlaysAGameAndIsPaused() throws Exception {
		Jobs.toMainMenu(false);
		Play.tapId(4);
		Jobs.untilState(7);
		Play.tapId(18);
		Play.tapId(20);
		// Two taps are expected to leave Normal mode with tune index 1, which the second test
		// reads back.
		Jobs.until("normal, tune two", () -> !GameData.easyMode && Assets.tuneIndex == 1, 30);
		Play.tapId(51);
		Jobs.untilState(2);
		Play.tapId(2);
		Jobs.until("the round", () -> Jobs.onScreen(38), 200);
		// Setting the score to 4 and lives to 1 directly fixes the result that the second test
		// expects: best Normal score 4 after one Normal game.
		Engine.gameState.gameScore = 4;
		Engine.gameState.lives = 1;
		Jobs.untilState(999);
		Play.controller.pause();

		KEPT.mkdirs();
		// Clearing first keeps files from an earlier build from being carried into the second run.
		for (File f : KEPT.listFiles())
			f.delete();
		for (File f : databases().listFiles())
			Files.copy(f.toPath(), new File(KEPT, f.getName()).toPath());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.LEGACY)
	public void b_secondRunReadsThemBack() throws Exception {
		// Fails at once if the first test did not run or copied nothing.
		assertTrue("the first run's database", KEPT.isDirectory() && KEPT.list().length > 0);
		databases().mkdirs();
		for (File f : KEPT.listFiles())
			Files.copy(f.toPath(), new File(databases(), f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		Play.start();
		// Each expected value matches the first run: its taps for the tune and mode, and its score
		// 4 from one game.
		assertFalse(Assets.audioSwitch);
		assertEquals(1, Assets.tuneIndex);
		assertFalse(GameData.easyMode);
		assertFalse(Assets.askDifficulty);
		assertEquals(4, GameData.bestScoreNormal);
		assertEquals(1, GameData.gamesPlayedNormal);
		assertEquals(0, GameData.gamesPlayedEasy);
	}
}
