package unnamed;

public class Walker {
    final SkydiverScene scene;
    int posX;
    int posY;
    int lastX;
    int height;
    int width;
    boolean fromLeft;
    boolean falling;
    int speed;
    Animation leftAnim;
    Animation rightAnim;
    Animation idleAnim;
    int stepCount;
    boolean started;
    boolean showBubble;
    int bubbleTimer;
    boolean offscreen;
    boolean gone;
    int screenWidth;

    public Walker(final SkydiverScene scene, final int startX, final int startY) {
        this.scene = scene;
        this.screenWidth = MainEngine.getScreenWidth();
        this.started = true;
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
        this.leftAnim = new Animation(scene, scene.warningArrows, 2, false);
        this.rightAnim = new Animation(scene, scene.warningArrowsMirrored, 2, false);
        this.idleAnim = new Animation(scene, scene.warningMarks, 2, false);
        this.leftAnim.reset();
        this.rightAnim.reset();
        this.idleAnim.reset();
    }

    private void updateWalk(final Painter painter) {
        final int screenWidth = MainEngine.getScreenWidth();
        if (this.stepCount < 3) {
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
                    ++this.stepCount;
                    this.idleAnim.reset();
                }
            } else if (!this.rightAnim.isLastFrame()) {
                this.rightAnim.drawAndAdvance(painter, screenWidth, this.posY, 10);
            } else {
                ++this.stepCount;
                this.idleAnim.reset();
            }
        } else {
            this.falling = true;
        }
    }

    public void advance() {
        if (this.posX > -100) {
            this.posX += this.scene.scrollDelta;
        } else {
            this.gone = true;
        }
    }

    public void draw(final Painter painter) {
        this.updateWalk(painter);
        this.scene.drawAlternating(painter, GameData.cloudBlack, GameData.cloudBlack2, this.posX + 1, this.posY, 3);
        if (this.showBubble) {
            if (this.bubbleTimer < 15) {
                ++this.bubbleTimer;
                this.scene.drawAlternating(painter, GameData.cloudLightning, null, this.posX, this.posY + 40, 3);
            } else {
                this.bubbleTimer = 0;
                this.showBubble = false;
            }
        }
    }

    public boolean collidesWith(final int x, final int y, final int w, final int h) {
        return this.scene.rectsIntersect(null, x, y, w, h, this.posX, this.posY + this.height, this.width / 2, this.height / 2);
    }

    public void updateFall() {
        if (this.falling) {
            this.posX += this.speed;
            if (this.fromLeft && this.posX > this.screenWidth + 50) {
                this.offscreen = true;
            } else if (!this.fromLeft && this.posX < -50) {
                this.offscreen = true;
            }
        }
        this.lastX = this.posX;
    }

    public void update() {
        if (this.scene.landingsLeft <= 0 && this.scene.active) {
            this.advance();
        } else {
            this.updateFall();
        }
    }
}
