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
    Animation leftAnim;
    Animation rightAnim;
    Animation idleAnim;
    Animation impactAnim;
    boolean diving;
    boolean arrived;
    boolean exploding;
    int flashFrames;
    boolean flashDone;
    int carriedIndex;
    int hitX;
    int hitY;
    boolean showMarker;
    int halfHeight;
    int carryCount;
    int bobOffset;

    public FlyingEnemy(final SkydiverScene scene, final int startX, final int startY) {
        this.scene = scene;
        final int screenWidth = MainEngine.getScreenWidth();
        this.lastX = startX;
        this.posX = startX;
        this.posY = startY;
        this.height = Assets.ufoGameFrames[0].getHeight();
        this.width = Assets.ufoGameFrames[0].getWidth();
        this.flashDone = false;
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
        this.halfHeight = this.height / 2;
        this.carriedIndex = -1;
        this.leftAnim = new Animation(scene, scene.warningArrows, 2, false);
        this.rightAnim = new Animation(scene, scene.warningArrowsMirrored, 2, false);
        this.idleAnim = new Animation(scene, scene.warningMarks, 2, false);
        this.impactAnim = new Animation(scene, scene.ufoBeamFrames, 1, true);
        this.leftAnim.reset();
        this.rightAnim.reset();
        this.idleAnim.reset();
        this.impactAnim.reset();
    }

    private void updateFlight(final Painter painter) {
        final int screenWidth = MainEngine.getScreenWidth();
        final int screenHeight = MainEngine.getScreenHeight();
        if (!this.initialized) {
            this.targetX = Math.abs(this.scene.random.nextInt()) % (screenWidth * 7 / 10) + (screenWidth >> 3);
            this.targetY = screenHeight * 6 / 10 - Math.abs(this.scene.random.nextInt()) % (screenHeight >> 1);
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
        if (this.phase < 2) {
            if (!this.idleAnim.isLastFrame()) {
                this.rightAnim.reset();
                this.leftAnim.reset();
                if (this.fromLeft) {
                    this.idleAnim.drawAndAdvance(painter, 0, this.posY, 6);
                } else {
                    this.idleAnim.drawAndAdvance(painter, screenWidth, this.posY, 10);
                }
            } else if (this.fromLeft) {
                if (!this.leftAnim.isLastFrame()) {
                    this.leftAnim.drawAndAdvance(painter, 0, this.posY, 6);
                } else {
                    ++this.phase;
                    this.idleAnim.reset();
                }
            } else if (!this.rightAnim.isLastFrame()) {
                this.rightAnim.drawAndAdvance(painter, screenWidth, this.posY, 10);
            } else {
                ++this.phase;
                this.idleAnim.reset();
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

    public void draw(final Painter painter) {
        if (!this.diving) {
            this.updateFlight(painter);
        }
        if (this.hp > 0) {
            if (this.arrived && !this.exploding) {
                if (this.flashFrames <= 50) {
                    if (this.flashFrames % 2 == 0) {
                        painter.drawImage(GameData.ufoBeamIntroFrames[this.scene.frameCounter % 12], this.posX, this.posY + this.halfHeight, 17);
                    }
                    if (this.flashFrames % 2 == 1) {
                        painter.drawImage(GameData.ufoBeamIntroFrames[this.scene.frameCounter % 12], this.posX + 1, this.posY + this.halfHeight, 17);
                    }
                    ++this.flashFrames;
                } else {
                    this.flashDone = true;
                    this.arrived = false;
                }
            }
            if (this.exploding) {
                this.impactAnim.drawAndAdvance(painter, this.posX, this.posY + this.halfHeight, 17);
            }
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
        if (this.hp <= 0) {
            painter.drawImage(Assets.smokeImage, this.posX, this.posY - 10 + this.bobOffset, 33);
            if (this.scene.frameCounter % 10 == 0) {
                this.dead = true;
                ++this.scene.zOrder;
            }
        }
        this.lastX = this.posX;
    }

    public boolean collidesWith(final int x, final int y, final int w, final int h) {
        return this.scene.rectsIntersect(null, x, y, w, h, this.posX, this.posY + this.height, this.width / 2, this.height / 2);
    }

    public void updateDive() {
        final int screenWidth = MainEngine.getScreenWidth();
        if (this.flashDone) {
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

    public void update() {
        if (this.scene.landingsLeft <= 0 && this.scene.active) {
            this.advance();
        } else if (this.hp > 0 && !this.exploding) {
            this.updateDive();
        }
    }
}
