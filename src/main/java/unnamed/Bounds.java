/*
 * Plain mutable rectangle that holds position, size, an id and a data value; the no-argument
 * constructor sets all six fields to zero.
 */
package unnamed;

public class Bounds {
    public int sizeH;
    public int sizeW;
    public int hitId;
    public int hitData;
    public int posX;
    public int posY;
    public Bounds() {
        this.posX = 0;
        this.posY = 0;
        this.sizeW = 0;
        this.sizeH = 0;
        this.hitId = 0;
        this.hitData = 0;
    }
    public Bounds(int x, int y, int w, int h, int id, int data) {
        this.posX = x;
        this.posY = y;
        this.sizeW = w;
        this.sizeH = h;
        this.hitId = id;
        this.hitData = data;
    }
}
