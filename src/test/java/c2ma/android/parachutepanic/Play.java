package c2ma.android.parachutepanic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The program's start here: Robolectric stands for the Android host. It starts
 * the activity on a 240x400 screen, draws each frame by calling the activity's
 * GameSurface.draw on a bitmap (Robolectric's SurfaceHolder gives no canvas),
 * hands taps, swipes and keys to the activity as Android would, and writes
 * each frame to target/play/NNN.png.
 *
 * mvn test -Dtest=Play -Dplay="wait 80; tap 120 210; key 23"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w240dp-h400dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	static J2MEProxy activity;
	public static org.robolectric.android.controller.ActivityController<J2MEProxy> controller;
	public static J2MEProxy activity() { return activity; }
	/**
	 * The bitmap is the same size as the 240x400 screen in the qualifiers, and tapId bounds its
	 * centres by that size.
	 */
	public static final Bitmap screen = Bitmap.createBitmap(240, 400, Bitmap.Config.ARGB_8888);
	static int step;
	static long frameStart;
	/**
	 * Only play() sets this. The job tests draw frames without writing files.
	 */
	public static boolean record;

	/** Starts the activity as Android does, with a media player that accepts the game's sound files. */
	public static J2MEProxy start() {
		// Without an info provider the shadow MediaPlayer has no duration for a data source and
		// refuses it. Every sound here reports 1000 ms and no preparation delay, so the game's
		// files prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// This must run before the activity is built, so that the very first frame's hit regions
		// are recorded.
		recordRegions();
		controller = Robolectric.buildActivity(J2MEProxy.class).setup();
		activity = controller.get();
		// Runs what the activity posted to the main looper during setup, before any frame is
		// drawn.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** The hit regions of the last frame, as the program's own HitRegions listed them before clearing. */
	public static final java.util.Vector<unnamed.Bounds> regions = new java.util.Vector<>();

	@SuppressWarnings({ "serial", "unchecked" })
	static void recordRegions() {
		// The program's region list is swapped for one that copies its content into regions just
		// before each clear. regions therefore holds the last complete frame, never an emptied or
		// half-built list.
		unnamed.HitRegions.regions = new java.util.Vector() {
			@Override
			public synchronized void removeAllElements() {
				regions.clear();
				regions.addAll(this);
				super.removeAllElements();
			}
		};
	}

	/** Taps the centre of the region that the last frame drew with this id. */
	public static void tapId(int id) throws Exception {
		tapId(id, 0);
	}

	/** Taps the centre of the nth region that the last frame drew with this id, once it has (nearly) stopped on screen. */
	public static void tapId(int id, int nth) throws Exception {
		// Starting at -999 means the first sighting never counts as stopped. The centre must be
		// seen at nearly the same place on two checks in a row.
		int lastX = -999, lastY = -999;
		for (int tries = 0; tries < 100; tries++) {
			int seen = 0;
			// This iterates over a copy, since the game clears and refills the vector while frames
			// are drawn.
			for (unnamed.Bounds b : new java.util.ArrayList<>(regions))
				if (b.hitId == id && seen++ == nth) {
					int x = b.posX + b.sizeW / 2, y = b.posY + b.sizeH / 2;
					// The centre must lie strictly inside the screen and have moved less than 8 px
					// (x plus y) since the last check. For example, (120,210) then (123,214) is 7
					// px, so it taps.
					if (x > 0 && x < 240 && y > 0 && y < 400 && Math.abs(x - lastX) + Math.abs(y - lastY) < 8) {
						tap(x, y);
						return;
					}
					lastX = x;
					lastY = y;
				}
			// The region gets at most 100 frames to appear and settle before this fails.
			frames(1);
		}
		throw new AssertionError("no region " + id + " on screen");
	}

	/** Draws n frames, one per 60 ms as GameRunner paces them. */
	public static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			// Sleeps out the rest of the 60 ms since the last frame, so code timed by the wall
			// clock sees the game's pace. On the first call frameStart is 0, so there is no sleep.
			Thread.sleep(Math.max(0, frameStart + 60 - System.currentTimeMillis()));
			frameStart = System.currentTimeMillis();
			// The bitmap is cleared to transparent so the last frame does not show through where
			// this one draws nothing.
			screen.eraseColor(0);
			J2MEProxy.surfaceView.draw(new Canvas(screen));
			// The looper clock moves by the same 60 ms, so posted handlers and media completions
			// come due at game pace.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
			step++;
			if (record) {
				new File("target/play").mkdirs();
				// Files are named by the zero-padded step so that they sort in order. Past step
				// 999 the names get four digits.
				try (FileOutputStream out = new FileOutputStream(String.format("target/play/%03d.png", step))) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
		}
	}

	static void touch(int action, int x, int y) {
		// Each event uses the current uptime as both its down time and its event time.
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	public static void tap(int x, int y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		// A frame is drawn between down and up, so the game sees the finger down before it lifts.
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public static void swipe(int x1, int y1, int x2, int y2) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		// A swipe is a single move straight to the end point.
		touch(MotionEvent.ACTION_MOVE, x2, y2);
		frames(1);
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public static void key(int code) throws Exception {
		activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		frames(1);
		activity.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(1);
	}

	@Test
	public void play() throws Exception {
		record = true;
		// Only this run's frames stay in target/play. listFiles gives null while the directory
		// does not yet exist.
		File[] old = new File("target/play").listFiles((d, name) -> name.endsWith(".png"));
		for (int i = 0; old != null && i < old.length; i++)
			old[i].delete();
		start();
		String script = System.getProperty("play", "");
		// A blank script plays 100 frames.
		if (script.trim().isEmpty())
			script = "wait 100";
		for (String command : script.split(";")) {
			String[] w = command.trim().split("\\s+");
			// a[i] is the i-th word as a number, and a[0] stays 0 for the command word. Too few
			// numbers for a command ends in ArrayIndexOutOfBoundsException, and a word that is not
			// a number in NumberFormatException.
			int[] a = new int[w.length];
			for (int i = 1; i < w.length; i++)
				a[i] = Integer.parseInt(w[i]);
			System.out.println("step " + step + ": " + command.trim());
			switch (w[0]) {
			case "tap": tap(a[1], a[2]); break;
			case "swipe": swipe(a[1], a[2], a[3], a[4]); break;
			case "key": key(a[1]); break;
			case "wait": frames(a[1]); break;
			default: throw new IllegalArgumentException(command);
			}
		}
		System.out.println("frames written to target/play, last " + step);
	}
}
