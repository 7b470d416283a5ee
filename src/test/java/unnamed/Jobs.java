package unnamed;

import static org.junit.Assert.fail;

import android.media.MediaPlayer;

import c2ma.android.parachutepanic.Play;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Steps shared by the job tests: they go through the program as a user does, via Play. */
final class Jobs {

	private Jobs() {
	}

	static int state() {
		// The state is -1 while the engine has no menu state yet.
		return Engine.menuState == null ? -1 : Engine.menuState.screenState;
	}

	/** Draws frames until the condition holds. */
	static void until(String what, BooleanSupplier condition, int maxFrames) throws Exception {
		// The condition is checked before each frame, so one that already holds draws no frame.
		for (int i = 0; i < maxFrames; i++) {
			if (condition.getAsBoolean())
				return;
			Play.frames(1);
		}
		// The failure lists the last frame's hit ids, to show where the program stopped.
		StringBuilder ids = new StringBuilder();
		for (Bounds b : new java.util.ArrayList<>(Play.regions))
			ids.append(' ').append(b.hitId);
		fail("not reached: " + what + " (menu state " + state() + ", on screen" + ids + ")");
	}

	static void untilState(int state) throws Exception {
		// 400 frames is 24 s of game time at 60 ms each.
		until("state " + state, () -> state() == state, 400);
	}

	static boolean onScreen(int id) {
		for (Bounds b : new java.util.ArrayList<>(Play.regions))
			if (b.hitId == id)
				return true;
		return false;
	}

	/** From the start to the main menu: first language, music on or off. */
	static void toMainMenu(boolean music) throws Exception {
		Play.start();
		fromStartToMainMenu(music);
	}

	static void fromStartToMainMenu(boolean music) throws Exception {
		untilState(99);
		// Taps the first language row.
		Play.tapId(1, 0);
		untilState(668);
		Play.tapId(music ? 33 : 34);
		untilState(1);
		Play.frames(20);
		Play.tap(120, 200);
		untilState(2);
		// State 2 is set before the menu entries are drawn, so this waits for region 2 as well.
		until("main menu entries", () -> onScreen(2), 100);
	}

	/** From the main menu: Play, Easy in the difficulty dialog, until the pause button shows. */
	static void startRound() throws Exception {
		Play.tapId(2);
		untilState(1000);
		Play.tapId(45);
		until("the round", () -> onScreen(38), 200);
	}

	static Avatar fallingDiver() throws Exception {
		// An array holds the result, because the lambda cannot assign a local variable.
		Avatar[] found = new Avatar[1];
		until("a falling diver", () -> {
			// This uses the same window, y between 60 and 200, that landOne and KeysTest use.
			for (Avatar a : Engine.gameState.skydivers)
				if (a != null && a.freeFalling && a.y > 60 && a.y < 200) {
					found[0] = a;
					return true;
				}
			return false;
		}, 400);
		return found[0];
	}

	/** Opens every falling diver above the ships until the score rises. */
	static void landOne() throws Exception {
		SkydiverScene game = Engine.gameState;
		int score = game.gameScore;
		// Stops as soon as the score changes, after at most 800 rounds. If it never rises nothing
		// fails here, so callers assert the score.
		for (int i = 0; i < 800 && game.gameScore == score; i++) {
			// Taps 5 px below each diver's position.
			for (Avatar a : game.skydivers)
				if (a != null && a.freeFalling && a.y > 60 && a.y < 200)
					Play.tap(a.x, a.y + 5);
			Play.frames(1);
		}
	}

	/** The game's save string, as the record store holds it. */
	static String saved() throws Exception {
		// The save is record 1 of the store "song". readUTF expects the two-byte length prefix
		// that writeUTF writes.
		byte[] record = RecordStore.open("song", false).getRecord(1);
		return new java.io.DataInputStream(new java.io.ByteArrayInputStream(record)).readUTF();
	}

	/** The MediaPlayer that the game's sound player i holds (0 for the single player), or null. */
	static MediaPlayer mediaPlayer(int i) {
		try {
			return heldPlayer(i);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static MediaPlayer heldPlayer(int i) throws ReflectiveOperationException {
		// The private fields are read by name, so renaming them in SoundManager or SoundPlayer
		// breaks these helpers.
		Field f = SoundManager.class.getDeclaredField("players");
		f.setAccessible(true);
		Lifecycle[] players = (Lifecycle[]) f.get(null);
		// Null while there is no player array yet or the slot is empty.
		if (players == null || players[i] == null)
			return null;
		Field p = SoundPlayer.class.getDeclaredField("player");
		p.setAccessible(true);
		return (MediaPlayer) p.get(players[i]);
	}

	/** The sound index that the single player holds. */
	static int tune() {
		try {
			Field f = SoundManager.class.getDeclaredField("currentIndex");
			f.setAccessible(true);
			return f.getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	static boolean playing() {
		return playing(0);
	}

	static boolean playing(int i) {
		MediaPlayer mp = mediaPlayer(i);
		// Only STARTED counts as playing, not prepared, paused or stopped.
		return mp != null && Shadows.shadowOf(mp).getState() == ShadowMediaPlayer.State.STARTED;
	}
}
