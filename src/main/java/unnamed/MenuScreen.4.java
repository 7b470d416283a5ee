package unnamed;

public class MenuScreen
extends Widget {
    static int level;
    static boolean animating;
    public static boolean soundOn;
    public static boolean musicEnabled;
    public static boolean autoSelect;
    static boolean canOpen;
    public static boolean acted;
    public static boolean arrowsBuilt;
    boolean ready;
    boolean cancelPressed;
    int frameIndex;
    int blinkCounter;
    String caption;
    public int lineHeight;
    int selectedItem;
    boolean selecting;
    boolean confirmPressed;
    int choice;
    SpriteImage[] buttonRow2;
    SpriteImage[] buttonRow3;
    SpriteImage[] buttonRow4;
    SpriteImage[] buttonRow1;
    SpriteImage[] blownLeftFrames;
    AnimationSequence cursor;
    SpriteImage[] buttonRowMain;
    int mode;
    int countA;
    int countB;
    int countC;
    int slotX1;
    boolean dirtyFlag;
    boolean facingRight;
    int slotY1;
    int slotY2;
    int slotY3;
    int slotY4;
    int slotX2;
    int slotX3;
    int slotX4;
    int slotX5;
    boolean shotFired;
    int slotX6;
    int scrollOffset;
    int minX;
    int minY;
    int maxLimit;
    int limitA;
    int limitB;
    int posX2;
    int offsetX;
    int offsetY;
    int rowOffsetA;
    int rowLimitA;
    int rowBoundA;
    int colOffset;
    int colLimit;
    int colBound;
    int rowOffsetB;
    int rowLimitB;
    int rowBoundB;
    int panelRight;
    int panelBottom;
    int xLimitA;
    int xLimitB;
    int xLimitC;
    int xLimitD;
    int panelOffset;
    int markerOffset;
    int posXStart;
    int iconGap;
    int slotLimitA;
    int slotLimitB;
    int slotLimitC;
    int slotLimitD;
    int slotLimitE;
    int slotLimitF;
    int counter;
    int gridB;
    private int cursorRowY;
    private int leftX;
    private int leftY;
    private int midX;
    private int midY;
    private int rightX;
    private int rightY;
    private int infoX;
    private int infoY;
    private int iconXA;
    private int iconXB;
    private int rowStartY;
    private int menuGap;
    private boolean hovered;
    private String[] labels1;
    private String[] labels2;
    private String[] labels3;
    private String[] labels4;
    private String[] labels5;
    private String[] labels6;
    private String[] labels7;
    private int panelX;
    private int panelY;
    private String[] labelKeys;
    int animTick;
    int heightB;
    int heightC;
    int heightD;
    int heightE;
    int frameCount;
    int tick;
    boolean pending = false;
    public int currentIndex = 0;
    int markerGap = 40;
    public boolean enabled = true;

    public void draw(Painter painter) {
        int nextOffset2;
        int nextOffset3;
        if (SoundManager.muted && autoSelect) {
            MenuScreen.drawBackdrop(painter);
            return;
        }
        if (blinkCounter % 2 == 0) {
            nextOffset2 = 0;
            nextOffset3 = 1;
        } else {
            nextOffset2 = 1;
            nextOffset3 = 0;
        }
        painter.drawImage(this.buttonRow1[this.frameIndex % 2], panelX + nextOffset2 - panelOffset, panelY, 17);
        painter.drawImage(this.buttonRow2[this.frameIndex % 2], leftX - nextOffset2 + panelOffset, leftY, 40);
        painter.drawImage(this.buttonRow3[this.frameIndex % 2], midX + nextOffset2 - panelOffset, midY, 20);
        painter.drawImage(this.buttonRow4[this.frameIndex % 2], rightX + nextOffset3 - panelOffset, rightY, 36);
        painter.drawImage(Assets.stateIcons[this.frameIndex % 2], infoX + nextOffset2, infoY + panelOffset, 3);
        if (SoundManager.mixing && !arrowsBuilt) {
            // Cursor positions beside the five menu entries
            this.cursorLayouts[1] = new int[][]{{MainEngine.getScreenWidth() + Assets.mainButton.getWidth() * 4 / 5 >> 1, -menuGap + cursorRowY + (Assets.mainButton.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.button2.getWidth() * 4 / 5 >> 1, 0 * menuGap + cursorRowY + (Assets.button2.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.button3.getWidth() * 4 / 5 >> 1, 1 * menuGap + cursorRowY + (Assets.button3.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.button4.getWidth() * 4 / 5 >> 1, 2 * menuGap + cursorRowY + (Assets.button4.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.button5.getWidth() * 4 / 5 >> 1, 3 * menuGap + cursorRowY + (Assets.button5.getHeight() >> 1)}};
            arrowsBuilt = true;
        }
        if (Assets.showMain) {
            HitRegions.drawSprite(painter, Assets.mainButton, iconXB + nextOffset2 + markerOffset, rowStartY - menuGap, 17, 6, 0);
        }
        for (int i2 = 0; i2 < 5; ++i2) {
            switch (i2) {
                case 0: {
                    HitRegions.drawSprite(painter, Assets.button2, iconXA + nextOffset2 - markerOffset, rowStartY + i2 * menuGap, 17, 2, 0);
                    continue;
                }
                case 1: {
                    HitRegions.drawSprite(painter, Assets.button3, iconXB + nextOffset2 + markerOffset, rowStartY + i2 * menuGap, 17, 3, 0);
                    continue;
                }
                case 2: {
                    HitRegions.drawSprite(painter, Assets.button4, iconXA + nextOffset2 - markerOffset, rowStartY + i2 * menuGap, 17, 5, 0);
                    continue;
                }
                case 3: {
                    HitRegions.drawSprite(painter, Assets.button5, iconXB + nextOffset2 + markerOffset, rowStartY + i2 * menuGap, 17, 4, 0);
                    continue;
                }
            }
        }
        if (MainEngine.getScreenWidth() <= 128) {
            this.cursor.draw(painter, iconXB - markerOffset, rowStartY + nextOffset2 + menuGap * 4 + 4, 17);
        } else {
            this.cursor.draw(painter, iconXB - markerOffset, rowStartY + nextOffset2 + menuGap * 4, 17);
        }
        if (!SoundManager.mixing) {
            HitRegions.addAlignedRegion(iconXB - markerOffset, rowStartY + nextOffset2 + menuGap * 4, this.cursor.getFrameHeight(0), this.cursor.getFrameWidth(0), 17, 7, 0);
        }
        if (SoundManager.mixing && hovered) {
            painter.drawImage(Assets.cursorImage, this.cursorLayouts[1][Assets.cursorFrame][0], this.cursorLayouts[1][Assets.cursorFrame][1], 0);
        }
    }

    public void initLayout() {
        this.loadImages();
        int i2 = MainEngine.getScreenHeight();
        int j2 = MainEngine.getScreenWidth();
        this.lineHeight = MainEngine.font.getLineHeight();
        MenuScreen.level = 1;
        this.countA = 0;
        this.countB = 0;
        this.countC = 0;
        this.selecting = false;
        this.confirmPressed = false;
        this.posXStart = j2;
        this.posX2 = this.posXStart + j2;
        this.iconGap = Assets.subtitleImages[0].getHeight() / 5;
        this.maxLimit = this.iconGap + Assets.subtitleImages[0].getHeight() * 3 / 2;
        this.selectedItem = this.maxLimit + this.blownLeftFrames[0].getHeight() + Assets.labelImages[0].getHeight();
        this.rowOffsetA = 0 - Assets.optionBox.getWidth();
        this.rowLimitA = Assets.optionBox.getWidth() / 5;
        this.rowBoundA = i2 - Assets.optionBox.getHeight() - Assets.optionBox.getHeight() / 5;
        this.colOffset = 0 - Assets.optionBar.getWidth();
        this.colLimit = Assets.optionBar.getWidth() / 5;
        this.colBound = Assets.optionBar.getHeight() / 5;
        if (this.maxLimit < this.colBound + Assets.optionBar.getHeight() / 5) {
            this.maxLimit = this.colBound + Assets.optionBar.getHeight() / 5;
        }
        this.rowOffsetB = j2;
        this.rowLimitB = j2 - Assets.rightBar.getWidth() - Assets.rightBar.getWidth() / 5;
        this.rowBoundB = i2 - Assets.rightBar.getHeight() - Assets.rightBar.getHeight() / 5;
        this.minX = 9;
        this.minY = 28;
        this.limitA = 152;
        this.limitB = 339;
        this.scrollOffset = -450;
        this.offsetX = -Assets.logo.getHeight();
        this.offsetY = 28;
        this.panelRight = i2 + Assets.footer.getHeight();
        this.panelBottom = 339;
        if (j2 >= 240) {
            this.gridB = j2 * 6 / 8;
        } else {
            this.gridB = j2 * 5 / 8;
        }
        this.animTick = this.gridB;
        this.heightB = this.gridB;
        this.heightC = this.gridB;
        this.heightD = this.gridB;
        this.heightE = this.gridB;
        this.frameCount = this.gridB;
        this.labels1 = wrapText(this.labelKeys[0], this.gridB);
        this.labels2 = wrapText(this.labelKeys[1], this.animTick);
        this.labels3 = wrapText(this.labelKeys[2], this.heightB);
        this.labels4 = wrapText(this.labelKeys[3], this.heightC);
        this.labels5 = wrapText(this.labelKeys[4], this.heightD);
        this.labels6 = wrapText(this.labelKeys[5], this.heightE);
        this.labels7 = wrapText(this.labelKeys[6], this.frameCount);
    }

    public void reset() {
        this.resetFields();
        this.markerGap = 5;
        MenuScreen.animating = false;
    }

    public void update() {
        int i2 = MainEngine.getScreenWidth();
        MainEngine.getScreenHeight();
        boolean flag;
        flag = MenuScreen.animating && !this.confirmPressed && !this.selecting ? false : true;
        this.posX2 += MenuScreen.stepToward(this.posX2, this.posXStart, flag, 1);
        this.colOffset += MenuScreen.stepToward(this.colOffset, this.colLimit, flag, -1);
        if (MenuScreen.isPastTarget(this.colOffset, this.colLimit, flag, -1)) {
            this.colOffset = MenuScreen.scaledOffset(this.colLimit, flag, -1);
        }
        if (MenuScreen.isPastTarget(this.posX2, this.posXStart, flag, 1)) {
            this.posX2 = MenuScreen.scaledOffset(this.posXStart, flag, 1);
        }
        if (MenuScreen.level > 2) {
            this.rowOffsetA += MenuScreen.stepToward(this.rowOffsetA, this.rowLimitA, flag, -1);
            if (MenuScreen.isPastTarget(this.rowOffsetA, this.rowLimitA, flag, -1)) {
                this.rowOffsetA = MenuScreen.scaledOffset(this.rowLimitA, flag, -1);
            }
        }
        if (MenuScreen.level < 6) {
            this.rowOffsetB += MenuScreen.stepToward(this.rowOffsetB, this.rowLimitB, flag, 1);
            if (MenuScreen.isPastTarget(this.rowOffsetB, this.rowLimitB, flag, 1)) {
                this.rowOffsetB = MenuScreen.scaledOffset(this.rowLimitB, flag, 1);
            }
        }
        if (MenuScreen.level == 2) {
            if (this.confirmPressed) {
                flag = false;
            }
            if (this.selecting) {
                flag = true;
            }
            this.rowOffsetA += MenuScreen.stepToward(this.rowOffsetA, this.rowLimitA, flag, -1);
            if (MenuScreen.isPastTarget(this.rowOffsetA, this.rowLimitA, flag, -1)) {
                this.rowOffsetA = MenuScreen.scaledOffset(this.rowLimitA, flag, -1);
            }
        }
        if (MenuScreen.level == 6) {
            if (this.confirmPressed) {
                flag = true;
            }
            if (this.selecting) {
                flag = false;
            }
            this.rowOffsetB += MenuScreen.stepToward(this.rowOffsetB, this.rowLimitB, flag, 1);
            if (MenuScreen.isPastTarget(this.rowOffsetB, this.rowLimitB, flag, 1)) {
                this.rowOffsetB = MenuScreen.scaledOffset(this.rowLimitB, flag, 1);
            }
        }
        int k2 = 0;
        boolean flag2 = false;
        switch (MenuScreen.level) {
            case 1: {
                if (MenuScreen.animating) {
                    if (this.facingRight) {
                        k2 = -1;
                        flag2 = false;
                    } else {
                        k2 = 1;
                        flag2 = false;
                    }
                } else if (this.facingRight) {
                    k2 = 1;
                    flag2 = true;
                } else {
                    k2 = -1;
                    flag2 = true;
                }
                this.slotX1 += MenuScreen.stepToward(this.slotX1, this.xLimitA, flag2, k2);
                this.scrollOffset += MenuScreen.stepToward(this.scrollOffset, i2 / 2, flag2, k2);
                MenuScreen.acted = true;
                if (MenuScreen.isPastTarget(this.slotX1, this.xLimitA, flag2, k2)) {
                    this.slotX1 = MenuScreen.scaledOffset(this.xLimitA, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.scrollOffset, i2 / 2, flag2, k2)) {
                    this.scrollOffset = MenuScreen.scaledOffset(i2 / 2, flag2, k2);
                }
                if (SoundManager.muted) {
                    if (MenuScreen.acted && MenuScreen.animating && !this.selecting && !this.autoSelect) {
                        this.autoSelect = true;
                        break;
                    }
                    this.autoSelect = false;
                }
                if (!MenuScreen.acted) break;
                if (MenuScreen.animating || this.selecting) {
                    this.hovered = false;
                    if (this.selecting) {
                        this.dirtyFlag = true;
                        this.level = this.level < 5 ? this.level + 1 : 5;
                        this.applyLevel(this.level);
                        this.selecting = false;
                        break;
                    }
                    if (canOpen) {
                        this.confirmSelection();
                        break;
                    }
                    this.resetState();
                    break;
                }
                this.hovered = true;
                break;
            }
            case 2: {
                if (MenuScreen.animating) {
                    if (this.facingRight) {
                        k2 = -1;
                        flag2 = false;
                    } else {
                        k2 = 1;
                        flag2 = false;
                    }
                } else if (this.facingRight) {
                    k2 = 1;
                    flag2 = true;
                } else {
                    k2 = -1;
                    flag2 = true;
                }
                this.slotY1 += MenuScreen.stepToward(this.slotY1, this.xLimitB, flag2, k2);
                this.slotY2 += MenuScreen.stepToward(this.slotY2, this.xLimitC, flag2, k2);
                this.slotY3 += MenuScreen.stepToward(this.slotY3, this.xLimitD, flag2, k2);
                this.scrollOffset += MenuScreen.stepToward(this.scrollOffset, i2 / 2, flag2, k2);
                MenuScreen.acted = true;
                if (MenuScreen.isPastTarget(this.slotY1, this.xLimitB, flag2, k2)) {
                    this.slotY1 = MenuScreen.scaledOffset(this.xLimitB, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.slotY2, this.xLimitC, flag2, k2)) {
                    this.slotY2 = MenuScreen.scaledOffset(this.xLimitC, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.slotY3, this.xLimitD, flag2, k2)) {
                    this.slotY3 = MenuScreen.scaledOffset(this.xLimitD, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.scrollOffset, i2 / 2, flag2, k2)) {
                    this.scrollOffset = MenuScreen.scaledOffset(i2 / 2, flag2, k2);
                }
                if (SoundManager.muted) {
                    if (MenuScreen.acted && MenuScreen.animating && !this.confirmPressed && !this.selecting && !this.autoSelect) {
                        this.autoSelect = true;
                        break;
                    }
                    this.autoSelect = false;
                }
                if (!MenuScreen.acted) break;
                if (this.selecting || MenuScreen.animating || this.confirmPressed || !this.facingRight) {
                    if (this.selecting || MenuScreen.animating || this.confirmPressed || this.facingRight) {
                        if (this.selecting) {
                            this.level = this.level < 5 ? this.level + 1 : 5;
                            this.applyLevel(this.level);
                            this.selecting = false;
                            this.dirtyFlag = false;
                            break;
                        }
                        if (!this.confirmPressed && !MenuScreen.animating) break;
                        if (this.confirmPressed) {
                            this.level = this.level > 1 ? this.level - 1 : 1;
                            this.applyLevel(this.level);
                            break;
                        }
                        if (canOpen) {
                            this.confirmSelection();
                            break;
                        }
                        this.resetState();
                        break;
                    }
                    this.hovered = true;
                    break;
                }
                if (this.dirtyFlag) {
                }
                this.hovered = true;
                break;
            }
            case 3: {
                if (MenuScreen.animating) {
                    if (this.facingRight) {
                        k2 = -1;
                        flag2 = false;
                    } else {
                        k2 = 1;
                        flag2 = false;
                    }
                } else if (this.facingRight) {
                    k2 = 1;
                    flag2 = true;
                } else {
                    k2 = -1;
                    flag2 = true;
                }
                this.slotX2 += MenuScreen.stepToward(this.slotX2, this.slotLimitA, flag2, k2);
                this.slotY4 += MenuScreen.stepToward(this.slotY4, this.slotLimitC, flag2, k2);
                this.slotX3 += MenuScreen.stepToward(this.slotX3, this.slotLimitB, flag2, k2);
                this.scrollOffset += MenuScreen.stepToward(this.scrollOffset, i2 / 2, flag2, k2);
                MenuScreen.acted = true;
                if (MenuScreen.isPastTarget(this.slotX2, this.slotLimitA, flag2, k2)) {
                    this.slotX2 = MenuScreen.scaledOffset(this.slotLimitA, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.slotY4, this.slotLimitC, flag2, k2)) {
                    this.slotY4 = MenuScreen.scaledOffset(this.slotLimitC, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.slotX3, this.slotLimitB, flag2, k2)) {
                    this.slotX3 = MenuScreen.scaledOffset(this.slotLimitB, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.scrollOffset, i2 / 2, flag2, k2)) {
                    this.scrollOffset = MenuScreen.scaledOffset(i2 / 2, flag2, k2);
                }
                if (SoundManager.muted) {
                    if (MenuScreen.acted && MenuScreen.animating && !this.confirmPressed && !this.selecting && !this.autoSelect) {
                        this.autoSelect = true;
                        break;
                    }
                    this.autoSelect = false;
                }
                if (!MenuScreen.acted) break;
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && this.facingRight) {
                    this.hovered = true;
                }
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && !this.facingRight) {
                    this.hovered = true;
                }
                if (this.selecting) {
                    this.level = this.level < 5 ? this.level + 1 : 5;
                    this.applyLevel(this.level);
                    this.selecting = false;
                    this.dirtyFlag = false;
                }
                if (!this.confirmPressed && !MenuScreen.animating) break;
                if (this.confirmPressed) {
                    this.level = this.level > 1 ? this.level - 1 : 1;
                    this.applyLevel(this.level);
                    break;
                }
                if (canOpen) {
                    this.confirmSelection();
                    break;
                }
                this.resetState();
                break;
            }
            case 4: {
                if (MenuScreen.animating) {
                    if (this.facingRight) {
                        k2 = -1;
                        flag2 = false;
                    } else {
                        k2 = 1;
                        flag2 = false;
                    }
                } else if (this.facingRight) {
                    k2 = 1;
                    flag2 = true;
                } else {
                    k2 = -1;
                    flag2 = true;
                }
                this.slotX4 += MenuScreen.stepToward(this.slotX4, this.slotLimitD, flag2, k2);
                this.slotX5 += MenuScreen.stepToward(this.slotX5, this.slotLimitE, flag2, k2);
                this.scrollOffset += MenuScreen.stepToward(this.scrollOffset, i2 / 2, flag2, k2);
                MenuScreen.acted = true;
                if (MenuScreen.isPastTarget(this.slotX4, this.slotLimitD, flag2, k2)) {
                    this.slotX4 = MenuScreen.scaledOffset(this.slotLimitD, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.slotX5, this.slotLimitE, flag2, k2)) {
                    this.slotX5 = MenuScreen.scaledOffset(this.slotLimitE, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.scrollOffset, i2 / 2, flag2, k2)) {
                    this.scrollOffset = MenuScreen.scaledOffset(i2 / 2, flag2, k2);
                }
                if (SoundManager.muted) {
                    if (MenuScreen.acted && MenuScreen.animating && !this.confirmPressed && !this.selecting && !this.autoSelect) {
                        this.autoSelect = true;
                        break;
                    }
                    this.autoSelect = false;
                }
                if (!MenuScreen.acted) break;
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && this.facingRight) {
                    this.hovered = true;
                }
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && !this.facingRight) {
                    this.hovered = true;
                }
                if (this.selecting) {
                    this.shotFired = true;
                    this.level = this.level < 7 ? this.level + 1 : 7;
                    this.applyLevel(this.level);
                    this.selecting = false;
                    this.dirtyFlag = false;
                }
                if (!this.confirmPressed && !MenuScreen.animating) break;
                if (this.confirmPressed) {
                    this.level = this.level > 1 ? this.level - 1 : 1;
                    this.applyLevel(this.level);
                    break;
                }
                if (canOpen) {
                    this.confirmSelection();
                    break;
                }
                this.resetState();
                break;
            }
            case 5: {
                if (MenuScreen.animating) {
                    if (this.facingRight) {
                        k2 = -1;
                        flag2 = false;
                    } else {
                        k2 = 1;
                        flag2 = false;
                    }
                } else if (this.facingRight) {
                    k2 = 1;
                    flag2 = true;
                } else {
                    k2 = -1;
                    flag2 = true;
                }
                this.slotX6 += MenuScreen.stepToward(this.slotX6, this.slotLimitF, flag2, k2);
                this.scrollOffset += MenuScreen.stepToward(this.scrollOffset, i2 / 2, flag2, k2);
                MenuScreen.acted = true;
                if (MenuScreen.isPastTarget(this.slotX6, this.slotLimitF, flag2, k2)) {
                    this.slotX6 = MenuScreen.scaledOffset(this.slotLimitF, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.scrollOffset, i2 / 2, flag2, k2)) {
                    this.scrollOffset = MenuScreen.scaledOffset(i2 / 2, flag2, k2);
                }
                if (SoundManager.muted) {
                    if (MenuScreen.acted && MenuScreen.animating && !this.confirmPressed && !this.selecting && !this.autoSelect) {
                        this.autoSelect = true;
                        break;
                    }
                    this.autoSelect = false;
                }
                if (!MenuScreen.acted) break;
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && this.facingRight) {
                    this.hovered = true;
                }
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && !this.facingRight) {
                    this.hovered = true;
                }
                if (this.selecting) {
                    this.shotFired = true;
                    this.level = this.level < 7 ? this.level + 1 : 7;
                    this.applyLevel(this.level);
                    this.selecting = false;
                    this.dirtyFlag = false;
                }
                if (!this.confirmPressed && !MenuScreen.animating) break;
                if (this.confirmPressed) {
                    this.level = this.level > 1 ? this.level - 1 : 1;
                    this.applyLevel(this.level);
                    break;
                }
                if (canOpen) {
                    this.confirmSelection();
                    break;
                }
                this.resetState();
                break;
            }
            case 6: {
                if (MenuScreen.animating) {
                    if (this.facingRight) {
                        k2 = -1;
                        flag2 = false;
                    } else {
                        k2 = 1;
                        flag2 = false;
                    }
                } else if (this.facingRight) {
                    k2 = 1;
                    flag2 = true;
                } else {
                    k2 = -1;
                    flag2 = true;
                }
                this.scrollOffset += MenuScreen.stepToward(this.scrollOffset, i2 / 2, flag2, k2);
                MenuScreen.acted = true;
                if (MenuScreen.isPastTarget(this.scrollOffset, i2 / 2, flag2, k2)) {
                    this.scrollOffset = MenuScreen.scaledOffset(i2 / 2, flag2, k2);
                }
                if (SoundManager.muted) {
                    if (MenuScreen.acted && MenuScreen.animating && !this.confirmPressed && !this.selecting && !this.autoSelect) {
                        this.autoSelect = true;
                        break;
                    }
                    this.autoSelect = false;
                }
                if (!MenuScreen.acted) break;
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && this.facingRight) {
                    this.hovered = true;
                }
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && !this.facingRight) {
                    this.hovered = true;
                }
                if (this.selecting) {
                    this.shotFired = true;
                    this.level = this.level < 7 ? this.level + 1 : 7;
                    this.applyLevel(this.level);
                    this.selecting = false;
                    this.dirtyFlag = false;
                }
                if (!this.confirmPressed && !MenuScreen.animating) break;
                if (this.confirmPressed) {
                    this.level = this.level > 1 ? this.level - 1 : 1;
                    this.applyLevel(this.level);
                    break;
                }
                if (canOpen) {
                    this.confirmSelection();
                    break;
                }
                this.resetState();
                break;
            }
            case 7: {
                if (MenuScreen.animating) {
                    if (this.facingRight) {
                        k2 = -1;
                        flag2 = false;
                    } else {
                        k2 = 1;
                        flag2 = false;
                    }
                } else if (this.facingRight) {
                    k2 = 1;
                    flag2 = true;
                } else {
                    k2 = -1;
                    flag2 = true;
                }
                this.slotX1 += MenuScreen.stepToward(this.slotX1, this.xLimitA, flag2, k2);
                this.scrollOffset += MenuScreen.stepToward(this.scrollOffset, i2 / 2, flag2, k2);
                MenuScreen.acted = true;
                if (MenuScreen.isPastTarget(this.slotX1, this.xLimitA, flag2, k2)) {
                    this.slotX1 = MenuScreen.scaledOffset(this.xLimitA, flag2, k2);
                }
                if (MenuScreen.isPastTarget(this.scrollOffset, i2 / 2, flag2, k2)) {
                    this.scrollOffset = MenuScreen.scaledOffset(i2 / 2, flag2, k2);
                }
                if (SoundManager.muted) {
                    if (MenuScreen.acted && MenuScreen.animating && !this.confirmPressed && !this.selecting && !this.autoSelect) {
                        this.autoSelect = true;
                        break;
                    }
                    this.autoSelect = false;
                }
                if (!this.selecting && !MenuScreen.animating && !this.confirmPressed && this.facingRight) {
                    if (this.shotFired) {
                    }
                    if (MenuScreen.acted) {
                        this.hovered = true;
                    }
                }
                if (!this.confirmPressed && !MenuScreen.animating) break;
                this.shotFired = false;
                if (!MenuScreen.acted) break;
                if (this.confirmPressed) {
                    this.level = this.level > 1 ? this.level - 1 : 1;
                    this.applyLevel(this.level);
                    break;
                }
                if (canOpen) {
                    this.confirmSelection();
                    break;
                }
                this.resetState();
                break;
            }
        }
    }

    static {
        soundOn = true;
        musicEnabled = true;
        autoSelect = false;
        canOpen = true;
        acted = true;
        arrowsBuilt = false;
    }
}
