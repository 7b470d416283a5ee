/*
 * Abstract screen element with public position, size, visibility and selection fields, plus input
 * and lifecycle hooks for subclasses. It also has a static word-wrapper that measures text with
 * MainEngine.font.
 */
package unnamed;

import midlet.android.J2MEProxy;

import java.util.Vector;

public abstract class Widget {

    public boolean dirty = false;

    public String[] labels = new String[]{"A", "B", "C", "D", "E"};

    public int[] values = new int[]{0, 0, 0, 0, 0};

    private boolean active = false;

    public boolean enabled;

    public int boundsW;

    public int posX;

    public int posY;

    public int boundsH;

    protected boolean visible;

    public int gameScore;

    public int selected;

    public static String[] wrapText(String s, int maxW) {
        int len = s.length();
        int width = 0;
        Vector lines = new Vector();
        int lastSplit = 0;
        int breakAt = -1;
        int lastSpace = -1;
        // Width is summed one character at a time, and a '\n' forces a break after it.
        for (int i = -1; ++i < len; ) {
            char c = s.charAt(i);
            if (c == '\n') {
                breakAt = i + 1;
            } else {
                if (c == ' ')
                    lastSpace = i;

                width += MainEngine.font.measureWidth("" + c, 1);
            }
            // On overflow the break moves back to just after the last space, unless the next
            // character is a space or newline. So "hello world" overflowing at 'w' yields "hello "
            // with its trailing space, and wrapping resumes at 'w'.
            if (breakAt == -1 && width >= maxW)
                if (i < len - 1 && (s.charAt(i + 1) != ' ' && s.charAt(i + 1) != '\n') && lastSpace > -1) {
                    breakAt = lastSpace + 1;
                    i = lastSpace;
                } else {
                    breakAt = i + 1;
                }
            if (breakAt > 0) {
                int end = 0;
                // If the character that triggered the break is '|' or '\n', it is left out of the
                // line, and empty lines are not added.
                if (c == '|' || c == '\n') {
                    end = breakAt - 1;
                } else {
                    end = breakAt;
                }
                if (lastSplit < end) {
                    lines.addElement(s.substring(lastSplit, end));
                }
                lastSplit = breakAt;
                width = 0;
                breakAt = -1;
                lastSpace = -1;
            }
        }

        // Text after the last break becomes the final line.
        if (lastSplit < len)
            lines.addElement(s.substring(lastSplit, len));
        String ret[] = new String[lines.size()];
        lines.copyInto(ret);
        return ret;
    }

    public abstract void pointerDragged(int x, int y);

    public abstract void paint(Painter painter);

    public abstract void pointerPressed(int x, int y);

    public abstract void onKeyTap(int keyCode);

    public abstract void pointerReleased(int x, int y);

    public abstract void onKeyReleased(int keyCode);

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        // onShow runs before visible becomes true, and onHide runs while it is still true.
        onShow();
        visible = true;
    }

    public void hide() {
        onHide();
        visible = false;
    }

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onShow();

    public abstract void onHide();

    public void renderFrame(Painter g) {
        paint(g);
        // Heap in use is measured after painting, and above 4000 thousand bytes J2MEProxy.noOp is
        // called.
        long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        if (usedMemory / 1000L > 4000L) {
            J2MEProxy.noOp();
        }
    }
}
