/*
 * Wraps an Android Bitmap decoded from bytes, from a resource or from a region of another sprite,
 * and creates a Painter when the bitmap is mutable. getRotated builds each of up to eight
 * transformed copies with BaseTransform on first request and keeps them for reuse; index 0 is the
 * bitmap itself.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import midlet.android.J2MEProxy;

import java.io.InputStream;

public class SpriteImage {

    private Bitmap bitmap;
    private Painter painter;
    private Bitmap[] rotatedCache;

    public SpriteImage() {}

    /**
     * Only a mutable bitmap gets a Painter to draw onto it; otherwise painter stays null.
     */
    private SpriteImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap.isMutable())
            painter = new Painter(bitmap);
    }

    /**
     * Any failure, such as a region outside the source bitmap, is rethrown as an
     * IllegalArgumentException without its cause.
     */
    public static SpriteImage extractRegion(SpriteImage sprite, int x, int y, int width, int height, int transform) {
        try {
            Matrix matrix = BaseTransform.createTransform(transform);
            Bitmap bitmap = Bitmap.createBitmap(sprite.getBitmap(), x, y, width, height, matrix, false);
            return new SpriteImage(bitmap);
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public static SpriteImage load(InputStream stream) {
        byte[] data = J2MEProxy.readAll(stream, 8192);
        return decodeBytes(data, 0, data.length);
    }

    public static SpriteImage loadResource(String name) {
        return load(J2MEProxy.openResource(name));
    }

    /**
     * decodeByteArray returns null for undecodable data, so the constructor's isMutable call
     * throws and the catch turns that into IllegalArgumentException.
     */
    public static SpriteImage decodeBytes(byte[] data, int offset, int length) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, offset, length);
            return new SpriteImage(bitmap);
        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * transform must be 0 to 7. Slot 0 is seeded with the original so transform 0 never copies,
     * and every built copy is held for as long as this sprite lives.
     */
    public Bitmap getRotated(int transform) {
        if (rotatedCache == null) {
            rotatedCache = new Bitmap[8];
            rotatedCache[0] = bitmap;
        }
        if (rotatedCache[transform] == null) {
            Matrix matrix = BaseTransform.createTransform(transform);
            rotatedCache[transform] = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return rotatedCache[transform];
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
