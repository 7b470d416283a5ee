/*
 * A cloud obstacle that shows the same edge warning as the other enemies, three cycles of mark
 * then arrow. After that it drifts 1 px per update across the screen and is flagged offscreen 50
 * px past the far edge. showLightning, set outside this class, makes draw show lightning below the
 * cloud for 15 frames. Once the landings run out, the cloud scrolls with the scene instead.
 */
package unnamed;

public class Walker {
    final SkydiverScene scene;
    int posX;
    int posY;
    int lastX;
    int height;
    int width;
    boolean fromLeft;
    boolean drifting;
    int speed;
    Animation leftArrowAnim;
    Animation rightArrowAnim;
    Animation markAnim;
    int stepCount;
    boolean charged;
    boolean showLightning;
    int lightningTimer;
    boolean offscreen;
    boolean gone;
    int screenWidth;

    /**
     * The size is fixed at 50×25 rather than taken from the cloud image. startX left of the screen
     * gives speed +1 and startX right of it gives -1. Otherwise speed stays 0 and fromLeft false.
     */
    public Walker(final SkydiverScene scene, final int startX, final int startY) {
        this.scene = scene;
        this.screenWidth = MainEngine.getScreenWidth();
        this.charged = true;
        final int viewWidth = MainEngine.getScreenWidth();
        this.lastX = startX;
        this.posX = startX;
        this.posY = startY;
        this.width = 50;
        this.height = 25;
        if (startX < 0) {
            this.fromLeft = true;
            this.speed = 1;
        } else if (startX > viewWidth) {
            this.fromLeft = false;
            this.speed = -1;
        }
        this.leftArrowAnim = new Animation(scene, scene.warningArrows, 2, false);
        this.rightArrowAnim = new Animation(scene, scene.warningArrowsMirrored, 2, false);
        this.markAnim = new Animation(scene, scene.warningMarks, 2, false);
        this.leftArrowAnim.reset();
        this.rightArrowAnim.reset();
        this.markAnim.reset();
    }

    /**
     * Each cycle plays the mark animation, then the arrow for the entry side. Finishing the arrow
     * counts one cycle and resets the mark. After three cycles drifting is set, and drift then
     * starts moving the cloud.
     */
    private void drawWarning(final Painter painter) {
        final int screenWidth = MainEngine.getScreenWidth();
        if (this.stepCount < 3) {
            if (!this.markAnim.isLastFrame()) {
                this.rightArrowAnim.reset();
                this.leftArrowAnim.reset();
                if (this.fromLeft) {
                    this.markAnim.drawAndAdvance(painter, 0, this.posY, 6);
                } else {
                    this.markAnim.drawAndAdvance(painter, screenWidth, this.posY, 10);
                }
            } else if (this.fromLeft) {
                if (!this.leftArrowAnim.isLastFrame()) {
                    this.leftArrowAnim.drawAndAdvance(painter, 0, this.posY, 6);
                } else {
                    ++this.stepCount;
                    this.markAnim.reset();
                }
            } else if (!this.rightArrowAnim.isLastFrame()) {
                this.rightArrowAnim.drawAndAdvance(painter, screenWidth, this.posY, 10);
            } else {
                ++this.stepCount;
                this.markAnim.reset();
            }
        } else {
            this.drifting = true;
        }
    }

    /**
     * Moves with the scene scroll until it passes x = -100, then sets gone.
     */
    public void advance() {
        if (this.posX > -100) {
            this.posX += this.scene.scrollDelta;
        } else {
            this.gone = true;
        }
    }

    public void draw(final Painter painter) {
        // The warning runs before the cloud itself is drawn, and the cloud is drawn even while the
        // warning plays.
        this.drawWarning(painter);
        this.scene.drawAlternating(painter, GameData.cloudBlack, GameData.cloudBlack2, this.posX + 1, this.posY, 3);
        if (this.showLightning) {
            // Lightning is drawn 40 px below the cloud for 15 draws. After that the timer and flag
            // reset, so the next strike needs showLightning set again.
            if (this.lightningTimer < 15) {
                ++this.lightningTimer;
                this.scene.drawAlternating(painter, GameData.cloudLightning, null, this.posX, this.posY + 40, 3);
            } else {
                this.lightningTimer = 0;
                this.showLightning = false;
            }
        }
    }

    /**
     * Tests the given rectangle against a 25×12 box (half the fixed size) anchored at posY +
     * height.
     */
    public boolean collidesWith(final int x, final int y, final int w, final int h) {
        return this.scene.rectsIntersect(null, x, y, w, h, this.posX, this.posY + this.height, this.width / 2, this.height / 2);
    }

    /**
     * Moves only after the warning finishes. offscreen is set once the cloud is 50 px past the
     * edge opposite its entry.
     */
    public void drift() {
        if (this.drifting) {
            this.posX += this.speed;
            if (this.fromLeft && this.posX > this.screenWidth + 50) {
                this.offscreen = true;
            } else if (!this.fromLeft && this.posX < -50) {
                this.offscreen = true;
            }
        }
        this.lastX = this.posX;
    }

    /**
     * Unlike the other enemies, the cloud keeps drifting regardless of any health check, since it
     * has none.
     */
    public void update() {
        if (this.scene.landingsLeft <= 0 && this.scene.active) {
            this.advance();
        } else {
            this.drift();
        }
    }
}
