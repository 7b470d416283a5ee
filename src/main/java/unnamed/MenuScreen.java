package unnamed;

import java.util.Random;

public class MenuScreen extends Widget {
    public static boolean soundOn = true;
    public static boolean musicEnabled = true;
    public static boolean debugOn = false;
    public static boolean useCutArrows = true;
    public static int selectedIndex = 0;
    public static int softkeyOffset = 0;
    public static boolean autoSelect = false;
    static boolean canOpen = true;
    public static boolean acted = true;
    public static int pageIndex = 0;
    static boolean hasSave = true;
    static boolean hasLoad = true;
    static boolean hasNetwork = true;
    static boolean useSoundService = false;
    static boolean canExit = true;
    static boolean hintShown = false;
    public static int pageLimit = 200;
    public static int menuSpacing = 0;
    public static boolean arrowsBuilt = false;
    public static boolean gameOverShown = false;
    public static int soundIndexTitle = 0;
    public static int soundIndexIngame = 1;
    public static int defaultFrame = 2;
    public static int soundIndexEmpty = 3;
    public static int firstButtonValue;
    public static boolean paused;
    static int level;
    static boolean animating;
    public static boolean buttonPressed;
    public static int scrollMinX;
    public static int halfScrollHeight;
    public static int scrollHeight;
    public static int scrollX;
    public static int scrollY;
    public static int targetX;
    public static int targetY;
    public static String languagePath;
    public static String buyLabel;

