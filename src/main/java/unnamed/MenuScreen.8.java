package unnamed;
import java.util.Random;

public class MenuScreen extends Widget {

    public static int firstButtonValue;
    static int level;
    public static boolean buttonPressed;
    public static String buyLabel;
    public static boolean menuEnabled = true;
    public static boolean musicEnabled = true;
    public static boolean acted = true;
    public static boolean autoSelect = false;
    public static boolean hasLoad = true;
    static boolean hasSave = true;
    static boolean showTips = true;
    public static int pageLimit = 200;
    public static int menuSpacing = 0;
    boolean sideSelected;
    int frameIndex;
    int blinkCounter;
    String titleText;
    String labelText;
    String footerText;
    String[] labelTexts;
    String hintText;
    String titleText2;
    String subtitleText;
    String[] optionNames;
    public int lineHeight;
    public boolean isActive;
    boolean isTouched;
    boolean isMenuOpen;
    int selectedItem;
    int lastY;
    SpriteImage[] buttonSprites;
    SpriteImage[] buttonRow1;
    SpriteImage[] difficultyFrames;
    SpriteImage[] openingFrames;
    SpriteImage[] blownLeftFrames;
    AnimationSequence smallMetrics;
    AnimationSequence cursor;
    SpriteImage[] buttonRowMain;
    int baseY;
    int slotX1;
    int slotY1;
    int slotY2;
    int slotY3;
    int slotY4;
    int slotX2;
    int slotX3;
    int slotX4;
    int slotX5;
    int slotX6;
    int[][] cursorPositions;
    int cursorIndex;
    int iconRight;
    int barX;
    int dropX;
    int leftBoundX;
    int scrollOffset;
    int bannerX;
    int posX2;
    int prevButtonX;
    int rowOffsetA;
    int prevButtonY;
    int colOffset;
    int colLimit;
    int colBound;
    int nextButtonX;
    int nextButtonY;
    int rightButtonX;
    int rightButtonY;
    int leftButtonX;
    int leftButtonY;
    int statsY;
    int subtitleY;
    int itemsOffsetY;
    int xLimitA;
    int openingY;
    int blownY;
    int row2Y;
    int rightBoundX;
    int centerLeftX;
    String[] hintLines;
    int markerGap;
    int bannerOffsetX;
    int bannerY;
    int settingsFrameY;
    int titleY;
    int toggleY;
    int markerOffset;
    int toggleOffY;
    int optionAY;
    int optionBY;
    int footY;
    int labelY;
    int dividerBarY;
    int headerHeight;
    int iconRowY;
    boolean leftHintHidden;
    boolean rightHintHidden;
    boolean hintsHidden;
    String progressText1;
    String progressText2;
    String progressText3;
    String progressText4;
    String progressText5;
    String progressText6;
    String progressText7;
    String progressText8;
    int row3Y;
    int slot2Y;
    int slot2YB;
    int slot3Y;
    int slot4Y;
    int slot3BY;
    int slot4Row;
    int slot4RowB;
    int slot5Y;
    int centerX;
    int topY;
    int leftX;
    int bottomY0;
    int rightX;
    int bottomY1;
    boolean editing;
    boolean editingRight;
    boolean editingLeft;
    boolean leftTabLocked;
    boolean rightTabLocked;
    int choiceX2;
    int choiceX3;
    int dividerX2;
    int toggleOffX;
    int titleX;
    int toggleOnX;
    int optionAX;
    int optionBX;
    int dividerX;
    int dividerY;
    int menuIconX;
    int menuIconY;
    int offsetX;
    int settingsFrameX;
    int subtitleX;
    int choiceX1;
    int iconY1;
    int iconY2;
    int iconY3;
    int iconY4;
    int iconY5;
    int labelY1;
    int labelY2;
    int labelY3;
    int labelY4;
    int labelY5;
    int markX;
    int iconXCo;
    int iconYCo;
    int hintBaseX;
    int hintBaseY;
    int labelXa1;
    int labelXa2;
    int labelXa3;
    int iconXRight;
    int iconYRight;
    int confirmLeftX;
    int confirmLeftY;
    int confirmRightX;
    int confirmRightY;
    int xShift;
    int baseX;
    int rowY0;
    int textX1;
    int textX2;
    int textX3;
    int textY1;
    int textY3;
    int textY2;
    int footX;
    int footerX;
    int footerY;
    int arrowX;
    int hintIconX;
    int hintIconY;
    int arrowY;
    int arrow2X;
    int arrow2Y;
    int iconX1;
    int iconX2;
    int iconX3;
    int iconX4;
    int iconX5;
    int labelX1;
    int labelX2;
    int labelX3;
    int labelX4;
    int labelX5;
    int gridA;
    long lastTime;
    String[] scrollLines;
    int scrollOffset3;
    int scrollBaseY;
    int gridB;
    private int nextScreen;
    private boolean active2;
    private String[] labels1;
    private String[] labels2;
    private String[] labels3;
    private String[] labels4;
    private String[] labels5;
    private String[] labels6;
    private String[] labels7;
    int animTick;
    int extraHeight;
    int frameCount;
    int hintShiftX;
    int hintShiftY;
    boolean dirty = false;
    int screenCode = 40;
    public boolean visible2 = true;
    private Random random = new Random();
    long splashStartTime = 0L;

