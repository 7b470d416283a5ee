/*
 * Draws a text label over a frame of a left cap (images[0]), repeated middle tiles (images[1]) and
 * a right cap (images[2]), with the tile count taken from the text width. When built with a width
 * limit and the text is wider than the frame can grow, paint sways the text back and forth inside
 * a clip. Without images[1] the label is just the text, sized from the font.
 */
package unnamed;

class TiledLabel
    {
    private String text;
    private TextRenderer font;
    private SpriteImage[] images;
    private int tileAreaWidth;
    private int tileHeight;
    private boolean animated;
    private int textWidth;
    private int offset;
    private int direction;
    private int frame;
    private int swayLimit;
    private int tileCount;
    private int frameCount;

    /**
     * Uses as many middle tiles as fit in the text width, at least one: text 100 wide over
     * 16-pixel tiles gives 6, and with 8-pixel caps a width of 112. All three images must exist
     * when images[1] does.
     */
    TiledLabel(String text, TextRenderer font, SpriteImage[] images) {
        this.text = text;
        this.font = font;
        this.images = images;
        int textTileWidth = font.measureWidth(this.text, 1);
        int textTileHeight = font.getHeight();
        animated = false;
        if (this.images != null && this.images[1] != null) {
            int t = textTileWidth / this.images[1].getWidth();
            tileCount = t < 1 ? 1 : t;
            int endsWidth = this.images[0].getWidth() + this.images[2].getWidth();
            tileAreaWidth = endsWidth + (tileCount * this.images[1].getWidth());
            tileHeight = this.images[1].getHeight();
        } else {
            tileAreaWidth = textTileWidth;
            tileHeight = textTileHeight;
        }
    }

    TiledLabel(String text, TextRenderer font, SpriteImage[] images,
            int width) {
        this.text = text;
        this.font = font;
        this.images = images;
        int textTileWidth = font.measureWidth(this.text, 1);
        int textTileHeight = font.getHeight();
        if (this.images != null && this.images[1] != null) {
            int t = textTileWidth / this.images[1].getWidth();
            // If one extra tile would exceed the limit, the count is recomputed leaving two tiles'
            // worth for the caps: text 200, tile 16, width 150 gives 12 at first, then (150 - 32)
            // / 16 = 7.
            if (((t + 1) * this.images[1].getWidth()) > width) {
                t = (width - (this.images[1].getWidth() << 1)) / this.images[1].getWidth();
                if (t <= 0) {
                    t = 1;
                }
            }
            tileCount = t;
            int endsWidth = this.images[0].getWidth() + this.images[2].getWidth();
            tileAreaWidth = endsWidth + (tileCount * this.images[1].getWidth());
            tileHeight = this.images[1].getHeight();
            textWidth = textTileWidth;
            // Text still wider than tileCount + 1 tiles turns on swaying; in the example 8 * 16 =
            // 128 < 200, so swayLimit is (200 - 128) / 2 + 2 = 38.
            if (((tileCount + 1) * this.images[1].getWidth()) < textWidth) {
                animated = true;
                t++;
                swayLimit = ((textWidth - (t * this.images[1].getWidth())) >> 1) + 2;
                frameCount = 1;
                offset = 0;
                direction = -1;
            } else {
                animated = false;
            }
        } else {
            tileAreaWidth = textTileWidth;
            tileHeight = textTileHeight;
        }
    }

    public int getWidth() {
        return tileAreaWidth;
    }

    public void paint(Painter g, int x, int y, int anchor,
            boolean skipImages)
    {
        if (this.images != null && this.images[1] != null) {
            // anchor bits: 0x20 bottom, 2 vertical centre, 8 right, 1 horizontal centre
            if ((anchor & 0x20) != 0) {
                y -= tileHeight;
            } else if ((anchor & 2) != 0) {
                y -= tileHeight >> 1;
            }
            if ((anchor & 8) != 0) {
                x -= tileAreaWidth;
            } else if ((anchor & 1) != 0) {
                x -= tileAreaWidth >> 1;
            }
            if (!skipImages) {
                g.drawImage(this.images[0], x, y, 20);
                int tileX = x + images[0].getWidth();
                for (int i = 0; i < tileCount; i++) {
                    g.drawImage(images[1], tileX, y, 20);
                    tileX += images[1].getWidth();
                }
                g.drawImage(images[2], tileX, y, 20);
            }
            if (!animated) {
                font.drawText(g, text, x + (tileAreaWidth >> 1), y + (tileHeight >> 1),
                        3);
            } else {
                g.clipRect(x + (this.images[0].getWidth() >> 1), y, this.images[0].getWidth() * (tileCount + 1),
                        this.images[0].getHeight());
                font.drawText(g, text, x + offset + (tileAreaWidth >> 1), y + (tileHeight >> 1),
                        3);
                // frameCount 1 moves the offset every paint; starting at 0 and heading left, it
                // flips at -39 and again at 39, and afterwards clipRect is called with the full
                // screen bounds.
                frame++;
                if (frame >= frameCount) {
                    frame = 0;
                }
                if (frame == 0) {
                    offset += direction;
                    if (offset > swayLimit) {
                        direction = -1;
                    } else if (offset < -swayLimit) {
                        direction = 1;
                    }
                }
                g.clipRect(0, 0, MainEngine.getScreenWidth(), MainEngine.getScreenHeight());
            }
        } else {
            // Without tile images the caller's anchor goes straight to the font.
            font.drawText(g, text, x, y, anchor);
        }
    }

    public int getHeight() {
        return tileHeight;
    }
}