    boolean hovered;
    boolean selecting;
    boolean sideSelected;
    int frameIndex;
    int blinkCounter;
    int pageCursor;
    AnimationSequence easyButton;
    AnimationSequence normalButton;
    AnimationSequence smileButton;
    AnimationSequence cryButton;
    AnimationSequence loadingOpenAnim;
    AnimationSequence backButton;
    String titleText;
    String labelText;
    String footerText;
    String[] labelTexts;
    String hintText;
    String helpText;
    String textValue;
    String titleText2;
    String subtitleText;
    String[] optionNames;
    public int lineHeight;
    public boolean isActive;
    boolean isLoaded;
    boolean isTouched;
    boolean isMenuOpen;
    int selectedItem;
    boolean confirmPressed;
    boolean cancelPressed;
    boolean moveLocked;
    public int swipeDistance;
    int lastX;
    int lastY;
    int selectedRow;
    int lastIndex;
    SpriteImage[] easyFrames;
    SpriteImage[] normalFrames;
    SpriteImage[] bodyFrames;
    SpriteImage[] cryFrames;
    SpriteImage[] armFrames;
    SpriteImage[] booFrames;
    SpriteImage[] feedMoreFrames;
    SpriteImage[] hungryFrames;
    SpriteImage[] wingFrames;
    SpriteImage[] loadingOpenFrames;
    SpriteImage[] buttonSprites;
    SpriteImage[] buttonRow2;
    SpriteImage[] buttonRow3;
    SpriteImage[] buttonRow4;
    SpriteImage[] buttonRow1;
    SpriteImage[] difficultyFrames;
    SpriteImage[] openingFrames;
    SpriteImage[] blownLeftFrames;
    AnimationSequence smallMetrics;
    AnimationSequence cursor;
    SpriteImage[] warningArrowFrames;
    SpriteImage[] buttonRowMain;
    int baseY;
    int countA;
    int countB;
    int countC;
    int slotX1;
    boolean dirtyFlag;
    boolean facingRight;
    boolean rightFacing;
    int slotY1;
    int slotY2;
    int slotY3;
    int slotY4;
    int slotX2;
    int slotX3;
    int valBN;
    int slotX4;
    int slotX5;
    int valBQ;
    boolean shotFired;
    int slotX6;
    int valBT;
    int[][] cursorPositions;
    int cursorIndex;
    int valBW;
    int valBX;
    int valBY;
    int valBZ;
    int holdDelay;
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
    int valBs;
    int valBt;
    int valBu;
    int valBv;
    int panelRight;
    int panelBottom;
    boolean pendingExit;
    boolean leftSwipeSet;
    int valC;
    int valCA;
    int titleY;
    int menuTopY;
    int bottomLimit;
    int statsY;
    int bottomY;
    int statsStartY;
    int listStartX;
    int contentTop;
    int leftLimit;
    int createdAt;
    int footerRowY;
    int centerX;
    int valCN;
    int valCO;
    int valCP;
    int soundMode;
    int yesX;
    int noX;
    int itemsOffsetY;
    int valCU;
    int xLimitB;
    int valCW;
    int xLimitC;
    int valCY;
    int xLimitD;
    int valCa;
    int valCb;
    String[] valCc;
    int headerHeight;
    int markerGap;
    int markerOffset;
    int posXStart;
    int iconGap;
    int valCi;
    int valCj;
    int valCk;
    int valCl;
    int valCm;
    int valCn;
    int valCo;
    int valCp;
    int valCq;
    int valCr;
    int valCs;
    int valCt;
    int valCu;
    int valCv;
    int valCw;
    int valCx;
    int valCy;
    int valCz;
    boolean wasHidden;
    boolean dropFlag;
    boolean flagB;
    boolean flagC;
    boolean flagD;
    int valDF;
    int valDG;
    String totalText;
    String countText;
    String ratioText;
    String hudTextA;
    String hudTextB;
    String hudTextC;
    String hudTextD;
    String hudTextE;
    int leftBound;
    int offsetY1;
    int offsetY2;
    int bottomBound;
    int minX2;
    int minY2;
    int maxX;
    int slideX;
    int slideY;
    int slideTargetX;
    int valDZ;
    int valDa;
    int valDb;
    int valDc;
    int valDd;
    int valDe;
    int valDf;
    int valDg;
    int valDh;
    int valDi;
    int valDj;
    int valDk;
    int valDl;
    int valDm;
    int valDn;
    int valDo;
    int valDp;
    int valDq;
    int valDr;
    int valDs;
    int valDt;
    int valDu;
    boolean editing;
    boolean editingRight;
    boolean editingLeft;
    boolean leftToggled;
    boolean rightToggled;
    int valEA;
    int valEB;
    int valEC;
    int valED;
    int valEE;
    int valEF;
    int valEG;
    int valEH;
    int valEI;
    int leftIconY;
    int valEK;
    int rightIconY;
    int valEM;
    int textY;
    String[] menuTexts;
    String[] menuItems;
    int valET;
    int valEU;
    int valEV;
    int valEW;
    int valEX;
    int valEY;
    int valEZ;
    int itemTargetX;
    int valEb;
    int bounceX;
    int bounceTargetX;
    int valEe;
    int valEf;
    int valEg;
    int valEh;
    int bounceY;
    int bounceTargetY;
    int riseY;
    int valEl;
    int riseTargetY;
    int dropY;
    int valEo;
    int dropTargetY;
    boolean newGameFlag;
    boolean loadGameFlag;
    boolean tapped;
    boolean valEv;
    boolean valEw;
    int valEx;
    int valEy;
    int valEz;
    int valF2;
    int valFA;
    int valFB;
    int valFC;
    int valFD;
    int valFE;
    int valFF;
    int valFG;
    int valFH;
    int valFI;
    int valFJ;
    int valFK;
    int valFL;
    int valFM;
    int valFN;
    int valFO;
    int valFP;
    int valFQ;
    int valFR;
    int valFS;
    int valFT;
    int valFU;
    int valFV;
    int valFW;
    int valFX;
    int valFY;
    int valFZ;
    int valFa;
    int valFb;
    int valFc;
    int valFd;
    int valFe;
    int valFf;
    int valFg;
    int valFh;
    int valFi;
    int valFj;
    int valFk;
    int valFl;
    int valFm;
    int valFn;
    int valFo;
    int valFp;
    int valFq;
    int valFr;
    int valFs;
    int valFt;
    int valFu;
    int valFv;
    int valFw;
    int valFx;
    int valFy;
    int valFz;
    int valG;
    long lastTime;
    int yesButtonX;
    int noButtonX;
    int itemsX;
    boolean continueFlag;
    int valGe;
    int valGf;
    int valGg;
    int valGh;
    int valGi;
    int valGj;
    int valGk;
    int valGl;
    int valGm;
    int valGn;
    String[] scrollLines;
    int scrollOffset3;
    int scrollBaseY;
    String[] valGw;
    int gridB;
    private int rowBaseY;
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
    private int nextScreen;
    private boolean active2;
    private String[] labels1;
    private String[] labels2;
    private String[] labels3;
    private String[] labels4;
    private String[] labels5;
    private String[] labels6;
    private String[] labels7;
    private boolean confirmExit;
    private int spriteX;
    private int spriteY;
    private int valHe;
    private int valHf;
    private int valHg;
    private int valHh;
    private boolean valHi;
    private int valHj;
    private int valHk;
    private int panelX;
    private int panelY;
    private int valHn;
    private int valHo;
    private String currentLabel;
    private String[] menuLabels;
    private String[] labels8;
    private String[] labelKeys;
    private String[] labels9;
    private int labelIndex;
    private int valHx;
    private int valHy;
    private int valHz;
    int animTick;
    int heightB;
    int heightC;
    int heightD;
    int heightE;
    int frameCount;
    int colCount;
    int pageCount;
    int introTimer;
    int valL = 0;
    boolean started = false;
    boolean wasHiddenFlag = false;
    boolean gameStarted = false;
    public int currentValue = 0;
    int tickDelay = 40;
    public boolean firstShow = true;
    private Random random = new Random();
    private int fadeTime = 240;
    private int logoGap = 0;
    private int pressCount = 0;
    boolean trackPlaying = false;
    int stepCount = 2;
    int leftIconX = 0;
    int rightIconX = 0;
    int textX = 0;
    boolean valGo = false;
    int scrollOffset2 = 0;
    int scrollMin = 0;
    int scrollStep = 0;
    int valGs = 0;
    char[][] glyphRows = {{'A', '_', 'B', '&', 'C', '!', 'D', '/'}, {'E', '3', 'F', ':', 'G', '(', 'H', ')'},
            {'I', '8', 'J', '*', 'K', '+', 'L', '='}, {'M', '"', 'N', '@', 'O', '9', 'P', '0'},
            {'Q', '1', 'R', '4', 'S', '-', 'T', '5'}, {'U', '7', 'V', '#', 'W', '2', 'X', '?'}, {'Y', '6', 'Z', '.'}};
    public int[][][] positionTable = {{{160, 130}, {160, 170}, {160, 210}},
            {{170, 98}, {154, 132}, {167, 164}, {157, 199}, {155, 233}},
            {{154, 132}, {167, 164}, {157, 199}, {155, 233}}, {{135, 164}, {150, 268}, {82, 300}},
            {{105, 100}, {216, 100}, {120, 182}, {188, 182}, {170, 298}},
            {{105, 100}, {216, 100}, {120, 182}, {188, 182}, {30, 298}, {190, 298}},
            {{105, 100}, {216, 100}, {120, 182}, {188, 182}, {162, 296}, {224, 296}},
            {{45, 125}, {82, 125}, {140, 125}, {180, 125}, {218, 115}, {218, 130}, {40, 190}, {95, 190}, {195, 190},
            {110, 275}}, {{98, 65}, {185, 65}, {100, 95}, {140, 95}, {210, 95}}, {{60, 170}, {165, 170}},
            {{60, 170}, {165, 170}, {33, 33}}};
    long splashStartTime = 0L;
    String saveName = "";

