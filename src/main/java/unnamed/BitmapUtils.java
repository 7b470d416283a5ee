package unnamed;

import java.io.IOException;

/**
 * Static helpers for cutting sub-images and loading image resources; none of them throw, failures
 * come back as null.
 */
public final class BitmapUtils {
    private static int callCount;
    private static String lastPath;
    private static boolean cacheEnabled;

    /**
     * Creates a new sprite image from a sub-region of {@code source}.
     * Returns {@code null} when the creation fails.
     *
     * @param source the source sprite image
     * @param x      left edge of the sub-region (px)
     * @param y      top edge of the sub-region (px)
     * @param w      width of the sub-region (px)
     * @param h      height of the sub-region (px)
     * @param transform value forwarded to
     *               {@link SpriteImage#extractRegion}
     * @return the extracted image, or {@code null} on failure
     */
    public static final SpriteImage transform(final SpriteImage source,
                                              final int x, final int y, final int w, final int h,
                                              final int transform) {
        callCount++;
        try {
            return SpriteImage.extractRegion(source, x, y, w, h, transform);
        } catch (Exception ex) {
            // The stack trace is printed and null returned, so every caller must check for null.
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a region given in a width x height reference space onto the source's real size, e.g.
     * source 200 px wide, width 100, x 10 gives x 20. This arithmetic runs outside the try, so
     * width or height 0 throws ArithmeticException.
     */
    public static final SpriteImage transform(final SpriteImage source, final int x, final int y, final int w, final int h, final int transform, final int width,
                                              final int height) {
        return transform(source, source.getWidth() * x / width, source.getHeight() * y / height, source.getWidth() * w / width, source.getHeight() * h / height, transform);
    }

    /**
     * Loads an image resource by path. I/O failures are swallowed and the
     * method returns {@code null}.
     *
     * @param resourcePath resource path
     * @return the loaded {@link SpriteImage}, or {@code null} on failure
     */
    public static final SpriteImage loadImage(final String resourcePath) {
        lastPath = resourcePath;
        SpriteImage result = null;
        try {
            callCount++;
            // Any exception leaves result null, with nothing logged.
            result = SpriteImage.loadResource(resourcePath);
        } catch (Exception ex) {
        }
        return result;
    }

    static {
        BitmapUtils.cacheEnabled = false;
    }
}
