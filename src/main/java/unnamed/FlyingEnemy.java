/*
 * An enemy that, on its first draw, picks a random target point and positions itself off the side
 * opposite that point. It then plays two edge-warning cycles and moves toward the target. On
 * arrival it plays a 51-frame beam, then keeps moving horizontally until it is 50 px past either
 * edge. draw drives the warning and the beam, while update drives movement through updateDive. The
 * arrived, beamDone and diving flags pass control between the two. A lifting flag set outside this
 * class freezes movement and draws a held beam instead. Once hp reaches zero, smoke is drawn until
 * frameCounter reaches a multiple of 10, then the enemy is flagged dead and the score goes up.
 */
package unnamed;

public class FlyingEnemy {
    final SkydiverScene scene;
    int posX;
    int posY;
    int lastX;
    int height;
    int width;
    int hp;
    boolean dead;
    boolean offscreen;
    boolean fromLeft;
    int speed;
    int phase;
    boolean initialized;
    int targetX;
    int targetY;
    Animation leftArrowAnim;
    Animation rightArrowAnim;
    Animation markAnim;
    Animation beamHoldAnim;
    boolean diving;
    boolean arrived;
    boolean lifting;
    int beamFrames;
    boolean beamDone;
    int carriedIndex;
    int hitX;
    int hitY;
    boolean showMarker;
    int halfHeight;
    int carryCount;
    int bobOffset;

    /**
     * The speed magnitude is screenWidth / 20 + 1, for example 13 for a 240 px width. updateFlight
     * later overrides its sign.
     */
    public FlyingEnemy(final SkydiverScene scene, final int startX, final int startY) {
        this.scene = scene;
        final int screenWidth = MainEngine.getScreenWidth();
        this.lastX = startX;
        this.posX = startX;
        this.posY = startY;
        this.height = Assets.ufoGameFrames[0].getHeight();
        this.width = Assets.ufoGameFrames[0].getWidth();
        this.beamDone = false;
        if (GameData.easyMode) {
            this.hp = 3;
        } else {
            this.hp = 5;
        }
        if (startX < 0) {
            this.fromLeft = true;
            this.speed = screenWidth / 20 + 1;
        } else if (startX > screenWidth) {
            this.fromLeft = false;
            this.speed = -(screenWidth / 20 + 1);
        }
        // The beam is drawn from posY + halfHeight, below the body's center.
        this.halfHeight = this.height / 2;
        this.carriedIndex = -1;
        this.leftArrowAnim = new Animation(scene, scene.warningArrows, 2, false);
        this.rightArrowAnim = new Animation(scene, scene.warningArrowsMirrored, 2, false);
        this.markAnim = new Animation(scene, scene.warningMarks, 2, false);
        this.beamHoldAnim = new Animation(scene, scene.ufoBeamFrames, 1, true);
        this.leftArrowAnim.reset();
        this.rightArrowAnim.reset();
        this.markAnim.reset();
        this.beamHoldAnim.reset();
    }

