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

    public int zOrder;

    public int selected;

    public static String[] wrapText(String s, int maxW) {
        int len = s.length();
        int width = 0;
        Vector temp = new Vector();
        int lastSplit = 0;
        int j = -1;
        int k = -1;
        for (int i = -1; ++i < len; ) {
            char c = s.charAt(i);
            if (c == '\n') {
                j = i + 1;
            } else {
                if (c == ' ')
                    k = i;

                width += MainEngine.font.measureWidth("" + c, 1);
            }
            if (j == -1 && width >= maxW)
                if (i < len - 1 && (s.charAt(i + 1) != ' ' && s.charAt(i + 1) != '\n') && k > -1) {
                    j = k + 1;
                    i = k;
                } else {
                    j = i + 1;
                }
            if (j > 0) {
                int start = 0;
                if (c == '|' || c == '\n') {
                    start = j - 1;
                } else {
                    start = j;
                }
                if (lastSplit < start) {
                    temp.addElement(s.substring(lastSplit, start));
                }
                lastSplit = j;
                width = 0;
                j = -1;
                k = -1;
            }
        }

        if (lastSplit < len)
            temp.addElement(s.substring(lastSplit, len));
        String ret[] = new String[temp.size()];
        temp.copyInto(ret);
        return ret;
    }

    public abstract void keyPressed(int i, int j);

    public abstract void paint(Painter painter);

    public abstract void keyReleased(int i, int j);

    public abstract void onKeyTap(int i);

    public abstract void pointerDown(int i, int j);

    public abstract void onKeyReleased(int i);

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        onShow();
        visible = true;
    }

    public void hide() {
        onHide();
        visible = false;
    }

    public abstract void onTick();

    public abstract void onReset();

    public abstract void onShow();

    public abstract void onHide();

    public void renderFrame(Painter g) {
        paint(g);
        long i = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        if (i / 1000L > 4000L) {
            J2MEProxy.noOp();
        }
    }
}