    // Slide step towards the target, zero once it is reached; capped at a sixth of the screen width.
    public static int scrollOffset(int pos, int target, boolean forward, int dir) {
        int percent;
        if (!forward) {
            target = MainEngine.getScreenWidth() * dir + target;
        }
        if (forward) {
            if (dir < 0) {
                if (pos >= target) {
                    return 0;
                }
                percent = (target - pos) * 100 / MainEngine.getScreenWidth();
            } else {
                if (pos <= target) {
                    return 0;
                }
                percent = (pos - target) * 100 / MainEngine.getScreenWidth();
            }
        } else if (dir < 0) {
            if (pos <= target) {
                return 0;
            }
            percent = (pos - target) * 100 / MainEngine.getScreenWidth();
        } else {
            if (pos >= target) {
                return 0;
            }
            percent = (target - pos) * 100 / MainEngine.getScreenWidth();
        }
        if (percent > 100) {
            percent = 100;
        }
        int step = (100 - (percent < 0 ? 0 : percent)) * MainEngine.getScreenWidth() / 22 + MainEngine.getScreenWidth() / 15;
        int maxStep = MainEngine.getScreenWidth() / 6;
        if (step > maxStep) {
            step = maxStep;
        }
        if ((forward && dir == 1) || (!forward && dir == -1)) {
            step = -step;
        }
        return step;
    }