    /**
     * On the first call targetX falls in [screenWidth/8, screenWidth/8 + 7/10·screenWidth). For
     * example, a 240 px width gives 30 to 197. targetY is 6/10 of the height minus a random value
     * below half the height. For example, a height of 320 gives 192 minus 0 to 159, so 33 to 192.
     */
    private void updateFlight(final Painter painter) {
        final int screenWidth = MainEngine.getScreenWidth();
        final int screenHeight = MainEngine.getScreenHeight();
        if (!this.initialized) {
            this.targetX = Math.abs(this.scene.random.nextInt()) % (screenWidth * 7 / 10) + (screenWidth >> 3);
            this.targetY = screenHeight * 6 / 10 - Math.abs(this.scene.random.nextInt()) % (screenHeight >> 1);
            // A target in the right half makes the enemy start at x = -50 and move right. Any
            // other target makes it start at screenWidth + 50 and move left, so it always crosses
            // toward its target.
            if (this.targetX >= screenWidth / 2) {
                this.fromLeft = true;
                this.posX = -50;
                this.speed = Math.abs(this.speed);
            } else {
                this.fromLeft = false;
                this.posX = screenWidth + 50;
                this.speed = -Math.abs(this.speed);
            }
            this.initialized = true;
        }
        // Only two warning cycles run here, compared with three in the other edge enemies. After
        // that diving is set, which stops draw from calling this method.
        if (this.phase < 2) {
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
                    ++this.phase;
                    this.markAnim.reset();
                }
            } else if (!this.rightArrowAnim.isLastFrame()) {
                this.rightArrowAnim.drawAndAdvance(painter, screenWidth, this.posY, 10);
            } else {
                ++this.phase;
                this.markAnim.reset();
            }
        } else {
            this.diving = true;
        }
    }

    public void advance() {
        if (this.posX > -100) {
            this.posX += this.scene.scrollDelta;
        } else {
            this.offscreen = true;
        }
    }

    /**
     * Before the method draws anything, the warning is advanced.
     */
    public void draw(final Painter painter) {
        if (!this.diving) {
            this.updateFlight(painter);
        }
        if (this.hp > 0) {
            // The beam intro plays while arrived and not lifting. It draws for beamFrames 0
            // through 50, which is 51 draws, then sets beamDone and clears arrived so updateDive
            // starts the exit. The parity of beamFrames, not frameCounter, chooses the 1 px
            // jitter. Anchor 17 centers the image horizontally and leaves y at its top.
            if (this.arrived && !this.lifting) {
                if (this.beamFrames <= 50) {
                    if (this.beamFrames % 2 == 0) {
                        painter.drawImage(GameData.ufoBeamIntroFrames[this.scene.frameCounter % 12], this.posX, this.posY + this.halfHeight, 17);
                    }
                    if (this.beamFrames % 2 == 1) {
                        painter.drawImage(GameData.ufoBeamIntroFrames[this.scene.frameCounter % 12], this.posX + 1, this.posY + this.halfHeight, 17);
                    }
                    ++this.beamFrames;
                } else {
                    this.beamDone = true;
                    this.arrived = false;
                }
            }
            if (this.lifting) {
                this.beamHoldAnim.drawAndAdvance(painter, this.posX, this.posY + this.halfHeight, 17);
            }
            // The body is drawn only once diving starts, so it stays hidden during the warning.
            if (this.diving) {
                if (this.scene.frameCounter % 2 == 0) {
                    painter.drawImage(Assets.ufoGameFrames[this.scene.frameCounter % 8], this.posX, this.posY, 3);
                }
                if (this.scene.frameCounter % 2 == 1) {
                    painter.drawImage(Assets.ufoGameFrames[this.scene.frameCounter % 8], this.posX + 1, this.posY, 3);
                }
            }
            if (this.showMarker) {
                painter.drawImage(GameData.crackImage, this.hitX, this.hitY, 3);
            }
            this.showMarker = false;
        }
        // Smoke is drawn on every draw. The enemy becomes dead on the first frame whose
        // frameCounter is a multiple of 10, which is after 1 to 10 frames of smoke.
        if (this.hp <= 0) {
            painter.drawImage(Assets.smokeImage, this.posX, this.posY - 10 + this.bobOffset, 33);
            if (this.scene.frameCounter % 10 == 0) {
                this.dead = true;
                ++this.scene.gameScore;
            }
        }
        this.lastX = this.posX;
    }

    /**
     * Tests the given rectangle against a half-size box anchored at posY + height.
     */
    public boolean collidesWith(final int x, final int y, final int w, final int h) {
        return this.scene.rectsIntersect(null, x, y, w, h, this.posX, this.posY + this.height, this.width / 2, this.height / 2);
    }

    /**
     * beamDone is checked first, so a leaving enemy never re-enters the approach. It keeps its
     * speed until it is outside [-50, screenWidth + 50] and is then flagged dead. During the
     * approach, x snaps to targetX once it reaches or passes the target, and arrived is set.
     */
    public void updateDive() {
        final int screenWidth = MainEngine.getScreenWidth();
        if (this.beamDone) {
            if (this.posX >= -50 && this.posX <= screenWidth + 50) {
                this.posX += this.speed;
            } else {
                this.dead = true;
            }
        } else if (this.diving) {
            if (this.fromLeft) {
                if (this.posX < this.targetX) {
                    this.posX += this.speed;
                } else {
                    this.posX = this.targetX;
                    this.arrived = true;
                }
            } else if (this.posX > this.targetX) {
                this.posX += this.speed;
            } else {
                this.posX = this.targetX;
                this.arrived = true;
            }
            // The vertical approach is 3 px per step. Overshooting upward is corrected on the next
            // step. For example, posY 100 with targetY 95 goes to 97, then 94; next, 94 + 3 is not
            // below 95, so posY snaps to 95.
            if (this.targetY < this.posY) {
                if (this.posY > this.targetY) {
                    this.posY -= 3;
                } else {
                    this.posY = this.targetY;
                }
            } else if (this.posY + 3 < this.targetY) {
                this.posY += 3;
            } else {
                this.posY = this.targetY;
            }
        }
    }

    /**
     * While lifting, movement stops entirely. After the landings run out, the enemy scrolls away
     * with the scene.
     */
    public void update() {
        if (this.scene.landingsLeft <= 0 && this.scene.active) {
            this.advance();
        } else if (this.hp > 0 && !this.lifting) {
            this.updateDive();
        }
    }
}
