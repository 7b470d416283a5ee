/*
 * Hosts a midlet inside an Android activity. The first onStart records this instance and the
 * package name, starts the trackball-release thread, creates the GameSurface, reads the size
 * settings from string resources, and loads the midlet class named in the app_class string by
 * reflection. Lifecycle and focus callbacks become midlet pause/resume and canvas stop/start
 * calls. Key, touch and trackball input is turned into MIDP-style key codes and app-space pointer
 * coordinates, then delivered to whichever GameCanvas getCanvas finds at that moment. Most state
 * is static, so helpers such as getResourceString and openResource depend on onStart having set
 * instance and appPackage first.
 */
package midlet.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import c2ma.android.parachutepanic.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Locale;

import unnamed.DisplayManager;
import unnamed.GameCanvas;
import unnamed.MidletActivity;
import unnamed.ViewHolder;

/**
 * An android Activity wrapper and helper class that hosts a midlet and
 * forwards lifecycle, key, touch and trackball events to it.
 * 
 * @see MidletActivity
 */
public class J2MEProxy extends Activity {

	/**
	 * Package of the activity class, set in onStart and passed to every getIdentifier lookup.
	 */
	public static String appPackage;
	public static J2MEProxy instance;
	public static GameSurface surfaceView;
	public static View contentView;

	/**
	 * Static, so it outlives a single activity object; onStart builds a new midlet only while this
	 * is null.
	 */
	private static MidletActivity midlet;
	/**
	 * Logical resolution the midlet paints at, taken from resources or, when those are not
	 * positive, from the display size.
	 */
	private static int appWidth;
	private static int appHeight;

	/**
	 * Read from app_noSystemExit; when true, onDestroy destroys the midlet and clears the statics
	 * so the next onStart loads it again.
	 */
	public static boolean noSystemExit = true;
	/**
	 * While true, input handlers consume events without forwarding them, and pause and focus
	 * handling skip the midlet; onCreate and onStart reset it to false.
	 */
	public static boolean suspended = false;
	public static boolean landscape = false;

	public int displayHeight;
	public int orientation;
	public int displayWidth;

	/**
	 * Screen rectangle of the surface, cached on the first touch; loadAppSettings nulls it so it
	 * is measured again after a configuration change.
	 */
	private Rect viewRect;
	private long lastTouchTime;
	protected PowerManager.WakeLock wakeLock;

	// Map of android hardware keycodes to MIDP key codes
	private int[][] keyMap = new int[][] { { KeyEvent.KEYCODE_DPAD_UP, 1 }, { KeyEvent.KEYCODE_DPAD_DOWN, 6 },
			{ KeyEvent.KEYCODE_DPAD_LEFT, 2 }, { KeyEvent.KEYCODE_DPAD_RIGHT, 5 },
			{ KeyEvent.KEYCODE_DPAD_CENTER, 8 }, { KeyEvent.KEYCODE_0, 48 }, { KeyEvent.KEYCODE_1, 49 },
			{ KeyEvent.KEYCODE_2, 50 }, { KeyEvent.KEYCODE_3, 51 }, { KeyEvent.KEYCODE_4, 52 },
			{ KeyEvent.KEYCODE_5, 53 }, { KeyEvent.KEYCODE_6, 54 }, { KeyEvent.KEYCODE_7, 55 },
			{ KeyEvent.KEYCODE_8, 56 }, { KeyEvent.KEYCODE_9, 57 }, { KeyEvent.KEYCODE_POUND, '#' },
			{ KeyEvent.KEYCODE_STAR, '*' }, { KeyEvent.KEYCODE_MENU, -6 },
			{ KeyEvent.KEYCODE_BACK, -11 }, { KeyEvent.KEYCODE_SOFT_LEFT, -6 },
			{ KeyEvent.KEYCODE_SOFT_RIGHT, -7 }, };

	private String midletClass;
	/**
	 * The last key sent as a press; onKeyUp resets it to 0.
	 */
	private int lastKeyCode;
	private Configuration config;

	/**
	 * Linear search in which the first match wins and unmapped codes pass through unchanged; digit
	 * keys become the character codes 48 to 57, and MENU and SOFT_LEFT both give -6.
	 */
	private int mapKeyCode(int event) {
		int kc = event;
		for (int i = 0; i < keyMap.length; i++) {
			if (keyMap[i][0] == event) {
				kc = keyMap[i][1];
				break;
			}
		}
		return kc;
	}