    public static int scaledOffset(int pos, boolean relative, int scale) {
        return relative ? pos : MainEngine.getScreenWidth() * scale + pos;
    }

    public static void drawScrollingBackground(Painter painter, int x, int y) {
        int screenHeight = MainEngine.getScreenHeight();
        int screenWidth = MainEngine.getScreenWidth();
        painter.drawImage(GameData.backdropImage, x, y, 20);
        int cy = scrollHeight + y;
        do {
            painter.clipRect(0, cy, screenWidth, scrollHeight - halfScrollHeight);
            painter.drawImage(GameData.backdropImage, x, cy - halfScrollHeight, 20);
            cy += scrollHeight - halfScrollHeight;
        } while (cy <= screenHeight);
        painter.clipRect(0, 0, screenWidth, screenHeight);
    }

    public static void drawScrollingPanel(Painter painter, int x, int y, int w, int h) {
        painter.clipRect(x, y, w, h);
        int cy = y + h - halfScrollHeight;
        do {
            cy -= halfScrollHeight;
            painter.drawImage(GameData.backdropImage, x - scrollMinX, cy, 20);
        } while (halfScrollHeight + cy > y);
        painter.clipRect(0, 0, MainEngine.getScreenWidth(), MainEngine.getScreenHeight());
    }

    public static void applySoundSetting(boolean force) {
        if (!MainEngine.debugMode && MainEngine.menuState.menuId != 670 && MainEngine.menuState.menuId != 0 && MainEngine.menuState.menuId != 10 && MainEngine.menuState.menuId != 99 && MainEngine.menuState.menuId != 1 && MainEngine.menuState.menuId != 668 && MainEngine.menuState.menuId != 999 && GameData.soundReady) {
            if (GameData.soundSetting == 0) {
                if (!SoundManager.isReady(soundIndexTitle) || !force) {
                    SoundManager.waitForAll();
                    SoundManager.playSound(soundIndexTitle, -1);
                }
            } else if (GameData.soundSetting == 1 && (!SoundManager.isReady(soundIndexIngame) || !force)) {
                SoundManager.waitForAll();
                SoundManager.playSound(soundIndexIngame, -1);
            }
        } else if (MainEngine.menuState.menuId != 999) {
            SoundManager.waitForAll();
        }
    }

