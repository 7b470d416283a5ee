package unnamed;

public class Creature {
    final SkydiverScene world;
    int lastX, posX, posY, mode, groundY, speed, width, height, kind, step, frame, animFrame, yOffset;
    boolean rising, landed, dead, shooting, flashing, gone, dropping;
    Animation animation;
    boolean movingRight;

    public Creature(final SkydiverScene s, int x, int y, int landOrDrop) {
        world = s;
        int w = MainEngine.getScreenWidth();
        lastX = x;
        posX = x;
        posY = y;
        mode = landOrDrop;
        if (landOrDrop == 0) {
            groundY = MainEngine.getScreenHeight() / 2;
            rising = true;
            speed = 15;
            width = 28;
            height = 14;
            kind = 2;
        } else {
            if (x > w) {
                movingRight = false;
            } else if (x < 0) {
                movingRight = true;
            }
            width = 52;
            height = 34;
            step = 3;
            kind = 0;
        }
        animation = new Animation(s, world.splashFrames, 1, true);
        animation.reset();
    }


    private void drawFrame(Painter g) {
        if (flashing) {
            if (frame < 10) {
                if (frame == 1) {
                    switch (kind) {
                        case 0:
                            world.lives++;
                            break;
                        case 1:
                            world.lives += 2;
                            break;
                        case 2:
                            world.zOrder++;
                            world.updateLevelProgress();
                            break;
                    }
                }
                int n = yOffset;
                if (n > -10) {
                    yOffset = n - 1;
                } else {
                    yOffset = -10;
                }
                switch (kind) {
                    case 0:
                        SpriteImage img0 = GameData.bonusImageA;
                        g.drawImage(img0, posX, posY + yOffset, 33);
                        break;
                    case 1:
                        SpriteImage img1 = GameData.bonusImageB;
                        g.drawImage(img1, posX, posY + yOffset, 33);
                        break;
                    case 2:
                        SpriteImage img = GameData.bonusImageC;
                        g.drawImage(img, posX, posY + yOffset, 33);
                        break;
                }
            }
            if (yOffset == -10) {
                dead = true;
            }
            frame++;
            return;
        }
        if (landed) {
            if (animFrame < 20) {
                SpriteImage img1 = GameData.fishPuffedFrames[animFrame % 2];
                g.drawImage(img1, posX, posY, 3);
                animFrame++;
            }
        } else if (rising) {
            SpriteImage img1 = GameData.fishRisingFrames[world.frameCounter % 4];
            g.drawImage(img1, posX, posY, 3);
        } else {
            SpriteImage img1 = GameData.fishFallingFrames[world.frameCounter % 4];
            g.drawImage(img1, posX, posY, 3);
            if (shooting && !animation.isLastFrame())
                animation.drawAndAdvance(g, posX + 10, SkydiverScene.waterTopY - 8, 3);
        }
    }

    private void updateDrop() {
        if (movingRight) {
            if (posX < MainEngine.getScreenWidth() + 30) {
                posX += step;
            } else {
                dead = true;
            }
        } else if (posX > -30) {
            posX -= step;
        } else {
            dead = true;
        }
        lastX = posX;
    }

    private void drawDrop(Painter g) {
        if (dropping) {
            int n = yOffset;
            if (n > -10) {
                yOffset = n - 1;
            } else {
                yOffset = -10;
            }
            switch (kind) {
                case 0:
                    SpriteImage img0 = GameData.bonusImageA;
                    g.drawImage(img0, posX, posY + yOffset, 33);
                    break;
                case 1:
                    SpriteImage img1 = GameData.bonusImageB;
                    g.drawImage(img1, posX, posY + yOffset, 33);
                    break;
                case 2:
                    SpriteImage img = GameData.bonusImageC;
                    g.drawImage(img, posX, posY + yOffset, 33);
                    break;
            }
            if (yOffset == -1) {
                switch (kind) {
                    case 0:
                        world.lives++;
                        break;
                    case 1:
                        world.lives += 2;
                        break;
                    case 2:
                        world.zOrder++;
                        world.updateLevelProgress();
                        break;
                }
            }
            if (yOffset == -10) {
                dead = true;
            }
        } else {
            SpriteImage img1 = GameData.storkFrames[world.frameCounter % 8];
            g.drawImage(img1, posX + (world.frameCounter % 2), posY, 3);
        }
    }

    private void updateRise() {
        if (landed && animFrame >= 20) {
            rising = false;
            landed = false;
        }

        if (rising) {
            if (posY - speed > groundY + 10) {
                if (speed < 0 && world.frameCounter % 2 == 0) {
                    speed--;
                }
            } else {
                speed = 1;
            }
            if (posY > groundY) {
                posY -= speed;
            } else {
                posY = groundY;
                landed = true;
                speed = 0;
            }
        } else {
            int sh = MainEngine.getScreenHeight();
            if (posY < sh) {
                posY += speed;
            } else {
                posY = sh;
                dead = true;
            }
            if (posY + speed > groundY + 15) {
                if (world.frameCounter % 2 == 0) {
                    speed++;
                }
            } else {
                speed = 1;
            }
            if (posY > SkydiverScene.waterTopY) {
                shooting = true;
            }
        }
        lastX = posX;
    }

    public void update() {
        if (world.landingsLeft <= 0 && world.active) {
            scroll();
        } else if (mode == 0) {
            if (!flashing) {
                updateRise();
            }
        } else if (mode == 1 && !dropping) {
            updateDrop();
        }
    }

    public void draw(Painter g) {
        if (mode == 0) {
            drawFrame(g);
        } else {
            drawDrop(g);
        }
    }

    public boolean collides(Painter g, int xa, int ya, int wa, int ha) {
        int px = posX;
        int pw = width / 2;
        return world.rectsIntersect(g, xa, ya, wa, ha, px, posY, pw, height / 2);
    }

    public void scroll() {
        int n = posX;
        if (n > -100) {
            posX = n + world.scrollDelta;
        } else {
            gone = true;
        }
    }

    public boolean hitTest(Painter g, int xa, int ya, int wa, int ha) {
        int px = posX;
        int pw = width / 2;
        return world.rectsIntersect(g, xa, ya, wa, ha, px, posY, pw, height / 2);
    }
}