	/**
	 * Implementation of crc32 algorithm.
	 */
	public static int crc32(final byte[] buf) {
		// Bitwise table-free CRC-32: the register starts at all ones, each byte is fed low bit
		// first through eight shift steps, and the result is inverted at the end.
		int crc = 0xFFFFFFFF;

		for (int i = 0; i < buf.length; i++) {
			// Masks the signed byte to its unsigned value 0 to 255.
			int byt = buf[i] & 0xFF;
			for (int j = 0; j < 8; j++) {
				if (((crc ^ byt) & 1) == 1) {
					crc = (crc >>> 1) ^ 0xEDB88320;
				} else {
					crc = (crc >>> 1);
				}
				byt = byt >>> 1;
			}
		}

		return ~crc;
	}

	/**
	 * Loads the named system property.
	 */
	public static String getSystemProperty(String property) {

		String result = null;

		if (property.equals("microedition.locale")) {
			Locale locale = Locale.getDefault();
			// Gives language-country, for example en-US.
			result = locale.getLanguage() + "-" + locale.getCountry();
		}

		if (property.equals("microedition.platform"))
			result = "Android";

		// Fallback order: the two built-in properties, then a string resource named
		// property.<name>, then the JVM property; the result can still be null.
		if (result == null)
			result = getResourceString("property." + property);

		if (result == null)
			result = System.getProperty(property);

		Log.v("System.getProperty()", property + ": " + result);
		return result;
	}

	/**
	 * Reads all data from the given stream and returns a byte array, or null
	 * on error. The stream is closed afterwards.
	 */
	public static byte[] readAll(InputStream input, int bufferLength) {
		byte[] result = null;
		try {
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			// A non-positive length means 4096; a length of exactly 1 switches to reading one byte
			// at a time.
			if (bufferLength <= 0)
				bufferLength = 4096;

			if (bufferLength != 1) {
				byte[] b = new byte[bufferLength];
				for (;;) {
					int len = input.read(b, 0, b.length);
					if (len <= 0)
						break;
					bout.write(b, 0, len);
				}
			} else {
				int b = 0;
				while ((b = input.read()) != -1)
					bout.write(b);
			}

			result = bout.toByteArray();
			bout.close();
		} catch (Exception e) {
			// Any read failure returns null; the finally block closes the input either way.
			result = null;
		} finally {
			try {
				input.close();
			} catch (Exception e) {
			}
		}

		return result;
	}

	/**
	 * Redraws the currently visible view.
	 */
	public static void clearView() {
		if (surfaceView != null) {
			surfaceView.redraw();
		}
	}

	/**
	 * Looks up a string resource by name, with dashes replaced by
	 * underscores. Returns null if there is no such resource.
	 */
	public static String getResourceString(String name) {
		// Android resource names cannot contain dashes, so for example property.foo-bar is looked
		// up as property.foo_bar.
		String property = name.replace('-', '_');
		String str = null;
		Resources r = instance.getResources();

		// getIdentifier returns 0 when there is no such resource, which leaves the result null.
		int id = r.getIdentifier(property, "string", appPackage);
		if (id != 0)
			str = r.getString(id);

		return str;
	}