    public static int getButtonAction(int id) {
        int action;
        if (autoSelect) {
            action = -1;
        } else {
            if (!MainEngine.menuState.inputLocked) {
                switch (id) {
                    case 2:
                        if (SoundManager.mixing) {
                            return 0;
                        }
                        break;
                    case 4:
                        return -1;
                    case 5:
                        return -1;
                    case 7:
                        return -1;
                    case 71:
                        return -1;
                    case 665:
                        if (SoundManager.mixing) {
                            return 0;
                        }
                        break;
                    case 667:
                        return -1;
                    case 668:
                        return -1;
                    case 670:
                        return (hasSave && hasNetwork && !hintShown) ? -1 : -1;
                    case 671:
                        return hasSave ? 8 : -1;
                    case 999:
                        return -1;
                    case 1000:
                        if (SoundManager.mixing) {
                            return 0;
                        }
                        break;
                    default:
                        return -1;
                }
            }
            action = -1;
        }
        return action;
    }

    public static int getButtonHint(int id) {
        int hint;
        if (autoSelect) {
            hint = -1;
        } else if (!MainEngine.menuState.inputLocked) {
            switch (id) {
                case 2:
                    hint = -1;
                    break;
                case 4:
                    hint = -1;
                    break;
                case 5:
                    hint = -1;
                    break;
                case 7:
                    hint = -1;
                    break;
                case 71:
                    hint = -1;
                    break;
                case 665:
                    hint = -1;
                    break;
                case 667:
                    hint = -1;
                    break;
                case 668:
                    hint = -1;
                    break;
                case 670:
                    hint = (hasSave && hasNetwork && !hintShown) ? -1 : -1;
                    break;
                case 671:
                    hint = 5;
                    break;
                case 999:
                    hint = -1;
                    break;
                case 1000:
                    hint = -1;
                    break;
                default:
                    hint = -1;
                    break;
            }
        } else {
            hint = -1;
        }
        return hint;
    }

