/*
 * Tests whether a point lies inside a rectangle with edges excluded, so x 0 and w 10 accept 1 to
 * 9.
 */
package unnamed;

public class HitTest {

    public static boolean contains(int px, int py, int x, int y, int w, int h) {
        return px > x && px < x + w && py > y && py < y + h;
    }
}
