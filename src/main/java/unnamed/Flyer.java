/*
 * An enemy that enters from one horizontal screen edge and is shot down through its hit points.
 * The scene is expected to call update each tick and draw each frame. draw first plays the edge
 * warning, and only after three warning cycles does it set flying, so fly moves nothing before
 * then. Hit handling outside this class sets showMarker, hitX and hitY and lowers hp. Once hp
 * reaches zero, draw shows ten frames of rising smoke, then flags the flyer removed and adds to
 * the scene score.
 */
package unnamed;

public class Flyer {
    final SkydiverScene scene;
    int posX;
    int posY;
    int lastX;
    int height;
    int width;
    int hp;
    int deathTimer;
    int deathOffset;
    boolean offscreen;
    boolean removed;
    boolean fromLeft;
    int speed;
    int climbSpeed;
    boolean flying;
    Animation leftArrowAnim;
    Animation rightArrowAnim;
    Animation markAnim;
    int stepCount;
    boolean showMarker;
    int hitX;
    int hitY;

    /**
     * The entry side comes from startX: negative means the flyer enters from the left at +3 px per
     * step, and beyond the screen width means it enters from the right at -3. A startX inside the
     * screen leaves fromLeft false and speed 0.
     */
    public Flyer(final SkydiverScene scene, final int startX, final int startY) {
        this.scene = scene;
        final int screenWidth = MainEngine.getScreenWidth();
        this.lastX = startX;
        this.posX = startX;
        this.posY = startY;
        this.width = SkydiverScene.helicopterWidth;
        this.height = SkydiverScene.helicopterHeight;
        this.deathTimer = 0;
        this.stepCount = 0;
        // Easy mode takes 3 hits to destroy instead of 5.
        if (GameData.easyMode) {
            this.hp = 3;
        } else {
            this.hp = 5;
        }
        if (startX < 0) {
            this.fromLeft = true;
            this.speed = 3;
        } else if (startX > screenWidth) {
            this.fromLeft = false;
            this.speed = -3;
        }
        // Half the flyers climb 1 px per flying step (climbSpeed -1) and the rest stay level.
        if (Math.abs(scene.random.nextInt()) % 2 == 0) {
            this.climbSpeed = -1;
        } else {
            this.climbSpeed = 0;
        }
        // Each animation is reset here so the first warning cycle starts on frame zero.
        this.leftArrowAnim = new Animation(scene, scene.warningArrows, 2, false);
        this.rightArrowAnim = new Animation(scene, scene.warningArrowsMirrored, 2, false);
        this.markAnim = new Animation(scene, scene.warningMarks, 2, false);
        this.leftArrowAnim.reset();
        this.rightArrowAnim.reset();
        this.markAnim.reset();
    }

    /**
     * One warning cycle plays the mark animation to its last frame, then the arrow for the entry
     * side to its last frame. At that point stepCount goes up and the mark resets, which starts
     * the next cycle. The arrows are reset while the mark plays so each cycle replays them from
     * the start. After three cycles the flyer is switched to flying.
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
            this.flying = true;
        }
    }

    /**
     * Moves with the scene scroll until it passes x = -100, then only sets offscreen.
     */
    public void advance() {
        if (this.posX > -100) {
            this.posX += this.scene.scrollDelta;
        } else {
            this.offscreen = true;
        }
    }

    /**
     * On odd frames the sprite is drawn 1 px to the right, which makes it jitter. The frame index
     * is frameCounter % 4; for example, frameCounter 5 draws frame 1 at posX + 1. Anchor 3 sets
     * bits 0x1 and 0x2, so Painter centers the image on the point.
     */
    public void draw(final Painter painter) {
        this.drawWarning(painter);
        if (this.hp > 0) {
            if (!this.fromLeft) {
                if (this.scene.frameCounter % 2 == 0) {
                    painter.drawImage(GameData.helicopterFrames[this.scene.frameCounter % 4], this.posX, this.posY, 3);
                }
                if (this.scene.frameCounter % 2 == 1) {
                    painter.drawImage(GameData.helicopterFrames[this.scene.frameCounter % 4], this.posX + 1, this.posY, 3);
                }
            } else {
                if (this.scene.frameCounter % 2 == 0) {
                    painter.drawImage(GameData.helicopterFramesMirrored[this.scene.frameCounter % 4], this.posX, this.posY, 3);
                }
                if (this.scene.frameCounter % 2 == 1) {
                    painter.drawImage(GameData.helicopterFramesMirrored[this.scene.frameCounter % 4], this.posX + 1, this.posY, 3);
                }
            }
            // The hit marker lasts a single draw because it is cleared straight after.
            if (this.showMarker) {
                painter.drawImage(GameData.crackImage, this.hitX, this.hitY, 3);
            }
            this.showMarker = false;
        } else {
            if (this.fromLeft) {
                if (this.deathTimer < 10) {
                    ++this.deathTimer;
                    // deathOffset drops by 1 per frame down to -10, so the smoke rises up to 10
                    // px. Anchor 33 centers the smoke horizontally with its bottom on the point.
                    this.deathOffset = ((this.deathOffset > -10) ? (this.deathOffset - 1) : (-10));
                    painter.drawImage(Assets.smokeImage, this.posX, this.posY - 10 + this.deathOffset, 33);
                } else {
                    this.removed = true;
                    ++this.scene.gameScore;
                }
            }
            if (!this.fromLeft) {
                if (this.deathTimer < 10) {
                    ++this.deathTimer;
                    this.deathOffset = ((this.deathOffset > -10) ? (this.deathOffset - 1) : (-10));
                    painter.drawImage(Assets.smokeImage, this.posX, this.posY - 10 + this.deathOffset, 33);
                } else {
                    this.removed = true;
                    ++this.scene.gameScore;
                }
            }
        }
    }

    /**
     * Tests the given rectangle against a half-width, half-height box placed at posX and 12 px
     * below posY - height / 2.
     */
    public boolean collidesWith(final int x, final int y, final int w, final int h) {
        return this.scene.rectsIntersect(null, x, y, w, h, this.posX, this.posY - this.height / 2 + 12, this.width / 2, this.height / 2);
    }

    /**
     * Movement happens only after drawWarning has set flying. The flyer climbs only while posY is
     * above 100 in screen terms, that is while posY > 100. It is removed once it is 50 px past the
     * far edge, and lastX always ends equal to posX.
     */
    public void fly() {
        final int screenWidth = MainEngine.getScreenWidth();
        if (this.flying) {
            this.posX += this.speed;
            if (this.posY > 100) {
                this.posY += this.climbSpeed;
            }
            if (this.fromLeft && this.posX > screenWidth + 50) {
                this.removed = true;
                this.lastX = this.posX;
                return;
            }
            if (!this.fromLeft && this.posX < -50) {
                this.removed = true;
            }
        }
        this.lastX = this.posX;
    }

    /**
     * When the scene has no landings left and is active, the flyer scrolls away with the scene.
     * Otherwise only living flyers move, so a destroyed one holds still while its smoke plays.
     */
    public void update() {
        if (this.scene.landingsLeft <= 0 && this.scene.active) {
            this.advance();
        } else if (this.hp > 0) {
            this.fly();
        }
    }
}
