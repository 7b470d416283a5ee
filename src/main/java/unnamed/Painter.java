/*
 * Wraps an Android Canvas in a game-coordinate drawing API. It handles anchored and transformed
 * image blits, anchored text, filled and outlined rectangles, and clip bookkeeping. The static
 * scale factors map game coordinates to canvas pixels unless noScale is set. The static
 * initializer sets scale 1 and noScale true. Every draw reuses one Paint and the srcRect and
 * dstRect fields instead of allocating, so colour, style and font set by one call carry over to
 * the next.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;

public class Painter {
    /**
     * These are shared by every Painter. Multiplying by them turns game units into canvas pixels,
     * and dividing turns canvas pixels back into game units.
     */
    private static float scaleFactorX;
    private static float scaleFactorY;
    private static boolean noScale;
    /**
     * The clip origin and size, in game units, as cached by reset or updateClip.
     */
    private int originX;
    private int originY;
    private int clipWidth;
    private int clipHeight;
    /**
     * The canvas translation in game units, read from the matrix values at indices 2 and 5.
     */
    private int translateX;
    private int translateY;
    private int width;
    private int height;
    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;
    private float[] matrixValues;
    private Rect srcRect;
    private Rect dstRect;
    private Rect clipBounds;
    private TextFont font;
    private Matrix matrix;
    private int savedState;

    /**
     * Draws into its own Canvas over the given bitmap, using a Paint with no flags. reset then
     * sets the clip to the whole bitmap.
     */
    public Painter(final Bitmap bitmap) {
        this.matrixValues = new float[9];
        this.bitmap = bitmap;
        this.paint = new Paint(0);
        this.canvas = new Canvas(this.bitmap);
        this.width = this.bitmap.getWidth();
        this.height = this.bitmap.getHeight();
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        this.matrix = this.canvas.getMatrix();
        this.savedState = 0;
        this.setFont(TextFont.createDefault());
        this.reset();
    }

    public Painter(final Canvas canvas) {
        this(canvas, canvas.getWidth(), canvas.getHeight());
    }

    /**
     * The given width and height, not the canvas's own size, set the full-size clip that reset
     * applies.
     */
    public Painter(final Canvas canvas, final int width, final int height) {
        this.matrixValues = new float[9];
        this.paint = new Paint();
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        this.matrix = this.canvas.getMatrix();
        this.clipBounds = this.canvas.getClipBounds();
        this.savedState = 0;
        this.setFont(TextFont.createDefault());
        this.reset();
    }

    /**
     * Fills the passed rect in place and returns it. With scale 1.5, x 10 and w 20, it gives left
     * 15 and right 45. Casts truncate toward zero.
     */
    private Rect scaleRect(final Rect rect, final int x, final int y, final int w, final int h, final float scaleX, final float scaleY) {
        if (Painter.noScale) {
            rect.left = x;
            rect.right = x + w;
        } else {
            rect.left = (int) (x * scaleX);
            rect.right = (int) ((x + w) * scaleX);
        }
        if (Painter.noScale) {
            rect.top = y;
            rect.bottom = y + h;
        } else {
            rect.top = (int) (y * scaleY);
            rect.bottom = (int) ((y + h) * scaleY);
        }
        return rect;
    }

    private Rect toDestRect(final int x, final int y, final int w, final int h) {
        return this.scaleRect(this.dstRect, x, y, w, h, Painter.scaleFactorX, Painter.scaleFactorY);
    }

    /**
     * Replaces the canvas clip with the full width × height area and zeroes the cached origin and
     * translation. It does not change the canvas matrix.
     */
    public void reset() {
        this.originX = 0;
        this.originY = 0;
        this.clipWidth = this.width;
        this.clipHeight = this.height;
        this.translateY = 0;
        this.translateX = 0;
        this.clipBounds = new Rect(0, 0, this.clipWidth, this.clipHeight);
        this.canvas.clipRect(this.clipBounds, Region.Op.REPLACE);
    }

    public void setColor(final int rgb) {
        // Alpha is forced to opaque, so 0x123456 becomes 0xFF123456.
        this.paint.setColor(0xFF000000 | rgb);
    }

    public void setColorRgb(final int red, final int green, final int blue) {
        // Each component is masked to 8 bits, so red 300 becomes 44, giving 0x2C0000.
        this.setColor(((red & 0xFF) << 16) + ((green & 0xFF) << 8) + (blue & 0xFF));
    }

    /**
     * Region.Op.REPLACE discards any earlier clip instead of intersecting with it. updateClip then
     * refreshes the cached values.
     */
    public void clipRect(final int x, final int y, final int w, final int h) {
        this.canvas.clipRect(x * Painter.scaleFactorX, y * Painter.scaleFactorY, (x + w) * Painter.scaleFactorX, (y + h) * Painter.scaleFactorY, Region.Op.REPLACE);
        this.updateClip();
    }

    public void drawImage(final SpriteImage spriteImage, final int x, final int y, final int anchor) {
        this.drawImageTransformed(spriteImage, 0, 0, spriteImage.getWidth(), spriteImage.getHeight(), 0, x, y, anchor);
    }

    /**
     * A null image draws nothing. Transforms 1 to 3 mirror the source rectangle inside the rotated
     * bitmap. For example, transform 1 with a bitmap height of 40, srcY 0 and h 10 reads from srcY
     * 30. Other non-zero transforms use the rotated bitmap with unchanged coordinates.
     */
    public void drawImageTransformed(final SpriteImage spriteImage, int srcX, int srcY, final int w, final int h, final int transform, int x, int y, final int anchor) {
        if (spriteImage == null) {
            return;
        }
        Bitmap rotated;
        if (transform != 0) {
            rotated = spriteImage.getRotated(transform);
            switch (transform) {
                case 1: {
                    srcY = rotated.getHeight() - srcY - h;
                    break;
                }
                case 2: {
                    srcX = rotated.getWidth() - srcX - w;
                    break;
                }
                case 3: {
                    srcX = rotated.getWidth() - srcX - w;
                    srcY = rotated.getHeight() - srcY - h;
                    break;
                }
            }
        } else {
            rotated = spriteImage.getBitmap();
        }
        // anchor 20 is top-left; other values shift the destination point
        if (anchor != 20) {
            // Bit 0x1 centers x, otherwise bit 0x8 right-aligns it. Bit 0x2 centers y, otherwise
            // bit 0x20 bottom-aligns it. For example, anchor 3 with a 20×10 image at (100, 50)
            // draws from (90, 45).
            if ((anchor & 0x1) > 0) {
                x -= w >> 1;
            } else if ((anchor & 0x8) > 0) {
                x -= w;
            }
            if ((anchor & 0x2) > 0) {
                y -= h >> 1;
            } else if ((anchor & 0x20) > 0) {
                y -= h;
            }
        }
        this.srcRect.left = srcX;
        this.srcRect.right = srcX + w;
        this.srcRect.top = srcY;
        this.srcRect.bottom = srcY + h;
        // The destination keeps the source size, scaled only by the static factors, so images are
        // never stretched to fit.
        if (Painter.noScale) {
            this.dstRect.left = x;
            this.dstRect.right = x + w;
            this.dstRect.top = y;
            this.dstRect.bottom = y + h;
        } else {
            this.dstRect.left = (int) (x * Painter.scaleFactorX);
            this.dstRect.right = (int) ((x + w) * Painter.scaleFactorX);
            this.dstRect.top = (int) (y * Painter.scaleFactorY);
            this.dstRect.bottom = (int) ((y + h) * Painter.scaleFactorY);
        }
        this.canvas.drawBitmap(rotated, this.srcRect, this.dstRect, this.paint);
    }

    public void setFont(final TextFont font) {
        this.font = font;
        font.apply(this.paint);
    }

    /**
     * Alignment comes from anchor bits 0x1 and 0x8. The baseline starts half a line below y, moves
     * up a full line for bit 0x20, or up half a line when any bit of 0x42 is set. For example,
     * lineHeight 16, y 100 and anchor 0x21 give a centered baseline at 92.
     */
    public void drawText(final String text, final int x, final int y, final int anchor) {
        if (this.font == null) {
            this.setFont(TextFont.createDefault());
        }
        final Paint.Align align = ((anchor & 0x1) > 0) ? Paint.Align.CENTER : (((anchor & 0x8) > 0) ? Paint.Align.RIGHT : Paint.Align.LEFT);
        final int lineHeight = this.getFont().getLineHeight();
        int baseline = (lineHeight >> 1) + y;
        if ((anchor & 0x20) > 0) {
            baseline -= lineHeight;
        } else if ((anchor & 0x42) > 0) {
            baseline -= (lineHeight >> 1);
        }
        this.paint.setTextAlign(align);
        this.paint.setAntiAlias(true);
        this.paint.setSubpixelText(true);
        this.canvas.drawText(text, x, baseline, this.paint);
        // Antialiasing and subpixel text are switched off again so later image and rectangle draws
        // through the shared Paint don't use them.
        this.paint.setAntiAlias(false);
        this.paint.setSubpixelText(false);
    }

    public int getClipWidth() {
        return this.clipWidth;
    }

    public int getClipHeight() {
        return this.clipHeight;
    }

    /**
     * Converts the canvas clip bounds back to game units and reads the translation from the
     * current canvas matrix.
     */
    public void updateClip() {
        this.canvas.getClipBounds(this.clipBounds);
        this.originX = (int) (this.clipBounds.left / Painter.scaleFactorX);
        this.originY = (int) (this.clipBounds.top / Painter.scaleFactorY);
        this.clipHeight = (int) ((this.clipBounds.bottom - this.clipBounds.top) / Painter.scaleFactorX);
        this.clipWidth = (int) ((this.clipBounds.right - this.clipBounds.left) / Painter.scaleFactorY);
        this.canvas.getMatrix(this.matrix);
        this.matrix.getValues(this.matrixValues);
        this.translateX = (int) (this.matrixValues[2] / Painter.scaleFactorX);
        this.translateY = (int) (this.matrixValues[5] / Painter.scaleFactorY);
    }

    /**
     * A negative width or height skips drawing. The shared dstRect is filled by toDestRect before
     * drawRect reads it.
     */
    public void fillRect(final int x, final int y, final int w, final int h) {
        if (w < 0 || h < 0) {
            return;
        }
        this.paint.setStyle(Paint.Style.FILL);
        this.toDestRect(x, y, w, h);
        this.canvas.drawRect(this.dstRect, this.paint);
    }

    public TextFont getFont() {
        if (this.font == null) {
            this.setFont(TextFont.createDefault());
        }
        return this.font;
    }

    public void drawRect(final int x, final int y, final int w, final int h) {
        if (w < 0 || h < 0) {
            return;
        }
        // STROKE outlines the rectangle and stays set on the shared Paint until another call
        // changes the style.
        this.paint.setStyle(Paint.Style.STROKE);
        this.toDestRect(x, y, w, h);
        this.canvas.drawRect(this.dstRect, this.paint);
    }

    public int getOriginX() {
        return this.originX;
    }

    public int getOriginY() {
        return this.originY;
    }

    static {
        // With these defaults, game coordinates pass to the canvas unchanged.
        Painter.scaleFactorX = 1.0f;
        Painter.scaleFactorY = 1.0f;
        Painter.noScale = true;
    }
}
