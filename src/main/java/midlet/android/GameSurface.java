/*
 * Renders the current game canvas onto an Android surface, either straight onto the locked surface
 * canvas or through an off-screen RGB_565 bitmap that is then scaled to the view size. redraw
 * locks the holder's canvas, calls draw, which goes to onDraw, and then posts the result. The
 * drawing flag stops a second redraw from starting while one is in progress, and isReady reports
 * it. The back buffer and its Painter are created lazily on the first frame, and resetBuffers
 * drops both so the next frame rebuilds them; until a game canvas exists, a loading message is
 * drawn instead.
 */
package midlet.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import unnamed.GameCanvas;
import unnamed.Painter;

public class GameSurface extends SurfaceView implements SurfaceHolder.Callback {

	private Bitmap backBuffer;
	private Painter renderer;
	/**
	 * Set by redraw before locking the canvas; onDraw clears it both when the canvas is null and
	 * in its finally block after painting.
	 */
	private boolean drawing;

	private boolean antiAlias;

	/**
	 * Initialized after super(c) has run, so getHolder is valid here; the constructor then
	 * registers this view for surface callbacks.
	 */
	public SurfaceHolder holder = getHolder();
	private boolean useBackBuffer;

	public GameSurface(Context c, boolean useBackBuffer, boolean antiAlias) {
		super(c);
		holder.addCallback(this);

		this.useBackBuffer = useBackBuffer;
		this.antiAlias = antiAlias;
	}

	@Override
	public void draw(Canvas c) {
		// Goes straight to onDraw without calling super.draw, so only this class's painting
		// reaches the canvas.
		onDraw(c);
	}

	/**
	 * Clears the backbuffer so it will be recreated. This is called when the
	 * configuration changes.
	 * 
	 * @param width
	 * @param height
	 */
	public void resetBuffers(int width, int height) {
		// Both are cleared together because in back-buffer mode the Painter wraps the old bitmap;
		// keeping one without the other would paint into a buffer of the wrong size.
		backBuffer = null;
		renderer = null;

		if (J2MEProxy.instance.getCanvas() != null) {
		}
	}

	public boolean isReady() {
		return !this.drawing;
	}

	public void redraw() {
		if (!this.drawing) {
			drawing = true;
			Canvas c = null;
			try {
				synchronized (holder) {
					// lockCanvas can return null, for example while the surface is not ready;
					// onDraw handles that by clearing the drawing flag.
					c = holder.lockCanvas();
					draw(c);
				}
			} finally {
				try {
					// Posting is in the finally block so the canvas is released even if painting
					// throws; the exception from posting a null canvas is ignored.
					holder.unlockCanvasAndPost(c);
				} catch (Exception e) {

				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas c) {
		if (c == null) {
			drawing = false;
			return;
		}

		try {
			GameCanvas gc = J2MEProxy.instance.getCanvas();
			if (gc != null) {
				if (useBackBuffer) {
					if (backBuffer == null) {
						// The buffer uses the app's logical size rather than the view size, so the
						// midlet always paints at the same resolution.
						final int width = J2MEProxy.instance.getAppWidth();
						final int height = J2MEProxy.instance.getAppHeight();
						Log.w("onDraw", "creating backbuffer: " + width + ", " + height);
						backBuffer = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
					}
					synchronized (backBuffer) {
						if (renderer == null)
							renderer = new Painter(backBuffer);

						renderer.reset();
						gc.paint(renderer);

						final Rect src = new Rect(0, 0, backBuffer.getWidth(), backBuffer.getHeight());
						// The destination is the whole view, so the bitmap is stretched to fit: a
						// 240x320 buffer in a 480x640 view is drawn at twice the size, smoothed
						// only when antiAlias sets FILTER_BITMAP_FLAG.
						final Rect dst = new Rect(0, 0, getWidth(), getHeight());
						final Paint p = new Paint(antiAlias ? Paint.FILTER_BITMAP_FLAG : 0);
						c.drawBitmap(backBuffer, src, dst, p);
					}
				} else {
					// In direct mode the Painter is bound to the first Canvas it is given and
					// reused for later frames.
					if (renderer == null)
						renderer = new Painter(c);

					renderer.reset();
					gc.paint(renderer);
				}
			} else {
				Paint p = new Paint(0);
				p.setColor(Color.WHITE);
				c.drawText("Loading...", 10, 10, p);
			}
		} finally {
			drawing = false;
		}

		// Drawn after the frame, so it appears on top; this also runs on the loading-screen path.
		J2MEProxy.instance.drawDebugInfo(c);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Do nothing.
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Do nothing.
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Do nothing.
	}
}