    public void loadButtons() {
        Menu.menuLabels = new TiledLabel[10];
        Menu.menuLabels[0] = new TiledLabel(MainEngine.getWord(75), MainEngine.font, Menu.smallLabelFrame);
        Menu.menuLabels[1] = new TiledLabel(MainEngine.getWord(76), MainEngine.font, Menu.smallLabelFrame);
        Menu.menuLabels[2] = new TiledLabel(MainEngine.getWord(77), MainEngine.font, Menu.smallLabelFrame);
        Menu.menuLabels[3] = new TiledLabel(MainEngine.getWord(78), MainEngine.font, Menu.smallLabelFrame);
        Menu.menuLabels[4] = new TiledLabel(MainEngine.getWord(79), MainEngine.font, Menu.smallLabelFrame);
        Menu.menuLabels[5] = new TiledLabel(MainEngine.getWord(74), MainEngine.font, Menu.smallLabelFrame, MainEngine.getScreenWidth() >> 1);
        Menu.menuLabels[6] = new TiledLabel(buyLabel, MainEngine.font, Menu.smallLabelFrame, MainEngine.getScreenWidth() >> 1);
        Menu.menuLabels[7] = new TiledLabel(MainEngine.getWord(82), MainEngine.font, Menu.smallLabelFrame);
        Menu.menuLabels[8] = new TiledLabel(MainEngine.getWord(66), MainEngine.font, Menu.smallLabelFrame, MainEngine.getScreenWidth() >> 1);
        Menu.menuLabels[9] = new TiledLabel(MainEngine.getWord(72), MainEngine.font, Menu.smallLabelFrame);
        firstButtonValue = Menu.menuLabels[0].getHeight();
        Menu.headingLabel = new TiledLabel(MainEngine.getWord(72), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.backTitleLabel = new TiledLabel(MainEngine.getWord(77), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.promptLabel = new TiledLabel(MainEngine.getWord(67), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.acceptLabel = new TiledLabel(MainEngine.getWord(86), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.declineLabel = new TiledLabel(MainEngine.getWord(87), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.prevLabel = new TiledLabel(MainEngine.getWord(78), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.backLabel = new TiledLabel(MainEngine.getWord(77), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.nextLabel = new TiledLabel(MainEngine.getWord(79), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.optionsLabel = new TiledLabel(MainEngine.getWord(82), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.exitLabel = new TiledLabel(MainEngine.getWord(74), MainEngine.largeFont, Menu.largeLabelFrame);
        Menu.buyMoreLabel = new TiledLabel(buyLabel, MainEngine.largeFont, Menu.largeLabelFrame);
    }

    public void layoutButtons() {
        int screenWidth = MainEngine.getScreenWidth();
        int screenHeight = MainEngine.getScreenHeight();
        centerX = screenWidth / 2;
        topY = screenHeight / 5;
        if (SoundManager.mixing) {
            leftX = Menu.yesButton.getWidth() >> 1;
            rightX = screenWidth - (Menu.noButton.getWidth() >> 1);
            bottomY0 = screenHeight - Menu.yesButton.getHeight();
            bottomY1 = screenHeight - Menu.noButton.getHeight();
        } else {
            bottomY0 = screenHeight * 3 / 4;
            bottomY1 = bottomY0;
            int gap = MainEngine.getScreenWidth() - Menu.yesButton.getWidth() - Menu.noButton.getWidth() >> 2;
            leftX = (Menu.yesButton.getWidth() >> 1) + gap;
            rightX = gap * 3 + Menu.yesButton.getWidth() + (Menu.noButton.getWidth() >> 1);
        }
        leftBoundX = leftX - screenWidth;
        rightBoundX = rightX + screenWidth;
        centerLeftX = centerX - screenWidth;
        hintLines = wrapText(MainEngine.getWord(89), screenWidth / 2);
    }

    public void showExitConfirm() {
        System.out.println("exitConfirmMenu()");
        layoutButtons();
        nextScreen = 22;
        screenCode = 669;
    }

    public void checkAutoAdvance() {
        long elapsed = System.currentTimeMillis() - lastTime;
        if (elapsed > 4000L) {
            MainEngine.exitRequested = true;
        }
    }

    public void computePositions() {
        lastTime = System.currentTimeMillis();
        int screenHeight = MainEngine.getScreenHeight();
        rightButtonX = MainEngine.getScreenWidth() - Menu.exitLabel.getWidth() - Menu.exitLabel.getWidth() / 10;
        rightButtonY = screenHeight - Menu.exitLabel.getHeight() - Menu.exitLabel.getHeight() / 10;
        leftButtonX = Menu.exitLabel.getWidth() / 10;
        leftButtonY = screenHeight - Menu.buyMoreLabel.getHeight() - Menu.buyMoreLabel.getHeight() / 10;
    }

    public void openBuyMore() {
        System.out.println("gotoExitBuyMore()");
        computePositions();
        nextScreen = 23;
        screenCode = 670;
        SoundManager.waitForAll();
    }

    public void resetAndLoadLogo() {
        screenCode = 40;
        loadLogoImage();
    }

    public void loadLogoImage() {
        if (Menu.logoImage == null) {
            Menu.logoImage = BitmapUtils.loadImage("/loadonce/c2mlogo.png");
        }
    }

    public void updateSplash() {
        if (splashStartTime == 0L) {
            splashStartTime = System.currentTimeMillis();
        }
        long elapsed = System.currentTimeMillis() - splashStartTime;
        if (elapsed > 3000L && splashStartTime != 0L) {
            screenCode = 10;
            nextScreen = 0;
            Menu.logoImage = null;
        }
    }

    public void updateScroll2() {
        boolean reverse;
        if (nextScreen == 25) {
            reverse = true;
        } else {
            reverse = false;
        }
        int screenWidth = MainEngine.getScreenWidth();
        scrollOffset3 += scrollStep(scrollOffset3, screenWidth / 2, reverse, 1);
        boolean reached = isPastTarget(scrollOffset3, screenWidth / 2, reverse, 1);
        if (reached) {
            scrollOffset3 = scaledOffset(screenWidth / 2, reverse, 1);
        }
        if (reached) {
            active2 = true;
            if (nextScreen != 25 && nextScreen == 23) {
                openBuyMore();
            }
        }
    }

    public void initScrollText() {
        lastTime = System.currentTimeMillis();
        String text = hasSave ? MainEngine.getWord(61) : MainEngine.getWord(65);
        int screenWidth = MainEngine.getScreenWidth();
        int screenHeight = MainEngine.getScreenHeight();
        scrollOffset3 = screenWidth / 2 + screenWidth;
        scrollLines = wrapText(text, screenWidth * 3 / 5);
        scrollBaseY = screenHeight - scrollLines.length * MainEngine.font.getHeight() >> 1;
    }

    public void showScrollText() {
        initScrollText();
        nextScreen = 25;
        screenCode = 671;
    }

    public void setOffsets() {
        hintShiftX = 70;
        hintShiftY = -25;
    }

    public void drawMenu2(Painter g) {
        if (SoundManager.muted && autoSelect) {
            drawBackdrop(g);
        } else {
            int yBump;
            if (blinkCounter % 2 == 0) {
                yBump = 1;
            } else {
                yBump = 0;
            }
            g.drawImage(Menu.bannerFrames[frameIndex % 2], bannerX + yBump, bannerY, 24);
            if (!SoundManager.mixing) {
            }
            TextRenderer font;
            int line;
            switch(level) {
                case 1:
                    if (frameIndex % 30 < 8) {
                        g.drawImage(openingFrames[frameIndex % 30], yBump + slotX1, openingY, 0x3);
                    } else {
                        g.drawImage(openingFrames[8], yBump + slotX1, openingY, 3);
                    }

                    for(line = 0; line < labels1.length; ++line) {
                        font = MainEngine.font;
                        String label = labels1[line];
                        int textX = this.scrollOffset;
                        int textY = this.selectedItem;
                        font.drawText(g, label, textX, lineHeight * line + textY, 0x11);
                    }
                    break;
                case 2:
                    g.drawImage(Menu.pageTwoFrames[frameIndex % 2], slotY2, row2Y, 0x11);
                    g.drawImage(blownLeftFrames[frameIndex % 2], yBump + slotY1, blownY, 0x11);
                    g.drawImage(Menu.pageTwoEffectFrames[frameIndex % 12], slotY3, row3Y, 40);

                    for(line = 0; line < labels2.length; ++line) {
                        font = MainEngine.font;
                        String label = labels2[line];
                        int textX = this.scrollOffset;
                        int textY = this.selectedItem;
                        font.drawText(g, label, textX, lineHeight * line + textY, 0x11);
                    }
                    break;
                case 3:
                    if (frameIndex % 2 == 0) {
                        g.drawImage(Menu.pageThreeTopA, slotX2, slot2Y, 17);
                        g.drawImage(Menu.pageThreeBottomA, slotX2, slot2YB, 17);
                    } else {
                        g.drawImage(Menu.pageThreeTopB, slotX2, slot2Y, 17);
                        g.drawImage(Menu.pageThreeBottomB, slotX2, slot2YB, 17);
                    }

                    g.drawImage(Menu.pageThreeFrames[frameIndex % 4], slotY4 + yBump, slot3BY, 17);
                    if (MainEngine.getScreenWidth() > 176) {
                        if (frameIndex % 50 < 11) {
                            g.drawImage(Menu.pageThreeRiseFrames[frameIndex % 50], slotX3 + yBump, slot3Y, 17);
                        } else if (frameIndex % 50 >= 11 && frameIndex % 50 <= 21) {
                            g.drawImage(Menu.pageThreeRiseFrames[11], slotX3 + yBump, slot3Y, 17);
                        } else if (frameIndex % 50 >= 22 && frameIndex % 50 <= 32) {
                            g.drawImage(Menu.pageThreeRiseFrames[32 - frameIndex % 50], slotX3 + yBump, slot3Y, 17);
                        }
                    }

                    g.drawImage(Menu.pageThreeLoopFrames[frameIndex % 8], yBump + slotX3, slot4Y, 17);

                    for(line = 0; line < labels3.length; ++line) {
                        font = MainEngine.font;
                        String label = labels3[line];
                        int textX = this.scrollOffset;
                        int textY = this.selectedItem;
                        font.drawText(g, label, textX, lineHeight * line + textY, 0x11);
                    }
                    break;
                case 4:
                    if (frameIndex % 20 < 8) {
                        g.drawImage(Menu.pageFourStartFrames[frameIndex / 2 % 4], slotX4, slot4Row, 17);
                    } else if (frameIndex % 20 < 10) {
                        g.drawImage(Menu.pageFourStartFrames[3], slotX4, slot4Row, 17);
                    } else {
                        g.drawImage(Menu.pageFourEndFrames[frameIndex % 2], slotX4, slot4Row, 17);
                    }

                    g.drawImage(Menu.pageFourLoopFrames[frameIndex % 8], slotX5 + frameIndex % 2, slot4RowB, 0x11);

                    for(line = 0; line < labels4.length; ++line) {
                        font = MainEngine.font;
                        String label = labels4[line];
                        int textX = this.scrollOffset;
                        int textY = this.selectedItem;
                        font.drawText(g, label, textX, lineHeight * line + textY, 0x11);
                    }
                    break;
                case 5:
                    g.drawImage(Menu.pageFiveImage, slotX6, slot5Y, 17);
                    if (frameIndex % 10 == 0) {
                        cursorIndex = Math.abs(random.nextInt()) % 3;
                    }

                    if (frameIndex % 20 < 5) {
                        g.drawImage(Menu.pageFiveSparkle, cursorPositions[cursorIndex][0], cursorPositions[cursorIndex][1], 17);
                    }

                    for(line = 0; line < labels5.length; ++line) {
                        font = MainEngine.font;
                        String label = labels5[line];
                        int textX = this.scrollOffset;
                        int textY = this.selectedItem;
                        font.drawText(g, label, textX, lineHeight * line + textY, 0x11);
                    }
                    break;
                case 6:
                    for(line = 0; line < labels6.length; ++line) {
                        font = MainEngine.font;
                        String label = labels6[line];
                        int textX = this.scrollOffset;
                        int textY = this.selectedItem;
                        font.drawText(g, label, textX, lineHeight * line + textY, 17);
                    }
                    break;
                case 7:
                    for(line = 0; line < labels7.length; ++line) {
                        font = MainEngine.font;
                        String label = labels7[line];
                        int textX = this.scrollOffset;
                        int textY = this.selectedItem;
                        font.drawText(g, label, textX, lineHeight * line + textY, 0x11);
                    }
            }

            if (level > 1) {
                HitRegions.drawSprite(g, Menu.prevLabel, prevButtonX, prevButtonY, 0x14, 50, 0);
            }

            HitRegions.drawSprite(g, Menu.backLabel, colOffset, colBound, 0x14, 51, 0);
            if (level < 7) {
                HitRegions.drawSprite(g, Menu.nextLabel, nextButtonX, nextButtonY, 0x14, 52, 0);
            }

        }
    }

    @Override
    public void onShow() {
        loadMenuImages();
    }

    public void drawGame(Painter g) {
        if (SoundManager.muted && autoSelect) {
            drawBackdrop(g);
        } else {
            MainEngine.getScreenWidth();
            MainEngine.getScreenHeight();
            if (sideSelected) {
                g.drawImage(Menu.leftTabActive, menuIconX - xShift, menuIconY, 0x18);
                if (!rightTabLocked) {
                    SpriteImage tabButton = Menu.rightTabButton;
                    int tabX = this.offsetX;
                    HitRegions.drawSprite(g, tabButton, baseX + tabX, rowY0, 0x14, 24, 0);
                }
            } else {
                g.drawImage(Menu.rightTabActive, this.offsetX + baseX, rowY0, 20);
                if (!leftTabLocked) {
                    HitRegions.drawSprite(g, Menu.leftTabButton, menuIconX - xShift, menuIconY, 24, 23, 0);
                }
            }

            // Unless musicEnabled is off, the rows take turns being shown as time passes
            int textPhase = (int) (System.currentTimeMillis() / 1500L % 3L);
            TextRenderer font;
            String label;
            int labelX;
            if (textPhase == 0 || !musicEnabled) {
                font = MainEngine.font;
                label = titleText;
                labelX = this.textX1;
                font.drawText(g, label, labelX - xShift, textY1, 0x14);
                font = MainEngine.font;
                label = progressText1;
                labelX = labelXa1;
                font.drawText(g, label, baseX + labelX, textY1, 0x14);
            }

            if (textPhase == 1 || !musicEnabled) {
                font = MainEngine.font;
                label = labelText;
                labelX = this.textX2;
                font.drawText(g, label, labelX - xShift, textY2, 0x14);
                font = MainEngine.font;
                label = progressText2;
                labelX = labelXa2;
                font.drawText(g, label, baseX + labelX, textY2, 0x14);
            }

            if (textPhase == 2 || !musicEnabled) {
                font = MainEngine.font;
                label = footerText;
                labelX = this.textX3;
                font.drawText(g, label, labelX - xShift, textY3, 0x14);
                font = MainEngine.font;
                label = progressText3;
                labelX = labelXa3;
                font.drawText(g, label, baseX + labelX, textY3, 0x14);
            }

            font = MainEngine.font;
            label = labelTexts[(int) (System.currentTimeMillis() / 1700L) % labelTexts.length];
            labelX = this.footerX;
            font.drawText(g, label, baseX + labelX, this.footerY, 6);
            int iconPhase = (int) (System.currentTimeMillis() / 1500L % 5L);
            int frame;
            if (iconPhase == 0 || !musicEnabled) {
                frame = frameIndex % 2;
                g.drawImage(Menu.firstIconFrames[frame], iconX1 + baseX, iconY1, 17);
                font = MainEngine.font;
                label = progressText4;
                labelX = labelX1;
                font.drawText(g, label, baseX + labelX, labelY1, 17);
            }

            if (iconPhase == 1 || !musicEnabled) {
                frame = frameIndex % 2;
                g.drawImage(Menu.secondIconFrames[frame], iconX2 + baseX, iconY2, 17);
                font = MainEngine.font;
                label = progressText5;
                labelX = labelX2;
                font.drawText(g, label, baseX + labelX, labelY2, 17);
            }

            if (iconPhase == 2 || !musicEnabled) {
                frame = frameIndex % 3;
                g.drawImage(Menu.thirdIconFrames[frame], iconX3 + baseX, iconY3, 17);
                font = MainEngine.font;
                label = progressText6;
                labelX = labelX3;
                font.drawText(g, label, baseX + labelX, labelY3, 17);
            }

            if (iconPhase == 3 || !musicEnabled) {
                frame = frameIndex % 8;
                g.drawImage(Menu.fourthIconFrames[frame], iconX4 + baseX, iconY4, 17);
                font = MainEngine.font;
                label = progressText7;
                labelX = labelX4;
                font.drawText(g, label, baseX + labelX, labelY4, 17);
            }

            if (iconPhase == 4 || !musicEnabled) {
                frame = frameIndex % 4;
                g.drawImage(Menu.fifthIconFrames[frame], iconX5 + baseX, iconY5, 17);
                font = MainEngine.font;
                label = progressText8;
                labelX = labelX5;
                font.drawText(g, label, baseX + labelX, labelY5, 17);
            }

            int jitter = frameIndex % 2;
            g.drawImage(Menu.bannerFrames[frameIndex % 2], bannerOffsetX + baseX - jitter, bannerY, 0x18);
            if (!SoundManager.mixing) {
            }

            g.drawImage(Menu.characterImage, jitter + (dividerX - xShift), dividerY, 17);
            g.drawImage(Menu.footBar, footX + baseX, footY, 17);
            SpriteImage button;
            int buttonX;
            if (Menu.leftArrowEnabled) {
                button = Menu.leftArrowButton;
                buttonX = this.arrowX;
                HitRegions.drawSprite(g, button, baseX + buttonX, arrowY, 3, 25, 0);
                g.drawImage(Menu.rightArrowIdle, this.arrow2X + baseX, arrow2Y, 3);
            } else {
                g.drawImage(Menu.leftArrowIdle, this.arrowX + baseX, arrowY, 3);
                button = Menu.rightArrowButton;
                buttonX = this.arrow2X;
                HitRegions.drawSprite(g, button, baseX + buttonX, arrow2Y, 3, 26, 0);
            }

            g.drawImage(Menu.separatorBar, markX - xShift, labelY, 17);
            if (editing) {
                if (!editingRight && !editingLeft) {
                    if (!leftHintHidden && !hintsHidden) {
                        HitRegions.drawSprite(g, Menu.leftHintButton, hintIconX - xShift, hintIconY, 20, 30, 0);
                    }

                    if (!rightHintHidden && !hintsHidden) {
                        button = Menu.rightHintButton;
                        buttonX = this.iconXRight;
                        HitRegions.drawSprite(g, button, baseX + buttonX, iconYRight, 24, 31, 0);
                    }
                } else if (!leftHintHidden && !rightHintHidden && !hintsHidden) {
                    font = MainEngine.font;
                    label = hintText;
                    int hintX = hintBaseX + hintShiftX;
                    int textX = baseX + hintX;
                    int hintY = this.hintBaseY;
                    font.drawText(g, label, textX, hintShiftY + hintY, 0x11);
                    HitRegions.drawSprite(g, Menu.yesButton, confirmLeftX - xShift, confirmLeftY, 17, 28, 0);
                    button = Menu.noButton;
                    buttonX = this.confirmRightX;
                    HitRegions.drawSprite(g, button, baseX + buttonX, confirmRightY, 17, 29, 0);
                }
            } else {
                button = Menu.actionButton;
                buttonX = this.iconXCo;
                HitRegions.drawSprite(g, button, baseX + buttonX, iconYCo, 17, 27, 0);
            }

            if (SoundManager.mixing) {
                if (editing && !editingRight && !editingLeft) {
                    if (active2) {
                        g.drawImage(Menu.cursorImage, cursorLayouts[5][Menu.cursorSlot][0], cursorLayouts[5][Menu.cursorSlot][1], 0);
                    }
                } else if (!editing && !editingRight && !editingLeft) {
                    if (active2) {
                        g.drawImage(Menu.cursorImage, cursorLayouts[4][Menu.cursorSlot][0], cursorLayouts[4][Menu.cursorSlot][1], 0);
                    }
                } else if (editing && (editingRight || editingLeft)) {
                    if (active2) {
                        g.drawImage(Menu.cursorImage, cursorLayouts[6][Menu.cursorSlot][0], cursorLayouts[6][Menu.cursorSlot][1], 0);
                    }
                }
            }

            HitRegions.drawSprite(g, Menu.backLabel, colOffset, colBound, 0x14, 51, 0);
        }
    }

    @Override
    public void onHide() {
        unloadMenuImages();
    }

    public void drawOverlay(Painter g) {
        if (SoundManager.muted && autoSelect) {
            drawBackdrop(g);
        } else {
            int yBump = blinkCounter % 2;
            HitRegions.drawSprite(g, Menu.backLabel, colOffset, colBound, 0x14, 0x33, 0);
            g.drawImage(Menu.bannerFrames[frameIndex % 2], bannerX - yBump, bannerY, 0x18);
            if (!SoundManager.mixing) {
            }

            g.drawImage(Menu.settingsFrames[frameIndex % 2], settingsFrameX - yBump, settingsFrameY, 0x11);
            g.drawImage(Menu.footBar, dropX, footY, 0x11);
            MainEngine.font.drawText(g, titleText2, titleX, titleY, 0x11);
            HitRegions.drawSprite(g, Menu.toggleOffButton, toggleOffX, toggleOffY, 0x3, 16, 0);
            HitRegions.drawSprite(g, Menu.toggleOnFrames[frameIndex % 4], toggleOnX, toggleY, 0x3, 15, 0);
            int markerX = toggleOffX;
            if (Menu.toggleOn) {
                markerX = toggleOnX;
            }

            g.drawImage(Menu.toggleMarker, markerX, toggleY, 3);
            HitRegions.drawSprite(g, Menu.optionButtonA, optionAX, optionAY, 0x3, 17, 0);
            HitRegions.drawSprite(g, Menu.optionButtonB, optionBX, optionBY, 0x3, 18, 0);
            if (Menu.selectedOption == 0) {
                g.drawImage(Menu.optionMarker, optionAX, optionAY, 3);
            } else {
                g.drawImage(Menu.optionMarker, optionBX, optionBY, 3);
            }

            g.drawImage(Menu.separatorBar, barX, labelY, 0x11);
            MainEngine.font.drawText(g, subtitleText, subtitleX, subtitleY, 0x11);
            SpriteImage img1 = Menu.leftChoiceButton;
            SpriteImage img2 = Menu.middleChoiceButton;
            SpriteImage img3 = Menu.rightChoiceButton;
            if (Menu.rightChoiceChosen) {
                img3 = Menu.rightChoiceActive;
            } else if (Menu.leftChoiceChosen) {
                img1 = Menu.leftChoiceActive;
            } else {
                img2 = Menu.middleChoiceActive;
            }

            HitRegions.drawSprite(g, img1, choiceX1, iconRowY, 0x3, 19, 0);
            HitRegions.drawSprite(g, img2, choiceX2, iconRowY, 0x3, 20, 0);
            HitRegions.drawSprite(g, img3, choiceX3, iconRowY, 0x3, 21, 0);
            g.drawImage(Menu.dividerBar, dividerX2, dividerBarY, 17);
            if (SoundManager.mixing && active2) {
                g.drawImage(Menu.cursorImage, cursorLayouts[7][Menu.cursorSlot][0], cursorLayouts[7][Menu.cursorSlot][1], 0);
            }

        }
    }

    public void advanceFrames() {
        blinkCounter = blinkCounter < 2000 ? blinkCounter + 1 : 0;
        frameIndex = frameIndex < 2000 ? frameIndex + 1 : 0;
    }

}
