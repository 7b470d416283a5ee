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
	static final Bitmap screen = Bitmap.createBitmap(240, 400, Bitmap.Config.ARGB_8888);
	static int step;
	static long frameStart;
	static boolean record;

	/** Starts the activity as Android does, with a media player that accepts the game's sound files. */
	public static J2MEProxy start() {
		ShadowMediaPlayer.setMediaInfoProvider(
				(DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(J2MEProxy.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Draws n frames, one per 60 ms as GameRunner paces them. */
	public static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) {
			Thread.sleep(Math.max(0, frameStart + 60 - System.currentTimeMillis()));
			frameStart = System.currentTimeMillis();
			screen.eraseColor(0);
			J2MEProxy.surfaceView.draw(new Canvas(screen));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
			step++;
			if (record) {
				new File("target/play").mkdirs();
				try (FileOutputStream out = new FileOutputStream(String.format("target/play/%03d.png", step))) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
			}
		}
	}

	static void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	public static void tap(int x, int y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public static void swipe(int x1, int y1, int x2, int y2) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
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
		for (File old : new File("target/play").listFiles((d, name) -> name.endsWith(".png")) == null ? new File[0]
				: new File("target/play").listFiles((d, name) -> name.endsWith(".png")))
			old.delete();
		start();
		String script = System.getProperty("play", "");
		if (script.trim().isEmpty())
			script = "wait 100";
		for (String command : script.split(";")) {
			String[] w = command.trim().split("\\s+");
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
