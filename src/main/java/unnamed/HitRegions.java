/*
 * Keeps a static list of rectangles recorded as images and sprites are drawn, each tagged with an
 * id and extra data, so a pointer position can be mapped back to what was drawn there. findHit
 * scans from the newest region back, so later regions win where they overlap. The match stays in
 * lastHitId and lastHitData until the next lookup or clear. In keypad mode the draw helpers draw
 * without recording anything.
 */
package unnamed;

import java.util.Vector;

public class HitRegions {

    public static Vector regions;
    public static int lastHitId = -1;
    public static int lastHitData = -1;

    public static int getLastHitId() {
        return lastHitId;
    }

    /**
     * Edges are excluded: a region at 10,10 sized 20 by 20 matches x and y only from 11 to 29.
     * With no list or no match, both last values become -1.
     */
    public static int findHit(int x, int y) {
        Bounds hitRegion;

        if (regions != null) {
            for (int i = regions.size() - 1; i >= 0; --i) {
                hitRegion = (Bounds) regions.elementAt(i);
                
                if (x > hitRegion.posX && x < hitRegion.posX + hitRegion.sizeW &&
                    y > hitRegion.posY && y < hitRegion.posY + hitRegion.sizeH) {

                    lastHitId = hitRegion.hitId;
                    lastHitData = hitRegion.hitData;
                    return lastHitId;
                }
            }
        }

        lastHitId = -1;
        lastHitData = -1;
        return lastHitId;
    }

    public static void addRegion(int x, int y, int width, int height, int id, int data) {
        Bounds region = new Bounds(x, y, width, height, id, data);
        if(regions == null) {
            regions = new Vector();
        }
        regions.addElement(region);
    }

    /**
     * Anchor bit 1 centres horizontally and bit 8 places x at the right edge, with bit 1 winning
     * if both are set; bits 2 and 32 do the same vertically. Width 40 at x 100 with bit 1 gives a
     * region from 80 to 120.
     */
    public static void addAlignedRegion(int x, int y, int width, int height, int anchor, int id, int data) {
        if ((anchor & 1) != 0) {
            x -= width >> 1;
        } else if ((anchor & 8) != 0) {
            x -= width;
        }

        if ((anchor & 2) != 0) {
            y -= height >> 1;
        } else if ((anchor & 32) != 0) {
            y -= height;
        }

        addRegion(x, y, width, height, id, data);
    }

    /**
     * Draws the image, then in touch mode records its on-screen rectangle using the same anchor
     * shifts as addAlignedRegion.
     */
    public static void drawImage(Painter painter, SpriteImage image, int x, int y, int anchor, int id, int data) {
        painter.drawImage(image, x, y, anchor);

        if (!SoundManager.keypadMode) {
            int adjustedX = x;
            int adjustedY = y;
            if ((anchor & 2) != 0) {
                adjustedY = y - (image.getHeight() >> 1);
            } else if ((anchor & 32) != 0) {
                adjustedY = y - image.getHeight();
            }

            if ((anchor & 1) != 0) {
                adjustedX = x - (image.getWidth() >> 1);
            } else if ((anchor & 8) != 0) {
                adjustedX = x - image.getWidth();
            }

            addRegion(adjustedX, adjustedY, image.getWidth(), image.getHeight(), id, data);
        }
    }

    public static void drawSprite(Painter painter, TiledLabel sprite, int x, int y, int anchor, int id, int data) {
        drawSprite(painter, sprite, x, y, anchor, id, data, false);
    }

    /**
     * skipImages is only passed to paint; the region is recorded from the sprite's size either
     * way.
     */
    public static void drawSprite(Painter painter, TiledLabel sprite, int x, int y, int anchor, int id, int data, boolean skipImages) {
        sprite.paint(painter, x, y, anchor, skipImages);

        if (!SoundManager.keypadMode) {
            int adjustedX = x;
            int adjustedY = y;
            if ((anchor & 2) != 0) {
                adjustedY = y - (sprite.getHeight() >> 1);
            } else if ((anchor & 32) != 0) {
                adjustedY = y - sprite.getHeight();
            }

            if ((anchor & 1) != 0) {
                adjustedX = x - (sprite.getWidth() >> 1);
            } else if ((anchor & 8) != 0) {
                adjustedX = x - sprite.getWidth();
            }

            addRegion(adjustedX, adjustedY, sprite.getWidth(), sprite.getHeight(), id, data);
        }
    }

    public static int getLastHitData() {
        return lastHitData;
    }

    /**
     * Empties the list in place and resets both last values to -1.
     */
    public static void clear() {
        if (regions != null) {
            regions.removeAllElements();
        }

        lastHitId = -1;
        lastHitData = -1;
    }
}
