/*
 * Models either a fish (mode 0) that rises to mid-screen, puffs and falls into the water, or a
 * stork (any other mode) that flies across the screen, both tied to one SkydiverScene. update()
 * moves the creature and draw() renders it; the fish's puff phase spans both, since drawFish
 * counts puffFrame and updateFish reads it to start the fall. Once touched, the creature stops
 * moving and shows a bonus icon that drifts up, pays a reward once and then sets dead. Neither
 * dead nor gone is read in this class.
 */
package unnamed;

public class Creature {
    final SkydiverScene world;
    /**
     * peakY is the fish's turning height, speed its vertical step in pixels, step the stork's
     * horizontal step, and yOffset the bonus icon's upward drift from 0 down to -10.
     */
    int lastX, posX, posY, mode, peakY, speed, width, height, kind, step, bonusFrame, puffFrame, yOffset;
    boolean rising, puffed, dead, splashing, fishTouched, gone, storkTouched;
    Animation splashAnim;
    boolean movingRight;

    /**
     * A stork flies right only when it starts left of x 0; starting inside the screen leaves
     * movingRight false, so it flies left. kind, the bonus type, is 2 for fish and 0 for stork.
     */
    public Creature(final SkydiverScene s, int x, int y, int mode) {
        world = s;
        int w = MainEngine.getScreenWidth();
        lastX = x;
        posX = x;
        posY = y;
        this.mode = mode;
        if (mode == 0) {
            peakY = MainEngine.getScreenHeight() / 2;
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
        // Built and rewound up front so drawFish can play the splash from its first frame once the
        // fish reaches the water.
        splashAnim = new Animation(s, world.splashFrames, 1, true);
        splashAnim.reset();
    }


    /**
     * While touched, the icon is drawn for bonusFrame 0 to 9 as yOffset goes from -1 to -10, so
     * dead is set on the tenth draw; the reward is paid on the second touched draw, when
     * bonusFrame is 1.
     */
    private void drawFish(Painter g) {
        if (fishTouched) {
            if (bonusFrame < 10) {
                if (bonusFrame == 1) {
                    // kind 0 adds one life, kind 1 adds two, kind 2 adds a point and then calls
                    // awardMilestoneLife.
                    switch (kind) {
                        case 0:
                            world.lives++;
                            break;
                        case 1:
                            world.lives += 2;
                            break;
                        case 2:
                            world.gameScore++;
                            world.awardMilestoneLife();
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
                        g.drawImage(GameData.bonusImageA, posX, posY + yOffset, 33);
                        break;
                    case 1:
                        g.drawImage(GameData.bonusImageB, posX, posY + yOffset, 33);
                        break;
                    case 2:
                        g.drawImage(GameData.bonusImageC, posX, posY + yOffset, 33);
                        break;
                }
            }
            if (yOffset == -10) {
                dead = true;
            }
            bonusFrame++;
            return;
        }
        if (puffed) {
            // The puff alternates two frames for exactly 20 draws; updateFish treats puffFrame
            // reaching 20 as the start of the fall.
            if (puffFrame < 20) {
                g.drawImage(GameData.fishPuffedFrames[puffFrame % 2], posX, posY, 3);
                puffFrame++;
            }
        } else if (rising) {
            g.drawImage(GameData.fishRisingFrames[world.frameCounter % 4], posX, posY, 3);
        } else {
            g.drawImage(GameData.fishFallingFrames[world.frameCounter % 4], posX, posY, 3);
            if (splashing && !splashAnim.isLastFrame())
                splashAnim.drawAndAdvance(g, posX + 10, SkydiverScene.waterTopY - 8, 3);
        }
    }

    private void updateStork() {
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

    /**
     * The reward is paid when yOffset reaches -1, on the first touched draw, since yOffset starts
     * at 0. An untouched stork is shifted one pixel right on odd frame counts.
     */
    private void drawStork(Painter g) {
        if (storkTouched) {
            int n = yOffset;
            if (n > -10) {
                yOffset = n - 1;
            } else {
                yOffset = -10;
            }
            switch (kind) {
                case 0:
                    g.drawImage(GameData.bonusImageA, posX, posY + yOffset, 33);
                    break;
                case 1:
                    g.drawImage(GameData.bonusImageB, posX, posY + yOffset, 33);
                    break;
                case 2:
                    g.drawImage(GameData.bonusImageC, posX, posY + yOffset, 33);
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
                        world.gameScore++;
                        world.awardMilestoneLife();
                        break;
                }
            }
            if (yOffset == -10) {
                dead = true;
            }
        } else {
            g.drawImage(GameData.storkFrames[world.frameCounter % 8], posX + (world.frameCounter % 2), posY, 3);
        }
    }

    /**
     * Rising with peakY 240 from y 300: steps of 15 give 285, 270, 255; from 255 a step would land
     * at 240, not above 250, so speed drops to 1 and it creeps to 240, where it is clamped and
     * puffed. Falling, speed stays 1 until y + speed passes peakY + 15, then grows by one every
     * second frame; reaching screen height clamps y and sets dead.
     */
    private void updateFish() {
        // Clearing both flags sends the next pass into the falling branch.
        if (puffed && puffFrame >= 20) {
            rising = false;
            puffed = false;
        }

        if (rising) {
            if (posY - speed > peakY + 10) {
                if (speed < 0 && world.frameCounter % 2 == 0) {
                    speed--;
                }
            } else {
                speed = 1;
            }
            if (posY > peakY) {
                posY -= speed;
            } else {
                posY = peakY;
                puffed = true;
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
            if (posY + speed > peakY + 15) {
                if (world.frameCounter % 2 == 0) {
                    speed++;
                }
            } else {
                speed = 1;
            }
            if (posY > SkydiverScene.waterTopY) {
                splashing = true;
            }
        }
        lastX = posX;
    }

    /**
     * With the world active and no landings left, scrolling replaces all other movement; a touched
     * creature otherwise stays put so its icon rises from where it was hit.
     */
    public void update() {
        if (world.landingsLeft <= 0 && world.active) {
            scroll();
        } else if (mode == 0) {
            if (!fishTouched) {
                updateFish();
            }
        } else if (mode == 1 && !storkTouched) {
            updateStork();
        }
    }

    public void draw(Painter g) {
        if (mode == 0) {
            drawFish(g);
        } else {
            drawStork(g);
        }
    }

    /**
     * Passes the caller's rectangle plus this creature's position and half its width and height to
     * the world's rectsIntersect; hitTest makes the same call.
     */
    public boolean collides(Painter g, int xa, int ya, int wa, int ha) {
        return world.rectsIntersect(g, xa, ya, wa, ha, posX, posY, width / 2, height / 2);
    }

    /**
     * Shifts by scrollDelta each call until x is at or below -100, then sets gone and stops
     * moving.
     */
    public void scroll() {
        int n = posX;
        if (n > -100) {
            posX = n + world.scrollDelta;
        } else {
            gone = true;
        }
    }

    public boolean hitTest(Painter g, int xa, int ya, int wa, int ha) {
        return world.rectsIntersect(g, xa, ya, wa, ha, posX, posY, width / 2, height / 2);
    }
}
