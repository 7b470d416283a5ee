/*
 * Thin wrapper over BitmapFont. Its height adds MenuScreen.extraLineSpacing to the font's line
 * height. Measuring and drawing ignore the windowMode, mask and maxLength arguments.
 */
package unnamed;

public class TextRenderer {

    private BitmapFont font;

    public TextRenderer(String s, int windowMode[][]) {
    	font = new BitmapFont(s);
    }

    public int getHeight() {
        return MenuScreen.extraLineSpacing + font.getLineHeight();
    }

    public int measureWidth(String text, int mask) {
        return font.stringWidth(text);
    }

    public void drawText(Painter g, String text, int x, int y, int flags) {
        font.drawText(g, text, x, y, flags);
    }

    public void drawTextLine(Painter g, String text, int x, int y, int flags, int maxLength) {
        drawText(g, text, x, y, flags);
    }
}