    public static void setErrorMessage(String message) {
        MainEngine.debugMode = true;
        useSoundService = true;
        try {
            MainEngine.mainEngine.showError(message);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static boolean isPastTarget(int pos, int target, boolean forward, int dir) {
        boolean reached;
        if (!forward) {
            target = MainEngine.getScreenWidth() * dir + target;
        }
        if (forward) {
            if ((dir < 0 && pos >= target) || (dir > 0 && pos <= target)) {
                reached = true;
            } else {
                acted = false;
                reached = false;
            }
        } else if ((dir < 0 && pos <= target) || (dir > 0 && pos >= target)) {
            reached = true;
        } else {
            acted = false;
            reached = false;
        }
        return reached;
    }

    public static void resetScrollSpeed(int id) {
        if (id == 665 || id == 2) {
            targetX = 0;
            targetY = 0;
        } else {
            targetX = -scrollMinX;
            targetY = -halfScrollHeight;
        }
    }

    // Slides the softkey icons in again whenever the icons for this screen change.
    public static void updateHighlight(int id) {
        if (soundOn) {
            if (GameData.hudSlotA == getButtonAction(id) && GameData.hudSlotB == getButtonHint(id)) {
                if (softkeyOffset > 0) {
                    int amount = firstButtonValue / 5;
                    if (amount < 1) {
                        amount = 1;
                    }
                    softkeyOffset -= amount;
                    if (softkeyOffset < 0) {
                        softkeyOffset = 0;
                    }
                }
            } else {
                softkeyOffset = firstButtonValue;
                setSelection(getButtonAction(id), getButtonHint(id));
            }
        } else {
            setSelection(getButtonAction(id), getButtonHint(id));
        }
    }

    public static void setSelection(int slotA, int slotB) {
        GameData.hudSlotA = slotA;
        GameData.hudSlotB = slotB;
    }

    public static void loadBuySetup() {
        String buySetup = MainEngine.lookupString("C2M-BuySetup");
        hasNetwork = false;
        hasLoad = false;
        if (buySetup != null && buySetup.length() != 0) {
            if (buySetup.toUpperCase().indexOf("MENU") != -1) {
                hasLoad = true;
            }
            if (buySetup.toUpperCase().indexOf("EXIT") != -1) {
                hasNetwork = true;
            }
        }
    }

    public static void refreshSoundState() {
        applySoundSetting(true);
    }

    public static void smoothScroll() {
        int dx = (targetX - scrollX) / 3;
        if (dx == 0) {
            if (targetX > scrollX) {
                dx = 1;
            } else if (targetX < scrollX) {
                dx = -1;
            }
        }
        scrollX += dx;
        int dy = (targetY - scrollY) / 3;
        if (dy == 0) {
            if (targetY > scrollY) {
                dy = 1;
            } else if (targetY < scrollY) {
                dy = -1;
            }
        }
        scrollY += dy;
    }

    public static void initScrollBounds() {
        scrollMinX = GameData.backdropImage.getWidth() - MainEngine.getScreenWidth();
        scrollHeight = GameData.backdropImage.getHeight();
        halfScrollHeight = scrollHeight >> 1;
        scrollX = -scrollMinX;
        scrollY = -halfScrollHeight;
        targetX = -scrollMinX;
        targetY = -halfScrollHeight;
    }

    public static void loadBuyFlags() {
        musicEnabled = SoundManager.deferredStart;
        debugOn = SoundManager.verbose;
        useCutArrows = SoundManager.logPlayback;
        selectedIndex = SoundManager.delayMs;
    }

    private void resetState() {
        MainEngine.gameState.pendingStart = false;
        MainEngine.gameState.pendingReset = false;
        reloadLanguage();
    }

    private void updateTextCache() {
        if (this.sideSelected) {
            if (GameData.useAltStats) {
                this.hudTextA = String.valueOf(GameData.statA1);
                this.hudTextB = String.valueOf(GameData.statA2);
                this.hudTextC = String.valueOf(GameData.statA3);
                this.hudTextD = String.valueOf(GameData.statA4);
                this.hudTextE = String.valueOf(GameData.statA5);
            } else {
                this.hudTextA = String.valueOf(GameData.statB1);
                this.hudTextB = String.valueOf(GameData.statB2);
                this.hudTextC = String.valueOf(GameData.statB3);
                this.hudTextD = String.valueOf(GameData.statB4);
                this.hudTextE = String.valueOf(GameData.statB5);
            }
        } else if (GameData.useAltStats) {
            this.hudTextA = String.valueOf(GameData.statC1);
            this.hudTextB = String.valueOf(GameData.statC2);
            this.hudTextC = String.valueOf(GameData.statC3);
            this.hudTextD = String.valueOf(GameData.statC4);
            this.hudTextE = String.valueOf(GameData.statC5);
        } else {
            this.hudTextA = String.valueOf(GameData.statD1);
            this.hudTextB = String.valueOf(GameData.statD2);
            this.hudTextC = String.valueOf(GameData.statD3);
            this.hudTextD = String.valueOf(GameData.statD4);
            this.hudTextE = String.valueOf(GameData.statD5);
        }
    }

    public static String[] getSoundFiles() {
        String suffix;
        String[] soundFiles = new String[4];
        if (SoundManager.formatIndex == 1) {
            suffix = ".mid";
        } else if (SoundManager.formatIndex == 2) {
            suffix = ".wav";
        } else if (SoundManager.formatIndex == 3) {
            suffix = ".amr";
        } else if (SoundManager.formatIndex == 4) {
            suffix = ".mmf";
        } else {
            suffix = ".amr";
        }
        soundFiles[0] = "/sounds/title" + suffix;
        soundFiles[1] = "/sounds/ingame" + suffix;
        soundFiles[2] = "/sounds/gameover" + suffix;
        soundFiles[3] = "/sounds/empt" + suffix;
        return soundFiles;
    }

    public static boolean[] getSoundEnabled() {
        return new boolean[]{true, true, true, true};
    }

    private void updateStatsText() {
        if (!this.sideSelected) {
            this.totalText = String.valueOf(GameData.statW);
            this.countText = String.valueOf(GameData.statX);
            if (GameData.statJ <= 0) {
                this.ratioText = "-";
                return;
            }
            this.ratioText = String.valueOf(GameData.statM / GameData.statJ);
            return;
        }
        this.totalText = String.valueOf(GameData.statZ);
        this.countText = String.valueOf(GameData.statG);
        if (GameData.statI <= 0) {
            this.ratioText = "-";
            return;
        }
        this.ratioText = String.valueOf(GameData.statK / GameData.statI);
    }

    private void resetCurrentStats() {
        if (this.sideSelected) {
            GameData.statZ = 0;
        } else {
            GameData.statW = 0;
        }
        MainEngine.saveManager.saveGame();
    }

    private void resetAllStats() {
        if (this.sideSelected) {
            GameData.statG = 0;
            GameData.statH = 0;
            GameData.statZ = 0;
            GameData.statA1 = 0;
            GameData.statA2 = 0;
            GameData.statA3 = 0;
            GameData.statA4 = 0;
            GameData.statA5 = 0;
            GameData.statB1 = 0;
            GameData.statB2 = 0;
            GameData.statB3 = 0;
            GameData.statB4 = 0;
            GameData.statB5 = 0;
            GameData.statI = 0;
            GameData.statK = 0;
        } else {
            GameData.statX = 0;
            GameData.statY = 0;
            GameData.statW = 0;
            GameData.statC1 = 0;
            GameData.statC2 = 0;
            GameData.statC3 = 0;
            GameData.statC4 = 0;
            GameData.statC5 = 0;
            GameData.statD1 = 0;
            GameData.statD2 = 0;
            GameData.statD3 = 0;
            GameData.statD4 = 0;
            GameData.statD5 = 0;
            GameData.statJ = 0;
            GameData.statM = 0;
        }
        MainEngine.saveManager.saveGame();
    }

    public static void drawSelectionIcons(Painter painter) {
        int screenHeight = MainEngine.getScreenHeight();
        int screenWidth = MainEngine.getScreenWidth();
        if (GameData.hudSlotA != -1) {
            HitRegions.drawImage(painter, GameData.hudIcons[GameData.hudSlotA], 0, screenHeight + softkeyOffset, 36, 43, 0);
        }
        if (GameData.hudSlotB != -1) {
            HitRegions.drawImage(painter, GameData.hudIcons[GameData.hudSlotB], screenWidth, screenHeight + softkeyOffset, 40, 44, 0);
        }
    }

    public static void drawBackdrop(Painter painter) {
        if (SoundManager.muted) {
            if (!debugOn) {
                drawScrollingBackground(painter, scrollX, scrollY);
            } else {
                painter.setColor(16777215);
                painter.fillRect(0, 0, MainEngine.getScreenWidth(), MainEngine.getScreenHeight());
            }
            MainEngine.font.drawText(painter, MainEngine.getWord(5), MainEngine.getScreenWidth() >> 1, MainEngine.getScreenHeight() >> 1, 3);
        }
    }

    private void drawMenuItems(Painter painter) {
        int blink = this.blinkCounter % 2;
        this.lineHeight = MainEngine.largeFont.getHeight();
        for (int i = 0; i < this.menuTexts.length; i++) {
            TextRenderer labelRenderer = MainEngine.largeFont;
            String label = this.menuTexts[i];
            int drawX = this.textX;
            int drawY = this.textY;
            labelRenderer.drawText(painter, label, drawX, (this.lineHeight * i) + drawY, 17);
        }
        HitRegions.drawImage(painter, GameData.leftIcon, this.leftIconX - blink, this.leftIconY, 17, 33, 0);
        HitRegions.drawImage(painter, GameData.rightIcon, this.rightIconX + blink, this.rightIconY, 17, 34, 0);
    }

    public int squaredDistance(int x1, int y1, int x2, int y2) {
        return ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2));
    }

    public String localize(String text) {
        return text;
    }

    public void setLanguageEN() {
        languagePath = "/EN";
    }
}