	/**
	 * Determines whether the given key event should be handled by this
	 * activity.
	 */
	private boolean isMappedKey(int keyCode) {
		// Its result becomes the key handlers' return value, so unmapped keys are reported as not
		// handled and Android's default handling still runs.
		for (int i = 0; i < keyMap.length; i++) {
			if (keyMap[i][0] == keyCode) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Opens a resource that was packaged as a raw resource. The raw resource
	 * is named "f" followed by the hex CRC32 of the resource path.
	 */
	public static InputStream openResource(String name) {
		if (name == null)
			return null;
		// The path is normalized before hashing, so "a.png" and "/a.png" find the same resource.
		if (!name.startsWith("/"))
			name = "/" + name;

		Resources r = instance.getResources();

		int id = 0;
		// The base name without extension, for example title from /img/title.png, is used only in
		// the log line and is replaced by the hash name below.
		int start = name.lastIndexOf("/") + 1;
		int end = name.lastIndexOf(".");

		if (end < 0)
			end = name.length();

		String modulename = name.substring(start, end);

		// Lookup using the file name hash
		if (id == 0) {
			// Hashes the full normalized path using the platform charset; toHexString drops
			// leading zeros, so a CRC of 0x0000ABCD gives the name fabcd.
			modulename = "f" + Integer.toHexString(crc32(name.getBytes()));
			id = r.getIdentifier(modulename, "raw", appPackage);
		}

		if (id == 0) {
			Log.w("Class.getResourceAsStream()", "[" + name + "] does not exist!");
			return null;
		}

		Log.v("Class.getResourceAsStream()", "[" + name + "] " + modulename);
		// The raw stream is wrapped in a ResourceInputStream, with 32768 passed as its buffer
		// size.
		return new ResourceInputStream(r.openRawResource(id), 32768);
	}

	/**
	 * Determines whether the display is ready, i.e. not currently drawing.
	 */
	public static boolean isViewIdle() {
		return surfaceView.isReady();
	}

	/**
	 * Does nothing.
	 */
	public static void noOp() {

	}

	@SuppressWarnings("unchecked")
	private void loadMidlet(String className) {
		try {
			// The class needs a public no-argument constructor; on failure the error is only
			// printed and midlet stays null, so later null checks skip it.
			Class<MidletActivity> midletClass = (Class<MidletActivity>) Class.forName(className);
			J2MEProxy.midlet = midletClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();

			// Print root cause if an illegal argument exception is thrown.
			if (e.getCause() != null) {
				e.getCause().printStackTrace();
			}
		}
	}

	/**
	 * Render some debug text.
	 */
	public void drawDebugInfo(Canvas c) {
		Paint p = new Paint(0);
		p.setColor(0x00FF00FF);
		if (config != null) {
			c.drawText("Orientation: " + config.orientation, 10, 10, p);
		} else {
			c.drawText("Config is null", 10, 10, p);
		}
	}

	/**
	 * Sets the given view as the content view on the UI thread.
	 */
	public void showView(View v) {
		// Posting through runOnUiThread lets any thread request a view change.
		runOnUiThread(new ViewSetter(this, v));
	}

	/**
	 * Loads preferences for the app.
	 * 
	 * @return whether bitmap filtering is enabled
	 */
	public boolean loadAppSettings() {
		// Integer.valueOf throws if the resource is not a whole number; Boolean.valueOf below is
		// true only for the text true, ignoring case.
		String str = getString(R.string.app_width);
		appWidth = Integer.valueOf(str);

		str = getString(R.string.app_height);
		appHeight = Integer.valueOf(str);

		str = getString(R.string.app_noSystemExit);
		noSystemExit = Integer.valueOf(str) != 0;

		boolean filter = Boolean.valueOf(getString(R.string.app_filter));

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		displayWidth = dm.widthPixels;
		displayHeight = dm.heightPixels;

		// A zero or negative app size means the midlet uses the full display.
		if (appWidth <= 0 || appHeight <= 0) {
			appWidth = displayWidth;
			appHeight = displayHeight;
		}

		if (appWidth > appHeight)
			landscape = true;

		viewRect = null;
		return filter;
	}

	/**
	 * Retrieves the visible canvas instance, or returns null if it is not
	 * created.
	 */
	public GameCanvas getCanvas() {
		ViewHolder d = DisplayManager.forContext(midlet).getDisplay();
		GameCanvas c = null;

		// Only a displayed GameCanvas is returned; any other kind of display yields null, so
		// callers null-check on each call.
		if (d != null && d instanceof GameCanvas) {
			c = (GameCanvas) d;
		}

		return c;
	}

	long lastWakeTime = 0;

	void keepAwake() {
		// Throttled to once every 5000 ms; the ON_AFTER_RELEASE flag makes the release restart the
		// user-activity timer, which keeps the screen on longer.
		if ((lastWakeTime + 5000) < System.currentTimeMillis()) {
			lastWakeTime = System.currentTimeMillis();
			try {
				wakeLock.acquire();
				wakeLock.release();
			} catch (Exception e) {

			}
		}
	}

	public int getAppWidth() {
		return appWidth;
	}

	public int getAppHeight() {
		return appHeight;
	}

	/**
	 * trackDirection and lastTrackTime are also read and written by the TrackballReleaser thread.
	 */
	long lastEventTime = 0;
	int lastPointerX = -1;
	int lastPointerY = -1;
	int pressPointerX = -1;
	int pressPointerY = -1;
	int trackDirection = 0;
	boolean trackHeld = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent e) {
		if (!suspended) {
			keepAwake();

			// If view rect has not been set, then calculate from display
			int displayX = 0;
			int displayY = 0;
			GameCanvas c = getCanvas();
			if (c == null) {
				// The event is still consumed when no canvas is shown.
				return true;
			}

			if (viewRect == null) {
				viewRect = new Rect();
				surfaceView.getGlobalVisibleRect(viewRect);
			}

			int action = e.getAction();
			float x = e.getX();
			float y = e.getY();

			// Worked example: with the view at left 0, top 50, right 480 and bottom 850, and an
			// app size of 240x320, a touch at (240, 450) becomes (240, 400) and then (120, 160).
			x = x - viewRect.left;
			y = y - viewRect.top;

			x = x < 0 ? 0 : x;
			y = y < 0 ? 0 : y;

			displayX = (int) (x / (viewRect.right - viewRect.left) * appWidth);
			displayY = (int) (y / (viewRect.bottom - viewRect.top) * appHeight);

			switch (action) {
			case MotionEvent.ACTION_UP:
				lastPointerX = -1;
				lastPointerY = -1;
				c.pointerReleased(displayX, displayY);
				lastTouchTime = 0;
				break;
			case MotionEvent.ACTION_DOWN:
				lastPointerX = -1;
				lastPointerY = -1;
				c.pointerPressed(displayX, displayY);
				lastTouchTime = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Drags are sent at most once every 50 ms and moves in between are dropped; press
				// and release set lastTouchTime to 0, so the first move after them always passes.
				if ((lastTouchTime + 50) < System.currentTimeMillis()) {
					c.pointerDragged(displayX, displayY);
					lastPointerX = displayX;
					lastPointerY = displayY;
					lastTouchTime = System.currentTimeMillis();
				}
				break;
			}
		}
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Kept for drawDebugInfo.
		config = newConfig;
		orientation = newConfig.orientation;
		// Re-reads the app and display sizes before resetBuffers, so the back buffer is rebuilt at
		// the new size.
		loadAppSettings();

		Log.i("J2MEProxy", "app configuration changed!");

		Log.i("J2MEProxy", "size is: " + displayWidth + ", " + displayHeight);

		if (surfaceView != null) {
			surfaceView.resetBuffers(displayWidth, displayHeight);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		suspended = false;
		super.onCreate(savedInstanceState);
		System.out.println("on create");

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// keepAwake pulses this lock.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "My Tag");
	}

	@Override
	protected void onDestroy() {
		System.out.println("destroying");

		// When false, the static midlet is kept, and a later onStart only resumes it.
		if (noSystemExit) {
			if (midlet != null) {
				midlet.destroyApp();
			}

			midlet = null;
			instance = null;
			contentView = null;
		}

		super.onDestroy();
		System.out.println("on destroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (suspended)
			return true;

		// The repeated onKeyDown calls for a held key are ignored until onKeyUp clears
		// lastKeyCode, so holding DPAD_UP sends a single keyPressed(1).
		if (lastKeyCode == keyCode)
			return true;

		lastKeyCode = keyCode;

		if (getCanvas() != null) {
			getCanvas().keyPressed(mapKeyCode(keyCode), 0);
		}

		// Unmapped keys still reach the canvas with their raw code, but returning false also lets
		// the system handle them.
		return isMappedKey(keyCode);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		if (suspended)
			return true;

		if (getCanvas() != null) {
			getCanvas().keyTapped(mapKeyCode(keyCode));
		}

		return isMappedKey(keyCode);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (suspended)
			return true;

		lastKeyCode = 0;
		keepAwake();
		if (getCanvas() != null) {
			getCanvas().keyReleased(mapKeyCode(keyCode), 0);
		}

		return isMappedKey(keyCode);
	}

	@Override
	protected void onPause() {
		super.onPause();
		System.out.println("on pause");

		// Skipped while suspended, matching the focus handler.
		if ((midlet != null) && (!suspended)) {
			midlet.pause();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("on restart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("on resume");

		try {
			if (midlet != null) {
				midlet.resume();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		suspended = false;
		System.out.println("on start " + midlet);

		// Runs only while no midlet exists; instance and appPackage are set first, and the
		// settings before loadMidlet, so they are in place before the midlet's constructor runs.
		if (midlet == null) {
			instance = this;
			appPackage = instance.getClass().getPackage().getName();
			midletClass = this.getString(R.string.app_class);

			Thread t = new Thread(new TrackballReleaser(this));
			t.setName("Trackball");
			t.start();

			// Created with both the back buffer and filtering off.
			surfaceView = new GameSurface(this, false, false);
			loadAppSettings();

			Log.i("J2MEProxy", "Starting MIDlet: " + midletClass);
			Log.i("J2MEProxy", "Display size is: " + displayWidth + "x" + displayHeight);
			Log.i("J2MEProxy", "App size is    : " + appWidth + "x" + appHeight);

			loadMidlet(midletClass);
		}

		try {
			if (midlet != null) {
				// Resume is sent on every start, including the first one after loading.
				midlet.resume();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.out.println("on stop");
	}

	long lastTrackTime;
	private int trackSteps;

	// MIDP game action codes: 1 up, 6 down, 2 left, 5 right, 8 fire
	@Override
	public boolean onTrackballEvent(MotionEvent e) {
		super.onTrackballEvent(e);

		if (suspended)
			return true;

		switch (e.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Outside held mode, a pending direction key is released before fire (8) is pressed,
			// so the two never overlap.
			if (!trackHeld) {
				if (trackDirection != 0 && getCanvas() != null) {
					getCanvas().keyReleased(trackDirection, 0);
					trackDirection = 0;
				}
			}

			if (getCanvas() != null) {
				getCanvas().keyPressed(8, 0);
			}

			break;
		case MotionEvent.ACTION_UP:
			if (!trackHeld) {
				if (trackDirection != 0 && getCanvas() != null) {
					getCanvas().keyReleased(trackDirection, 0);
					trackDirection = 0;
				}
			}

			if (getCanvas() != null) {
				getCanvas().keyReleased(8, 0);
			}

			break;
		case MotionEvent.ACTION_MOVE:
			float x = e.getX();
			float y = e.getY();

			// Tiny movements count as zero, so they give no direction.
			x = (Math.abs(x) < 0.01f) ? 0 : x;
			y = (Math.abs(y) < 0.01f) ? 0 : y;

			int newdir = 0;
			// The larger axis wins and a tie goes to vertical: x = -0.3, y = 0.1 gives 2, and x =
			// y = 0 gives 0.
			if (Math.abs(x) > Math.abs(y)) {
				// left / right
				if (x < 0)
					newdir = 2;
				else if (x > 0)
					newdir = 5;
			} else {
				// top / bottom
				if (y < 0)
					newdir = 1;
				else if (y > 0)
					newdir = 6;
			}

			// Held mode counts consecutive moves in one direction and resets on a change; the
			// fourth matching move makes trackSteps 4, which sends a press and release of that
			// direction and clears the count.
			if (trackHeld) {
				if (newdir != 0) {
					if (newdir == trackDirection || trackDirection == 0) {
						trackSteps++;
						trackDirection = newdir;
					} else {
						trackSteps = 0;
						trackDirection = 0;
					}
				}

				if (getCanvas() != null && trackSteps > 3) {
					if (newdir != 0) {
						getCanvas().keyPressed(newdir, 0);
						getCanvas().keyReleased(newdir, 50);
					}

					trackSteps = 0;
					trackDirection = 0;
				}

				return true;
			}

			// Outside held mode, the new direction is pressed and the old one released;
			// lastTrackTime lets TrackballReleaser release it after 150 ms without movement.
			if (newdir != 0) {
				lastTrackTime = System.currentTimeMillis();
				if (trackDirection != newdir && getCanvas() != null) {
					if (trackDirection != 0) {
						getCanvas().keyReleased(trackDirection, 0);
					}

					System.out.println("track press: " + newdir);
					getCanvas().keyPressed(newdir, 0);
					trackDirection = newdir;
				}
			}

			break;
		}

		return true;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (suspended) {
			return;
		}

		if (midlet != null) {
			// Losing focus pauses the midlet and stops the canvas; regaining it resumes both in
			// the reverse order.
			if (!hasFocus) {
				midlet.pause();

				if (getCanvas() != null) {
					getCanvas().stop();
				}
			} else {
				try {
					midlet.resume();
					if (getCanvas() != null) {
						getCanvas().start();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
