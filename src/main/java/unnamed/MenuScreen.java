package unnamed;

import java.util.Random;

import midlet.android.J2MEProxy;

/**
 * Positions are plain int fields, mostly in pairs of a current x and a target x such as logoX and
 * logoTargetX. A layout method sets both, with the current one a screen width off to one side, and
 * the matching update method walks the current one to the target each frame. On the way out the
 * same fields are walked one screen width past the target.
 */
public class MenuScreen extends Widget {
    /**
     * When true, updateSoftkeys pushes the softkey icons down by their full height whenever the
     * icons wanted for the screen change, then raises them a fifth of that height per frame. When
     * false the icons are swapped in place with no slide.
     */
    public static boolean slideSoftkeys = true;
    /**
     * Copied from SoundManager.rowsTakeTurns by loadDeviceFlags. When true, the statistics screen
     * puts all score rows on one line and all death icons in one spot and shows them one at a time
     * in turn; when false, layoutStatistics stacks the rows and spreads the icons, and every one
     * is drawn.
     */
    public static boolean statsRowsTakeTurns = true;
    /**
     * When true, paintContent leaves the plain white fill instead of the scrolling paper,
     * drawBackdrop fills white, and loadMenuImages does not load the paper image at all.
     */
    public static boolean plainBackground = false;
    /**
     * Chooses how multi-frame art is loaded. True loads one pre-cut image and puts it into every
     * slot of the frame array; false loads a sheet and slices it into frames. The arrays keep
     * their length either way, so indexing by frameIndex modulo that length stays valid.
     */
    public static boolean useCutImageFiles = true;
    public static int extraLineSpacing = 0;
    /**
     * Pixels below the bottom edge at which the softkey icons are drawn; drawSelectionIcons adds
     * it to the screen height. It runs from softkeyIconHeight down to 0.
     */
    public static int softkeyOffset = 0;
    /**
     * Set for exactly one update after a slide-out ends while SoundManager.showLoadingFrame is on.
     * During that frame the help, statistics, options and main-menu drawing shows only
     * drawBackdrop, and both softkey lookups return -1. The next update sees it set, clears it,
     * and then carries out the screen change.
     */
    public static boolean loadingFrameShown = false;
    /**
     * Where help goes when left: the main menu when true, otherwise resetState returns to the
     * game. updateMainMenu sets it true just before opening help.
     */
    static boolean helpFromMenu = true;
    /**
     * Shared completion flag for slides. An update method sets it true, and every isPastTarget
     * call for an element that has not yet arrived clears it, so after all the checks it is true
     * only when every checked element has arrived.
     */
    public static boolean transitionDone = true;
    public static int pageIndex = 0;
    /**
     * True when a non-empty URL is configured for the current language, as decided by
     * loadServerUrl. It gates the middle entry of the second menu page, the '%' substitution in
     * loadTexts, the left softkey of state 671 and the input of states 670 and 671.
     */
    static boolean hasSave = true;
    /**
     * Both this and hasNetwork are set by loadBuySetup from the looked-up setup text: hasLoad when
     * the text contains MENU, hasNetwork when it contains EXIT, in any letter case. The initial
     * true values hold only until that runs.
     */
    static boolean hasLoad = true;
    /**
     * Also decides whether drawLogo shows the left button and whether state 670 takes any input.
     */
    static boolean hasNetwork = true;
    /**
     * Set by setErrorMessage. While true, paintContent does not draw the word 88 text during
     * MainEngine.debugMode, and onResume calls onDestroyed on the engine.
     */
    static boolean useSoundService = false;
    static boolean canExit = true;
    static boolean hintShown = false;
    /**
     * The y the intro sprite settles at in updateRise: it falls fast to 15 pixels above this,
     * creeps the rest one pixel per frame, waits, and later rises away again.
     */
    public static int fdgRestY = 200;
    /**
     * Side margin, a twenty-fourth of the screen width, set in loadMenuImages; the left edge of
     * text on the statistics and about screens and the subtitle offsets. A 240-wide screen gives
     * 10.
     */
    public static int menuSpacing = 0;
    /**
     * Static guard so drawMainMenu builds cursorLayouts[1] only the first time it draws in keypad
     * mode; later layouts leave those points as first built.
     */
    public static boolean mainMenuCursorsBuilt = false;
    public static boolean gameOverShown = false;
    /**
     * Indices into the array from getSoundFiles and into SoundManager's sources: 0 the title
     * track, 1 in-game, 2 game over, 3 the empty file, matching the file names built there.
     */
    public static int soundIndexTitle = 0;
    public static int soundIndexIngame = 1;
    public static int soundIndexGameOver = 2;
    public static int soundIndexEmpty = 3;
    /**
     * Height of the first softkey label, set in loadButtons; the distance the icons are pushed
     * down when they change.
     */
    public static int softkeyIconHeight;
    /**
     * Set by drawGameOver on every frame: true when the last score did not beat the previous best
     * for the current difficulty, which chooses the captions and shark animation.
     */
    public static boolean noNewBest;
    /**
     * Current help page, 1 to 7; initLayout resets it to 1 and updateHelpPage steps it when a page
     * turn finishes.
     */
    static int helpPage;
    /**
     * Shared by every screen: true while the current screen slides out, either to leave it or, on
     * the help pages, to turn the page. The open methods and layoutHelpPage clear it.
     */
    static boolean closing;
    /**
     * While true, keys and taps on the statistics and options screens are ignored. The release
     * handlers clear it only when resetPending is set.
     */
    public static boolean buttonPressed;
    /**
     * How much wider the backdrop is than the screen; initScrollBounds sets it, and its negative
     * is the backdrop's x offset away from the menu pages.
     */
    public static int scrollMinX;
    /**
     * Half the backdrop height. drawScrollingBackground repeats the image's lower half below the
     * first copy, and the backdrop's y offset away from the menu pages is its negative.
     */
    public static int halfScrollHeight;
    public static int scrollHeight;
    /**
     * scrollX and scrollY are the backdrop's current offset, targetX and targetY where it is
     * heading; smoothScroll eases the first pair towards the second on every paint, and
     * setBackgroundTarget picks the target from the screen state.
     */
    public static int scrollX;
    public static int scrollY;
    public static int targetX;
    public static int targetY;
    /**
     * Language folder placed after /intro in per-language image paths, giving paths like
     * /intro/EN/difficulty/ask1.png. The setLanguage methods set it from applyLanguage.
     */
    public static String languagePath;
    /**
     * Label of the extra-content entry: the language's own label when it has one, otherwise word
     * 63 in demo mode or 64. It also fills the '%' in the last help text and two button labels.
     */
    public static String buyLabel;
    /**
     * Set by a key or tap on the language screen; applyLanguage acts on it during the next update
     * and clears it.
     */
    boolean languageChosen;
    /**
     * Set once a game is started or continued. It hides the main-menu, second-page, game-over and
     * difficulty drawing, draws the loading text instead, and makes both softkey lookups return
     * -1.
     */
    boolean gameLoading;
    /**
     * Which difficulty the statistics screen shows: true for easy, false for normal. Both
     * updateScoreTexts and updateDeathCountTexts read it.
     */
    boolean easyTabSelected;
    /**
     * Frame counter advanced on each paint and restarted after 2000; animations index their frame
     * arrays with it modulo the array length.
     */
    int frameIndex;
    /**
     * Second counter with the same range; its parity gives the one-pixel jitter most screens apply
     * to their art.
     */
    int blinkCounter;
    int pageCursor;
    AnimationSequence easySkydiverAnim;
    AnimationSequence normalSkydiverAnim;
    AnimationSequence sharkSmileAnim;
    AnimationSequence sharkCryAnim;
    AnimationSequence loadingOpenAnim;
    AnimationSequence franticLoadingAnim;
    /**
     * Labels of the best, last and average score rows, from words 0, 1 and 2.
     */
    String bestScoreLabel;
    String lastScoreLabel;
    String averageScoreLabel;
    /**
     * Word 3 split at its first space into two parts, which drawStatistics alternates every 1.7
     * seconds. It stays a single part when there is no space or the space is the first character.
     */
    String[] lostHeadingParts;
    String confirmText;
    String loadingText;
    String textValue;
    String musicLabel;
    String difficultyLabel;
    String[] aboutLines;
    /**
     * Height used to space lines of text. initLayout and drawSoundPrompt set it from the normal
     * font, drawMenuItems from the large font, and the help pages read whatever was set last.
     */
    public int lineHeight;
    /**
     * Becomes true when tickIdle's count runs out; moveLabels then lifts the loading art away and
     * drawLoadingScreen switches to the main menu.
     */
    public boolean loadingDone;
    boolean isLoaded;
    boolean isTouched;
    boolean isMenuOpen;
    /**
     * Top of the help text for the current page; layoutHelpPage recomputes it for each page.
     */
    int helpPageTextY;
    /**
     * nextPagePending and prevPagePending mark a help page turn waiting for the slide-out to end;
     * layoutHelpPage clears both when the new page is laid out.
     */
    boolean nextPagePending;
    boolean prevPagePending;
    /**
     * Set once a help or about gesture has been handled, either by hitting a button or by a swipe
     * that acted, so pointerReleased does not read the same gesture as a swipe.
     */
    boolean moveLocked;
    /**
     * Squared length of the last help or about drag, compared with the squared tenth of the screen
     * width.
     */
    public int swipeDistance;
    int swipeStartX;
    int swipeStartY;
    int swipeEndX;
    int swipeEndY;
    SpriteImage[] skydiverOpenFrames;
    SpriteImage[] skydiverFranticFrames;
    SpriteImage[] sharkSmileFrames;
    SpriteImage[] sharkCryFrames;
    SpriteImage[] gameOverTitleFrames;
    SpriteImage[] booHooFrames;
    SpriteImage[] feedMoreFrames;
    SpriteImage[] hungryFrames;
    SpriteImage[] yummyFrames;
    SpriteImage[] loadingOpenFrames;
    SpriteImage[] franticLoadingFrames;
    SpriteImage[] downmanFrames;
    SpriteImage[] upmanFrames;
    SpriteImage[] sharkFrames;
    SpriteImage[] logoBigFrames;
    SpriteImage[] difficultyFrames;
    SpriteImage[] openingFrames;
    SpriteImage[] blownLeftFrames;
    AnimationSequence upArrowAnim;
    AnimationSequence downArrowAnim;
    SpriteImage[] upArrowFrames;
    SpriteImage[] downArrowFrames;
    int pendingPointerX;
    int countA;
    int countB;
    int countC;
    int openingX;
    boolean dirtyFlag;
    /**
     * Direction of the current help slide. True for a forward turn, where the old page leaves to
     * the left and the new page enters from the right; false for a backward turn, the mirror
     * image.
     */
    boolean pageForward;
    boolean prevPagePressed;
    int blownX;
    int shipX;
    int smokeX;
    int helicopterX;
    int cloudsX;
    int ufoX;
    int valBN;
    int fishX;
    int storkX;
    int valBQ;
    boolean shotFired;
    int lifeIconsX;
    int valBT;
    /**
     * Three candidate spots for the flashing life icon on help page 5, as {x, y} pairs. They are
     * absolute positions and do not slide with the page.
     */
    int[][] lifeIconSpots;
    int lifeIconSpot;
    int valBW;
    int valBX;
    int valBY;
    int valBZ;
    /**
     * Which screen is active; paintContent and updateState both dispatch on it. It starts at 40,
     * the splash logo.
     */
    int screenState = 40;
    int minX;
    int minY;
    int helpArtTop;
    int limitA;
    int limitB;
    int logoX;
    int offsetX;
    int offsetY;
    int prevButtonX;
    int prevButtonTargetX;
    int prevButtonY;
    int backButtonX;
    int backButtonTargetX;
    int backButtonY;
    int nextButtonX;
    int nextButtonTargetX;
    int nextButtonY;
    int valBs;
    int valBt;
    int valBu;
    int valBv;
    int panelRight;
    int panelBottom;
    boolean pendingExit;
    boolean nextPagePressed;
    int valC;
    int valCA;
    int titleY;
    int menuTopY;
    int menuButtonTargetX;
    int footerY;
    int retryButtonTargetX;
    int retryButtonY;
    int leftCaptionTargetX;
    int leftCaptionY;
    int rightCaptionTargetX;
    int createdAt;
    int rightCaptionY;
    int centerX;
    int valCN;
    int valCO;
    int valCP;
    /**
     * 0 easy, 1 normal, 2 ask each time; set by the option and difficulty-dialog handlers
     * alongside GameData.easyMode and Assets.askDifficulty.
     */
    int difficultyChoice = 2;
    int yesButtonY;
    int noButtonY;
    int itemsOffsetY;
    int valCU;
    int blownTargetX;
    int valCW;
    int shipTargetX;
    int valCY;
    int smokeTargetX;
    int valCa;
    int valCb;
    String[] valCc;
    int headerHeight;
    /**
     * How far the main-menu art is pushed aside; it slides to 0 when the menu shows.
     * layoutMainMenu and reset overwrite the starting 40.
     */
    int artSlideX = 40;
    /**
     * How far the menu buttons are pushed sideways from their column; alternate entries subtract
     * or add it, so the column parts to both sides as it grows.
     */
    int buttonSlideX;
    int logoTargetX;
    int logoY;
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
    boolean allStatsPressed;
    boolean bestOnlyPressed;
    boolean flagC;
    boolean resetPressed;
    int valDF;
    int valDG;
    String bestScoreText;
    String lastScoreText;
    String averageScoreText;
    String sharkCountText;
    String heliCountText;
    String waterCountText;
    String ufoCountText;
    String cloudCountText;
    int gameOverTextX;
    int menuButtonX;
    int leftCaptionX;
    int rightCaptionX;
    int gameOverSharkX;
    int retryButtonX;
    int gameOverTitleX;
    int easyButtonX;
    int normalButtonX;
    int easyButtonTargetX;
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
    /**
     * Statistics reset flow. resetMenuOpen replaces the reset button with the two choices (all
     * stats or best only); resetAllChosen or resetBestChosen then shows the confirm text with yes
     * and no for that choice.
     */
    boolean resetMenuOpen;
    boolean resetAllChosen;
    boolean resetBestChosen;
    boolean easyTabPressed;
    boolean normalTabPressed;
    int valEA;
    int valEB;
    int valEC;
    int valED;
    int valEE;
    int valEF;
    int valEG;
    int valEH;
    int valEI;
    int valEK;
    int valEM;
    int valET;
    int valEU;
    int valEV;
    int valEW;
    int valEX;
    int valEY;
    int valEZ;
    int normalButtonTargetX;
    int valEb;
    int askEachX;
    int askEachTargetX;
    int valEe;
    int valEf;
    int valEg;
    int valEh;
    int dialogTitleSlideX;
    int dialogTitleSlideTargetX;
    int easySkydiverX;
    int valEl;
    int easySkydiverTargetX;
    int normalSkydiverX;
    int valEo;
    int normalSkydiverTargetX;
    boolean easyPressed;
    boolean normalPressed;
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
    int promptTextX;
    boolean cancelPressed;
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
    /**
     * Wrapped lines shown by state 671, built by initScrollText.
     */
    String[] scrollLines;
    int scrollTextX;
    int scrollTextY;
    String[] valGw;
    int helpWrapWidth;
    private int buttonRowTargetY;
    private int leftX;
    private int downmanY;
    private int upmanX;
    private int midY;
    private int sharkX;
    private int sharkY;
    private int waterX;
    private int waterY;
    private int iconXA;
    private int iconXB;
    private int buttonRowY;
    private int menuGap;
    /**
     * Destination chosen on the menu pages and prompts, acted on by the update methods once their
     * slides finish. Values used here: 0 first menu page, 20 second page, 1 play, 2 help, 3
     * statistics, 5 options, 9 continue, 21 the prompt of state 667, 22 exit, 23 the screen of
     * state 670, 25 state 671 showing, 71 about.
     */
    private int nextScreen;
    /**
     * Input is taken only while this is true. Handlers clear it as soon as they start a
     * transition, and the update methods set it again once the slides have settled.
     */
    private boolean inputReady;
    private String[] helpPage1Lines;
    private String[] helpPage2Lines;
    private String[] helpPage3Lines;
    private String[] helpPage4Lines;
    private String[] helpPage5Lines;
    private String[] helpPage6Lines;
    private String[] helpPage7Lines;
    /**
     * Choice made on the game-over screen: true to play again, false to go back to the menu.
     * updateGameOver acts on it after the slide-out.
     */
    private boolean retryChosen;
    private int fdgX;
    private int fdgY;
    private int valHe;
    private int valHf;
    private int valHg;
    private int valHh;
    private boolean valHi;
    private int valHj;
    private int valHk;
    private int logoBigX;
    private int logoBigY;
    private int valHn;
    private int valHo;
    private String[] tipLines;
    private String[] gameOverTexts;
    private String[] tipTexts;
    private String[] helpPageTexts;
    private String[] labels9;
    /**
     * Index into tipTexts of the tip shown on the loading screen; any key or tap there moves to
     * the next one.
     */
    private int tipIndex;
    private int valHx;
    private int valHy;
    private int valHz;
    int helpPage2WrapWidth;
    int helpPage3WrapWidth;
    int helpPage4WrapWidth;
    int helpPage5WrapWidth;
    int helpPage6WrapWidth;
    int helpPage7WrapWidth;
    int colCount;
    int pageCount;
    int introTimer;
    int valL = 0;
    boolean keyPending = false;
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
    boolean valGo = false;
    /**
     * About-screen scroll offset: 0 shows the top, and it goes down as far as scrollMin, which is
     * negative when the text is taller than the view.
     */
    int aboutScrollY = 0;
    int scrollMin = 0;
    /**
     * Visible height of the scrolling about text; every scroll step, by key, arrow or swipe, is
     * half of it.
     */
    int aboutViewHeight = 0;
    int valGs = 0;
    char[][] glyphRows = {{'A', '_', 'B', '&', 'C', '!', 'D', '/'}, {'E', '3', 'F', ':', 'G', '(', 'H', ')'},
            {'I', '8', 'J', '*', 'K', '+', 'L', '='}, {'M', '"', 'N', '@', 'O', '9', 'P', '0'},
            {'Q', '1', 'R', '4', 'S', '-', 'T', '5'}, {'U', '7', 'V', '#', 'W', '2', 'X', '?'}, {'Y', '6', 'Z', '.'}};
    /**
     * Cursor points for keypad mode, one {x, y} per selectable item, indexed by
     * Assets.menuSelection. Used here: 0 languages, 1 first menu page, 3 difficulty dialog, 4, 5
     * and 6 the statistics screen (plain, reset choice, yes and no), 7 options, 10 second menu
     * page. Every one of these except 0 is rebuilt from computed positions by a layout or draw
     * method.
     */
    public int[][][] cursorLayouts = {{{160, 130}, {160, 170}, {160, 210}},
            {{170, 98}, {154, 132}, {167, 164}, {157, 199}, {155, 233}},
            {{154, 132}, {167, 164}, {157, 199}, {155, 233}}, {{135, 164}, {150, 268}, {82, 300}},
            {{105, 100}, {216, 100}, {120, 182}, {188, 182}, {170, 298}},
            {{105, 100}, {216, 100}, {120, 182}, {188, 182}, {30, 298}, {190, 298}},
            {{105, 100}, {216, 100}, {120, 182}, {188, 182}, {162, 296}, {224, 296}},
            {{45, 125}, {82, 125}, {140, 125}, {180, 125}, {218, 115}, {218, 130}, {40, 190}, {95, 190}, {195, 190},
            {110, 275}}, {{98, 65}, {185, 65}, {100, 95}, {140, 95}, {210, 95}}, {{60, 170}, {165, 170}},
            {{60, 170}, {165, 170}, {33, 33}}};
    /**
     * Time of the first updateSplash call; 0 means the splash has not started timing.
     */
    long splashStartTime = 0L;
    /**
     * The URL text configured for the current language, empty or null when there is none. The
     * handlers of states 667, 670 and 671 hand it to setErrorMessage.
     */
    String saveName = "";
    public static int startFlag;
    public static int mode = 0;
    /**
     * When true, the main-menu pages show a blinking DEMO label and loadTexts chooses the demo
     * variants of the buy words.
     */
    static boolean demoMode = true;
    int slotIndex;
    int slotCount;
    int slotSpare;
    int cursorCount;
    int helpPageTextX;
    int pendingPointerY;
    int openingTargetX;
    int shipY;
    int smokeY;
    int cloudsTargetX;
    int whiteCloudY;
    int rainCloudY;
    int ufoBeamY;
    int ufoTargetX;
    int ufoY;
    int helicopterTargetX;
    int helicopterY;
    int fishTargetX;
    int fishY;
    int storkTargetX;
    int storkY;
    int lifeIconsTargetX;
    int animFrame;
    int tipWrapWidth;
    String[] wrappedLines;
    private int introY;
    private String dotsText;
    private int introTicks;
    int pendingKey = 0;
    boolean pointerPending = false;
    boolean ready = false;
    /**
     * Index into Assets.languageIds of the chosen language; the language screen moves it and
     * loadTexts and getLocaleUrlKey read it.
     */
    public int languageIndex = 0;
    public boolean visible2 = true;
    public static boolean featureEnabled = true;
    // HitRegions is all static: the calls through this field never dereference it.
    HitRegions hitRegions;
    String caption;
    int choice;
    int counter;
    int tick;
    boolean pending = false;
    public int currentIndex = 0;
    public static boolean secondPageCursorsBuilt = false;
    int rowIndex;
    int optionsDividerBottomX;
    int optionsDividerTopX;
    int difficultyLabelY;
    int optionsHeaderY;
    int musicOnTargetX;
    int musicOnY;
    int musicOffTargetX;
    int musicOffY;
    int tuneOneTargetX;
    int tuneOneY;
    int tuneTwoTargetX;
    int headerY;
    int dividerTopY;
    int dividerBottomY;
    int easyOptionTargetX;
    int normalOptionTargetX;
    int askEachOptionTargetX;
    int difficultyCursorY;
    int normalOptionX;
    int askEachOptionX;
    int optionsFooterDividerX;
    int musicOffX;
    int musicLabelX;
    int musicOnX;
    int tuneOneX;
    int tuneTwoX;
    int statsHeaderX;
    int statsHeaderY;
    int subtitleX;
    int subtitleY;
    int easyTabX;
    int easyTabY;
    int normalTabX;
    int normalButtonY;
    int askEachY;
    int dlgTitleSlideX;
    int dlgTitleX;
    int dlgTitleY;
    int easySkydiverY;
    int normalSkydiverY;
    boolean stayOnScreen;
    boolean openHelpNext;
    int optionsHeaderX;
    int difficultyLabelX;
    int easyOptionX;
    int sharkIconY;
    int heliIconY;
    int waterIconY;
    int ufoIconY;
    int cloudIconY;
    int sharkCountY;
    int heliCountY;
    int waterCountY;
    int ufoCountY;
    int cloudCountY;
    int statsDividerBottomX;
    int resetButtonX;
    int resetButtonY;
    int confirmTextX;
    int confirmTextY;
    int bestValueX;
    int lastValueX;
    int averageValueX;
    int bestOnlyButtonX;
    int bestOnlyButtonY;
    int bottomLeftX;
    int bottomRowY;
    int bottomRightX;
    int bottomRightY;
    int leftGroupSlideX;
    int rightGroupSlideX;
    int normalTabY;
    int bestRowX;
    int averageRowX;
    int lastRowX;
    int bestRowY;
    int averageRowY;
    int lastRowY;
    int statsDividerTopX;
    int lostHeadingX;
    int lostHeadingY;
    int allTimeButtonX;
    int allStatsButtonX;
    int allStatsButtonY;
    int allTimeButtonY;
    int perGameButtonX;
    int perGameButtonY;
    int sharkIconX;
    int heliIconX;
    int waterIconX;
    int ufoIconX;
    int cloudIconX;
    int sharkCountX;
    int heliCountX;
    int waterCountX;
    int ufoCountX;
    int cloudCountX;
    int menuIndex;
    int aboutTextX;
    int aboutTextY;
    int aboutFooterX;
    int aboutFooterY;
    int aboutHeaderX;
    int aboutHeaderY;
    int scrollBarX;
    int scrollBarTop;
    int scrollBarBottomX;
    int scrollBarBottom;
    int menuCount;
    int menuOffset;
    /**
     * Set by layoutDialog when the stacked layout would not fit above the softkeys and the
     * side-by-side one is used.
     */
    boolean compactLayout = false;
    /**
     * Set by layoutHelp when the about text does not fit and has to scroll between arrows.
     */
    boolean scrollable = false;
    int aboutSlideX = 0;
    int gameOverSharkY;
    boolean resetPending;
    boolean shown = false;
    public static boolean menuEnabled = true;
    static boolean showTips = true;
    int iconRight;
    int rightButtonX;
    int rightButtonY;
    int leftButtonX;
    int leftButtonY;
    int openingY;
    String[] hintLines;
    int dividerBarY;
    int difficultyOptionsY;
    int gridA;
    int extraHeight;
    int confirmTextShiftX;
    int confirmTextShiftY;
    /**
     * 0 while the first main-menu page is current, 1 for the second. layoutMainMenu and
     * layoutSecondPage read it before openMainMenu and openSecondPage update it, so they know
     * which page the change comes from.
     */
    public static int menuPage = 0;
    /**
     * Picks word 61 rather than 62 for the prompt of state 667, and lets the exit entry show the
     * scroll text when no URL is configured.
     */
    static boolean englishText = true;
    boolean exiting;
    int pageOffsetX;
    int menuCursor;
    SpriteImage[] introFrames;
    int yesButtonTargetX;
    int noButtonTargetX;
    int promptTextTargetX;
    int yesCenterX;
    int yesY;
    int noCenterX;
    int noY;
    String[] promptLines;
    int rowHeight;
    private int spriteX2;
    private int spriteY2;
    private int holdFrames;
    private int spriteSpeed;
    private boolean reachedTop;
    /**
     * Loading-screen cloud positions, moved upward by moveLabels and drawn by drawLoadingScreen.
     */
    private int cloudTopY;
    private int cloudBottomY;
    private int introTarget;
    private int moveSpeed;
    private int idleTimer;
    private int cloudTargetY;
    int startX;
    int startY;
    int endX;
    int endY;
    int itemWidth;
    int itemHeight;
    int itemCount;
    int itemSpacing;
    int timer;
    int frameDelay = 0;
    boolean initialized = false;
    int yesStartX = 0;
    int noStartX = 0;
    int centerStartX = 0;

    // Slide step towards the target, zero once it is reached; capped at a sixth of the screen width.
    public static int scrollOffset(int pos, int target, boolean forward, int dir) {
        // Gives the signed step for one frame. With forward true the element slides onto target;
        // with it false the goal is target moved dir screen widths, so the element slides
        // off-screen. dir -1 elements sit left of their goal and move right, dir 1 elements sit
        // right of it and move left. Once the element is at or past its goal the step is 0.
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
        // The remaining distance as a percentage of the screen width, capped at 100.
        if (percent > 100) {
            percent = 100;
        }
        // The step is a fifteenth of the width when a whole width remains and grows sharply as the
        // gap closes, up to the cap. Example, width 240: 100 percent gives 0 + 16 = 16, 99 gives
        // 10 + 16 = 26, 98 gives 21 + 16 = 37, and 97 or less exceeds the cap of 40.
        int step = (100 - (percent < 0 ? 0 : percent)) * MainEngine.getScreenWidth() / 22 + MainEngine.getScreenWidth() / 15;
        int maxStep = MainEngine.getScreenWidth() / 6;
        if (step > maxStep) {
            step = maxStep;
        }
        // Negative for elements that travel left: arriving with dir 1, or leaving with dir -1.
        if ((forward && dir == 1) || (!forward && dir == -1)) {
            step = -step;
        }
        return step;
    }

    /**
     * Snap position used after isPastTarget, since a step can overshoot: the target itself when
     * sliding in, or the target moved scale screen widths when sliding out. Example, width 240:
     * target 120 leaving with scale -1 snaps to -120.
     */
    public static int scaledOffset(int pos, boolean relative, int scale) {
        return relative ? pos : MainEngine.getScreenWidth() * scale + pos;
    }

    /**
     * Draws the paper at (x, y), then fills the rest of the screen downward by repeating the
     * image's lower part in bands scrollHeight - halfScrollHeight high, each clipped so only that
     * part shows. Example: a 100-high image at y -50 covers -50 to 50, then bands start at 50,
     * 100, 150 and on until past the bottom. Needs initScrollBounds to have run.
     */
    public static void drawScrollingBackground(Painter painter, int x, int y) {
        int screenHeight = MainEngine.getScreenHeight();
        int screenWidth = MainEngine.getScreenWidth();
        painter.drawImage(GameData.backdropImage, x, y, 20);
        int cy = scrollHeight + y;
        // A do loop, so one band is drawn even when the first copy already reaches the bottom.
        do {
            painter.clipRect(0, cy, screenWidth, scrollHeight - halfScrollHeight);
            painter.drawImage(GameData.backdropImage, x, cy - halfScrollHeight, 20);
            cy += scrollHeight - halfScrollHeight;
        } while (cy <= screenHeight);
        // Restores a full-screen clip for everything drawn afterwards.
        painter.clipRect(0, 0, screenWidth, screenHeight);
    }

    /**
     * Fills a rectangle with the paper, clipped to it, stepping upward from its bottom edge by
     * halfScrollHeight until the top edge is covered, with the image shifted left by scrollMinX.
     * The full-screen clip is restored afterwards. It depends on initScrollBounds having set
     * halfScrollHeight.
     */
    public static void drawScrollingPanel(Painter painter, int x, int y, int w, int h) {
        painter.clipRect(x, y, w, h);
        int cy = y + h - halfScrollHeight;
        do {
            cy -= halfScrollHeight;
            painter.drawImage(GameData.backdropImage, x - scrollMinX, cy, 20);
        } while (halfScrollHeight + cy > y);
        painter.clipRect(0, 0, MainEngine.getScreenWidth(), MainEngine.getScreenHeight());
    }

    /**
     * Starts the music track chosen by Assets.tuneIndex when music is allowed:
     * MainEngine.debugMode off, audio switched on, and the screen in MainEngine.menuState not one
     * of 670, 0, 10, 99, 1, 668 or 999. With force true the track is restarted only when
     * SoundManager reports it not ready; with force false it is restarted on every call.
     */
    public static void applySoundSetting(boolean force) {
        if (!MainEngine.debugMode && MainEngine.menuState.screenState != 670 && MainEngine.menuState.screenState != 0 && MainEngine.menuState.screenState != 10 && MainEngine.menuState.screenState != 99 && MainEngine.menuState.screenState != 1 && MainEngine.menuState.screenState != 668 && MainEngine.menuState.screenState != 999 && Assets.audioSwitch) {
            if (Assets.tuneIndex == 0) {
                if (!SoundManager.isReady(soundIndexTitle) || !force) {
                    SoundManager.waitForAll();
                    SoundManager.playSound(soundIndexTitle, -1);
                }
            } else if (Assets.tuneIndex == 1 && (!SoundManager.isReady(soundIndexIngame) || !force)) {
                SoundManager.waitForAll();
                SoundManager.playSound(soundIndexIngame, -1);
            }
        } else if (MainEngine.menuState.screenState != 999) {
            SoundManager.waitForAll();
        }
    }

    /**
     * Index into Assets.softkeyImages for the left softkey on screen id, or -1 for none. It is 0
     * on the two main-menu pages and the difficulty dialog in keypad mode, 8 on state 671 when a
     * URL is configured, and -1 while a game loads or the one-frame loading backdrop shows. onKey
     * also accepts action 5 outside keypad mode only when this is not -1.
     */
    public static int getButtonAction(int id) {
        int action;
        if (loadingFrameShown) {
            action = -1;
        } else {
            if (!MainEngine.menuState.gameLoading) {
                switch (id) {
                    case 2:
                        if (SoundManager.keypadMode) {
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
                        if (SoundManager.keypadMode) {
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
                        if (SoundManager.keypadMode) {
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

    /**
     * Right softkey index for screen id: 5 on state 671, otherwise -1, and -1 while a game loads
     * or the loading backdrop shows. onKey accepts action 6 outside keypad mode only when this is
     * not -1.
     */
    public static int getButtonHint(int id) {
        int hint;
        if (loadingFrameShown) {
            hint = -1;
        } else if (!MainEngine.menuState.gameLoading) {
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

    /**
     * Hands the given text to the engine's platformRequest; each call in this class passes
     * saveName. It first sets MainEngine.debugMode and useSoundService, so paintContent then draws
     * only the background, the next key or tap merely clears debugMode, and onResume calls
     * onDestroyed. A failing request is printed and otherwise ignored.
     */
    public static void setErrorMessage(String message) {
        MainEngine.debugMode = true;
        useSoundService = true;
        try {
            MainEngine.mainEngine.platformRequest(message);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Tells whether pos has reached or passed the goal scrollOffset uses for the same arguments:
     * target, or target moved dir screen widths when forward is false. On false it also clears the
     * shared transitionDone flag, which is how update methods learn a slide is still running. dir
     * 0 never counts as reached.
     */
    public static boolean isPastTarget(int pos, int target, boolean forward, int dir) {
        boolean reached;
        if (!forward) {
            target = MainEngine.getScreenWidth() * dir + target;
        }
        if (forward) {
            if ((dir < 0 && pos >= target) || (dir > 0 && pos <= target)) {
                reached = true;
            } else {
                transitionDone = false;
                reached = false;
            }
        } else if ((dir < 0 && pos <= target) || (dir > 0 && pos >= target)) {
            reached = true;
        } else {
            transitionDone = false;
            reached = false;
        }
        return reached;
    }

    /**
     * The two main-menu pages, states 2 and 665, scroll the paper to (0, 0); every other screen
     * scrolls it back to the starting offset set by initScrollBounds.
     */
    public static void setBackgroundTarget(int id) {
        if (id == 665 || id == 2) {
            targetX = 0;
            targetY = 0;
        } else {
            targetX = -scrollMinX;
            targetY = -halfScrollHeight;
        }
    }

    // Slides the softkey icons in again whenever the icons for this screen change.
    public static void updateSoftkeys(int id) {
        // Compares the icons shown with those this screen wants. While they match, the icons rise
        // by a fifth of their height per frame, at least one pixel; when they differ the new icons
        // are set and pushed down the full height. Example: icons 23 high rise by 4, through 19,
        // 15, 11, 7 and 3 to 0 over six frames.
        if (slideSoftkeys) {
            if (GameData.leftSoftkeyIndex == getButtonAction(id) && GameData.rightSoftkeyIndex == getButtonHint(id)) {
                if (softkeyOffset > 0) {
                    int amount = softkeyIconHeight / 5;
                    if (amount < 1) {
                        amount = 1;
                    }
                    softkeyOffset -= amount;
                    if (softkeyOffset < 0) {
                        softkeyOffset = 0;
                    }
                }
            } else {
                softkeyOffset = softkeyIconHeight;
                setSoftkeys(getButtonAction(id), getButtonHint(id));
            }
        } else {
            // Without sliding, the icons are simply set on every frame.
            setSoftkeys(getButtonAction(id), getButtonHint(id));
        }
    }

    public static void setSoftkeys(int leftIcon, int rightIcon) {
        GameData.leftSoftkeyIndex = leftIcon;
        GameData.rightSoftkeyIndex = rightIcon;
    }

    /**
     * Reads the setup text and turns hasLoad on when it contains MENU and hasNetwork on when it
     * contains EXIT, ignoring letter case; with no text both stay false. Example: a text of
     * menu,exit turns both on.
     */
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

    /**
     * Called on every frame from updateState; with force true the music restarts only when its
     * track is not ready.
     */
    public static void refreshSoundState() {
        applySoundSetting(true);
    }

    /**
     * Moves the backdrop a third of the remaining distance per call, at least one pixel, so it
     * eases out and still lands exactly. Example: x going from -90 to 0 passes -60, -40, -27, -18,
     * -12, -8, -6, -4, -3, -2, -1 and 0.
     */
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

    /**
     * Measures the loaded paper and starts it, and its target, at the away-from-menu offset: left
     * by the overhang and up by half its height. It must follow loading GameData.backdropImage, as
     * loadMenuImages does.
     */
    public static void initScrollBounds() {
        scrollMinX = GameData.backdropImage.getWidth() - MainEngine.getScreenWidth();
        scrollHeight = GameData.backdropImage.getHeight();
        halfScrollHeight = scrollHeight >> 1;
        scrollX = -scrollMinX;
        scrollY = -halfScrollHeight;
        targetX = -scrollMinX;
        targetY = -halfScrollHeight;
    }

    /**
     * Copies the device-dependent display flags from SoundManager into this class's statics.
     */
    public static void loadDeviceFlags() {
        statsRowsTakeTurns = SoundManager.rowsTakeTurns;
        plainBackground = SoundManager.plainBackground;
        useCutImageFiles = SoundManager.useCutImages;
        extraLineSpacing = SoundManager.extraLineSpacing;
    }

    /**
     * Clears the game's over and paused flags and switches back to it; updateHelpPage uses this
     * when help was not opened from the menu.
     */
    private void resetState() {
        MainEngine.gameState.gameOver = false;
        MainEngine.gameState.paused = false;
        resumeGame();
    }

    // Back from the help opened in the game: resume the game (the way in was SkydiverScene.openHelp).
    private void resumeGame() {
        GameScreen.switchView(MainEngine.gameState, false, false, false);
    }

    /**
     * Fills the five death-count texts for the selected difficulty: last-game figures when
     * Assets.perGameStats is on, totals otherwise. Each text takes the GameData field paired with
     * it in the branches below.
     */
    private void updateDeathCountTexts() {
        if (this.easyTabSelected) {
            if (Assets.perGameStats) {
                this.sharkCountText = String.valueOf(GameData.lastSharkDeathsEasy);
                this.heliCountText = String.valueOf(GameData.lastCrashDeathsEasy);
                this.waterCountText = String.valueOf(GameData.lastHelicopterDeathsEasy);
                this.ufoCountText = String.valueOf(GameData.lastUfoDeathsEasy);
                this.cloudCountText = String.valueOf(GameData.lastLightningDeathsEasy);
            } else {
                this.sharkCountText = String.valueOf(GameData.totalSharkDeathsEasy);
                this.heliCountText = String.valueOf(GameData.totalCrashDeathsEasy);
                this.waterCountText = String.valueOf(GameData.totalHelicopterDeathsEasy);
                this.ufoCountText = String.valueOf(GameData.totalUfoDeathsEasy);
                this.cloudCountText = String.valueOf(GameData.totalLightningDeathsEasy);
            }
        } else if (Assets.perGameStats) {
            this.sharkCountText = String.valueOf(GameData.lastSharkDeathsNormal);
            this.heliCountText = String.valueOf(GameData.lastCrashDeathsNormal);
            this.waterCountText = String.valueOf(GameData.lastHelicopterDeathsNormal);
            this.ufoCountText = String.valueOf(GameData.lastUfoDeathsNormal);
            this.cloudCountText = String.valueOf(GameData.lastLightningDeathsNormal);
        } else {
            this.sharkCountText = String.valueOf(GameData.totalSharkDeathsNormal);
            this.heliCountText = String.valueOf(GameData.totalCrashDeathsNormal);
            this.waterCountText = String.valueOf(GameData.totalHelicopterDeathsNormal);
            this.ufoCountText = String.valueOf(GameData.totalUfoDeathsNormal);
            this.cloudCountText = String.valueOf(GameData.totalLightningDeathsNormal);
        }
    }

    /**
     * Builds the four track paths in the order of the soundIndex fields, with the extension picked
     * by SoundManager.formatIndex: 1 .mid, 2 .wav, 3 .amr, 4 .mmf, and any other value .amr as
     * well.
     */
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

    /**
     * Every track is enabled; applyAudioSettings passes this together with getSoundFiles to
     * SoundManager.setSources.
     */
    public static boolean[] getSoundEnabled() {
        return new boolean[]{true, true, true, true};
    }

    /**
     * Best, last and average score texts for the selected difficulty. The average is the score
     * total divided by games played in integer division, or "-" when no game has been played; a
     * total of 250 over 3 games shows 83.
     */
    private void updateScoreTexts() {
        if (!this.easyTabSelected) {
            this.bestScoreText = String.valueOf(GameData.bestScoreNormal);
            this.lastScoreText = String.valueOf(GameData.lastScoreNormal);
            if (GameData.gamesPlayedNormal <= 0) {
                this.averageScoreText = "-";
                return;
            }
            this.averageScoreText = String.valueOf(GameData.totalScoreNormal / GameData.gamesPlayedNormal);
            return;
        }
        this.bestScoreText = String.valueOf(GameData.bestScoreEasy);
        this.lastScoreText = String.valueOf(GameData.lastScoreEasy);
        if (GameData.gamesPlayedEasy <= 0) {
            this.averageScoreText = "-";
            return;
        }
        this.averageScoreText = String.valueOf(GameData.totalScoreEasy / GameData.gamesPlayedEasy);
    }

    /**
     * Zeroes only the best score of the selected difficulty and saves straight away.
     */
    private void resetBestScore() {
        if (this.easyTabSelected) {
            GameData.bestScoreEasy = 0;
        } else {
            GameData.bestScoreNormal = 0;
        }
        MainEngine.saveManager.saveGame();
    }

    /**
     * Zeroes every score, death count and game counter of the selected difficulty, leaving the
     * other difficulty untouched, then saves.
     */
    private void resetAllStats() {
        if (this.easyTabSelected) {
            GameData.lastScoreEasy = 0;
            GameData.averageScoreEasy = 0;
            GameData.bestScoreEasy = 0;
            GameData.lastSharkDeathsEasy = 0;
            GameData.lastCrashDeathsEasy = 0;
            GameData.lastHelicopterDeathsEasy = 0;
            GameData.lastUfoDeathsEasy = 0;
            GameData.lastLightningDeathsEasy = 0;
            GameData.totalSharkDeathsEasy = 0;
            GameData.totalCrashDeathsEasy = 0;
            GameData.totalHelicopterDeathsEasy = 0;
            GameData.totalUfoDeathsEasy = 0;
            GameData.totalLightningDeathsEasy = 0;
            GameData.gamesPlayedEasy = 0;
            GameData.totalScoreEasy = 0;
        } else {
            GameData.lastScoreNormal = 0;
            GameData.averageScoreNormal = 0;
            GameData.bestScoreNormal = 0;
            GameData.lastSharkDeathsNormal = 0;
            GameData.lastCrashDeathsNormal = 0;
            GameData.lastHelicopterDeathsNormal = 0;
            GameData.lastUfoDeathsNormal = 0;
            GameData.lastLightningDeathsNormal = 0;
            GameData.totalSharkDeathsNormal = 0;
            GameData.totalCrashDeathsNormal = 0;
            GameData.totalHelicopterDeathsNormal = 0;
            GameData.totalUfoDeathsNormal = 0;
            GameData.totalLightningDeathsNormal = 0;
            GameData.gamesPlayedNormal = 0;
            GameData.totalScoreNormal = 0;
        }
        MainEngine.saveManager.saveGame();
    }

    /**
     * Draws the two softkey icons at the bottom corners, lowered by softkeyOffset while they slide
     * in. They register hit regions 43 and 44, which onPointer turns into key codes 1000 and 1001,
     * so tapping an icon takes the same path as pressing its softkey.
     */
    public static void drawSelectionIcons(Painter painter) {
        int screenHeight = MainEngine.getScreenHeight();
        int screenWidth = MainEngine.getScreenWidth();
        if (GameData.leftSoftkeyIndex != -1) {
            HitRegions.drawSprite(painter, Assets.softkeyImages[GameData.leftSoftkeyIndex], 0, screenHeight + softkeyOffset, 36, 43, 0);
        }
        if (GameData.rightSoftkeyIndex != -1) {
            HitRegions.drawSprite(painter, Assets.softkeyImages[GameData.rightSoftkeyIndex], screenWidth, screenHeight + softkeyOffset, 40, 44, 0);
        }
    }

    /**
     * The frame shown for one update between screens when SoundManager.showLoadingFrame is on: the
     * paper or a white fill, with word 5 centred on it.
     */
    public static void drawBackdrop(Painter painter) {
        if (SoundManager.showLoadingFrame) {
            if (!plainBackground) {
                drawScrollingBackground(painter, scrollX, scrollY);
            } else {
                painter.setColor(16777215);
                painter.fillRect(0, 0, MainEngine.getScreenWidth(), MainEngine.getScreenHeight());
            }
            MainEngine.font.drawText(painter, MainEngine.getWord(5), MainEngine.getScreenWidth() >> 1, MainEngine.getScreenHeight() >> 1, 3);
        }
    }

    /**
     * Draws state 667: hintLines spaced by the large font from their sliding x, and the yes and no
     * images as hit regions 33 and 34. The two images wobble one pixel in opposite directions on
     * alternate frames.
     */
    private void drawMenuItems(Painter painter) {
        int blink = this.blinkCounter % 2;
        this.lineHeight = MainEngine.largeFont.getHeight();
        for (int i = 0; i < this.hintLines.length; i++) {
            TextRenderer labelRenderer = MainEngine.largeFont;
            String label = this.hintLines[i];
            int drawX = this.centerStartX;
            int drawY = this.headerY;
            labelRenderer.drawText(painter, label, drawX, (this.lineHeight * i) + drawY, 17);
        }
        HitRegions.drawImage(painter, Assets.yesButton, this.yesStartX - blink, this.yesY, 17, 33, 0);
        HitRegions.drawImage(painter, Assets.noButton, this.noStartX + blink, this.noY, 17, 34, 0);
    }

    /**
     * Squared distance; callers compare it with a squared threshold so no square root is needed.
     */
    public int squaredDistance(int x1, int y1, int x2, int y2) {
        return ((x1 - x2) * (x1 - x2)) + ((y1 - y2) * (y1 - y2));
    }

    /**
     * Returns the text unchanged; localizeAll runs every loaded word through it.
     */
    public String localize(String text) {
        return text;
    }

    /**
     * Each setLanguage method only sets the folder used in image paths; applyLanguage picks one by
     * language id.
     */
    public void setLanguageEN() {
        languagePath = "/EN";
    }

   /**
    * Sets the target and starting positions of one help page's art and text. Each page puts its
    * parts one screen width right of their targets when pageForward is true and left otherwise, so
    * updateHelpPage slides them in from the side the turn came from. It also clears closing and
    * both pending flags, which ends the turn that called it.
    */
   public void layoutHelpPage(int page) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      // The text starts below the blown skydiver and the ship art, with an extra half ship of room
      // on screens taller than 400 pixels.
      if(height > 400) {
         this.helpPageTextY = this.helpArtTop + this.blownLeftFrames[0].getHeight() + Assets.shipBigFrames[0].getHeight() * 3 / 2;
      } else {
         this.helpPageTextY = this.helpArtTop + this.blownLeftFrames[0].getHeight() + Assets.shipBigFrames[0].getHeight();
      }

      switch(page) {
      case 1:
         this.prevPagePending = false;
         this.nextPagePending = false;
         closing = false;
         this.helpPageTextX = width >> 1;
         this.openingTargetX = width >> 1;
         // Precedence makes this (helpArtTop + height / 2) / 2, halfway between the art top and
         // the screen middle: helpArtTop 60 on a 320-high screen gives 110.
         this.openingY = this.helpArtTop + (height >> 1) >> 1;
         if(!this.pageForward) {
            // width now holds the signed starting offset for this page's parts.
            width = -width;
         }

         this.openingX = this.openingTargetX + width;
         this.helpPageTextX = width + this.helpPageTextX;
         break;
      case 2: {
         this.prevPagePending = false;
         this.nextPagePending = false;
         closing = false;
         this.blownTargetX = width / 2;
         // leftX is reused as the y of the blown skydiver on this page; the main menu uses the
         // same field as an x and sets it again in its own layout.
         this.leftX = this.helpArtTop;
         this.shipTargetX = width / 2;
         this.shipY = this.leftX + this.blownLeftFrames[0].getHeight();
         // The smoke sits right of the ship's anchor by 45/125 of the ship width: 45 pixels for a
         // 125-wide ship.
         this.smokeTargetX = this.shipTargetX + Assets.shipBigFrames[0].getWidth() * 45 / 125;
         this.smokeY = this.shipY;
         int offset;
         if(!this.pageForward) {
            offset = -width;
         } else {
            offset = width;
         }

         this.blownX = this.blownTargetX + offset;
         this.shipX = this.shipTargetX + offset;
         this.smokeX = this.smokeTargetX + offset;
         this.helpPageTextX = offset + width / 2;
         // Narrow screens move this page up to fit: at width 128 or less the art by 9 to 14 pixels
         // and the text by 9, up to 240 the art by 25 and the text by 15.
         if(MainEngine.getScreenWidth() <= 128) {
            this.leftX += -9;
            this.shipY += -14;
            this.smokeY += -14;
            this.helpPageTextY += -9;
         } else if(MainEngine.getScreenWidth() <= 240) {
            this.leftX += -25;
            this.shipY += -25;
            this.smokeY += -25;
            this.helpPageTextY += -15;
         }
         break;
      }
      case 3:
         this.prevPagePending = false;
         this.nextPagePending = false;
         closing = false;
         this.slotIndex = 0;
         this.cloudsTargetX = width >> 2;
         this.whiteCloudY = this.helpArtTop;
         // The rain cloud overlaps the bottom of the white cloud by a fifth of its own height.
         this.rainCloudY = this.helpArtTop + Assets.cloudWhiteTop.getHeight() - Assets.cloudRainTop.getHeight() / 5;
         this.helicopterTargetX = width >> 2;
         this.helicopterY = this.helpArtTop + Assets.cloudWhiteTop.getHeight() + Assets.cloudRainTop.getHeight();
         // The clouds and helicopter go at a quarter of the width, the UFO and its beam at three
         // quarters.
         this.ufoTargetX = (width >> 2) * 3;
         this.ufoY = this.helpArtTop;
         this.ufoBeamY = this.helpArtTop + Assets.ufoFrames[0].getHeight();
         this.helpPageTextX = width >> 1;
         if(!this.pageForward) {
            width = -width;
         }

         this.cloudsX = this.cloudsTargetX + width;
         this.ufoX = this.ufoTargetX + width;
         this.helicopterX = this.helicopterTargetX + width;
         this.helpPageTextX = width + this.helpPageTextX;
         if(MainEngine.getScreenWidth() <= 128) {
            this.helpPageTextY += -17;
         } else if(MainEngine.getScreenWidth() <= 176) {
            this.helpPageTextY += -42;
         } else if(MainEngine.getScreenWidth() <= 240) {
            this.helpPageTextY += -15;
         }
         break;
      case 4:
         this.prevPagePending = false;
         this.nextPagePending = false;
         closing = false;
         this.slotCount = 0;
         this.cursorCount = 0;
         this.countC = 0;
         this.fishTargetX = width >> 2;
         this.fishY = this.helpArtTop;
         this.storkTargetX = (width >> 2) * 3;
         this.storkY = this.helpArtTop;
         this.helpPageTextX = width >> 1;
         if(!this.pageForward) {
            width = -width;
         }

         this.fishX = this.fishTargetX + width;
         this.storkX = this.storkTargetX + width;
         this.helpPageTextX = width + this.helpPageTextX;
         if(MainEngine.getScreenWidth() <= 128) {
            this.helpPageTextY += -8;
         }
         break;
      case 5: {
         this.prevPagePending = false;
         this.nextPagePending = false;
         closing = false;
         this.cursorCount = 0;
         this.slotSpare = 0;
         this.countC = 0;
         int offset;
         if(!this.pageForward) {
            offset = -width;
         } else {
            offset = width;
         }

         this.lifeIconsTargetX = width / 2;
         this.midY = this.helpArtTop + (height >> 1) >> 1;
         // The spot table is rebuilt on every layout of page 5.
         this.lifeIconSpots = new int[3][];

         for(int row = 0; row < 3; ++row) {
            this.lifeIconSpots[row] = new int[2];
         }

         this.lifeIconSpots[0][0] = width / 3;
         this.lifeIconSpots[0][1] = this.helpArtTop;
         this.lifeIconSpots[1][0] = width * 2 / 3;
         this.lifeIconSpots[1][1] = (height >> 1) + this.helpArtTop >> 1;
         this.lifeIconSpots[2][0] = width >> 1;
         // The third spot is centred horizontally, halfway between the first two in height.
         this.lifeIconSpots[2][1] = this.lifeIconSpots[0][1] + this.lifeIconSpots[1][1] >> 1;
         this.helpPageTextX = width >> 1;
         this.lifeIconsX = this.lifeIconsTargetX + offset;
         this.helpPageTextX += offset;
         break;
      }
      case 6: {
         this.prevPagePending = false;
         this.nextPagePending = false;
         closing = false;
         int offset = !this.pageForward ? -width : width;
         // Pages 6 and 7 have no art, so their text starts just under the header area.
         this.helpPageTextY = this.getMenuBottom();
         this.helpPageTextX = width >> 1;
         this.helpPageTextX = offset + this.helpPageTextX;
         if(MainEngine.getScreenWidth() <= 128) {
            this.helpPageTextY += -8;
         } else if(MainEngine.getScreenWidth() <= 240) {
            // On screens up to 240 wide page 6's text moves up two lines of the font.
            this.helpPageTextY -= MainEngine.font.getHeight() << 1;
         }
         break;
      }
      case 7: {
         this.prevPagePending = false;
         this.nextPagePending = false;
         closing = false;
         this.helpPageTextY = this.getMenuBottom();
         int offset = !this.pageForward ? -width : width;
         this.helpPageTextX = width >> 1;
         this.helpPageTextX = offset + this.helpPageTextX;
         if(MainEngine.getScreenWidth() <= 128) {
            this.helpPageTextY += -8;
         }
         break;
      }
      default:
         break;
      }

   }

   /**
    * Drags are not tracked; help and about swipes are judged from the press and release points
    * alone.
    */
   @Override
   public void pointerDragged(int code, int action) {
   }

   /**
    * One frame: update the current screen, advance the counters, draw, then run the key and tap
    * queued since the last frame. Input runs after drawing because drawing registers this frame's
    * hit regions, which onPointer tests; HitRegions.clear then drops them so the next frame starts
    * empty.
    */
   @Override
   public void paint(Painter painter) {
      this.updateState();
      this.advanceFrames();
      this.paintContent(painter);
      if(this.keyPending) {
         this.onKey(this.pendingKey);
         this.keyPending = false;
      }

      if(this.pointerPending) {
         this.onPointer(this.pendingPointerX, this.pendingPointerY);
         this.pointerPending = false;
      }

      HitRegions.clear();
   }

   /**
    * Replaces each entry in place and returns the same array.
    */
   public String[] localizeAll(String[] texts) {
      for(int index = 0; index < texts.length; ++index) {
         texts[index] = this.localize(texts[index]);
      }

      return texts;
   }

   public void setLanguagePT() {
      languagePath = "/POR";
   }

   /**
    * Draws state 1. While loading runs it shows the cycling dots, the current tip and the frantic
    * skydiver, and calls tickIdle. Once loading is done the art rises away; when the skydiver
    * reaches -113, where moveLabels stops it, it waits 15 more frames, then switches to the main
    * menu, builds the menu buttons and drops the loading frames.
    */
   public void drawLoadingScreen(Painter painter) {
      int line = 0;
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      painter.drawImage(Assets.cloudWhiteTop, width / 3, this.cloudTopY, 17);
      painter.drawImage(Assets.cloudWhiteBottom, width * 2 / 3, this.cloudBottomY, 17);
      // The logo alternates its two frames and shifts one pixel right on odd frames.
      if(this.frameIndex % 2 == 0) {
         painter.drawImage(this.logoBigFrames[this.frameIndex % 2], this.logoBigX, this.logoBigY + this.animFrame, 17);
      } else {
         painter.drawImage(this.logoBigFrames[this.frameIndex % 2], this.logoBigX + 1, this.logoBigY + this.animFrame, 17);
      }

      if(!this.loadingDone) {
         // One, two or three dots, each count shown for 10 frames of a 30-frame cycle.
         if(this.frameIndex % 30 < 10) {
            this.dotsText = this.loadingText + ".";
         } else if(this.frameIndex % 30 < 20) {
            this.dotsText = this.loadingText + "..";
         } else if(this.frameIndex % 30 < 30) {
            this.dotsText = this.loadingText + "...";
         }

         MainEngine.font.drawText(painter, this.dotsText, width / 2, height / 2, 17);

         while(line < this.tipLines.length) {
            MainEngine.largeFont.drawText(painter, this.tipLines[line], width / 2, MainEngine.largeFont.getHeight() * (line + 1) + height / 2, 17);
            ++line;
         }

         this.drawFranticSkydiver(painter);
         this.tickIdle();
      } else if(this.introY == -113) {
         // introTicks counts 15 frames first, so the switch happens on the 16th call after the
         // skydiver arrives.
         if(this.introTicks < 15) {
            ++this.introTicks;
         } else {
            this.introTicks = 0;
            this.screenState = 2;
            // In keypad mode the cursor starts on the first enabled entry: continue when it is
            // offered, otherwise play.
            if(SoundManager.keypadMode) {
               Assets.menuSelection = Assets.firstItemEnabled?0:1;
            }

            this.createMenuButtons();
            this.loadingOpenFrames = null;
            this.franticLoadingFrames = null;
         }
      } else {
         this.drawLoading(painter);
      }

   }

   public void loadTexts() {
      this.bestScoreLabel = Engine.getWord(0);
      this.lastScoreLabel = Engine.getWord(1);
      this.averageScoreLabel = Engine.getWord(2);
      String labelSource = Engine.getWord(3);
      // Split at the first space only when it is not the first character, and the second part
      // keeps the space: "ab cd" becomes "ab" and " cd".
      if(labelSource != null && labelSource.indexOf(" ") > 0) {
         this.lostHeadingParts = new String[2];
         this.lostHeadingParts[0] = labelSource.substring(0, labelSource.indexOf(" "));
         this.lostHeadingParts[1] = labelSource.substring(labelSource.indexOf(" "), labelSource.length());
      } else {
         this.lostHeadingParts = new String[1];
         this.lostHeadingParts[0] = labelSource;
      }

      this.confirmText = Engine.getWord(4);
      this.loadingText = Engine.getWord(5);
      this.textValue = Engine.getWord(6);
      this.musicLabel = Engine.getWord(7);
      this.difficultyLabel = Engine.getWord(8);
      String[] menuWords = new String[4];

      for(int index = 0; index < 4; ++index) {
         menuWords[index] = Engine.getWord(index + 9);
      }

      String[] optionWords = new String[19];

      for(int index = 0; index < 19; ++index) {
         optionWords[index] = Engine.getWord(index + 15);
      }

      String version = MainEngine.lookupString("MIDlet-Version");
      String versionText = version == null || version.length() == 0 ? "unknown" : version;
      optionWords[0] = optionWords[0] + versionText;
      String[] labelWords = new String[18];

      for(int index = 0; index < 18; ++index) {
         labelWords[index] = Engine.getWord(index + 34);
      }

      String[] keyWords = new String[7];

      for(int index = 0; index < 7; ++index) {
         keyWords[index] = Engine.getWord(index + 52);
      }

      // The language's own label is tried first; when it is missing or empty, word 63 is used in
      // demo mode and word 64 otherwise.
      buyLabel = MainEngine.getLabel(Assets.languageIds[this.languageIndex]);
      if(buyLabel == null || buyLabel.length() == 0) {
         if(demoMode) {
            buyLabel = MainEngine.getWord(63);
         } else {
            buyLabel = MainEngine.getWord(64);
         }
      }

      // The '%' placeholder in the last text is replaced by the buy label, or dropped
      int placeholderIndex = keyWords[6].lastIndexOf('%');
      // Only the last '%' counts. With hasLoad and hasSave both set, "A%B" becomes A, buyLabel,
      // word 84 (word 83 outside demo mode) and B; otherwise it becomes just AB. hasLoad and
      // hasSave are read as they stand when this runs.
      if(placeholderIndex >= 0) {
         String head = keyWords[6].substring(0, placeholderIndex);
         String source = keyWords[6];
         ++placeholderIndex;
         String tail = source.substring(placeholderIndex, keyWords[6].length());
         if(hasLoad && hasSave) {
            if(demoMode) {
               keyWords[6] = head + buyLabel + MainEngine.getWord(84) + tail;
            } else {
               keyWords[6] = head + buyLabel + MainEngine.getWord(83) + tail;
            }
         } else {
            keyWords[6] = head + tail;
         }
      }

      this.gameOverTexts = menuWords;
      this.aboutLines = optionWords;
      this.tipTexts = labelWords;
      this.helpPageTexts = keyWords;
      this.gameOverTexts = this.localizeAll(menuWords);
      this.aboutLines = this.localizeAll(optionWords);
      this.tipTexts = this.localizeAll(labelWords);
      this.helpPageTexts = this.localizeAll(keyWords);
   }

   /**
    * Draws the frantic loading skydiver centred on the screen at introY.
    */
   public void drawFranticSkydiver(Painter painter) {
      int width = MainEngine.getScreenWidth();
      this.franticLoadingAnim.draw(painter, width >> 1, this.introY, 3);
   }

   public void setLanguageFR() {
      languagePath = "/FRA";
   }

   /**
    * Opens help: reset loads the help art, rewraps the texts, sets helpPage to 1 and puts the logo
    * and buttons off-screen; then the given page is laid out and the state becomes 4. The call in
    * updateMainMenu passes 1, matching the page reset selects.
    */
   public void openHelp(int page) {
      this.reset();
      this.layoutHelpPage(page);
      this.screenState = 4;
      closing = false;
   }

   /**
    * Queues the press for the next paint. While MainEngine.debugMode is set, as after onPause or
    * setErrorMessage, the press only clears it and is dropped.
    */
   @Override
   public void pointerPressed(int x, int y) {
      this.pendingPointerX = x;
      this.pendingPointerY = y;
      this.pointerPending = true;
      if(MainEngine.debugMode) {
         MainEngine.debugMode = false;
         this.pointerPending = false;
      }
   }

   /**
    * Draws the white base and, unless plainBackground is set, eases and draws the paper. With
    * MainEngine.debugMode set it shows only word 88 wrapped, and not even that after
    * setErrorMessage; otherwise it draws the current screen, then the softkey icons and, in demo
    * mode on the two main-menu pages, a blinking DEMO label.
    */
   public void paintContent(Painter painter) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      painter.setColor(0xFFFFFF);
      painter.fillRect(0, 0, width, height);
      if(!plainBackground) {
         smoothScroll();
         drawScrollingBackground(painter, scrollX, scrollY);
      }

      if(MainEngine.debugMode) {
         if(!useSoundService) {
            this.wrappedLines = this.wrapText(MainEngine.getWord(88), width / 2);

            for(int line = 0; line < this.wrappedLines.length; ++line) {
               MainEngine.font.drawText(painter, this.wrappedLines[line], width / 2, MainEngine.font.getHeight() * line + height / 2, 3);
            }
         }
      } else {
         // While a game is loading, the loading text is drawn, and the menu screens below skip
         // their own drawing.
         if(this.gameLoading) {
            MainEngine.font.drawText(painter, this.loadingText + "...", width / 2, height / 2, 3);
         }

         switch(this.screenState) {
         case 0:
            this.drawSamsungSplash(painter);
            break;
         case 1:
            this.drawLoadingScreen(painter);
            break;
         case 2:
            if(!this.gameLoading) {
               this.drawMainMenu(painter);
            }
            break;
         case 4:
            this.drawHelpPage(painter);
            break;
         case 5:
            this.drawStatistics(painter);
            break;
         case 7:
            this.drawOptions(painter);
            break;
         case 10:
            this.drawFdgAnimation(painter);
            break;
         case 40:
            this.drawSplashLogo(painter);
            break;
         case 71:
            this.drawAbout(painter);
            break;
         case 99:
            this.drawLanguageChoice(painter);
            break;
         case 665:
            if(!this.gameLoading) {
               this.drawSecondPage(painter);
            }
            break;
         case 667:
            this.drawMenuItems(painter);
            break;
         case 668:
            this.drawSoundPrompt(painter);
            break;
         case 669:
         case 670:
            this.drawLogo(painter);
            break;
         case 671:
            this.drawScrollText(painter);
            break;
         case 999:
            if(!this.gameLoading) {
               this.drawGameOver(painter);
            }
            break;
         case 1000:
            if(!this.gameLoading) {
               this.drawDifficultyDialog(painter);
            }
            break;
         default:
            break;
         }

         drawSelectionIcons(painter);
         if(demoMode && (this.screenState == 2 || this.screenState == 665)) {
            // The label shifts between x 2 and x 3 on alternate frames.
            MainEngine.font.drawText(painter, "DEMO", this.blinkCounter % 2 + 1 + 1, 2, 20);
         }
      }

   }

   public void setLanguageDE() {
      languagePath = "/GER";
   }

   /**
    * Handles one queued key. The code is turned into a game key and then into an action number,
    * which the blocks below read. Outside keypad mode only actions 5 and 6 get through, and only
    * while the screen shows the matching softkey icon; in keypad mode every key gets through. Each
    * block is guarded by screenState.
    */
   public void onKey(int keyCode) {
      int rawKey = SoundManager.toGameKeyCode(Engine.currentScreen, keyCode);
      int action = MainEngine.mapKeyCode(Engine.currentScreen, rawKey);
      boolean softKeyValid = false;
      if (action == 5 && getButtonAction(screenState) != -1) {
         softKeyValid = true;
      } else if (action == 6 && getButtonHint(screenState) != -1) {
         softKeyValid = true;
      } else {
         softKeyValid = false;
      }

      if (SoundManager.keypadMode || softKeyValid) {
         if (screenState == 1) {
            // On the loading screen any key shows the next tip, wrapping round to the first, and
            // rewraps it.
            this.tipIndex = this.tipIndex < this.tipTexts.length - 1 ? this.tipIndex + 1 : 0;
            this.tipLines = wrapText(this.tipTexts[this.tipIndex], this.tipWrapWidth);
         }

         if (screenState == 99) {
            // Language list: confirm, or step up and down with wrap-around; applyLanguage acts on
            // the confirmed choice during the next update.
            if (action == 0 || action == 5 || action == 53) {
               this.languageChosen = true;
            } else if (action == 3 || action == 50) {
               if (this.languageIndex > 0) {
                  --this.languageIndex;
               } else {
                  this.languageIndex = Assets.languageCount - 1;
               }
            } else if (action == 4 || action == 56) {
               if (this.languageIndex < Assets.languageCount - 1) {
                  ++this.languageIndex;
               } else {
                  this.languageIndex = 0;
               }
            }
         }

         // Help pages: back only past page 1, forward only before page 7, or leave. Each starts
         // the slide-out by setting closing and dropping input, and updateHelpPage completes the
         // turn or exit once the parts have slid off.
         if (screenState == 4 && this.inputReady) {
            if ((action == 1 || action == 52) && helpPage > 1) {
               this.prevPagePressed = true;
               this.prevPagePending = true;
               this.nextPagePending = false;
               this.pageForward = false;
               this.inputReady = false;
               closing = true;
            } else if ((action == 2 || action == 5 || action == 53 || action == 54) && helpPage < 7) {
               this.nextPagePressed = true;
               this.nextPagePending = true;
               this.pageForward = true;
               this.prevPagePending = false;
               this.inputReady = false;
               closing = true;
            } else if (action == 6) {
               closing = true;
               this.pendingExit = true;
               this.inputReady = false;
               this.nextPagePending = false;
               this.prevPagePending = false;
               this.pressCount = 0;
               Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
            }
         }

         // Statistics. The cursor wraps over the layout on screen: five items normally, six while
         // the reset choices or the yes and no confirmation show.
         if (screenState == 5 && this.inputReady && !buttonPressed) {
            int lastItem = cursorLayouts[4].length - 1;
            if (this.resetMenuOpen && !this.resetAllChosen && !this.resetBestChosen) {
               lastItem = cursorLayouts[5].length - 1;
            }

            if (this.resetMenuOpen && (this.resetAllChosen || this.resetBestChosen)) {
               lastItem = cursorLayouts[6].length - 1;
            }

            if (action != 0 && action != 5 && action != 53) {
               if (action == 1 || action == 3 || action == 50 || action == 52) {
                  if (Assets.menuSelection > 0) {
                     --Assets.menuSelection;
                  } else {
                     Assets.menuSelection = lastItem;
                  }
               } else if (action == 2 || action == 4 || action == 54 || action == 56) {
                  if (Assets.menuSelection < lastItem) {
                     ++Assets.menuSelection;
                  } else {
                     Assets.menuSelection = 0;
                  }
               } else if (action == 6) {
                  MainEngine.saveManager.saveGame();
                  closing = true;
                  this.pendingExit = true;
                  this.inputReady = false;
                  this.pressCount = 0;
                  Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
               }
            } else {
               // Items 0 and 1 pick the difficulty tab, 2 and 3 pick all-time or per-game counts,
               // and 4 and 5 drive the reset flow; the texts are recomputed so a change shows at
               // once.
               switch (Assets.menuSelection) {
                  case 0:
                     if (!this.easyTabSelected) {
                        this.easyTabSelected = true;
                        this.easyTabPressed = true;
                        this.updateScoreTexts();
                        this.updateDeathCountTexts();
                     }
                     break;
                  case 1:
                     if (!this.normalTabPressed) {
                        this.easyTabSelected = false;
                        this.normalTabPressed = true;
                        this.updateScoreTexts();
                        this.updateDeathCountTexts();
                     }
                     break;
                  case 2:
                     if (Assets.perGameStats) {
                        Assets.perGameStats = false;
                        this.updateDeathCountTexts();
                     }
                     break;
                  case 3:
                     if (!Assets.perGameStats) {
                        Assets.perGameStats = true;
                        this.updateDeathCountTexts();
                     }
                     break;
                  // Item 4 is the reset button while the reset menu is closed, the all-stats
                  // choice while the choices show, and yes once a choice is made. Picking all
                  // stats moves the cursor to item 5, which is no in the yes and no layout.
                  case 4:
                     if (this.resetMenuOpen) {
                        if (this.resetBestChosen) {
                           this.resetMenuOpen = false;
                           this.resetAllChosen = false;
                           this.resetBestChosen = false;
                           this.resetBestScore();
                           this.updateScoreTexts();
                        }

                        if (this.resetAllChosen) {
                           this.resetMenuOpen = false;
                           this.resetAllChosen = false;
                           this.resetBestChosen = false;
                           this.resetAllStats();
                           this.updateScoreTexts();
                           this.updateDeathCountTexts();
                        }

                        if (this.resetMenuOpen && !this.resetAllChosen && !this.resetBestChosen) {
                           Assets.menuSelection = 5;
                           this.allStatsPressed = true;
                           this.resetAllChosen = true;
                        }
                     } else {
                        this.resetPressed = true;
                        this.resetMenuOpen = true;
                     }
                     break;
                  // Item 5 is no while confirming, which cancels and puts the cursor back on the
                  // reset button, or the best-only choice while the choices show. After a cancel
                  // the menu is closed, so the second test does not fire.
                  case 5:
                     if (this.resetMenuOpen && (this.resetBestChosen || this.resetAllChosen)) {
                        this.resetMenuOpen = false;
                        this.resetAllChosen = false;
                        this.resetBestChosen = false;
                        Assets.menuSelection = cursorLayouts[4].length - 1;
                     }

                     if (this.resetMenuOpen && !this.resetBestChosen) {
                        this.bestOnlyPressed = true;
                        this.resetBestChosen = true;
                     }
                     break;
               }
            }
         }

         // Options: the cursor wraps over seven items, a chosen item applies at once, and back
         // saves and returns to the main menu after the slide-out. Item 0 turns music off, sets
         // Assets.audioLevel to 10 and calls SoundManager.waitForAll.
         if (screenState == 7 && this.inputReady && !buttonPressed) {
            if (action != 0 && action != 5 && action != 53) {
               if (action == 1 || action == 3 || action == 50 || action == 52) {
                  if (Assets.menuSelection > 0) {
                     --Assets.menuSelection;
                  } else {
                     Assets.menuSelection = cursorLayouts[7].length - 1;
                  }
               } else if (action == 2 || action == 4 || action == 54 || action == 56) {
                  if (Assets.menuSelection < cursorLayouts[7].length - 1) {
                     ++Assets.menuSelection;
                  } else {
                     Assets.menuSelection = 0;
                  }
               } else if (action == 6) {
                  MainEngine.saveManager.saveGame();
                  closing = true;
                  this.pendingExit = true;
                  this.inputReady = false;
                  this.pressCount = 0;
                  Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
               }
            } else {
               switch (Assets.menuSelection) {
                  case 0:
                     Assets.audioSwitch = false;
                     Assets.audioLevel = 10;
                     SoundManager.waitForAll();
                     break;
                  case 1:
                     if (!Assets.audioSwitch) {
                        Assets.audioSwitch = true;
                     }
                     break;
                  case 2:
                     Assets.tuneIndex = 0;
                     break;
                  case 3:
                     Assets.tuneIndex = 1;
                     break;
                  case 4:
                     this.difficultyChoice = 0;
                     GameData.easyMode = true;
                     Assets.askDifficulty = false;
                     break;
                  case 5:
                     this.difficultyChoice = 1;
                     GameData.easyMode = false;
                     Assets.askDifficulty = false;
                     break;
                  case 6:
                     this.difficultyChoice = 2;
                     Assets.askDifficulty = true;
               }
            }
         }

         // About: confirm or back leaves; the two directions scroll by half a view, kept between
         // scrollMin and 0. Example: a 200-pixel view over 500 pixels of text gives scrollMin -300
         // and steps of 100.
         if (screenState == 71 && this.inputReady) {
            if (action != 0 && action != 6) {
               if (action != 3 && action != 50) {
                  if (action == 4 || action == 56) {
                     this.aboutScrollY -= this.aboutViewHeight / 2;
                     if (this.aboutScrollY < this.scrollMin) {
                        this.aboutScrollY = this.scrollMin;
                     }
                  }
               } else {
                  this.aboutScrollY += this.aboutViewHeight / 2;
                  if (this.aboutScrollY > 0) {
                     this.aboutScrollY = 0;
                  }
               }
            } else {
               closing = true;
               this.pendingExit = true;
               this.inputReady = false;
               Assets.menuSelection = 0;
            }
         }

         if (screenState == 72 && this.inputReady && action == 0) {
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         }

         // Game over: action 5 picks the menu and action 6 another game; updateGameOver acts once
         // the slide-out ends.
         if (screenState == 999 && this.inputReady) {
            if (action == 5) {
               this.inputReady = false;
               closing = true;
               this.retryChosen = false;
               Assets.menuSelection = 1;
            }

            if (action == 6) {
               this.inputReady = false;
               closing = true;
               this.retryChosen = true;
            }
         }

         // Difficulty dialog: items 0 and 1 start an easy or a normal game, item 2 toggles asking
         // each time, and back cancels, saves and returns to the main menu after the slide-out.
         if (screenState == 1000 && this.inputReady) {
            if (action == 0 || action == 5 || action == 53) {
               if (Assets.menuSelection == 0) {
                  Assets.startPending = true;
                  this.cancelPressed = false;
                  closing = true;
                  GameData.easyMode = true;
                  this.difficultyChoice = 0;
                  this.easyPressed = true;
                  this.inputReady = false;
               } else if (Assets.menuSelection == 1) {
                  Assets.startPending = true;
                  this.cancelPressed = false;
                  closing = true;
                  GameData.easyMode = false;
                  this.difficultyChoice = 1;
                  this.normalPressed = true;
                  this.inputReady = false;
               } else if (Assets.menuSelection == 2) {
                  this.difficultyChoice = 2;
                  // Turning asking off leaves difficultyChoice at 1. inputReady comes back on the
                  // next update, since nothing is sliding at that point.
                  Assets.askDifficulty = !Assets.askDifficulty;
                  if (!Assets.askDifficulty) {
                     this.difficultyChoice = 1;
                  }

                  this.inputReady = false;
               }
            } else if (action == 3 || action == 50) {
               if (Assets.menuSelection > 0) {
                  --Assets.menuSelection;
               } else {
                  Assets.menuSelection = cursorLayouts[3].length - 1;
               }
            } else if (action == 4 || action == 56) {
               if (Assets.menuSelection < cursorLayouts[3].length - 1) {
                  ++Assets.menuSelection;
               } else {
                  Assets.menuSelection = 0;
               }
            } else if (action == 6) {
               this.cancelPressed = true;
               MainEngine.saveManager.saveGame();
               closing = true;
               this.pendingExit = true;
               this.inputReady = false;
               this.pressCount = 0;
               Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
            }
         }

         // First menu page: confirm sets nextScreen for the chosen entry and updateMainMenu does
         // the rest after the slides. Continue, and play when the difficulty is not asked, set
         // Assets.startPending, so updateMainMenu waits for the background offset to reach -30
         // before starting.
         if (screenState == 2 && this.inputReady) {
            if (action == 0 || action == 5 || action == 53) {
               switch (Assets.menuSelection) {
                  case 0:
                     this.nextScreen = 9;
                     this.inputReady = false;
                     Assets.startPending = true;
                     Assets.firstItemEnabled = false;
                     break;
                  case 1:
                     this.nextScreen = 1;
                     this.inputReady = false;
                     if (!Assets.askDifficulty) {
                        Assets.startPending = true;
                        Assets.firstItemEnabled = false;
                     }

                     Assets.menuSelection = 0;
                     break;
                  case 2:
                     this.nextScreen = 2;
                     this.inputReady = false;
                     Assets.menuSelection = 0;
                     break;
                  case 3:
                     this.nextScreen = 3;
                     this.inputReady = false;
                     Assets.menuSelection = 0;
                     break;
                  case 4:
                     this.nextScreen = 5;
                     this.inputReady = false;
                     Assets.menuSelection = 0;
               }
            } else if (action == 3 || action == 50) {
               // Up stops at the first enabled entry; down past the last entry switches to the
               // second page.
               if (Assets.menuSelection > (Assets.firstItemEnabled ? 0 : 1)) {
                  --Assets.menuSelection;
               }
            } else if (action == 4 || action == 56) {
               if (Assets.menuSelection < cursorLayouts[1].length - 1) {
                  ++Assets.menuSelection;
               } else {
                  this.nextScreen = 20;
                  this.inputReady = false;
                  Assets.menuSelection = 0;
               }
            }
         }

         // Second page: entry 0 about, 1 the prompt of state 667, 2 exit. Up from entry 0 returns
         // to the first page with the cursor on its last entry. The middle entry is skipped in
         // both directions when it is hidden.
         if (screenState == 665 && this.inputReady) {
            if (action == 0 || action == 5 || action == 53) {
               switch (Assets.menuSelection) {
                  case 0:
                     this.nextScreen = 71;
                     this.inputReady = false;
                     break;
                  case 1:
                     this.nextScreen = 21;
                     Assets.menuSelection = 0;
                     break;
                  case 2:
                     this.nextScreen = 22;
                     this.inputReady = false;
                     Assets.menuSelection = 0;
               }
            } else if (action == 3 || action == 50) {
               if (Assets.menuSelection > 0) {
                  --Assets.menuSelection;
               } else {
                  this.nextScreen = 0;
                  this.inputReady = false;
                  Assets.menuSelection = 4;
               }

               if ((!hasSave || !hasLoad) && Assets.menuSelection == 1) {
                  Assets.menuSelection = 0;
               }
            } else if (action == 4 || action == 56) {
               if (Assets.menuSelection < cursorLayouts[10].length - 1) {
                  ++Assets.menuSelection;
               }

               if ((!hasSave || !hasLoad) && Assets.menuSelection == 1) {
                  Assets.menuSelection = 2;
               }
            }
         }

         // State 667: action 5 opens saveName when there is one, and an empty one ends onKey right
         // here; action 6 returns to the second page.
         if (screenState == 667) {
            if (action == 5) {
               if (this.saveName.length() == 0) {
                  return;
               }

               setErrorMessage(this.saveName);
            } else if (action == 6) {
               this.nextScreen = 20;
               Assets.menuSelection = 1;
               this.inputReady = false;
            }
         }

         // Sound prompt: action 5 turns audio on and 6 off; either way the prompt slides out and
         // updateSoundPrompt moves on to the loading screen.
         if (screenState == 668) {
            if (action == 5) {
               Assets.audioSwitch = true;
               closing = true;
            } else if (action == 6) {
               Assets.audioSwitch = false;
               closing = true;
            }
         }

         if (screenState == 669) {
            if (action == 5) {
               this.nextScreen = 23;
            } else if (action == 6) {
               this.nextScreen = 20;
            }
         }

         // State 670 takes keys only when both a URL and hasNetwork are set: action 5 opens the
         // URL and action 6 requests exit.
         if (screenState == 670 && hasSave && hasNetwork) {
            if (action == 5) {
               setErrorMessage(this.saveName);
            } else if (action == 6) {
               MainEngine.exitRequested = true;
            }
         }

         // State 671: action 5 opens the URL when there is one, action 6 moves to state 670.
         if (screenState == 671) {
            if (action == 5) {
               if (hasSave) {
                  setErrorMessage(this.saveName);
               }
            } else if (action == 6) {
               this.openBuyMore();
            }
         }
      }

   }

   /**
    * Handles one queued tap against the regions registered by this frame's drawing. findHit
    * records the id, and a data value, of the region hit, and the blocks below route it by screen.
    * Taps on the softkey regions 43 and 44 first go through onKey as codes 1000 and 1001.
    */
   public void onPointer(int pointerX, int pointerY) {
      this.hitRegions.findHit(pointerX, pointerY);
      if (this.hitRegions.getLastHitId() == 43) {
         this.onKey(1000);
      }

      if (this.hitRegions.getLastHitId() == 44) {
         this.onKey(1001);
      }

      // Any tap on the loading screen shows the next tip.
      if (screenState == 1) {
         this.tipIndex = this.tipIndex < this.tipTexts.length - 1 ? this.tipIndex + 1 : 0;
         this.tipLines = wrapText(this.tipTexts[this.tipIndex], this.tipWrapWidth);
      }

      // Language labels register id 1 with their index as data, so the tapped label becomes the
      // choice directly.
      if (screenState == 99 && this.hitRegions.getLastHitId() == 1 && this.hitRegions.getLastHitData() >= 0) {
         this.languageIndex = this.hitRegions.getLastHitData();
         this.languageChosen = true;
      }

      if (screenState == 670 && hasSave && hasNetwork) {
         if (this.hitRegions.getLastHitId() == 53) {
            MainEngine.exitRequested = true;
         }

         if (this.hitRegions.getLastHitId() == 54) {
            setErrorMessage(this.saveName);
         }
      }

      // Each press on a help page starts unlocked; hitting a button relocks it so the release is
      // not also read as a swipe.
      if (screenState == 4) {
         this.moveLocked = false;
      }

      if (screenState == 4 && this.inputReady) {
         if (this.hitRegions.getLastHitId() == 50) {
            if (helpPage > 1) {
               this.prevPagePressed = true;
               this.prevPagePending = true;
               this.nextPagePending = false;
               this.pageForward = false;
               this.inputReady = false;
               closing = true;
            }

            this.moveLocked = true;
         }

         if (this.hitRegions.getLastHitId() == 51) {
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            this.nextPagePending = false;
            this.prevPagePending = false;
            this.pressCount = 0;
            this.moveLocked = true;
         }

         if (this.hitRegions.getLastHitId() == 52 && helpPage < 7) {
            this.nextPagePressed = true;
            this.nextPagePending = true;
            this.pageForward = true;
            this.prevPagePending = false;
            this.inputReady = false;
            closing = true;
            this.moveLocked = true;
         }

         // A press away from the buttons records where a possible swipe starts; pointerReleased
         // judges it.
         if (!this.moveLocked) {
            this.swipeStartX = pointerX;
            this.swipeStartY = pointerY;
         }
      }

      // Statistics taps follow the regions drawStatistics registers: 51 and 32 save and leave, 23
      // and 24 are the tabs, 25 and 26 the all-time and per-game toggles, 27 reset, 30 all stats,
      // 31 best only, 28 yes and 29 no.
      if (screenState == 5 && this.inputReady && !buttonPressed) {
         if (this.hitRegions.getLastHitId() == 51) {
            MainEngine.saveManager.saveGame();
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 32) {
            MainEngine.saveManager.saveGame();
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 23) {
            if (!this.easyTabSelected) {
               this.easyTabSelected = true;
               this.easyTabPressed = true;
               this.updateScoreTexts();
               this.updateDeathCountTexts();
            }
         } else if (this.hitRegions.getLastHitId() == 24) {
            if (!this.normalTabPressed) {
               this.easyTabSelected = false;
               this.normalTabPressed = true;
               this.updateScoreTexts();
               this.updateDeathCountTexts();
            }
         } else if (this.hitRegions.getLastHitId() == 25) {
            if (Assets.perGameStats) {
               Assets.perGameStats = false;
               this.updateDeathCountTexts();
            }
         } else if (this.hitRegions.getLastHitId() == 26) {
            if (!Assets.perGameStats) {
               Assets.perGameStats = true;
               this.updateDeathCountTexts();
            }
         } else if (this.hitRegions.getLastHitId() == 27) {
            // Region 27 is the reset button, drawn only while the reset menu is closed; it opens
            // the two choices.
            this.resetMenuOpen = true;
            this.resetBestChosen = false;
            this.resetAllChosen = false;
         } else if (this.hitRegions.getLastHitId() == 31) {
            this.resetMenuOpen = true;
            this.resetBestChosen = true;
            this.resetAllChosen = false;
         } else if (this.hitRegions.getLastHitId() == 30) {
            this.resetMenuOpen = true;
            this.resetBestChosen = false;
            this.resetAllChosen = true;
         } else if (this.hitRegions.getLastHitId() == 28) {
            // Yes applies whichever reset was chosen and closes the menu; the third test only runs
            // when the menu is open with no choice yet.
            if (this.resetMenuOpen) {
               if (this.resetBestChosen) {
                  this.resetMenuOpen = false;
                  this.resetAllChosen = false;
                  this.resetBestChosen = false;
                  this.resetBestScore();
                  this.updateScoreTexts();
               }

               if (this.resetAllChosen) {
                  this.resetMenuOpen = false;
                  this.resetAllChosen = false;
                  this.resetBestChosen = false;
                  this.resetAllStats();
                  this.updateScoreTexts();
                  this.updateDeathCountTexts();
               }

               if (this.resetMenuOpen && !this.resetAllChosen && !this.resetBestChosen) {
                  this.allStatsPressed = true;
                  this.resetAllChosen = true;
               }
            } else {
               this.resetPressed = true;
               this.resetMenuOpen = true;
            }
         } else if (this.hitRegions.getLastHitId() == 29) {
            if (this.resetMenuOpen && (this.resetBestChosen || this.resetAllChosen)) {
               this.resetMenuOpen = false;
               this.resetAllChosen = false;
               this.resetBestChosen = false;
            }

            if (this.resetMenuOpen && !this.resetBestChosen) {
               this.bestOnlyPressed = true;
               this.resetBestChosen = true;
            }
         }
      }

      // Options taps: regions 15 to 21 are the music, tune and difficulty images drawn by
      // drawOptions; 51 and 22 save and leave.
      if (screenState == 7 && this.inputReady && !buttonPressed) {
         if (this.hitRegions.getLastHitId() == 51) {
            MainEngine.saveManager.saveGame();
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 22) {
            MainEngine.saveManager.saveGame();
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 15) {
            Assets.audioSwitch = true;
         } else if (this.hitRegions.getLastHitId() == 16) {
            Assets.audioSwitch = false;
            Assets.audioLevel = 10;
         } else if (this.hitRegions.getLastHitId() == 17) {
            Assets.tuneIndex = 0;
         } else if (this.hitRegions.getLastHitId() == 18) {
            Assets.tuneIndex = 1;
         } else if (this.hitRegions.getLastHitId() == 19) {
            this.difficultyChoice = 0;
            GameData.easyMode = true;
            Assets.askDifficulty = false;
         } else if (this.hitRegions.getLastHitId() == 20) {
            this.difficultyChoice = 1;
            GameData.easyMode = false;
            Assets.askDifficulty = false;
         } else if (this.hitRegions.getLastHitId() == 21) {
            this.difficultyChoice = 2;
            Assets.askDifficulty = true;
         }
      }

      // About taps: 51 and 12 leave, 14 and 13 are the up and down arrows; any other press may
      // start a vertical swipe.
      if (screenState == 71 && this.inputReady) {
         this.moveLocked = false;
         if (this.hitRegions.getLastHitId() == 51) {
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            Assets.menuSelection = 0;
            this.moveLocked = true;
         }

         if (this.hitRegions.getLastHitId() == 12) {
            closing = true;
            this.pendingExit = true;
            this.inputReady = false;
            Assets.menuSelection = 0;
            this.moveLocked = true;
         } else if (this.hitRegions.getLastHitId() == 14) {
            this.aboutScrollY += this.aboutViewHeight / 2;
            if (this.aboutScrollY > 0) {
               this.aboutScrollY = 0;
            }

            this.moveLocked = true;
         } else if (this.hitRegions.getLastHitId() == 13) {
            this.aboutScrollY -= this.aboutViewHeight / 2;
            if (this.aboutScrollY < this.scrollMin) {
               this.aboutScrollY = this.scrollMin;
            }

            this.moveLocked = true;
         }

         if (!this.moveLocked) {
            this.swipeStartX = pointerX;
            this.swipeStartY = pointerY;
         }
      }

      // Sound prompt taps: region 33 is the yes image and 34 the no image.
      if (screenState == 668 && this.inputReady) {
         if (this.hitRegions.getLastHitId() == 33) {
            Assets.audioSwitch = true;
            closing = true;
         } else if (this.hitRegions.getLastHitId() == 34) {
            Assets.audioSwitch = false;
            closing = true;
         }
      }

      // State 667 taps: 33 opens saveName, 34 goes back to the second page.
      if (screenState == 667 && this.inputReady) {
         if (this.hitRegions.getLastHitId() == 33) {
            setErrorMessage(this.saveName);
         } else if (this.hitRegions.getLastHitId() == 34) {
            this.nextScreen = 20;
            Assets.menuSelection = 1;
            this.inputReady = false;
         }
      }

      // Game over: region 49 is the menu button at the left and 48 the retry button at the right.
      if (screenState == 999 && this.inputReady) {
         if (this.hitRegions.getLastHitId() == 49) {
            this.inputReady = false;
            closing = true;
            this.retryChosen = false;
         }

         if (this.hitRegions.getLastHitId() == 48) {
            this.inputReady = false;
            closing = true;
            this.retryChosen = true;
         }
      }

      // Difficulty dialog: 51 is the back arrow, 45 the easy button, 46 the normal button, 47 the
      // ask-each-time image.
      if (screenState == 1000 && this.inputReady) {
         if (this.hitRegions.getLastHitId() == 51) {
            closing = true;
            this.cancelPressed = true;
            this.pendingExit = true;
            this.inputReady = false;
            Assets.menuSelection = 0;
         }

         if (this.hitRegions.getLastHitId() == 45) {
            Assets.startPending = true;
            this.cancelPressed = false;
            closing = true;
            GameData.easyMode = true;
            this.difficultyChoice = 0;
            this.easyPressed = true;
            this.inputReady = false;
         }

         if (this.hitRegions.getLastHitId() == 46) {
            Assets.startPending = true;
            this.cancelPressed = false;
            closing = true;
            GameData.easyMode = false;
            this.difficultyChoice = 1;
            this.normalPressed = true;
            this.inputReady = false;
         }

         if (this.hitRegions.getLastHitId() == 47) {
            this.difficultyChoice = 2;
            Assets.askDifficulty = !Assets.askDifficulty;
            if (!Assets.askDifficulty) {
               this.difficultyChoice = 1;
            }

            this.inputReady = false;
         }
      }

      // First-page taps: 6 continue, only while it is offered, 2 play, 3 help, 5 statistics, 4
      // options, 7 the down arrow to the second page.
      if (screenState == 2 && this.inputReady) {
         if (Assets.firstItemEnabled && this.hitRegions.getLastHitId() == 6) {
            this.nextScreen = 9;
            this.inputReady = false;
            Assets.startPending = true;
            Assets.firstItemEnabled = false;
         } else if (this.hitRegions.getLastHitId() == 2) {
            this.nextScreen = 1;
            this.inputReady = false;
            if (!Assets.askDifficulty) {
               Assets.startPending = true;
               Assets.firstItemEnabled = false;
            }
         } else if (this.hitRegions.getLastHitId() == 3) {
            this.nextScreen = 2;
            this.inputReady = false;
         } else if (this.hitRegions.getLastHitId() == 4) {
            this.nextScreen = 5;
            this.inputReady = false;
         } else if (this.hitRegions.getLastHitId() == 7) {
            this.nextScreen = 20;
            this.inputReady = false;
            Assets.menuSelection = 0;
         } else if (this.hitRegions.getLastHitId() == 5) {
            this.nextScreen = 3;
            this.inputReady = false;
            Assets.menuSelection = 0;
         }
      } else if (screenState == 665 && this.inputReady) {
         // Second-page taps: 8 about, 9 the state 667 prompt, 10 exit, which here goes straight to
         // state 670, and 11 the up arrow back to the first page.
         if (this.hitRegions.getLastHitId() == 8) {
            this.nextScreen = 71;
            this.inputReady = false;
         } else if (this.hitRegions.getLastHitId() == 9) {
            this.nextScreen = 21;
            Assets.menuSelection = 0;
            this.inputReady = false;
         } else if (this.hitRegions.getLastHitId() == 10) {
            this.nextScreen = 23;
            this.openBuyMore();
         } else if (this.hitRegions.getLastHitId() == 11) {
            this.nextScreen = 0;
            this.inputReady = false;
            Assets.menuSelection = 4;
         }
      } else if (screenState == 669 && this.inputReady) {
         if (this.hitRegions.getLastHitId() == 33) {
            this.nextScreen = 23;
         } else if (this.hitRegions.getLastHitId() == 34) {
            this.nextScreen = 20;
         }
      }

   }

   /**
    * Draws state 0: a splash image centred for 50 frames, loading it on first use, then frees it
    * and moves to the intro animation of state 10.
    */
   public void drawSamsungSplash(Painter painter) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if (this.introTimer < 50) {
         ++this.introTimer;
         if (Assets.splashImage == null) {
            Assets.splashImage = BitmapUtils.loadImage("/samsung.png");
         }

         painter.drawImage(Assets.splashImage, width / 2, height / 2, 3);
      } else {
         this.introTimer = 0;
         screenState = 10;
         Assets.splashImage = null;
         J2MEProxy.noOp();
      }

   }

   public void release() {
   }

    /**
     * Draws state 2: the animated title art pushed aside by artSlideX, and the entries in a column
     * that parts sideways by buttonSlideX. Each entry is registered as a hit region, and in keypad
     * mode the finger cursor is drawn at the selected entry's point.
     */
    public void drawMainMenu(Painter painter) {
        int jitter;
        int counterJitter;
        if (SoundManager.showLoadingFrame && loadingFrameShown) {
            MenuScreen.drawBackdrop(painter);
            return;
        }
        // jitter and counterJitter swap 0 and 1 each frame, so the shark wobbles against the other
        // sprites.
        if (blinkCounter % 2 == 0) {
            jitter = 0;
            counterJitter = 1;
        } else {
            jitter = 1;
            counterJitter = 0;
        }
        painter.drawImage(this.logoBigFrames[this.frameIndex % 2], logoBigX + jitter - artSlideX, logoBigY, 17);
        painter.drawImage(this.downmanFrames[this.frameIndex % 2], leftX - jitter + artSlideX, downmanY, 40);
        painter.drawImage(this.upmanFrames[this.frameIndex % 2], upmanX + jitter - artSlideX, midY, 20);
        painter.drawImage(this.sharkFrames[this.frameIndex % 2], sharkX + counterJitter - artSlideX, sharkY, 36);
        painter.drawImage(GameData.waveImages[this.frameIndex % 2], waterX + jitter, waterY + artSlideX, 3);
        // Built once: x is (screen width + 4/5 of the button width) / 2, which is 2/5 of a button
        // width right of centre, so width 240 and a 100-wide button give 160. y is the middle of
        // each row, with continue one gap above play.
        if (SoundManager.keypadMode && !mainMenuCursorsBuilt) {
            // Cursor positions beside the five menu entries
            this.cursorLayouts[1] = new int[][]{{MainEngine.getScreenWidth() + Assets.continueButton.getWidth() * 4 / 5 >> 1, -menuGap + buttonRowTargetY + (Assets.continueButton.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.playButton.getWidth() * 4 / 5 >> 1, 0 * menuGap + buttonRowTargetY + (Assets.playButton.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.helpButton.getWidth() * 4 / 5 >> 1, 1 * menuGap + buttonRowTargetY + (Assets.helpButton.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.statsButton.getWidth() * 4 / 5 >> 1, 2 * menuGap + buttonRowTargetY + (Assets.statsButton.getHeight() >> 1)}, {MainEngine.getScreenWidth() + Assets.optionsButton.getWidth() * 4 / 5 >> 1, 3 * menuGap + buttonRowTargetY + (Assets.optionsButton.getHeight() >> 1)}};
            mainMenuCursorsBuilt = true;
        }
        // Continue sits one gap above play and is drawn only while Assets.firstItemEnabled is set.
        if (Assets.firstItemEnabled) {
            HitRegions.drawSprite(painter, Assets.continueButton, iconXB + jitter + buttonSlideX, buttonRowY - menuGap, 17, 6, 0);
        }
        // Rows 0 to 3 alternate the way they slide: play and statistics to the left, help and
        // options to the right. Row 4 draws nothing.
        for (int row = 0; row < 5; ++row) {
            switch (row) {
                case 0: {
                    HitRegions.drawSprite(painter, Assets.playButton, iconXA + jitter - buttonSlideX, buttonRowY + row * menuGap, 17, 2, 0);
                    continue;
                }
                case 1: {
                    HitRegions.drawSprite(painter, Assets.helpButton, iconXB + jitter + buttonSlideX, buttonRowY + row * menuGap, 17, 3, 0);
                    continue;
                }
                case 2: {
                    HitRegions.drawSprite(painter, Assets.statsButton, iconXA + jitter - buttonSlideX, buttonRowY + row * menuGap, 17, 5, 0);
                    continue;
                }
                case 3: {
                    HitRegions.drawSprite(painter, Assets.optionsButton, iconXB + jitter + buttonSlideX, buttonRowY + row * menuGap, 17, 4, 0);
                    continue;
                }
            }
        }
        // The down arrow takes row 4, four pixels lower on screens 128 or less wide, and slides
        // left as the column parts.
        if (MainEngine.getScreenWidth() <= 128) {
            this.downArrowAnim.draw(painter, iconXB - buttonSlideX, buttonRowY + jitter + menuGap * 4 + 4, 17);
        } else {
            this.downArrowAnim.draw(painter, iconXB - buttonSlideX, buttonRowY + jitter + menuGap * 4, 17);
        }
        if (!SoundManager.keypadMode) {
            // In touch mode the arrow is region 7, registered at the row-4 position without the
            // small-screen nudge.
            HitRegions.addAlignedRegion(iconXB - buttonSlideX, buttonRowY + jitter + menuGap * 4, this.downArrowAnim.getFrameWidth(0), this.downArrowAnim.getFrameHeight(0), 17, 7, 0);
        }
        if (SoundManager.keypadMode && inputReady) {
            painter.drawImage(Assets.cursorImage, this.cursorLayouts[1][Assets.menuSelection][0], this.cursorLayouts[1][Assets.menuSelection][1], 0);
        }
    }

    /**
     * Prepares help: loads the help art, resets the page to 1, places the logo and the previous,
     * back and next buttons off-screen with their targets, and wraps the seven help texts. Wrap
     * width is 6/8 of the screen on screens at least 240 wide and 5/8 below that.
     */
    public void initLayout() {
        this.loadIntroImages();
        int height = MainEngine.getScreenHeight();
        int width = MainEngine.getScreenWidth();
        this.lineHeight = MainEngine.font.getHeight();
        MenuScreen.helpPage = 1;
        this.countA = 0;
        this.countB = 0;
        this.countC = 0;
        this.nextPagePending = false;
        this.prevPagePending = false;
        // The logo's target is the right edge; it starts a further screen width to the right.
        this.logoTargetX = width;
        this.logoX = this.logoTargetX + width;
        this.logoY = Assets.titleImages[0].getHeight() / 5;
        this.helpArtTop = this.logoY + Assets.titleImages[0].getHeight() * 3 / 2;
        this.helpPageTextY = this.helpArtTop + this.blownLeftFrames[0].getHeight() + Assets.shipBigFrames[0].getHeight();
        this.prevButtonX = 0 - Assets.previousButton.getWidth();
        this.prevButtonTargetX = Assets.previousButton.getWidth() / 5;
        this.prevButtonY = height - Assets.previousButton.getHeight() - Assets.previousButton.getHeight() / 5;
        this.backButtonX = 0 - Assets.backArrow.getWidth();
        this.backButtonTargetX = Assets.backArrow.getWidth() / 5;
        this.backButtonY = Assets.backArrow.getHeight() / 5;
        // The art must start below the back button plus a fifth of its height.
        if (this.helpArtTop < this.backButtonY + Assets.backArrow.getHeight() / 5) {
            this.helpArtTop = this.backButtonY + Assets.backArrow.getHeight() / 5;
        }
        this.nextButtonX = width;
        this.nextButtonTargetX = width - Assets.nextButton.getWidth() - Assets.nextButton.getWidth() / 5;
        this.nextButtonY = height - Assets.nextButton.getHeight() - Assets.nextButton.getHeight() / 5;
        this.minX = 9;
        this.minY = 28;
        this.limitA = 152;
        this.limitB = 339;
        this.helpPageTextX = -450;
        this.offsetX = -Assets.logoMenuBlueImage.getHeight();
        this.offsetY = 28;
        this.panelRight = height + Assets.helpButtonOff.getHeight();
        this.panelBottom = 339;
        if (width >= 240) {
            this.helpWrapWidth = width * 6 / 8;
        } else {
            this.helpWrapWidth = width * 5 / 8;
        }
        this.helpPage2WrapWidth = this.helpWrapWidth;
        this.helpPage3WrapWidth = this.helpWrapWidth;
        this.helpPage4WrapWidth = this.helpWrapWidth;
        this.helpPage5WrapWidth = this.helpWrapWidth;
        this.helpPage6WrapWidth = this.helpWrapWidth;
        this.helpPage7WrapWidth = this.helpWrapWidth;
        this.helpPage1Lines = wrapText(this.helpPageTexts[0], this.helpWrapWidth);
        this.helpPage2Lines = wrapText(this.helpPageTexts[1], this.helpPage2WrapWidth);
        this.helpPage3Lines = wrapText(this.helpPageTexts[2], this.helpPage3WrapWidth);
        this.helpPage4Lines = wrapText(this.helpPageTexts[3], this.helpPage4WrapWidth);
        this.helpPage5Lines = wrapText(this.helpPageTexts[4], this.helpPage5WrapWidth);
        this.helpPage6Lines = wrapText(this.helpPageTexts[5], this.helpPage6WrapWidth);
        this.helpPage7Lines = wrapText(this.helpPageTexts[6], this.helpPage7WrapWidth);
    }

    /**
     * Lays help out afresh, with the menu art offset at 5 and closing cleared.
     */
    public void reset() {
        this.initLayout();
        this.artSlideX = 5;
        MenuScreen.closing = false;
    }

    /**
     * Per-frame help update. The logo, back button and page buttons slide out only when help
     * itself is being left; during a page turn they stay. Then the current page's parts slide in
     * or out, and once they have all arrived the pending turn or exit is carried out, or input is
     * enabled.
     */
    public void updateHelpPage() {
        int width = MainEngine.getScreenWidth();
        boolean buttonsShown;
        // buttonsShown is false only when leaving help: closing with no page turn pending.
        buttonsShown = MenuScreen.closing && !this.prevPagePending && !this.nextPagePending ? false : true;
        this.logoX += MenuScreen.scrollOffset(this.logoX, this.logoTargetX, buttonsShown, 1);
        this.backButtonX += MenuScreen.scrollOffset(this.backButtonX, this.backButtonTargetX, buttonsShown, -1);
        if (MenuScreen.isPastTarget(this.backButtonX, this.backButtonTargetX, buttonsShown, -1)) {
            this.backButtonX = MenuScreen.scaledOffset(this.backButtonTargetX, buttonsShown, -1);
        }
        if (MenuScreen.isPastTarget(this.logoX, this.logoTargetX, buttonsShown, 1)) {
            this.logoX = MenuScreen.scaledOffset(this.logoTargetX, buttonsShown, 1);
        }
        // The previous button slides with the others from page 3 on; page 2 handles it below,
        // since it appears or disappears there.
        if (MenuScreen.helpPage > 2) {
            this.prevButtonX += MenuScreen.scrollOffset(this.prevButtonX, this.prevButtonTargetX, buttonsShown, -1);
            if (MenuScreen.isPastTarget(this.prevButtonX, this.prevButtonTargetX, buttonsShown, -1)) {
                this.prevButtonX = MenuScreen.scaledOffset(this.prevButtonTargetX, buttonsShown, -1);
            }
        }
        // The next button slides with the others on pages 1 to 5; page 6 handles it below, since
        // it disappears on the way to page 7.
        if (MenuScreen.helpPage < 6) {
            this.nextButtonX += MenuScreen.scrollOffset(this.nextButtonX, this.nextButtonTargetX, buttonsShown, 1);
            if (MenuScreen.isPastTarget(this.nextButtonX, this.nextButtonTargetX, buttonsShown, 1)) {
                this.nextButtonX = MenuScreen.scaledOffset(this.nextButtonTargetX, buttonsShown, 1);
            }
        }
        // On page 2 the previous button leaves when turning back to page 1 and comes in when
        // turning forward.
        if (MenuScreen.helpPage == 2) {
            if (this.prevPagePending) {
                buttonsShown = false;
            }
            if (this.nextPagePending) {
                buttonsShown = true;
            }
            this.prevButtonX += MenuScreen.scrollOffset(this.prevButtonX, this.prevButtonTargetX, buttonsShown, -1);
            if (MenuScreen.isPastTarget(this.prevButtonX, this.prevButtonTargetX, buttonsShown, -1)) {
                this.prevButtonX = MenuScreen.scaledOffset(this.prevButtonTargetX, buttonsShown, -1);
            }
        }
        // On page 6 the next button leaves when turning forward to page 7 and comes in when
        // turning back.
        if (MenuScreen.helpPage == 6) {
            if (this.prevPagePending) {
                buttonsShown = true;
            }
            if (this.nextPagePending) {
                buttonsShown = false;
            }
            this.nextButtonX += MenuScreen.scrollOffset(this.nextButtonX, this.nextButtonTargetX, buttonsShown, 1);
            if (MenuScreen.isPastTarget(this.nextButtonX, this.nextButtonTargetX, buttonsShown, 1)) {
                this.nextButtonX = MenuScreen.scaledOffset(this.nextButtonTargetX, buttonsShown, 1);
            }
        }
        // Each page case picks the slide: leaving moves parts off to the left for a forward turn
        // and to the right otherwise, and arriving brings them in from the right for a forward
        // turn and from the left otherwise.
        int slideDir = 0;
        boolean slideIn = false;
        switch (MenuScreen.helpPage) {
            case 1: {
                if (MenuScreen.closing) {
                    if (this.pageForward) {
                        slideDir = -1;
                        slideIn = false;
                    } else {
                        slideDir = 1;
                        slideIn = false;
                    }
                } else if (this.pageForward) {
                    slideDir = 1;
                    slideIn = true;
                } else {
                    slideDir = -1;
                    slideIn = true;
                }
                this.openingX += MenuScreen.scrollOffset(this.openingX, this.openingTargetX, slideIn, slideDir);
                this.helpPageTextX += MenuScreen.scrollOffset(this.helpPageTextX, width / 2, slideIn, slideDir);
                // Reset after the chrome has moved, so only this page's own parts decide whether
                // the slide is over.
                MenuScreen.transitionDone = true;
                if (MenuScreen.isPastTarget(this.openingX, this.openingTargetX, slideIn, slideDir)) {
                    this.openingX = MenuScreen.scaledOffset(this.openingTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.helpPageTextX, width / 2, slideIn, slideDir)) {
                    this.helpPageTextX = MenuScreen.scaledOffset(width / 2, slideIn, slideDir);
                }
                // With the loading-frame option, a finished slide-out that leaves help first
                // spends one update with loadingFrameShown set and acts on the next.
                if (SoundManager.showLoadingFrame) {
                    if (MenuScreen.transitionDone && MenuScreen.closing && !this.nextPagePending && !this.loadingFrameShown) {
                        this.loadingFrameShown = true;
                        break;
                    }
                    this.loadingFrameShown = false;
                }
                if (!MenuScreen.transitionDone) break;
                // On page 1, closing with no turn pending means leaving help; a forward turn
                // advances to page 2, whose layout clears closing and slides it in.
                if (MenuScreen.closing || this.nextPagePending) {
                    this.inputReady = false;
                    if (this.nextPagePending) {
                        this.dirtyFlag = true;
                        this.helpPage = this.helpPage < 5 ? this.helpPage + 1 : 5;
                        this.layoutHelpPage(this.helpPage);
                        this.nextPagePending = false;
                        break;
                    }
                    if (helpFromMenu) {
                        this.openMainMenu();
                        break;
                    }
                    this.resetState();
                    break;
                }
                this.inputReady = true;
                break;
            }
            case 2: {
                if (MenuScreen.closing) {
                    if (this.pageForward) {
                        slideDir = -1;
                        slideIn = false;
                    } else {
                        slideDir = 1;
                        slideIn = false;
                    }
                } else if (this.pageForward) {
                    slideDir = 1;
                    slideIn = true;
                } else {
                    slideDir = -1;
                    slideIn = true;
                }
                this.blownX += MenuScreen.scrollOffset(this.blownX, this.blownTargetX, slideIn, slideDir);
                this.shipX += MenuScreen.scrollOffset(this.shipX, this.shipTargetX, slideIn, slideDir);
                this.smokeX += MenuScreen.scrollOffset(this.smokeX, this.smokeTargetX, slideIn, slideDir);
                this.helpPageTextX += MenuScreen.scrollOffset(this.helpPageTextX, width / 2, slideIn, slideDir);
                MenuScreen.transitionDone = true;
                if (MenuScreen.isPastTarget(this.blownX, this.blownTargetX, slideIn, slideDir)) {
                    this.blownX = MenuScreen.scaledOffset(this.blownTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.shipX, this.shipTargetX, slideIn, slideDir)) {
                    this.shipX = MenuScreen.scaledOffset(this.shipTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.smokeX, this.smokeTargetX, slideIn, slideDir)) {
                    this.smokeX = MenuScreen.scaledOffset(this.smokeTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.helpPageTextX, width / 2, slideIn, slideDir)) {
                    this.helpPageTextX = MenuScreen.scaledOffset(width / 2, slideIn, slideDir);
                }
                if (SoundManager.showLoadingFrame) {
                    if (MenuScreen.transitionDone && MenuScreen.closing && !this.prevPagePending && !this.nextPagePending && !this.loadingFrameShown) {
                        this.loadingFrameShown = true;
                        break;
                    }
                    this.loadingFrameShown = false;
                }
                if (!MenuScreen.transitionDone) break;
                // Both idle cases end by enabling input; the nested tests only route a pending
                // turn or the exit.
                if (this.nextPagePending || MenuScreen.closing || this.prevPagePending || !this.pageForward) {
                    if (this.nextPagePending || MenuScreen.closing || this.prevPagePending || this.pageForward) {
                        if (this.nextPagePending) {
                            this.helpPage = this.helpPage < 5 ? this.helpPage + 1 : 5;
                            this.layoutHelpPage(this.helpPage);
                            this.nextPagePending = false;
                            this.dirtyFlag = false;
                            break;
                        }
                        if (!this.prevPagePending && !MenuScreen.closing) break;
                        if (this.prevPagePending) {
                            this.helpPage = this.helpPage > 1 ? this.helpPage - 1 : 1;
                            this.layoutHelpPage(this.helpPage);
                            break;
                        }
                        if (helpFromMenu) {
                            this.openMainMenu();
                            break;
                        }
                        this.resetState();
                        break;
                    }
                    this.inputReady = true;
                    break;
                }
                if (this.dirtyFlag) {
                }
                this.inputReady = true;
                break;
            }
            case 3: {
                if (MenuScreen.closing) {
                    if (this.pageForward) {
                        slideDir = -1;
                        slideIn = false;
                    } else {
                        slideDir = 1;
                        slideIn = false;
                    }
                } else if (this.pageForward) {
                    slideDir = 1;
                    slideIn = true;
                } else {
                    slideDir = -1;
                    slideIn = true;
                }
                this.cloudsX += MenuScreen.scrollOffset(this.cloudsX, this.cloudsTargetX, slideIn, slideDir);
                this.helicopterX += MenuScreen.scrollOffset(this.helicopterX, this.helicopterTargetX, slideIn, slideDir);
                this.ufoX += MenuScreen.scrollOffset(this.ufoX, this.ufoTargetX, slideIn, slideDir);
                this.helpPageTextX += MenuScreen.scrollOffset(this.helpPageTextX, width / 2, slideIn, slideDir);
                MenuScreen.transitionDone = true;
                if (MenuScreen.isPastTarget(this.cloudsX, this.cloudsTargetX, slideIn, slideDir)) {
                    this.cloudsX = MenuScreen.scaledOffset(this.cloudsTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.helicopterX, this.helicopterTargetX, slideIn, slideDir)) {
                    this.helicopterX = MenuScreen.scaledOffset(this.helicopterTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.ufoX, this.ufoTargetX, slideIn, slideDir)) {
                    this.ufoX = MenuScreen.scaledOffset(this.ufoTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.helpPageTextX, width / 2, slideIn, slideDir)) {
                    this.helpPageTextX = MenuScreen.scaledOffset(width / 2, slideIn, slideDir);
                }
                if (SoundManager.showLoadingFrame) {
                    if (MenuScreen.transitionDone && MenuScreen.closing && !this.prevPagePending && !this.nextPagePending && !this.loadingFrameShown) {
                        this.loadingFrameShown = true;
                        break;
                    }
                    this.loadingFrameShown = false;
                }
                if (!MenuScreen.transitionDone) break;
                // The two idle tests together enable input whichever way the page came in.
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && this.pageForward) {
                    this.inputReady = true;
                }
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && !this.pageForward) {
                    this.inputReady = true;
                }
                // After a forward turn the new page is laid out, which clears closing and the
                // pending flags, so the test below breaks out.
                if (this.nextPagePending) {
                    this.helpPage = this.helpPage < 5 ? this.helpPage + 1 : 5;
                    this.layoutHelpPage(this.helpPage);
                    this.nextPagePending = false;
                    this.dirtyFlag = false;
                }
                if (!this.prevPagePending && !MenuScreen.closing) break;
                if (this.prevPagePending) {
                    this.helpPage = this.helpPage > 1 ? this.helpPage - 1 : 1;
                    this.layoutHelpPage(this.helpPage);
                    break;
                }
                if (helpFromMenu) {
                    this.openMainMenu();
                    break;
                }
                this.resetState();
                break;
            }
            case 4: {
                if (MenuScreen.closing) {
                    if (this.pageForward) {
                        slideDir = -1;
                        slideIn = false;
                    } else {
                        slideDir = 1;
                        slideIn = false;
                    }
                } else if (this.pageForward) {
                    slideDir = 1;
                    slideIn = true;
                } else {
                    slideDir = -1;
                    slideIn = true;
                }
                this.fishX += MenuScreen.scrollOffset(this.fishX, this.fishTargetX, slideIn, slideDir);
                this.storkX += MenuScreen.scrollOffset(this.storkX, this.storkTargetX, slideIn, slideDir);
                this.helpPageTextX += MenuScreen.scrollOffset(this.helpPageTextX, width / 2, slideIn, slideDir);
                MenuScreen.transitionDone = true;
                if (MenuScreen.isPastTarget(this.fishX, this.fishTargetX, slideIn, slideDir)) {
                    this.fishX = MenuScreen.scaledOffset(this.fishTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.storkX, this.storkTargetX, slideIn, slideDir)) {
                    this.storkX = MenuScreen.scaledOffset(this.storkTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.helpPageTextX, width / 2, slideIn, slideDir)) {
                    this.helpPageTextX = MenuScreen.scaledOffset(width / 2, slideIn, slideDir);
                }
                if (SoundManager.showLoadingFrame) {
                    if (MenuScreen.transitionDone && MenuScreen.closing && !this.prevPagePending && !this.nextPagePending && !this.loadingFrameShown) {
                        this.loadingFrameShown = true;
                        break;
                    }
                    this.loadingFrameShown = false;
                }
                if (!MenuScreen.transitionDone) break;
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && this.pageForward) {
                    this.inputReady = true;
                }
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && !this.pageForward) {
                    this.inputReady = true;
                }
                if (this.nextPagePending) {
                    this.shotFired = true;
                    // Pages 4 onward cap the advance at 7; pages 1 to 3 cap at 5, which one step
                    // from them never reaches.
                    this.helpPage = this.helpPage < 7 ? this.helpPage + 1 : 7;
                    this.layoutHelpPage(this.helpPage);
                    this.nextPagePending = false;
                    this.dirtyFlag = false;
                }
                if (!this.prevPagePending && !MenuScreen.closing) break;
                if (this.prevPagePending) {
                    this.helpPage = this.helpPage > 1 ? this.helpPage - 1 : 1;
                    this.layoutHelpPage(this.helpPage);
                    break;
                }
                if (helpFromMenu) {
                    this.openMainMenu();
                    break;
                }
                this.resetState();
                break;
            }
            case 5: {
                if (MenuScreen.closing) {
                    if (this.pageForward) {
                        slideDir = -1;
                        slideIn = false;
                    } else {
                        slideDir = 1;
                        slideIn = false;
                    }
                } else if (this.pageForward) {
                    slideDir = 1;
                    slideIn = true;
                } else {
                    slideDir = -1;
                    slideIn = true;
                }
                this.lifeIconsX += MenuScreen.scrollOffset(this.lifeIconsX, this.lifeIconsTargetX, slideIn, slideDir);
                this.helpPageTextX += MenuScreen.scrollOffset(this.helpPageTextX, width / 2, slideIn, slideDir);
                MenuScreen.transitionDone = true;
                if (MenuScreen.isPastTarget(this.lifeIconsX, this.lifeIconsTargetX, slideIn, slideDir)) {
                    this.lifeIconsX = MenuScreen.scaledOffset(this.lifeIconsTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.helpPageTextX, width / 2, slideIn, slideDir)) {
                    this.helpPageTextX = MenuScreen.scaledOffset(width / 2, slideIn, slideDir);
                }
                if (SoundManager.showLoadingFrame) {
                    if (MenuScreen.transitionDone && MenuScreen.closing && !this.prevPagePending && !this.nextPagePending && !this.loadingFrameShown) {
                        this.loadingFrameShown = true;
                        break;
                    }
                    this.loadingFrameShown = false;
                }
                if (!MenuScreen.transitionDone) break;
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && this.pageForward) {
                    this.inputReady = true;
                }
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && !this.pageForward) {
                    this.inputReady = true;
                }
                if (this.nextPagePending) {
                    this.shotFired = true;
                    this.helpPage = this.helpPage < 7 ? this.helpPage + 1 : 7;
                    this.layoutHelpPage(this.helpPage);
                    this.nextPagePending = false;
                    this.dirtyFlag = false;
                }
                if (!this.prevPagePending && !MenuScreen.closing) break;
                if (this.prevPagePending) {
                    this.helpPage = this.helpPage > 1 ? this.helpPage - 1 : 1;
                    this.layoutHelpPage(this.helpPage);
                    break;
                }
                if (helpFromMenu) {
                    this.openMainMenu();
                    break;
                }
                this.resetState();
                break;
            }
            case 6: {
                if (MenuScreen.closing) {
                    if (this.pageForward) {
                        slideDir = -1;
                        slideIn = false;
                    } else {
                        slideDir = 1;
                        slideIn = false;
                    }
                } else if (this.pageForward) {
                    slideDir = 1;
                    slideIn = true;
                } else {
                    slideDir = -1;
                    slideIn = true;
                }
                this.helpPageTextX += MenuScreen.scrollOffset(this.helpPageTextX, width / 2, slideIn, slideDir);
                MenuScreen.transitionDone = true;
                if (MenuScreen.isPastTarget(this.helpPageTextX, width / 2, slideIn, slideDir)) {
                    this.helpPageTextX = MenuScreen.scaledOffset(width / 2, slideIn, slideDir);
                }
                if (SoundManager.showLoadingFrame) {
                    if (MenuScreen.transitionDone && MenuScreen.closing && !this.prevPagePending && !this.nextPagePending && !this.loadingFrameShown) {
                        this.loadingFrameShown = true;
                        break;
                    }
                    this.loadingFrameShown = false;
                }
                if (!MenuScreen.transitionDone) break;
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && this.pageForward) {
                    this.inputReady = true;
                }
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && !this.pageForward) {
                    this.inputReady = true;
                }
                if (this.nextPagePending) {
                    this.shotFired = true;
                    this.helpPage = this.helpPage < 7 ? this.helpPage + 1 : 7;
                    this.layoutHelpPage(this.helpPage);
                    this.nextPagePending = false;
                    this.dirtyFlag = false;
                }
                if (!this.prevPagePending && !MenuScreen.closing) break;
                if (this.prevPagePending) {
                    this.helpPage = this.helpPage > 1 ? this.helpPage - 1 : 1;
                    this.layoutHelpPage(this.helpPage);
                    break;
                }
                if (helpFromMenu) {
                    this.openMainMenu();
                    break;
                }
                this.resetState();
                break;
            }
            case 7: {
                if (MenuScreen.closing) {
                    if (this.pageForward) {
                        slideDir = -1;
                        slideIn = false;
                    } else {
                        slideDir = 1;
                        slideIn = false;
                    }
                } else if (this.pageForward) {
                    slideDir = 1;
                    slideIn = true;
                } else {
                    slideDir = -1;
                    slideIn = true;
                }
                this.openingX += MenuScreen.scrollOffset(this.openingX, this.openingTargetX, slideIn, slideDir);
                this.helpPageTextX += MenuScreen.scrollOffset(this.helpPageTextX, width / 2, slideIn, slideDir);
                MenuScreen.transitionDone = true;
                if (MenuScreen.isPastTarget(this.openingX, this.openingTargetX, slideIn, slideDir)) {
                    this.openingX = MenuScreen.scaledOffset(this.openingTargetX, slideIn, slideDir);
                }
                if (MenuScreen.isPastTarget(this.helpPageTextX, width / 2, slideIn, slideDir)) {
                    this.helpPageTextX = MenuScreen.scaledOffset(width / 2, slideIn, slideDir);
                }
                if (SoundManager.showLoadingFrame) {
                    if (MenuScreen.transitionDone && MenuScreen.closing && !this.prevPagePending && !this.nextPagePending && !this.loadingFrameShown) {
                        this.loadingFrameShown = true;
                        break;
                    }
                    this.loadingFrameShown = false;
                }
                // The last page has no forward turn; input comes back once it has slid in.
                if (!this.nextPagePending && !MenuScreen.closing && !this.prevPagePending && this.pageForward) {
                    if (this.shotFired) {
                    }
                    if (MenuScreen.transitionDone) {
                        this.inputReady = true;
                    }
                }
                if (!this.prevPagePending && !MenuScreen.closing) break;
                this.shotFired = false;
                if (!MenuScreen.transitionDone) break;
                if (this.prevPagePending) {
                    this.helpPage = this.helpPage > 1 ? this.helpPage - 1 : 1;
                    this.layoutHelpPage(this.helpPage);
                    break;
                }
                if (helpFromMenu) {
                    this.openMainMenu();
                    break;
                }
                this.resetState();
                break;
            }
        }
    }

    static {
        slideSoftkeys = true;
        statsRowsTakeTurns = true;
        loadingFrameShown = false;
        helpFromMenu = true;
        transitionDone = true;
        mainMenuCursorsBuilt = false;
    }

    /**
     * Lays out the statistics screen: refreshes the texts, loads its images, closes the reset menu
     * and places the tabs, score rows, death counts and reset area. Both slide groups start a
     * screen width out. In keypad mode it also builds cursor layouts 4, 5 and 6, which share their
     * first four points.
     */
    public void layoutStatistics() {
        updateScoreTexts();
        int w = MainEngine.getScreenWidth();
        updateDeathCountTexts();
        loadStatsImages();
        resetMenuOpen = false;
        resetAllChosen = false;
        resetBestChosen = false;
        statsHeaderX = w / 2;
        statsHeaderY = getMenuTop();
        logoTargetX = w;
        logoTargetX = w;
        logoY = Assets.titleImages[0].getHeight() / 5;
        subtitleX = subtitleStartX();
        subtitleY = getMenuOffsetY();
        backButtonX = 0 - Assets.backArrow.getWidth();
        backButtonTargetX = Assets.backArrow.getWidth() / 5;
        backButtonY = Assets.backArrow.getHeight() / 5;
        easyTabX = w / 2;
        easyTabY = getMenuBottom();
        normalTabX = w / 2;
        normalTabY = getMenuBottom();
        bestRowX = menuSpacing;
        averageRowX = menuSpacing;
        lastRowX = menuSpacing;
        int rowTop = easyTabY + Assets.normalSelected.getHeight();
        int sliderTop;
        // Rows that take turns share one y; otherwise best, last and average stack one font line
        // apart.
        if (statsRowsTakeTurns) {
            bestRowY = rowTop;
            averageRowY = rowTop;
            lastRowY = rowTop;
            sliderTop = rowTop + MainEngine.font.getHeight() * 5 / 4;
            if (w <= 128) {
                sliderTop += 2;
            }
        } else {
            bestRowY = rowTop;
            lastRowY = MainEngine.font.getHeight() + rowTop;
            averageRowY = rowTop + (MainEngine.font.getHeight() << 1);
            sliderTop = averageRowY + MainEngine.font.getHeight() * 5 / 4;
        }
        statsDividerTopX = w >> 1;
        dividerTopY = sliderTop;
        lostHeadingX = menuSpacing >> 1;
        lostHeadingY = sliderTop + Assets.dividerTop.getHeight() + (Assets.atImage.getHeight() >> 1);
        allTimeButtonX = w >> 1;
        // Precedence makes this (allTimeButtonX + half the all-time image + w) / 2: with w 240 and
        // an 80-wide image, (120 + 40 + 240) / 2 = 200.
        perGameButtonX = allTimeButtonX + (Assets.atImage.getWidth() >> 1) + w >> 1;
        allTimeButtonY = lostHeadingY;
        perGameButtonY = lostHeadingY;
        int footerTop;
        // Taking turns, one icon at a quarter width and its count at three quarters share a single
        // row; otherwise the five icons sit at sixths of the width with their counts on the next
        // row.
        if (statsRowsTakeTurns) {
            int columnWidth = w / 6;
            int levelTop = allTimeButtonY + Assets.atImage.getHeight();
            if (w <= 128) {
                levelTop -= 8;
            }
            sharkIconX = w >> 2;
            heliIconX = w >> 2;
            waterIconX = w >> 2;
            ufoIconX = w >> 2;
            cloudIconX = w >> 2;
            sharkCountX = w * 3 >> 2;
            heliCountX = w * 3 >> 2;
            waterCountX = w * 3 >> 2;
            ufoCountX = w * 3 >> 2;
            cloudCountX = w * 3 >> 2;
            sharkIconY = levelTop;
            heliIconY = levelTop;
            waterIconY = levelTop;
            ufoIconY = levelTop;
            cloudIconY = levelTop;
            sharkCountY = levelTop;
            heliCountY = levelTop;
            waterCountY = levelTop;
            ufoCountY = levelTop;
            cloudCountY = levelTop;
            footerTop = levelTop + Assets.sharkIcons[0].getHeight();
        } else {
            int columnWidth = w / 6;
            int levelTop = allTimeButtonY + Assets.atImage.getHeight();
            int secondRowTop = Assets.sharkIcons[0].getHeight() + levelTop;
            sharkIconX = columnWidth;
            heliIconX = columnWidth * 2;
            waterIconX = columnWidth * 3;
            ufoIconX = columnWidth * 4;
            cloudIconX = columnWidth * 5;
            sharkCountX = columnWidth;
            heliCountX = columnWidth * 2;
            waterCountX = columnWidth * 3;
            ufoCountX = columnWidth * 4;
            cloudCountX = columnWidth * 5;
            sharkIconY = levelTop;
            heliIconY = levelTop;
            waterIconY = levelTop;
            ufoIconY = levelTop;
            cloudIconY = levelTop;
            sharkCountY = secondRowTop;
            heliCountY = secondRowTop;
            waterCountY = secondRowTop;
            ufoCountY = secondRowTop;
            cloudCountY = secondRowTop;
            footerTop = MainEngine.font.getHeight() + secondRowTop;
        }
        statsDividerBottomX = w >> 1;
        dividerBottomY = footerTop;
        resetButtonX = w / 2;
        resetButtonY = dividerBottomY + (Assets.dividerTop.getHeight() << 1);
        confirmTextX = w / 2;
        confirmTextY = resetButtonY;
        bestValueX = w * 3 / 4;
        lastValueX = w * 3 / 4;
        averageValueX = w * 3 / 4;
        // The best-only and all-stats choices sit at the right and left screen edges, on the reset
        // row; yes and no go one line below it.
        bestOnlyButtonX = w;
        bestOnlyButtonY = resetButtonY;
        allStatsButtonX = 0;
        allStatsButtonY = resetButtonY;
        bottomLeftX = w >> 2;
        bottomRowY = allStatsButtonY + MainEngine.font.getHeight();
        if (w <= 128) {
            bottomRowY += 5;
        }
        bottomRightX = (w >> 2) * 3;
        bottomRightY = bottomRowY;
        leftGroupSlideX = w;
        rightGroupSlideX = w;
        // Cursor points in menuSelection order: the two tabs and two toggles, then the reset
        // button (layout 4), the all-stats and best-only choices (layout 5), or yes and no (layout
        // 6).
        if (SoundManager.keypadMode) {
            int[][] optionPoints = new int[5][2];
            int[][] softkeyPoints = new int[6][2];
            int[][] bottomPoints = new int[6][2];
            optionPoints[0][0] = w / 2 - Assets.easySelected.getWidth() / 5;
            optionPoints[0][1] = easyTabY + Assets.easySelected.getHeight() * 3 / 4;
            optionPoints[1][0] = w / 2 + Assets.normalSelected.getWidth() * 4 / 5;
            optionPoints[1][1] = easyTabY + Assets.easySelected.getHeight() * 3 / 4;
            optionPoints[2][0] = allTimeButtonX;
            optionPoints[2][1] = allTimeButtonY;
            optionPoints[3][0] = perGameButtonX;
            optionPoints[3][1] = perGameButtonY;
            // the first four points are shared by all three layouts
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 2; col++) {
                    softkeyPoints[row][col] = optionPoints[row][col];
                    bottomPoints[row][col] = optionPoints[row][col];
                }
            }
            optionPoints[4][0] = resetButtonX;
            optionPoints[4][1] = resetButtonY + Assets.resetImage.getHeight() * 2 / 3;
            softkeyPoints[4][0] = allStatsButtonX + Assets.asImage.getWidth() * 4 / 5;
            softkeyPoints[4][1] = allStatsButtonY + Assets.asImage.getHeight() / 2;
            softkeyPoints[5][0] = bestOnlyButtonX - Assets.hsOnly.getWidth() / 4;
            softkeyPoints[5][1] = bestOnlyButtonY + Assets.hsOnly.getHeight() / 2;
            bottomPoints[4][0] = bottomLeftX;
            bottomPoints[4][1] = bottomRowY + Assets.yesButton.getHeight() / 2;
            bottomPoints[5][0] = bottomRightX;
            bottomPoints[5][1] = bottomPoints[4][1];
            cursorLayouts[4] = optionPoints;
            cursorLayouts[5] = softkeyPoints;
            cursorLayouts[6] = bottomPoints;
        }
    }

    /**
     * Slides the two groups and the back button in, or out while closing, snapping any that passed
     * their goal. When everything has arrived input is enabled, and while closing the main menu
     * opens.
     */
    public void updateStatistics() {
        boolean idleAnim = !closing;
        leftGroupSlideX = leftGroupSlideX + scrollOffset(leftGroupSlideX, 0, idleAnim, 1);
        rightGroupSlideX = rightGroupSlideX + scrollOffset(rightGroupSlideX, 0, idleAnim, 1);
        backButtonX = backButtonX + scrollOffset(backButtonX, backButtonTargetX, idleAnim, -1);
        transitionDone = true;
        if (isPastTarget(backButtonX, backButtonTargetX, idleAnim, -1)) {
            backButtonX = scaledOffset(backButtonTargetX, idleAnim, -1);
        }
        if (isPastTarget(leftGroupSlideX, 0, idleAnim, 1)) {
            leftGroupSlideX = scaledOffset(0, idleAnim, 1);
        }
        if (isPastTarget(rightGroupSlideX, 0, idleAnim, 1)) {
            rightGroupSlideX = scaledOffset(0, idleAnim, 1);
        }

        if (SoundManager.showLoadingFrame) {
            if (transitionDone && closing && !loadingFrameShown) {
                loadingFrameShown = true;
                return;
            }
            loadingFrameShown = false;
        }

        if (transitionDone) {
            inputReady = true;
            if (closing) {
                inputReady = true;
                openMainMenu();
            }
        }

    }

    public void setLanguageFRB() {
    }

    /**
     * Draws state 665: the same title art as the first page, the up arrow back to page one (region
     * 11 in touch mode), and up to three entries: about (8), the extra-content label (9) and exit
     * (10).
     */
    public void drawSecondPage(Painter painter) {
        int menuPos;
        int backShift;
        int shift;
        if (blinkCounter % 2 == 0) {
            menuPos = 0;
            backShift = 1;
            shift = 0;
        } else {
            menuPos = 1;
            backShift = 0;
            shift = 1;
        }

        // buttons
        painter.drawImage(logoBigFrames[frameIndex % 2], logoBigX + shift - artSlideX, logoBigY, 17);
        painter.drawImage(downmanFrames[frameIndex % 2], leftX - shift + artSlideX, downmanY, 40);
        painter.drawImage(upmanFrames[frameIndex % 2], upmanX + shift - artSlideX, midY, 20);
        painter.drawImage(sharkFrames[frameIndex % 2], backShift + sharkX - artSlideX, sharkY, 36);
        painter.drawImage(GameData.waveImages[frameIndex % 2], shift + waterX, waterY + artSlideX, 3);
        // Built once per run, like the first page's points; the exit point moves up to row 1 when
        // the middle entry is hidden.
        if (SoundManager.keypadMode && !secondPageCursorsBuilt) {
            int[][] selectedPositions = new int[3][2];
            selectedPositions[0][0] = MainEngine.getScreenWidth() + Assets.aboutButton.getWidth() * 4 / 5 >> 1;
            selectedPositions[0][1] = buttonRowTargetY + menuGap * 0 + (Assets.aboutButton.getHeight() >> 1);
            selectedPositions[1][0] = MainEngine.getScreenWidth() + Assets.continueLabel.getWidth() * 4 / 5 >> 1;
            selectedPositions[1][1] = buttonRowTargetY + menuGap * 1 + (Assets.continueLabel.getHeight() >> 1);
            selectedPositions[2][0] = MainEngine.getScreenWidth() + Assets.exitButton.getWidth() * 4 / 5 >> 1;
            selectedPositions[2][1] = buttonRowTargetY + menuGap * (hasSave && hasLoad ? 2 : 1) + (Assets.exitButton.getHeight() >> 1);
            cursorLayouts[10] = selectedPositions;
            secondPageCursorsBuilt = true;
        }
        upArrowAnim.draw(painter, iconXA + buttonSlideX, buttonRowY + menuPos, 33);
        if (!SoundManager.keypadMode) {
            HitRegions.addAlignedRegion(iconXA + buttonSlideX, buttonRowY + menuPos, upArrowAnim.getFrameWidth(0), upArrowAnim.getFrameHeight(0), 33, 11, 0);
        }

        for (int index = 0; index < 3; index++) {
            // the middle entry is only shown when both saving and loading are available
            if (index != 1 || hasSave && hasLoad) {
                switch (index) {
                    case 0:
                        if (!isMenuOpen) {
                            TiledLabel label = Assets.aboutButton;
                            int labelX = iconXA + menuPos - buttonSlideX;
                            int top = buttonRowY;
                            HitRegions.drawSprite(painter, label, labelX, menuGap * index + top, 17, 8, 0);
                        }
                        break;
                    case 1:
                        if (!isLoaded) {
                            TiledLabel label = Assets.continueLabel;
                            int baseX = iconXB + menuPos;
                            int labelX = buttonSlideX + baseX;
                            int top = buttonRowY;
                            HitRegions.drawSprite(painter, label, labelX, menuGap * index + top, 17, 9, 0);
                        }
                        break;
                    case 2:
                        if (!isTouched) {
                            // With the middle entry hidden, exit moves up one row; with no URL it
                            // also slides the same way as the middle entry would.
                            int skipped = hasSave && hasLoad ? 0 : 1;
                            int gapOffset = !hasSave ? -buttonSlideX : buttonSlideX;
                            HitRegions.drawSprite(painter, Assets.exitButton, iconXA + menuPos - gapOffset, buttonRowY + (index - skipped) * menuGap, 17, 10, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        if (SoundManager.keypadMode && inputReady) {
            painter.drawImage(Assets.cursorImage, cursorLayouts[10][Assets.menuSelection][0], cursorLayouts[10][Assets.menuSelection][1], 0);
        }
    }

    /**
     * Lays options out and makes them current, with closing cleared so they slide in.
     */
    public void openOptions() {
        layoutOptionScreen();
        screenState = 7;
        closing = false;
    }

    /**
     * Lays out the options screen: the logo, header and music row, the tune one and two markers
     * right of music on, and the three difficulty images spread with equal gaps. Every part starts
     * a screen width out on the side it slides in from, and cursor layout 7 gets seven points in
     * the order onKey's option cases use.
     */
    public void layoutOptionScreen() {
        loadOptionsImages();
        int w = MainEngine.getScreenWidth();
        stayOnScreen = false;
        openHelpNext = false;
        menuTopY = 0;
        menuButtonTargetX = 0;
        logoTargetX = getScreenWidth();
        logoY = getTitleGap();
        subtitleX = subtitleStartX();
        subtitleY = getMenuOffsetY();
        optionsHeaderY = getMenuTop();
        backButtonX = 0 - Assets.backArrow.getWidth();
        backButtonTargetX = Assets.backArrow.getWidth() / 5;
        backButtonY = Assets.backArrow.getHeight() / 5;
        dividerTopY = getMenuBottom();
        centerX = w >> 1;
        titleY = dividerTopY + Assets.dividerTop.getHeight() + (MainEngine.font.getHeight() >> 1);
        musicOnY = titleY + Assets.cursorBig1.getHeight() * 6 / 5;
        musicOffY = musicOnY;
        // Music on sits right of centre and music off left of it, each by two thirds of the big
        // cursor's width.
        musicOnTargetX = (w >> 1) + Assets.cursorBig1.getWidth() * 2 / 3;
        musicOffTargetX = (w >> 1) - Assets.cursorBig1.getWidth() * 2 / 3;
        tuneOneTargetX = musicOnTargetX + (Assets.cursorBig1.getWidth() >> 1) + Assets.oneImage.getWidth();
        tuneOneY = musicOnY - (Assets.cursorBig1.getWidth() >> 2);
        tuneTwoTargetX = tuneOneTargetX;
        headerY = musicOnY + (Assets.cursorBig1.getWidth() >> 2);
        dividerBottomY = musicOffY + Assets.cursorBig1.getHeight() * 2 / 3;
        difficultyLabelY = dividerBottomY + Assets.dividerTop.getHeight() * 3;
        difficultyOptionsY = difficultyLabelY + Assets.dividerTop.getHeight() * 2 + MainEngine.font.getHeight() + Assets.easyImage.getHeight();
        difficultyCursorY = difficultyLabelY + Assets.dividerTop.getHeight() * 2 + MainEngine.font.getHeight() + Assets.easyImage.getHeight();
        int firstWidth = Assets.easyImage.getWidth();
        int secondWidth = Assets.normalImage.getWidth();
        int thirdWidth = Assets.askEachImage.getWidth();
        // Four equal gaps around three images: width 240 with three 60-wide images gives gaps of
        // 15 and centres at 45, 120 and 195.
        int spacing = (MainEngine.getScreenWidth() - firstWidth - secondWidth - thirdWidth) / 4;
        easyOptionTargetX = (firstWidth >> 1) + spacing;
        normalOptionTargetX = (spacing << 1) + firstWidth + (secondWidth >> 1);
        askEachOptionTargetX = firstWidth + spacing * 3 + secondWidth + (thirdWidth >> 1);
        // Parts that slide with dir -1 start a width left of their target, and dir 1 parts a width
        // to its right.
        logoX = logoTargetX + w;
        offsetX = -w + subtitleX;
        optionsHeaderX = -w + w / 2;
        optionsDividerTopX = w / 2 + w;
        musicLabelX = -w + centerX;
        musicOnX = musicOnTargetX + w;
        musicOffX = musicOffTargetX + w;
        difficultyLabelX = -w + w / 2;
        tuneOneX = tuneOneTargetX + w;
        tuneTwoX = tuneTwoTargetX + w;
        optionsDividerBottomX = -w + w / 2;
        easyOptionX = easyOptionTargetX + w;
        normalOptionX = normalOptionTargetX + w;
        askEachOptionX = askEachOptionTargetX + w;
        optionsFooterDividerX = w + w / 2;
        // Points in item order: music off, music on, tune one, tune two, then easy, normal and ask
        // each time.
        int[][] selectionPoints = new int[7][2];
        selectionPoints[0][0] = musicOffTargetX + Assets.musicOffIcon.getWidth() / 3;
        selectionPoints[0][1] = musicOffY + Assets.musicOffIcon.getHeight() / 3;
        selectionPoints[1][0] = musicOnTargetX + Assets.musicOptionFrames[0].getHeight() / 3;
        selectionPoints[1][1] = musicOnY + Assets.musicOptionFrames[0].getHeight() / 3;
        selectionPoints[2][0] = tuneOneTargetX;
        selectionPoints[2][1] = tuneOneY;
        selectionPoints[3][0] = tuneTwoTargetX;
        selectionPoints[3][1] = headerY;
        selectionPoints[4][0] = easyOptionTargetX;
        selectionPoints[4][1] = difficultyCursorY;
        selectionPoints[5][0] = normalOptionTargetX;
        selectionPoints[5][1] = difficultyCursorY;
        selectionPoints[6][0] = askEachOptionTargetX;
        selectionPoints[6][1] = difficultyCursorY;
        cursorLayouts[7] = selectionPoints;
    }

    public void openAbout() {
        layoutHelp();
        screenState = 71;
        closing = false;
    }

    /**
     * Slides every option part in, or out while closing, snapping any that passed its goal. Once
     * all have arrived input is enabled; while closing, the next screen opens unless stayOnScreen
     * is set: about when openHelpNext is set, the main menu otherwise.
     */
    public void updateOptions() {
        boolean idleAnim = !closing;
        int w = MainEngine.getScreenWidth();
        logoX += scrollOffset(logoX, logoTargetX, idleAnim, 1);
        backButtonX += scrollOffset(backButtonX, backButtonTargetX, idleAnim, -1);
        offsetX += scrollOffset(offsetX, subtitleX, idleAnim, -1);
        optionsHeaderX += scrollOffset(optionsHeaderX, w / 2, idleAnim, -1);
        optionsDividerTopX += scrollOffset(optionsDividerTopX, w / 2, idleAnim, 1);
        musicLabelX += scrollOffset(musicLabelX, w / 2, idleAnim, -1);
        musicOnX += scrollOffset(musicOnX, musicOnTargetX, idleAnim, 1);
        musicOffX += scrollOffset(musicOffX, musicOffTargetX, idleAnim, 1);
        tuneOneX += scrollOffset(tuneOneX, tuneOneTargetX, idleAnim, 1);
        tuneTwoX += scrollOffset(tuneTwoX, tuneTwoTargetX, idleAnim, 1);
        optionsDividerBottomX += scrollOffset(optionsDividerBottomX, w / 2, idleAnim, -1);
        difficultyLabelX += scrollOffset(difficultyLabelX, w / 2, idleAnim, -1);
        easyOptionX += scrollOffset(easyOptionX, easyOptionTargetX, idleAnim, 1);
        normalOptionX += scrollOffset(normalOptionX, normalOptionTargetX, idleAnim, 1);
        askEachOptionX += scrollOffset(askEachOptionX, askEachOptionTargetX, idleAnim, 1);
        optionsFooterDividerX += scrollOffset(optionsFooterDividerX, w / 2, idleAnim, 1);
        transitionDone = true;
        if (isPastTarget(logoX, logoTargetX, idleAnim, 1)) {
            logoX = scaledOffset(logoTargetX, idleAnim, 1);
        }
        if (isPastTarget(backButtonX, backButtonTargetX, idleAnim, -1)) {
            backButtonX = scaledOffset(backButtonTargetX, idleAnim, -1);
        }
        if (isPastTarget(offsetX, subtitleX, idleAnim, -1)) {
            offsetX = scaledOffset(subtitleX, idleAnim, -1);
        }
        if (isPastTarget(optionsHeaderX, w / 2, idleAnim, -1)) {
            optionsHeaderX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(optionsDividerTopX, w / 2, idleAnim, 1)) {
            optionsDividerTopX = scaledOffset(w / 2, idleAnim, 1);
        }
        if (isPastTarget(musicLabelX, w / 2, idleAnim, -1)) {
            musicLabelX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(musicOnX, musicOnTargetX, idleAnim, 1)) {
            musicOnX = scaledOffset(musicOnTargetX, idleAnim, 1);
        }
        if (isPastTarget(musicOffX, musicOffTargetX, idleAnim, 1)) {
            musicOffX = scaledOffset(musicOffTargetX, idleAnim, 1);
        }
        if (isPastTarget(tuneOneX, tuneOneTargetX, idleAnim, 1)) {
            tuneOneX = scaledOffset(tuneOneTargetX, idleAnim, 1);
        }
        if (isPastTarget(tuneTwoX, tuneTwoTargetX, idleAnim, 1)) {
            tuneTwoX = scaledOffset(tuneTwoTargetX, idleAnim, 1);
        }
        if (isPastTarget(optionsDividerBottomX, w / 2, idleAnim, -1)) {
            optionsDividerBottomX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(difficultyLabelX, w / 2, idleAnim, -1)) {
            difficultyLabelX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(easyOptionX, easyOptionTargetX, idleAnim, 1)) {
            easyOptionX = scaledOffset(easyOptionTargetX, idleAnim, 1);
        }
        if (isPastTarget(normalOptionX, normalOptionTargetX, idleAnim, 1)) {
            normalOptionX = scaledOffset(normalOptionTargetX, idleAnim, 1);
        }
        if (isPastTarget(askEachOptionX, askEachOptionTargetX, idleAnim, 1)) {
            askEachOptionX = scaledOffset(askEachOptionTargetX, idleAnim, 1);
        }
        if (isPastTarget(optionsFooterDividerX, w / 2, idleAnim, 1)) {
            optionsFooterDividerX = scaledOffset(w / 2, idleAnim, 1);
        }
        if (SoundManager.showLoadingFrame) {
            if (transitionDone && closing && !loadingFrameShown) {
                loadingFrameShown = true;
                return;
            }
            loadingFrameShown = false;
        }
        if (!closing && transitionDone) {
            inputReady = true;
        }
        if (closing && transitionDone) {
            inputReady = true;
            if (!stayOnScreen) {
                if (openHelpNext) {
                    openAbout();
                } else {
                    openMainMenu();
                }
            }
        }
    }

    public void layoutHelp() {
        loadAboutImages();
        int w = MainEngine.getScreenWidth();
        offsetX = menuSpacing;
        offsetY = menuSpacing;
        logoTargetX = w;
        logoY = Assets.titleImages[0].getHeight() / 5;
        backButtonX = 0 - Assets.backArrow.getWidth();
        backButtonTargetX = Assets.backArrow.getWidth() / 5;
        backButtonY = Assets.backArrow.getHeight() / 5;
        aboutHeaderX = w / 2;
        aboutHeaderY = logoY + Assets.titleImages[0].getHeight() * 6 / 5;
        aboutTextX = menuSpacing;
        aboutTextY = aboutHeaderY + Assets.aboutHeaderImage.getHeight() * 6 / 5;
        aboutSlideX = w;
        int textHeight = 0;
        for (int line = 0; line < aboutLines.length; line++) {
            if (line != 6 && line != 8 && line != 12) {
                textHeight += MainEngine.font.getHeight();
            } else {
                textHeight += MainEngine.largeFont.getHeight();
            }
        }
        int blockHeight = Assets.helpFooter.getHeight() * 3 / 2 + textHeight;
        int softkeyHeight = SoundManager.keypadMode ? Assets.softkeyImages[0].getHeight() : 0;
        if (aboutTextY + blockHeight > MainEngine.getScreenHeight() - softkeyHeight) {
            scrollBarX = w / 2;
            scrollBarTop = aboutTextY;
            scrollBarBottomX = w / 2;
            scrollBarBottom = MainEngine.getScreenHeight() - downArrowFrames[0].getHeight() * 2;
            aboutTextY = scrollBarTop + upArrowFrames[0].getHeight();
            aboutViewHeight = scrollBarBottom - (scrollBarTop + upArrowFrames[0].getHeight());
            aboutScrollY = 0;
            // Negative when the text is taller than the view: a 500-pixel block in a 200-pixel
            // view gives -300.
            scrollMin = aboutViewHeight - blockHeight;
            aboutFooterX = w / 2;
            aboutFooterY = aboutTextY + blockHeight - Assets.helpFooter.getHeight();
            scrollable = true;
        } else {
            scrollable = false;
            aboutFooterX = w / 2;
            aboutFooterY = aboutTextY + blockHeight - Assets.helpFooter.getHeight();
        }
    }

    /**
     * Slides the back button and the about content in, or out while closing. Once done it enables
     * input, and while closing it opens the second menu page.
     */
    public void updateAbout() {
        boolean idleAnim = !closing;
        backButtonX += scrollOffset(backButtonX, backButtonTargetX, idleAnim, -1);
        transitionDone = true;
        if (isPastTarget(backButtonX, backButtonTargetX, idleAnim, -1)) {
            backButtonX = scaledOffset(backButtonTargetX, idleAnim, -1);
        }
        // The goal test uses the position before this frame's step, so arrival is noticed one
        // frame later.
        boolean reached = isPastTarget(aboutSlideX, 0, idleAnim, 1);
        aboutSlideX += scrollOffset(aboutSlideX, 0, idleAnim, 1);
        if (reached) {
            aboutSlideX = scaledOffset(0, idleAnim, 1);
        }
        if (transitionDone) {
            inputReady = true;
            if (closing) {
                openSecondPage();
            }
        }
    }

    public void setTrackPath() {
    }

    /**
     * Draws the opening loading skydiver centred on the screen at introY.
     */
    public void drawLoading(Painter painter) {
        int w = MainEngine.getScreenWidth();
        loadingOpenAnim.draw(painter, w >> 1, introY, 3);
    }

    /**
     * Lays the difficulty dialog out and makes it current with closing cleared.
     */
    public void openDifficultyDialog() {
        layoutDialog();
        screenState = 1000;
        closing = false;
    }

    /**
     * Lays statistics out and makes them current with closing cleared.
     */
    public void openStatistics() {
        layoutStatistics();
        screenState = 5;
        closing = false;
    }

    /**
     * Lays out the difficulty dialog: the title, an easy and a normal button each beside or above
     * its skydivers, and the ask-each-time image below. A compact side-by-side arrangement is used
     * when the stacked one would run into the softkeys. It also builds cursor layout 3.
     */
    public void layoutDialog() {
        loadDifficultyScreen();
        int w = MainEngine.getScreenWidth();
        menuTopY = 0;
        menuButtonTargetX = 0;
        countA = 0;
        countB = 0;
        logoTargetX = w;
        logoY = Assets.titleImages[0].getHeight() >> 2;
        minX = 0;
        minY = MainEngine.getScreenHeight() - Assets.backArrow.getHeight();
        backButtonX = 0 - Assets.backArrow.getWidth();
        backButtonTargetX = Assets.backArrow.getWidth() / 5;
        backButtonY = Assets.backArrow.getHeight() / 5;
        dlgTitleX = w / 2;
        // The dialog title goes below the back button or the title logo, whichever reaches lower.
        if (backButtonY + Assets.backArrow.getHeight() > Assets.titleImages[0].getHeight()) {
            dlgTitleY = backButtonY + Assets.backArrow.getHeight() * 5 / 4;
        } else {
            dlgTitleY = Assets.titleImages[0].getHeight() * 5 / 4;
        }
        dlgTitleSlideX = dlgTitleX - w;
        int gap = Assets.noButton.getHeight() >> 2;
        int halfGap = Assets.noButton.getHeight() >> 3;
        // Height the stacked layout needs: the title, two skydiver rows, the ask image, two
        // buttons and the gaps between them.
        int contentHeight = dlgTitleY + difficultyFrames[0].getHeight() + normalSkydiverAnim.getFrameHeight(0) * 2 + Assets.difficultyAsk1.getHeight() + Assets.noButton.getHeight() * 2 + halfGap * 4 + gap * 2;
        int softkeyHeight = Assets.softkeyImages[0].getHeight();
        int footerTop;
        // Compact: both buttons start the wider button's width left of centre, on the same rows as
        // their skydivers just right of centre.
        if (contentHeight > MainEngine.getScreenHeight() - softkeyHeight) {
            compactLayout = true;
            int buttonWidth = Assets.yesButton.getWidth();
            if (buttonWidth <= Assets.noButton.getWidth()) {
                buttonWidth = Assets.noButton.getWidth();
            }
            easyButtonTargetX = (MainEngine.getScreenWidth() >> 1) - buttonWidth;
            itemsOffsetY = dlgTitleY + difficultyFrames[0].getHeight() + gap + (normalSkydiverAnim.getFrameHeight(0) - Assets.noButton.getHeight() >> 1);
            normalButtonTargetX = (MainEngine.getScreenWidth() >> 1) - buttonWidth;
            normalButtonY = dlgTitleY + difficultyFrames[0].getHeight() + gap + normalSkydiverAnim.getFrameHeight(0) + gap + (normalSkydiverAnim.getFrameHeight(0) - Assets.noButton.getHeight() >> 1);
            easySkydiverTargetX = (w >> 1) + halfGap;
            easySkydiverY = dlgTitleY + difficultyFrames[0].getHeight() + gap;
            normalSkydiverTargetX = halfGap + (w >> 1);
            normalSkydiverY = easySkydiverY + normalSkydiverAnim.getFrameHeight(0) + gap;
            footerTop = gap + (normalSkydiverY + normalSkydiverAnim.getFrameHeight(0));
        } else {
            // Stacked: each centred button sits below its skydiver row, and the three normal
            // skydivers are centred as a group three frames wide.
            compactLayout = false;
            easyButtonTargetX = (MainEngine.getScreenWidth() - Assets.yesButton.getWidth()) / 2;
            itemsOffsetY = dlgTitleY + difficultyFrames[0].getHeight() + gap + normalSkydiverAnim.getFrameHeight(0) + halfGap;
            normalButtonTargetX = (MainEngine.getScreenWidth() - Assets.noButton.getWidth()) / 2;
            normalButtonY = itemsOffsetY + Assets.noButton.getHeight() + gap + normalSkydiverAnim.getFrameHeight(0) + halfGap;
            easySkydiverTargetX = MainEngine.getScreenWidth() - normalSkydiverAnim.getFrameWidth(0) >> 1;
            easySkydiverY = dlgTitleY + difficultyFrames[0].getHeight() + gap;
            normalSkydiverTargetX = MainEngine.getScreenWidth() - normalSkydiverAnim.getFrameWidth(0) * 3 >> 1;
            normalSkydiverY = easySkydiverY + normalSkydiverAnim.getFrameHeight(0) + gap + Assets.noButton.getHeight();
            footerTop = gap + (halfGap + (normalSkydiverY + normalSkydiverAnim.getFrameHeight(0))) + Assets.noButton.getHeight();
        }
        askEachTargetX = w / 2;
        askEachY = footerTop;
        askEachX = askEachTargetX + w;
        // Buttons come in from the left and everything else from the right; the logo and the
        // dialog title share dialogTitleSlideX and move in opposite directions.
        easyButtonX = easyButtonTargetX - w;
        normalButtonX = normalButtonTargetX - w;
        normalSkydiverX = normalSkydiverTargetX + w;
        easySkydiverX = easySkydiverTargetX + w;
        dialogTitleSlideX = w;
        dialogTitleSlideTargetX = 0;
        // Cursor points just inside the easy and normal buttons, and under the ask image.
        int[][] dialogPoints = new int[3][2];
        dialogPoints[0][0] = easyButtonTargetX + Assets.yesButton.getWidth() * 4 / 5;
        dialogPoints[0][1] = itemsOffsetY + Assets.yesButton.getHeight() * 4 / 5;
        dialogPoints[1][0] = normalButtonTargetX + Assets.noButton.getWidth() * 4 / 5;
        dialogPoints[1][1] = normalButtonY + Assets.noButton.getHeight() * 4 / 5;
        dialogPoints[2][0] = askEachTargetX;
        dialogPoints[2][1] = askEachY + Assets.difficultyAsk1.getHeight();
        cursorLayouts[3] = dialogPoints;
    }

    public void setItalian() {
        languagePath = "/ITALY";
    }

    /**
     * Queues the key for the next paint; while MainEngine.debugMode is set the key only clears it
     * and is dropped.
     */
    @Override
    public void onKeyTap(int key) {
        pendingKey = key;
        keyPending = true;
        if (MainEngine.debugMode) {
            MainEngine.debugMode = false;
            keyPending = false;
        }
    }

	/**
	 * Judges help and about swipes from the press point stored by onPointer, then clears every
	 * pressed-button highlight.
	 */
	@Override
	public void pointerReleased(int px, int py) {
		if (screenState == 4 && inputReady) {
			int sw = MainEngine.getScreenWidth();
			if (!moveLocked) {
				swipeEndX = px;
				swipeEndY = py;
				swipeDistance = squaredDistance(swipeStartX, swipeStartY, swipeEndX, swipeEndY);
				// a swipe counts once it is at least a tenth of the screen width long
				if (swipeDistance >= sw * sw / 100) {
					// The direction comes from the x difference alone: a drag long enough with any
					// leftward part turns forward, any rightward part turns back.
					if (swipeStartX > swipeEndX) {
						if (helpPage < 7) {
							nextPagePressed = true;
							nextPagePending = true;
							pageForward = true;
							prevPagePending = false;
							inputReady = false;
							moveLocked = true;
							// The start moves to the end so the same gesture cannot count twice.
							swipeStartX = swipeEndX;
							closing = true;
						}
					}
					if (swipeStartX < swipeEndX) {
						if (helpPage > 1) {
							prevPagePressed = true;
							nextPagePending = false;
							pageForward = false;
							prevPagePending = true;
							inputReady = false;
							moveLocked = true;
							swipeStartX = swipeEndX;
							closing = true;
						}
					}
				}
			}
		}
		// About swipes scroll by half a view: dragging up moves the text up towards scrollMin,
		// dragging down moves it back towards the top.
		if (screenState == 71) {
			int sw = MainEngine.getScreenWidth();
			if (!moveLocked) {
				swipeEndX = px;
				swipeEndY = py;
				swipeDistance = squaredDistance(swipeStartX, swipeStartY, swipeEndX, swipeEndY);
				if (swipeDistance >= sw * sw / 100) {
					if (swipeStartY > swipeEndY) {
						aboutScrollY -= aboutViewHeight / 2;
						if (aboutScrollY < scrollMin)
							aboutScrollY = scrollMin;
						moveLocked = true;
					}
					if (swipeStartY < swipeEndY) {
						aboutScrollY += aboutViewHeight / 2;
						if (aboutScrollY > 0)
							aboutScrollY = 0;
						moveLocked = true;
					}
				}
			}
		}
		// Releasing clears all pressed highlights; buttonPressed is cleared only when resetPending
		// asks for it.
		pendingExit = false;
		nextPagePressed = false;
		prevPagePressed = false;
		easyTabPressed = false;
		normalTabPressed = false;
		allStatsPressed = false;
		bestOnlyPressed = false;
		resetPressed = false;
		flagC = false;
		if (resetPending) {
			buttonPressed = false;
			resetPending = false;
		}
		tapped = false;
		easyPressed = false;
		normalPressed = false;

	}

	/**
	 * Draws the intro sprite of state 10 at (fdgX, fdgY), alternating the two halves of its sheet.
	 * The sheet is loaded once, and the two-frame array is rebuilt from it on every call.
	 */
	public void drawFdgAnimation(Painter painter) {
		Assets.fdgFrames = new SpriteImage[2];
		if (Assets.fdgImage == null)
			Assets.fdgImage = BitmapUtils.loadImage("/loadonce/fdg.png");
		int frameWidth = Assets.fdgImage.getWidth() / 2;
		int frameHeight = Assets.fdgImage.getHeight();
		for (int i = 0; i < Assets.fdgFrames.length; i++)
			Assets.fdgFrames[i] = BitmapUtils.transform(Assets.fdgImage, i * frameWidth, 0, frameWidth, frameHeight,
					0);
		painter.drawImage(Assets.fdgFrames[frameIndex % 2], fdgX, fdgY, 3);
	}

	public void updateDifficultyDialog() {
		if (Assets.startPending) {
			// While a start is pending the background offset eases by 2 per frame to (-30, -20),
			// otherwise back to (0, 0); from 0, x needs 15 frames to reach -30.
			Assets.bgOffsetX = Assets.bgOffsetX > -30 ? Assets.bgOffsetX - 2 : -30;
			Assets.bgOffsetY = Assets.bgOffsetY > -20 ? Assets.bgOffsetY - 2 : -20;
		} else {
			Assets.bgOffsetX = Assets.bgOffsetX < 0 ? Assets.bgOffsetX + 2 : 0;
			Assets.bgOffsetY = Assets.bgOffsetY < 0 ? Assets.bgOffsetY + 2 : 0;
		}
		boolean canMove;
		if (!closing)
			canMove = true;
		else
			canMove = false;
		easyButtonX += scrollOffset(easyButtonX, easyButtonTargetX, canMove, -1);
		normalButtonX += scrollOffset(normalButtonX, normalButtonTargetX, canMove, -1);
		askEachX += scrollOffset(askEachX, askEachTargetX, canMove, 1);
		normalSkydiverX += scrollOffset(normalSkydiverX, normalSkydiverTargetX, canMove, 1);
		easySkydiverX += scrollOffset(easySkydiverX, easySkydiverTargetX, canMove, 1);
		dialogTitleSlideX += scrollOffset(dialogTitleSlideX, dialogTitleSlideTargetX, canMove, 1);
		backButtonX += scrollOffset(backButtonX, backButtonTargetX, canMove, -1);
		transitionDone = true;
		if (isPastTarget(backButtonX, backButtonTargetX, canMove, -1))
			backButtonX = scaledOffset(backButtonTargetX, canMove, -1);
		if (isPastTarget(easyButtonX, easyButtonTargetX, canMove, -1))
			easyButtonX = scaledOffset(easyButtonTargetX, canMove, -1);
		if (isPastTarget(normalButtonX, normalButtonTargetX, canMove, -1))
			normalButtonX = scaledOffset(normalButtonTargetX, canMove, -1);
		if (isPastTarget(askEachX, askEachTargetX, canMove, 1))
			askEachX = scaledOffset(askEachTargetX, canMove, 1);
		if (isPastTarget(normalSkydiverX, normalSkydiverTargetX, canMove, 1))
			normalSkydiverX = scaledOffset(normalSkydiverTargetX, canMove, 1);
		if (isPastTarget(easySkydiverX, easySkydiverTargetX, canMove, 1))
			easySkydiverX = scaledOffset(easySkydiverTargetX, canMove, 1);
		if (isPastTarget(dialogTitleSlideX, dialogTitleSlideTargetX, canMove, 1))
			dialogTitleSlideX = scaledOffset(dialogTitleSlideTargetX, canMove, 1);
		// After the slide-out, back returns to the main menu and a chosen difficulty starts the
		// game.
		if (transitionDone) {
			inputReady = true;
			if (closing) {
				if (cancelPressed) {
					openMainMenu();
				} else {
					startNewGame();
				}
			}
		}
	}

	/**
	 * Opens the game-over screen; its layout also starts the game-over sound when
	 * Assets.playStartSound is set.
	 */
	public void openGameOver() {
		layoutGameOver();
		screenState = 999;
		closing = false;
	}

	/**
	 * Lays out game over: the title near the top, the text block under it, the menu and retry
	 * buttons at the left and right, the shark and two captions. Every part starts one screen
	 * width off-screen.
	 */
	public void layoutGameOver() {
		loadGameOverImages();
		int sw = MainEngine.getScreenWidth();
		if (Assets.playStartSound) {
			SoundManager.waitForAll();
			SoundManager.playSound(soundIndexGameOver, 1);
		}
		menuButtonTargetX = 2;
		retryButtonTargetX = sw - 2;
		centerX = sw / 2;
		titleY = gameOverTitleFrames[0].getHeight() / 5;
		menuTopY = titleY + (gameOverTitleFrames[0].getHeight() * 6) / 5;
		// In keypad mode the buttons sit at the screen bottom and the shark right under the text;
		// otherwise the buttons go two lines below the text and the shark below them.
		if (SoundManager.keypadMode) {
			footerY = MainEngine.getScreenHeight() - Assets.gameOverMenuButton.getHeight();
			retryButtonY = footerY;
			gameOverSharkY = menuTopY + gameOverTexts.length * MainEngine.font.getHeight();
		} else {
			footerY = menuTopY + (gameOverTexts.length + 2) * MainEngine.font.getHeight();
			retryButtonY = footerY;
			gameOverSharkY = retryButtonY + Assets.gameOverMenuButton.getHeight();
		}
		if (MainEngine.getScreenWidth() <= 128)
			gameOverSharkY += 3;
		leftCaptionTargetX = 0;
		leftCaptionY = gameOverSharkY;
		rightCaptionTargetX = sw;
		rightCaptionY = gameOverSharkY;
		// The text, menu button, left caption and shark start a width to the left; retry, the
		// right caption and the title a width to the right.
		gameOverTextX = -sw + sw / 2;
		menuButtonX = -sw + menuButtonTargetX;
		retryButtonX = retryButtonTargetX + sw;
		leftCaptionX = -sw + leftCaptionTargetX;
		rightCaptionX = rightCaptionTargetX + sw;
		gameOverSharkX = -sw + sw / 2;
		gameOverTitleX = sw + sw / 2;
	}

	public void useSpanResources() {
		languagePath = "/SPAN";
	}

	/**
	 * Clears every pressed-button highlight when a key is released, as pointerReleased does for
	 * touches.
	 */
	@Override
	public void onKeyReleased(int k) {
		pendingExit = false;
		nextPagePressed = false;
		prevPagePressed = false;
		easyTabPressed = false;
		normalTabPressed = false;
		allStatsPressed = false;
		bestOnlyPressed = false;
		resetPressed = false;
		flagC = false;
		if (resetPending) {
			buttonPressed = false;
			resetPending = false;
		}
		tapped = false;
		easyPressed = false;
		normalPressed = false;
	}

	/**
	 * Draws state 99 only when there is more than one language: each label as region 1 with its
	 * index as data, and in keypad mode the cursor from cursorLayouts[0] and a soft button image
	 * at the bottom-left corner, loaded on first use.
	 */
	public void drawLanguageChoice(Painter p) {
		if (Assets.languageCount > 1) {
			int sw = MainEngine.getScreenWidth();
			int sh = MainEngine.getScreenHeight();
			for (int i = 0; i < Assets.languageCount; i++)
				HitRegions.drawSprite(p, Assets.languageLabels[i], sw / 2, Assets.languageRowY[i], 3, 1, i);
			if (SoundManager.keypadMode) {
				p.drawImage(Assets.cursorImage,
						cursorLayouts[0][languageIndex][0],
						cursorLayouts[0][languageIndex][1], 0);

				if (Assets.softButtonImage == null)
					Assets.softButtonImage = BitmapUtils.loadImage("/intro/softbuttons/button_v_f.png");
				p.drawImage(Assets.softButtonImage, 0, sh, 36);
			}
		}
	}

	public void onCreate() {
	}

	/**
	 * Draws the sound prompt: the wrapped question from promptTextX, and the yes and no images as
	 * regions 33 and 34, wobbling one pixel in opposite directions.
	 */
	public void drawSoundPrompt(Painter p) {
		int dx = blinkCounter % 2;
		lineHeight = MainEngine.font.getHeight();
		for (int i = 0; i < promptLines.length; i++)
			MainEngine.font.drawText(p, promptLines[i], promptTextX + dx, itemsOffsetY + lineHeight * i, 17);

		HitRegions.drawImage(p, Assets.yesButton, yesButtonX + dx, yesButtonY, 17, 33, 0);
		HitRegions.drawImage(p, Assets.noButton, noButtonX - dx, noButtonY, 17, 34, 0);
	}

	/**
	 * Loads the dialog's language images, cuts the title sheet into two side-by-side frames, and
	 * builds the skydiver animations from the open and frantic frame arrays that loadMenuImages
	 * fills through MainEngine.menuState.
	 */
	public void loadDifficultyScreen() {
		Assets.difficultyAsk1 = BitmapUtils.loadImage("/intro" + languagePath + "/difficulty/ask1.png");
		Assets.difficultyAsk2 = BitmapUtils.loadImage("/intro" + languagePath + "/difficulty/ask2.png");
		Assets.difficultyImage = BitmapUtils.loadImage("/intro" + languagePath + "/difficulty/difficulty.png");
		int frameWidth = Assets.difficultyImage.getWidth() / 2;
		int frameHeight = Assets.difficultyImage.getHeight();

		difficultyFrames = new SpriteImage[2];
		for (int i = 0; i < difficultyFrames.length; i++)
			difficultyFrames[i] = BitmapUtils.transform(Assets.difficultyImage, i * frameWidth, 0, frameWidth,
					frameHeight, 0);
		easySkydiverAnim = new AnimationSequence(this, skydiverOpenFrames, 1, true);
		normalSkydiverAnim = new AnimationSequence(this, skydiverFranticFrames, 1, true);
	}

	/**
	 * Drops the dialog's images and animations.
	 */
	public void unloadDifficultyScreen() {
		Assets.difficultyAsk1 = null;
		Assets.difficultyAsk2 = null;
		Assets.difficultyImage = null;
		difficultyFrames = null;
		Assets.difficultyHint = null;
		easySkydiverAnim = null;
		normalSkydiverAnim = null;
	}

	/**
	 * Loads everything the statistics screen draws. Each death icon has a base image plus optional
	 * extra frames, and a missing extra frame falls back to the base. The arrays hold 2, 2, 3, 4
	 * and 8 frames, the counts drawStatistics takes frameIndex modulo.
	 */
	public void loadStatsImages() {
		Assets.dividerImage = BitmapUtils.loadImage("/intro/divider.png");
		// The divider sheet holds the top strip in rows 0 to 2 and the bottom strip in rows 3 to
		// 5.
		Assets.dividerTop = BitmapUtils.transform(Assets.dividerImage, 0, 0, 192, 3, 0, 192, 6);
		Assets.dividerBottom = BitmapUtils.transform(Assets.dividerImage, 0, 3, 192, 3, 0, 192, 6);
		Assets.dividerTopA = Assets.dividerTopB = Assets.dividerTopC = Assets.dividerTop;
		Assets.dividerBottomA = Assets.dividerBottomB = Assets.dividerBottomC = Assets.dividerBottom;
		Assets.dividerImage = null;

		Assets.sharkIcons = new SpriteImage[2];
		Assets.sharkIcons[0] = BitmapUtils.loadImage("/intro/stats/iconshark.png");
		try {
			Assets.sharkIcons[1] = SpriteImage.loadResource("/intro/stats/iconshark1.png");
		} catch (Exception e) {
			Assets.sharkIcons[1] = Assets.sharkIcons[0];
		}

		Assets.heliIcons = new SpriteImage[2];
		Assets.heliIcons[0] = BitmapUtils.loadImage("/intro/stats/iconheli.png");
		try {
			Assets.heliIcons[1] = SpriteImage.loadResource("/intro/stats/iconheli1.png");
		} catch (Exception e) {
			Assets.heliIcons[1] = Assets.heliIcons[0];
		}

		Assets.waterIcons = new SpriteImage[3];
		Assets.waterIcons[0] = BitmapUtils.loadImage("/intro/stats/iconwater.png");
		for (int i = 1; i < 3; i++)
			try {
				Assets.waterIcons[i] = SpriteImage.loadResource("/intro/stats/iconwater"
						+ i
						+ ".png");
			} catch (Exception e) {
				Assets.waterIcons[i] = Assets.waterIcons[0];
			}

		Assets.cloudIcons = new SpriteImage[4];
		Assets.cloudIcons[0] = BitmapUtils.loadImage("/intro/stats/iconcloud.png");
		for (int i = 1; i < 4; i++)
			try {
				Assets.cloudIcons[i] = SpriteImage.loadResource("/intro/stats/iconcloud"
						+ i
						+ ".png");
			} catch (Exception e) {
				Assets.cloudIcons[i] = Assets.cloudIcons[0];
			}

		Assets.ufoIcons = new SpriteImage[8];
		Assets.ufoIcons[0] = BitmapUtils.loadImage("/intro/stats/iconufo.png");
		for (int i = 1; i < 8; i++)
			try {
				Assets.ufoIcons[i] = SpriteImage.loadResource("/intro/stats/iconufo"
						+ i
						+ ".png");
			} catch (Exception e) {
				Assets.ufoIcons[i] = Assets.ufoIcons[0];
			}
		Assets.easySelected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/easysel.png");
		Assets.normalSelected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/normalsel.png");
		Assets.easyUnselected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/easyunsel.png");
		Assets.normalUnselected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/normalunsel.png");
		Assets.hsOnly = BitmapUtils.loadImage("/intro" + languagePath +
				"/stats/hsonly.png");
		Assets.asImage = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/as.png");
		Assets.atImage = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/at.png");
		Assets.atSelImage = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/at_s.png");
		Assets.pgImage = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/pg.png");
		Assets.pgSelImage = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/pg_s.png");
		Assets.easySelected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/easysel.png");
		Assets.normalSelected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/normalsel.png");
		Assets.easyUnselected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/easyunsel.png");
		Assets.normalUnselected = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/normalunsel.png");
		Assets.yesButton = BitmapUtils.loadImage("/intro" + languagePath
				+ "/softbuttons/yes.png");
		Assets.noButton = BitmapUtils.loadImage("/intro" + languagePath
				+ "/softbuttons/no.png");
		Assets.statsHeader = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/header.png");
		Assets.resetImage = BitmapUtils.loadImage("/intro" + languagePath
				+ "/stats/reset.png");
		J2MEProxy.noOp();
	}

	public void unloadStatsImages() {
		Assets.dividerImage = null;
		Assets.dividerTop = null;
		Assets.dividerBottom = null;
		Assets.dividerTopC = null;
		Assets.dividerTopB = null;
		Assets.dividerTopA = null;
		Assets.dividerTop = null;
		Assets.dividerBottomC = null;
		Assets.dividerBottomB = null;
		Assets.dividerBottomA = null;
		Assets.dividerBottom = null;
		Assets.sharkIcons = null;
		Assets.heliIcons = null;
		Assets.waterIcons = null;
		Assets.cloudIcons = null;
		Assets.ufoIcons = null;
		Assets.easySelected = null;
		Assets.normalSelected = null;
		Assets.easyUnselected = null;
		Assets.normalUnselected = null;
		Assets.hsOnly = null;
		Assets.asImage = null;
		Assets.atImage = null;
		Assets.atSelImage = null;
		Assets.pgImage = null;
		Assets.pgSelImage = null;
		Assets.easySelected = null;
		Assets.normalSelected = null;
		Assets.easyUnselected = null;
		Assets.normalUnselected = null;
		Assets.statsHeader = null;
		Assets.resetImage = null;
		J2MEProxy.noOp();
	}

	/**
	 * Loads the game-over captions, buttons, title and the two shark animations, either sliced
	 * from sheets or repeated from single cut images as useCutImageFiles decides.
	 */
	public void loadGameOverImages() {
		booHooFrames = new SpriteImage[2];
		feedMoreFrames = new SpriteImage[2];
		hungryFrames = new SpriteImage[2];
		yummyFrames = new SpriteImage[2];

		if (!useCutImageFiles) {
			Assets.yummyImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/yummy.png");
			Assets.feedMoreImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/feedmore.png");
			Assets.booHooImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/boo-hoo.png");
			Assets.hungryImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/hungry.png");

			// Each caption sheet holds two frames side by side.
			int frameWidth = Assets.yummyImage.getWidth() / 2;
			int frameHeight = Assets.yummyImage.getHeight();
			int frameWidth2 = Assets.feedMoreImage.getWidth() / 2;
			int frameHeight2 = Assets.feedMoreImage.getHeight();
			int frameWidth3 = Assets.booHooImage.getWidth() / 2;
			int frameHeight3 = Assets.booHooImage.getHeight();
			int frameWidth4 = Assets.hungryImage.getWidth() / 2;
			int frameHeight4 = Assets.hungryImage.getHeight();

			for (int i = 0; i < yummyFrames.length; i++)
				yummyFrames[i] = BitmapUtils.transform(Assets.yummyImage, i * frameWidth, 0, frameWidth, frameHeight,
						0);
			Assets.yummyImage = null;
			for (int i = 0; i < feedMoreFrames.length; i++)
				feedMoreFrames[i] = BitmapUtils.transform(Assets.feedMoreImage, i * frameWidth2, 0, frameWidth2,
						frameHeight2, 0);
			Assets.feedMoreImage = null;
			for (int i = 0; i < booHooFrames.length; i++)
				booHooFrames[i] = BitmapUtils.transform(Assets.booHooImage, i * frameWidth3, 0, frameWidth3, frameHeight3,
						0);
			Assets.booHooImage = null;
			for (int i = 0; i < hungryFrames.length; i++)
				hungryFrames[i] = BitmapUtils.transform(Assets.hungryImage, i * frameWidth4, 0, frameWidth4, frameHeight4,
						0);
			Assets.hungryImage = null;

		} else {
			// Cut images: one image fills every frame slot.
			yummyFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/yummy.png");
			for (int i = 1; i < yummyFrames.length; i++)
				yummyFrames[i] = yummyFrames[0];
			feedMoreFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/feedmore.png");
			for (int i = 1; i < feedMoreFrames.length; i++)
				feedMoreFrames[i] = feedMoreFrames[0];
			booHooFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/boo-hoo.png");
			for (int i = 1; i < booHooFrames.length; i++)
				booHooFrames[i] = booHooFrames[0];
			hungryFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/hungry.png");
			for (int i = 1; i < hungryFrames.length; i++)
				hungryFrames[i] = hungryFrames[0];
		}

		// The two game-over buttons, words 90 and 91, use the focused skin and half the screen
		// width.
		Assets.gameOverMenuButton = new TiledLabel(MainEngine.getWord(90), MainEngine.font, Assets.softButtonsFocused,
				MainEngine.getScreenWidth() >> 1);
		Assets.retryButton = new TiledLabel(MainEngine.getWord(91), MainEngine.font, Assets.softButtonsFocused,
				MainEngine.getScreenWidth() >> 1);

		gameOverTitleFrames = new SpriteImage[2];
		if (!useCutImageFiles) {
			// The title sheet holds two frames stacked vertically.
			Assets.titleImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/title.png");
			int frameWidth = Assets.titleImage.getWidth();
			int frameHeight = Assets.titleImage.getHeight() / 2;
			for (int i = 0; i < gameOverTitleFrames.length; i++)
				gameOverTitleFrames[i] = BitmapUtils.transform(Assets.titleImage, 0, i * frameHeight, frameWidth, frameHeight,
						0);
			Assets.titleImage = null;
		} else {
			gameOverTitleFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/title_cut.png");
			for (int i = 1; i < gameOverTitleFrames.length; i++)
				gameOverTitleFrames[i] = gameOverTitleFrames[0];
		}

		sharkSmileFrames = new SpriteImage[4];
		if (!useCutImageFiles) {
			// The shark sheets hold four frames side by side.
			Assets.sharkSmileImage = BitmapUtils.loadImage("/intro/gameover/shark_smile.png");
			int frameWidth = Assets.sharkSmileImage.getWidth() / 4;
			int frameHeight = Assets.sharkSmileImage.getHeight();
			for (int i = 0; i < sharkSmileFrames.length; i++)
				sharkSmileFrames[i] = BitmapUtils.transform(Assets.sharkSmileImage, i * frameWidth, 0, frameWidth, frameHeight,
						0);
			Assets.sharkSmileImage = null;
		} else {
			sharkSmileFrames[0] = BitmapUtils.loadImage("/intro/gameover/shark_smile_cut.png");
			for (int i = 1; i < sharkSmileFrames.length; i++)
				sharkSmileFrames[i] = sharkSmileFrames[0];
		}

		sharkSmileAnim = new AnimationSequence(this, sharkSmileFrames, 1, true);

		sharkCryFrames = new SpriteImage[4];
		if (!useCutImageFiles) {
			Assets.sharkCryImage = BitmapUtils.loadImage("/intro/gameover/shark_cry.png");
			int frameWidth = Assets.sharkCryImage.getWidth() / 4;
			int frameHeight = Assets.sharkCryImage.getHeight();
			for (int i = 0; i < sharkCryFrames.length; i++)
				sharkCryFrames[i] = BitmapUtils.transform(Assets.sharkCryImage, i * frameWidth, 0, frameWidth, frameHeight,
						0);
			Assets.sharkCryImage = null;
		} else {
			sharkCryFrames[0] = BitmapUtils.loadImage("/intro/gameover/shark_cry_cut.png");
			for (int i = 1; i < sharkCryFrames.length; i++)
				sharkCryFrames[i] = sharkCryFrames[0];
		}
		sharkCryAnim = new AnimationSequence(this, sharkCryFrames, 2, true);
	}

	/**
	 * Drops the game-over images and animations.
	 */
	public void unloadGameOverImages() {
		Assets.yummyImage = null;
		Assets.feedMoreImage = null;
		Assets.booHooImage = null;
		Assets.hungryImage = null;
		booHooFrames = null;
		feedMoreFrames = null;
		hungryFrames = null;
		yummyFrames = null;
		Assets.gameOverMenuButton = null;
		Assets.retryButton = null;
		Assets.titleImage = null;
		gameOverTitleFrames = null;
		Assets.sharkSmileImage = null;
		sharkSmileAnim = null;
		sharkSmileFrames = null;
		Assets.sharkCryImage = null;
		sharkCryAnim = null;
		sharkCryFrames = null;
	}

   /**
    * Loads and slices the help-page art. Most sheets are grids cut row by row into arrays sized
    * for the frameIndex modulo drawHelpPage uses; the stork sheet is cut column by column. The
    * help button images come from fixed rectangles of the language's help sheet.
    */
   public void loadIntroImages() {
      Assets.introSheet = BitmapUtils.loadImage("/intro/skydiver_opening.png");
      this.openingFrames = new SpriteImage[9];
      int openingW = Assets.introSheet.getWidth() / 3;
      int openingH = Assets.introSheet.getHeight() / 3;
      int openingIndex = 0;

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 3; ++col) {
            this.openingFrames[openingIndex] = BitmapUtils.transform(Assets.introSheet, col * openingW, row * openingH, openingW, openingH, 0);
            ++openingIndex;
         }
      }

      Assets.openBlownLeftImage = BitmapUtils.loadImage("/intro/skydiver_open_blown_left.png");
      int blownW = Assets.openBlownLeftImage.getWidth() / 2;
      int blownH = Assets.openBlownLeftImage.getHeight();
      this.blownLeftFrames = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.blownLeftFrames[i] = BitmapUtils.transform(Assets.openBlownLeftImage, i * blownW, 0, blownW, blownH, 0);
      }

      Assets.shipBigImage = BitmapUtils.loadImage("/intro/ship_big.png");
      Assets.shipBigFrames = new SpriteImage[2];
      int shipW = Assets.shipBigImage.getWidth();
      int shipH = Assets.shipBigImage.getHeight() / 2;

      for(int i = 0; i < 2; ++i) {
         Assets.shipBigFrames[i] = BitmapUtils.transform(Assets.shipBigImage, 0, i * shipH, shipW, shipH, 0);
      }

      Assets.cloudRainImage = BitmapUtils.loadImage("/intro/cloud_rain.png");
      int rainW = Assets.cloudRainImage.getWidth();
      int rainH = Assets.cloudRainImage.getHeight() >> 1;
      Assets.cloudRainTop = BitmapUtils.transform(Assets.cloudRainImage, 0, 0, rainW, rainH, 0);
      Assets.cloudRainBottom = BitmapUtils.transform(Assets.cloudRainImage, 0, rainH, rainW, rainH, 0);
      Assets.ufoImage = BitmapUtils.loadImage("/intro/ufo.png");
      Assets.ufoFrames = new SpriteImage[8];
      int ufoW = Assets.ufoImage.getWidth() / 4;
      int ufoH = Assets.ufoImage.getHeight() / 2;
      int ufoIndex = 0;

      for(int row = 0; row < 2; ++row) {
         for(int col = 0; col < 4; ++col) {
            Assets.ufoFrames[ufoIndex] = BitmapUtils.transform(Assets.ufoImage, col * ufoW, row * ufoH, ufoW, ufoH, 0);
            ++ufoIndex;
         }
      }

      Assets.helicopterImage = BitmapUtils.loadImage("/intro/helicopter.png");
      int heliW = Assets.helicopterImage.getWidth() / 2;
      int heliH = Assets.helicopterImage.getHeight() / 2;
      Assets.helicopterFrames = new SpriteImage[4];
      int heliIndex = 0;

      for(int row = 0; row < 2; ++row) {
         for(int col = 0; col < 2; ++col) {
            Assets.helicopterFrames[heliIndex] = BitmapUtils.transform(Assets.helicopterImage, col * heliW, row * heliH, heliW, heliH, 0);
            ++heliIndex;
         }
      }

      // A second helicopter set made from the first with transform mode 2.
      Assets.helicopterFlipped = new SpriteImage[4];

      for(int i = 0; i < 4; ++i) {
         Assets.helicopterFlipped[i] = BitmapUtils.transform(Assets.helicopterFrames[i], 0, 0, heliW, heliH, 2);
      }

      Assets.ufoBeamImage = BitmapUtils.loadImage("/intro/ufo_beam.png");
      Assets.ufoBeamFrames = new SpriteImage[12];
      int beamW = Assets.ufoBeamImage.getWidth() / 4;
      int beamH = Assets.ufoBeamImage.getHeight() / 3;
      int beamIndex = 0;

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 4; ++col) {
            Assets.ufoBeamFrames[beamIndex] = BitmapUtils.transform(Assets.ufoBeamImage, col * beamW, row * beamH, beamW, beamH, 0);
            ++beamIndex;
         }
      }

      Assets.fishImage = BitmapUtils.loadImage("/intro/fish.png");
      int fishW = Assets.fishImage.getWidth() / 2;
      int fishH = Assets.fishImage.getHeight() / 2;
      Assets.fishFrames = new SpriteImage[4];
      int fishIndex = 0;

      for(int row = 0; row < 2; ++row) {
         for(int col = 0; col < 2; ++col) {
            Assets.fishFrames[fishIndex] = BitmapUtils.transform(Assets.fishImage, col * fishW, row * fishH, fishW, fishH, 0);
            ++fishIndex;
         }
      }

      Assets.fishPuffedImage = BitmapUtils.loadImage("/intro/fish_puffed.png");
      int puffW = Assets.fishPuffedImage.getWidth() / 2;
      int puffH = Assets.fishPuffedImage.getHeight();
      Assets.fishPuffedFrames = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         Assets.fishPuffedFrames[i] = BitmapUtils.transform(Assets.fishPuffedImage, i * puffW, 0, puffW, puffH, 0);
      }

      Assets.storkImage = BitmapUtils.loadImage("/intro/stork.png");
      Assets.storkFrames = new SpriteImage[8];
      int storkW = Assets.storkImage.getWidth() / 2;
      int storkH = Assets.storkImage.getHeight() / 4;
      int storkIndex = 0;

      // stork frames are laid out column by column
      for(int col = 0; col < 2; ++col) {
         for(int row = 0; row < 4; ++row) {
            Assets.storkFrames[storkIndex] = BitmapUtils.transform(Assets.storkImage, col * storkW, row * storkH, storkW, storkH, 0);
            ++storkIndex;
         }
      }

      // The life icon sheet: the top row gives icons 1 and 2 from its first two quarters, the
      // bottom row icon 3 from its first three quarters and icon 4 from its last quarter.
      Assets.lifeIconsImage = BitmapUtils.loadImage("/intro/lifeicons.png");
      int lifeW = Assets.lifeIconsImage.getWidth();
      int lifeH = Assets.lifeIconsImage.getHeight() / 2;
      Assets.lifeIcon1 = BitmapUtils.transform(Assets.lifeIconsImage, 0, 0, lifeW / 4, lifeH, 0);
      Assets.lifeIcon2 = BitmapUtils.transform(Assets.lifeIconsImage, lifeW / 4, 0, lifeW / 4, lifeH, 0);
      Assets.lifeIcon3 = BitmapUtils.transform(Assets.lifeIconsImage, 0, lifeH, lifeW * 3 / 4, lifeH, 0);
      Assets.lifeIcon4 = BitmapUtils.transform(Assets.lifeIconsImage, lifeW * 3 / 4, lifeH, lifeW / 4, lifeH, 0);
      Assets.shipSmokeImage = BitmapUtils.loadImage("/intro/ship_smoke.png");
      Assets.smokeFrames = new SpriteImage[12];
      int smokeW = Assets.shipSmokeImage.getWidth() / 6;
      int smokeH = Assets.shipSmokeImage.getHeight() / 2;
      int smokeIndex = 0;

      for(int row = 0; row < 2; ++row) {
         for(int col = 0; col < 6; ++col) {
            Assets.smokeFrames[smokeIndex] = BitmapUtils.transform(Assets.shipSmokeImage, col * smokeW, row * smokeH, smokeW, smokeH, 0);
            ++smokeIndex;
         }
      }

      Assets.cloudWhiteImage = BitmapUtils.loadImage("/intro/cloud_white.png");
      Assets.cloudWhiteTop = BitmapUtils.transform(Assets.cloudWhiteImage, 0, 0, Assets.cloudWhiteImage.getWidth(), Assets.cloudWhiteImage.getHeight() >> 1, 0);
      Assets.cloudWhiteBottom = BitmapUtils.transform(Assets.cloudWhiteImage, 0, Assets.cloudWhiteImage.getHeight() >> 1, Assets.cloudWhiteImage.getWidth(), Assets.cloudWhiteImage.getHeight() >> 1, 0);
      Assets.cloudWhiteImage = null;
      Assets.helpImage = BitmapUtils.loadImage("/intro" + languagePath + "/help.png");
      Assets.helpButtonOn = BitmapUtils.transform(Assets.helpImage, 0, 63, 75, 31, 0, 83, 98);
      Assets.helpButtonOff = BitmapUtils.transform(Assets.helpImage, 0, 0, 75, 31, 0, 83, 98);
   }

   /**
    * Drops the help art and the loading animations.
    */
   public void unloadIntroImages() {
      Assets.introSheet = null;
      Assets.openBlownLeftImage = null;
      this.blownLeftFrames = null;
      Assets.shipBigImage = null;
      Assets.shipBigFrames = null;
      Assets.cloudRainImage = null;
      Assets.cloudRainTop = null;
      Assets.cloudRainBottom = null;
      Assets.ufoImage = null;
      Assets.ufoFrames = null;
      Assets.helicopterImage = null;
      Assets.helicopterFrames = null;
      Assets.introBlockA = null;
      Assets.helicopterFlipped = null;
      Assets.ufoBeamImage = null;
      Assets.ufoBeamFrames = null;
      Assets.fishImage = null;
      Assets.fishFrames = null;
      Assets.introBlockB = null;
      Assets.introBlockC = null;
      Assets.introBlockD = null;
      Assets.introBlockE = null;
      Assets.fishPuffedImage = null;
      Assets.fishPuffedFrames = null;
      Assets.introBlockF = null;
      Assets.introBlockG = null;
      Assets.storkImage = null;
      Assets.storkFrames = null;
      Assets.lifeIconsImage = null;
      Assets.lifeIcon1 = null;
      Assets.lifeIcon2 = null;
      Assets.lifeIcon3 = null;
      Assets.lifeIcon4 = null;
      Assets.shipSmokeImage = null;
      Assets.smokeFrames = null;
      Assets.fontA = null;
      Assets.fontB = null;
      Assets.fontC = null;
      Assets.shipSmokeImage = null;
      Assets.cloudWhiteImage = null;
      Assets.cloudWhiteTop = null;
      Assets.cloudWhiteBottom = null;
      Assets.cloudWhiteImage = null;
      Assets.loadingFranticImage = null;
      this.franticLoadingFrames = null;
      Assets.loadingOpenImage = null;
      this.loadingOpenFrames = null;
      Assets.logoBigImage = null;
      Assets.helpImage = null;
      Assets.helpButtonOn = null;
      Assets.helpButtonOff = null;
   }

   /**
    * Loads the options art. The music strip has five frames: the last is the off icon, and
    * drawOptions animates the on icon with frames 0 to 3.
    */
   public void loadOptionsImages() {
      String currentPath = languagePath;
      Assets.musicOptionsImage = BitmapUtils.loadImage("/intro/options/music.png");
      Assets.musicOptionFrames = new SpriteImage[5];
      int musicW = Assets.musicOptionsImage.getWidth() / 5;
      int musicH = Assets.musicOptionsImage.getHeight();

      for(int i = 0; i < 5; ++i) {
         Assets.musicOptionFrames[i] = BitmapUtils.transform(Assets.musicOptionsImage, i * musicW, 0, musicW, musicH, 0);
      }

      Assets.musicOffIcon = Assets.musicOptionFrames[4];
      Assets.cursorBig1 = BitmapUtils.loadImage("/intro/options/cur1big.png");
      Assets.cursorBig2 = BitmapUtils.loadImage("/intro/options/cur2big.png");
      Assets.cursorSmall1 = BitmapUtils.loadImage("/intro/options/cur1small.png");
      Assets.cursorSmall2 = BitmapUtils.loadImage("/intro/options/cur2small.png");
      Assets.optionsHeaderImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/header.png");
      Assets.optionsHeaderFrames = new SpriteImage[2];
      int headerW = Assets.optionsHeaderImage.getWidth() / 2;
      int headerH = Assets.optionsHeaderImage.getHeight();

      for(int i = 0; i < 2; ++i) {
         Assets.optionsHeaderFrames[i] = BitmapUtils.transform(Assets.optionsHeaderImage, i * headerW, 0, headerW, headerH, 0);
      }

      Assets.normalImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/normal.png");
      Assets.normalSelImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/normal_s.png");
      Assets.easyImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/easy.png");
      Assets.easySelImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/easy_s.png");
      Assets.oneImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/one.png");
      Assets.twoImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/two.png");
      Assets.askEachImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/askeach.png");
      Assets.askEachSelImage = BitmapUtils.loadImage("/intro" + languagePath + "/options/askeach_s.png");
      Assets.dividerImage = BitmapUtils.loadImage("/intro/divider.png");
      Assets.dividerTop = BitmapUtils.transform(Assets.dividerImage, 0, 0, 192, 3, 0, 192, 6);
      Assets.dividerBottom = BitmapUtils.transform(Assets.dividerImage, 0, 3, 192, 3, 0, 192, 6);
      SpriteImage topPiece = Assets.dividerTop;
      Assets.dividerLeftTop = topPiece;
      Assets.dividerRightTop = topPiece;
      Assets.dividerEndTop = topPiece;
      SpriteImage bottomPiece = Assets.dividerBottom;
      Assets.dividerLeftBottom = bottomPiece;
      Assets.dividerRightBottom = bottomPiece;
      Assets.dividerEndBottom = bottomPiece;
      Assets.dividerImage = null;
   }

   /**
    * Drops the options art.
    */
   public void unloadOptionsImages() {
      Assets.musicOptionsImage = null;
      Assets.musicOptionFrames = null;
      Assets.musicOffIcon = null;
      Assets.oneImage = null;
      Assets.twoImage = null;
      Assets.cursorBig1 = null;
      Assets.cursorBig2 = null;
      Assets.cursorSmall1 = null;
      Assets.cursorSmall2 = null;
      Assets.optionsHeaderImage = null;
      Assets.optionsHeaderFrames = null;
      Assets.normalImage = null;
      Assets.normalSelImage = null;
      Assets.easyImage = null;
      Assets.easySelImage = null;
      Assets.oneImage = null;
      Assets.twoImage = null;
      Assets.askEachImage = null;
      Assets.askEachSelImage = null;
      Assets.dividerImage = null;
      Assets.dividerTop = null;
      Assets.dividerBottom = null;
      Assets.dividerEndTop = null;
      Assets.dividerRightTop = null;
      Assets.dividerLeftTop = null;
      Assets.dividerTop = null;
      Assets.dividerEndBottom = null;
      Assets.dividerRightBottom = null;
      Assets.dividerLeftBottom = null;
      Assets.dividerBottom = null;
   }

   /**
    * Loads the about screen's footer and its language header.
    */
   public void loadAboutImages() {
      Assets.helpFooter = BitmapUtils.loadImage("/intro/about/nhl.png");
      Assets.aboutHeaderImage = BitmapUtils.loadImage("/intro" + languagePath + "/about/header.png");
   }

   public void unloadAboutImages() {
      Assets.helpFooter = null;
      Assets.aboutHeaderImage = null;
   }

   /**
    * Builds the menu entry buttons from their words with the large font and plain skin, and cuts
    * the small title logo into two frames. menuGap is the screen height left after the shark sheet
    * and one logo frame, over five: height 320, shark sheet 80 and logo 60 give 36. Needs
    * loadMenuImages' images first.
    */
   public void createMenuButtons() {
      this.menuGap = (MainEngine.getScreenHeight() - Assets.sharkImage.getHeight() - this.logoBigFrames[0].getHeight()) / 5;
      Assets.continueButton = new TiledLabel(MainEngine.getWord(70), MainEngine.largeFont, Assets.softButtons);
      Assets.playButton = new TiledLabel(MainEngine.getWord(67), MainEngine.largeFont, Assets.softButtons);
      Assets.helpButton = new TiledLabel(MainEngine.getWord(72), MainEngine.largeFont, Assets.softButtons);
      Assets.statsButton = new TiledLabel(MainEngine.getWord(69), MainEngine.largeFont, Assets.softButtons);
      Assets.optionsButton = new TiledLabel(MainEngine.getWord(68), MainEngine.largeFont, Assets.softButtons);
      Assets.aboutButton = new TiledLabel(MainEngine.getWord(71), MainEngine.largeFont, Assets.softButtons);
      Assets.continueLabel = new TiledLabel(buyLabel, MainEngine.largeFont, Assets.softButtons);
      Assets.exitButton = new TiledLabel(MainEngine.getWord(74), MainEngine.largeFont, Assets.softButtons);
      Assets.logoSmallImage = BitmapUtils.loadImage("/intro" + languagePath + "/logo_small.png");
      Assets.titleImages = new SpriteImage[2];
      int logoW = Assets.logoSmallImage.getWidth() / 2;
      int logoH = Assets.logoSmallImage.getHeight();

      for(int i = 0; i < 2; ++i) {
         Assets.titleImages[i] = BitmapUtils.transform(Assets.logoSmallImage, i * logoW, 0, logoW, logoH, 0);
      }

      Assets.logoMenuBlueImage = BitmapUtils.loadImage("/intro" + languagePath + "/logo_menu_blue.png");
   }

   /**
    * Loads the menu art, the loading animations and the game's skydiver frames, then lays the main
    * menu out. It also looks up the language's URL and sets menuSpacing, both read later.
    */
   public void loadMenuImages() {
      this.loadServerUrl();
      String currentPath = languagePath;
      menuSpacing = MainEngine.getScreenWidth() / 24;
      // The header image is loaded only to measure its height for getMenuBottom, then dropped.
      Assets.optionsHeaderImage = BitmapUtils.loadImage("/intro/EN/options/header.png");
      this.headerHeight = Assets.optionsHeaderImage.getHeight();
      Assets.optionsHeaderImage = null;
      if(SoundManager.keypadMode) {
         Assets.cursorImage = BitmapUtils.loadImage("/intro/finger.png");
      }

      if(!plainBackground) {
         GameData.backdropImage = BitmapUtils.loadImage("/paper.png");
         // The scroll bounds depend on the paper image just loaded.
         initScrollBounds();
      }

      Assets.cloudWhiteImage = BitmapUtils.loadImage("/intro/cloud_white.png");
      Assets.cloudWhiteTop = BitmapUtils.transform(Assets.cloudWhiteImage, 0, 0, Assets.cloudWhiteImage.getWidth(), Assets.cloudWhiteImage.getHeight() >> 1, 0);
      Assets.cloudWhiteBottom = BitmapUtils.transform(Assets.cloudWhiteImage, 0, Assets.cloudWhiteImage.getHeight() >> 1, Assets.cloudWhiteImage.getWidth(), Assets.cloudWhiteImage.getHeight() >> 1, 0);
      Assets.cloudWhiteImage = null;
      Assets.loadingFranticImage = BitmapUtils.loadImage("/intro/loading_skydiver_frantic.png");
      int franticW = Assets.loadingFranticImage.getWidth() / 2;
      int franticH = Assets.loadingFranticImage.getHeight() / 2;
      this.franticLoadingFrames = new SpriteImage[4];
      int franticIndex = 0;

      // The frantic sheet is cut column by column into four frames.
      for(int col = 0; col < 2; ++col) {
         for(int row = 0; row < 2; ++row) {
            this.franticLoadingFrames[franticIndex] = BitmapUtils.transform(Assets.loadingFranticImage, col * franticW, row * franticH, franticW, franticH, 0);
            ++franticIndex;
         }
      }

      Assets.loadingFranticImage = null;
      this.franticLoadingAnim = new AnimationSequence(this, this.franticLoadingFrames, 1, true);
      Assets.loadingOpenImage = BitmapUtils.loadImage("/intro/loading_skydiver_open.png");
      int openW = Assets.loadingOpenImage.getWidth() / 3;
      int openH = Assets.loadingOpenImage.getHeight() / 3;
      this.loadingOpenFrames = new SpriteImage[9];
      int openIndex = 0;

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 3; ++col) {
            this.loadingOpenFrames[openIndex] = BitmapUtils.transform(Assets.loadingOpenImage, col * openW, row * openH, openW, openH, 0);
            ++openIndex;
         }
      }

      Assets.loadingOpenImage = null;
      this.loadingOpenAnim = new AnimationSequence(this, this.loadingOpenFrames, 1, false);
      Assets.logoBigImage = BitmapUtils.loadImage("/intro/logo_big.png");
      int logoW = Assets.logoBigImage.getWidth();
      int logoH = Assets.logoBigImage.getHeight() / 2;
      this.logoBigFrames = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.logoBigFrames[i] = BitmapUtils.transform(Assets.logoBigImage, 0, i * logoH, logoW, logoH, 0);
      }

      // A fifth of the whole logo sheet's height: the y the logo rises to on the loading screen,
      // with the menu art placed under it.
      this.logoGap = Assets.logoBigImage.getHeight() / 5;
      Assets.downmanImage = BitmapUtils.loadImage("/intro/downman1.png");
      int downW = Assets.downmanImage.getWidth() / 2;
      int downH = Assets.downmanImage.getHeight();
      this.downmanFrames = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.downmanFrames[i] = BitmapUtils.transform(Assets.downmanImage, i * downW, 0, downW, downH, 0);
      }

      Assets.upmanImage = BitmapUtils.loadImage("/intro/upman1.png");
      int upW = Assets.upmanImage.getWidth() / 2;
      int upH = Assets.upmanImage.getHeight();
      this.upmanFrames = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.upmanFrames[i] = BitmapUtils.transform(Assets.upmanImage, i * upW, 0, upW, upH, 0);
      }

      Assets.sharkImage = BitmapUtils.loadImage("/intro/shark2.png");
      int sharkW = Assets.sharkImage.getWidth();
      int sharkH = Assets.sharkImage.getHeight() / 2;
      this.sharkFrames = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.sharkFrames[i] = BitmapUtils.transform(Assets.sharkImage, 0, i * sharkH, sharkW, sharkH, 0);
      }

      Assets.waterImage = BitmapUtils.loadImage("/intro/water.png");
      int waterW = Assets.waterImage.getWidth();
      int waterH = Assets.waterImage.getHeight() / 2;
      GameData.waveImages = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         GameData.waveImages[i] = BitmapUtils.transform(Assets.waterImage, 0, i * waterH, waterW, waterH, 0);
      }

      Assets.warningArrowImage = BitmapUtils.loadImage("/game/warning_arrow.png");
      this.upArrowFrames = new SpriteImage[2];
      this.downArrowFrames = new SpriteImage[2];
      // The game's skydiver frames go onto MainEngine.menuState. The open sheet is six by three
      // cells, and its cell size is stored on SkydiverScene and reused for the frantic sheet.
      MainEngine.menuState.skydiverOpenFrames = new SpriteImage[18];
      Assets.skydiverOpenImage = BitmapUtils.loadImage("/game/skydiver_open.png");
      SkydiverScene.skydiverOpenHeight = Assets.skydiverOpenImage.getHeight() / 3;
      SkydiverScene.skydiverOpenWidth = Assets.skydiverOpenImage.getWidth() / 6;
      int skydiverIndex = 0;

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 6; ++col) {
            MainEngine.menuState.skydiverOpenFrames[skydiverIndex] = BitmapUtils.transform(Assets.skydiverOpenImage, SkydiverScene.skydiverOpenWidth * col, SkydiverScene.skydiverOpenHeight * row, SkydiverScene.skydiverOpenWidth, SkydiverScene.skydiverOpenHeight, 0);
            ++skydiverIndex;
         }
      }

      Assets.skydiverOpenImage = null;
      MainEngine.menuState.skydiverFranticFrames = new SpriteImage[4];
      SpriteImage franticSheet = BitmapUtils.loadImage("/game/skydiver_open_frantic.png");

      for(int i = 0; i < MainEngine.menuState.skydiverFranticFrames.length; ++i) {
         MainEngine.menuState.skydiverFranticFrames[i] = BitmapUtils.transform(franticSheet, SkydiverScene.skydiverOpenWidth * i, 0, SkydiverScene.skydiverOpenWidth, SkydiverScene.skydiverOpenHeight, 0);
      }

      // Arrow frames come from single cut images or from 24 by 19 cells of the warning-arrow
      // sheet, with transform modes 6 and 5 for the up and down sets.
      if(useCutImageFiles) {
         this.upArrowFrames[0] = BitmapUtils.loadImage("/game/warning_arrow_u_cut.png");
         this.downArrowFrames[0] = BitmapUtils.loadImage("/game/warning_arrow_d_cut.png");

         for(int i = 1; i < this.upArrowFrames.length; ++i) {
            this.upArrowFrames[i] = this.upArrowFrames[0];
         }

         for(int i = 1; i < this.downArrowFrames.length; ++i) {
            this.downArrowFrames[i] = this.downArrowFrames[0];
         }
      } else {
         for(int i = 0; i < this.upArrowFrames.length; ++i) {
            this.upArrowFrames[i] = BitmapUtils.transform(Assets.warningArrowImage, i % 3 * 24, i / 3 * 19, 24, 19, 6, 72, 78);
         }

         for(int i = 0; i < this.downArrowFrames.length; ++i) {
            this.downArrowFrames[i] = BitmapUtils.transform(Assets.warningArrowImage, i % 3 * 24, i / 3 * 19, 24, 19, 5, 72, 78);
         }
      }

      this.upArrowAnim = new AnimationSequence(this, this.upArrowFrames, 2, true);
      this.downArrowAnim = new AnimationSequence(this, this.downArrowFrames, 2, true);
      this.upArrowAnim.reset();
      this.downArrowAnim.reset();
      Assets.warningArrowImage = null;
      // When the game state's endingFlag is set, the menu buttons are built here too.
      if(MainEngine.gameState.endingFlag) {
         this.createMenuButtons();
      }

      this.layoutMainMenu();
   }

   /**
    * Drops the menu art and then every screen's images.
    */
   public void releaseMenuImages() {
      Assets.downmanImage = null;
      this.downmanFrames = null;
      Assets.upmanImage = null;
      this.upmanFrames = null;
      Assets.sharkImage = null;
      this.sharkFrames = null;
      Assets.guideImageA = null;
      Assets.guideImageB = null;
      Assets.cloudWhiteImage = null;
      Assets.loadingFranticImage = null;
      this.franticLoadingFrames = null;
      this.franticLoadingAnim = null;
      Assets.loadingOpenImage = null;
      this.loadingOpenFrames = null;
      this.loadingOpenAnim = null;
      Assets.logoBigImage = null;
      this.logoBigFrames = null;
      Assets.downmanImage = null;
      this.downmanFrames = null;
      Assets.upmanImage = null;
      this.upmanFrames = null;
      Assets.sharkImage = null;
      this.sharkFrames = null;
      Assets.waterImage = null;
      Assets.warningArrowImage = null;
      this.upArrowFrames = null;
      this.downArrowFrames = null;
      this.upArrowAnim = null;
      this.downArrowAnim = null;
      Assets.skydiverOpenImage = null;
      Assets.logoSmallImage = null;
      this.releaseAllImages();
      J2MEProxy.noOp();
   }

   /**
    * Calls every screen's unload method.
    */
   public void releaseAllImages() {
      this.unloadAboutImages();
      this.unloadDifficultyScreen();
      this.unloadGameOverImages();
      this.unloadIntroImages();
      this.unloadOptionsImages();
      this.unloadStatsImages();
      J2MEProxy.noOp();
   }

   // moves each element one step towards its target position
   public void updateGameOver() {
      // Leaving slides every part off the way it came; once all are off, the retry choice starts a
      // new game and otherwise the main menu opens.
      int screenWidth = MainEngine.getScreenWidth();
      boolean forward = !closing;
      this.gameOverTextX += scrollOffset(this.gameOverTextX, screenWidth / 2, forward, -1);
      this.menuButtonX += scrollOffset(this.menuButtonX, this.menuButtonTargetX, forward, -1);
      this.retryButtonX += scrollOffset(this.retryButtonX, this.retryButtonTargetX, forward, 1);
      this.leftCaptionX += scrollOffset(this.leftCaptionX, this.leftCaptionTargetX, forward, -1);
      this.rightCaptionX += scrollOffset(this.rightCaptionX, this.rightCaptionTargetX, forward, 1);
      this.gameOverSharkX += scrollOffset(this.gameOverSharkX, screenWidth / 2, forward, -1);
      this.gameOverTitleX += scrollOffset(this.gameOverTitleX, screenWidth / 2, forward, 1);
      transitionDone = true;
      if(isPastTarget(this.gameOverTextX, screenWidth / 2, forward, -1)) {
         this.gameOverTextX = scaledOffset(screenWidth / 2, forward, -1);
      }

      if(isPastTarget(this.menuButtonX, this.menuButtonTargetX, forward, -1)) {
         this.menuButtonX = scaledOffset(this.menuButtonTargetX, forward, -1);
      }

      if(isPastTarget(this.retryButtonX, this.retryButtonTargetX, forward, 1)) {
         this.retryButtonX = scaledOffset(this.retryButtonTargetX, forward, 1);
      }

      if(isPastTarget(this.leftCaptionX, this.leftCaptionTargetX, forward, -1)) {
         this.leftCaptionX = scaledOffset(this.leftCaptionTargetX, forward, -1);
      }

      if(isPastTarget(this.rightCaptionX, this.rightCaptionTargetX, forward, 1)) {
         this.rightCaptionX = scaledOffset(this.rightCaptionTargetX, forward, 1);
      }

      if(isPastTarget(this.gameOverSharkX, screenWidth / 2, forward, -1)) {
         this.gameOverSharkX = scaledOffset(screenWidth / 2, forward, -1);
      }

      if(isPastTarget(this.gameOverTitleX, screenWidth / 2, forward, 1)) {
         this.gameOverTitleX = scaledOffset(screenWidth / 2, forward, 1);
      }

      if(transitionDone) {
         this.inputReady = true;
      }

      if(closing && transitionDone) {
         this.inputReady = true;
         if(this.retryChosen) {
            this.onConfirm();
         } else {
            this.onCancel();
         }
      }

   }

   // Game over, right button (word 91 "Retry"): a new round.
   public void onConfirm() {
      this.startNewGame();
   }

   // Game over, left button (word 90 "Menu"): back to the main menu.
   public void onCancel() {
      this.openMainMenu();
   }

   /**
    * Pausing sets MainEngine.debugMode except on the start-up screens 0, 10, 99, 1 and 668, so
    * paintContent shows word 88 and the next key or tap only clears it. SoundManager.waitForAll is
    * called in every case.
    */
   @Override
   public void onPause() {
      if(MainEngine.menuState.screenState != 0 && MainEngine.menuState.screenState != 10 && MainEngine.menuState.screenState != 99 && MainEngine.menuState.screenState != 1 && MainEngine.menuState.screenState != 668) {
         MainEngine.debugMode = true;
      }

      SoundManager.waitForAll();
   }

   /**
    * After setErrorMessage has run, resuming calls the engine's onDestroyed, ignoring any failure.
    */
   @Override
   public void onResume() {
      if(useSoundService) {
         try {
            MainEngine.mainEngine.onDestroyed(true);
         } catch (Exception ignored) {
         }
      }

   }

   /**
    * Looks up the URL for the current language; hasSave records whether it is non-empty.
    */
   public void loadServerUrl() {
      String urlKey = this.getLocaleUrlKey();
      this.saveName = MainEngine.lookupString(urlKey);
      if(this.saveName != null && !this.saveName.equals("")) {
         hasSave = true;
      } else {
         hasSave = false;
      }
   }

   /**
    * Builds the setting key from a fixed prefix and the locale tag of the chosen language: ids 1
    * to 4 give fr-FR, de-DE, it-IT and es-ES, and every other id, 5 included, gives en-GB.
    */
   public String getLocaleUrlKey() {
      String key;
      switch(Assets.languageIds[this.languageIndex]) {
      case 1:
         key = "C2M-URL-" + "fr-FR";
         break;
      case 2:
         key = "C2M-URL-" + "de-DE";
         break;
      case 3:
         key = "C2M-URL-" + "it-IT";
         break;
      case 4:
         key = "C2M-URL-" + "es-ES";
         break;
      default:
         key = "C2M-URL-" + "en-GB";
      }

      return key;
   }

   /**
    * The margin above the title logo: a fifth of its height.
    */
   public int getTitleGap() {
      return Assets.titleImages[0].getHeight() / 5;
   }

   public int getScreenWidth() {
      return MainEngine.getScreenWidth();
   }

   public int subtitleStartX() {
      return menuSpacing;
   }

   public int getMenuOffsetY() {
      return menuSpacing;
   }

   // the lower edge of whichever logo reaches further down
   public int getMenuTop() {
      // Example: a 40-high title logo ends at 8 + 48 = 56; a 50-high menu logo in touch mode with
      // a 10-pixel margin ends at 10 + 60 = 70, so 70 is returned.
      int titleLogoBottom = Assets.titleImages[0] != null?this.getTitleGap() + Assets.titleImages[0].getHeight() * 6 / 5:0;
      int menuLogoBottom = !SoundManager.keypadMode?this.getMenuOffsetY() + Assets.logoMenuBlueImage.getHeight() * 6 / 5:0;
      return titleLogoBottom > menuLogoBottom?titleLogoBottom:menuLogoBottom;
   }

   /**
    * Top of a screen's content below its header: getMenuTop plus 6/5 of the header height measured
    * in loadMenuImages.
    */
   public int getMenuBottom() {
      return this.getMenuTop() + this.headerHeight * 6 / 5;
   }

   /**
    * Loads the three-piece plain and focused button skins that the labels are built from.
    */
   public void loadSoftButtonImages() {
      Assets.softButtons = new SpriteImage[3];
      Assets.softButtons[0] = BitmapUtils.loadImage("/intro/softbuttons/" + "button_left.png");
      Assets.softButtons[1] = BitmapUtils.loadImage("/intro/softbuttons/" + "button_center.png");
      Assets.softButtons[2] = BitmapUtils.loadImage("/intro/softbuttons/" + "button_right.png");
      Assets.softButtonsFocused = new SpriteImage[3];
      Assets.softButtonsFocused[0] = BitmapUtils.loadImage("/intro/softbuttons/" + "button_left_f.png");
      Assets.softButtonsFocused[1] = BitmapUtils.loadImage("/intro/softbuttons/" + "button_center_f.png");
      Assets.softButtonsFocused[2] = BitmapUtils.loadImage("/intro/softbuttons/" + "button_right_f.png");
   }

    /**
     * Builds the softkey labels in Assets.softkeyImages, indices 0 to 9 as named by
     * getButtonAction and getButtonHint, with the focused skin and normal font, and the on-screen
     * buttons with the plain skin and large font. Needs the skins from loadSoftButtonImages and
     * buyLabel from loadTexts.
     */
    public void loadButtons() {
        Assets.softkeyImages = new TiledLabel[10];
        Assets.softkeyImages[0] = new TiledLabel(MainEngine.getWord(75), MainEngine.font, Assets.softButtonsFocused);
        Assets.softkeyImages[1] = new TiledLabel(MainEngine.getWord(76), MainEngine.font, Assets.softButtonsFocused);
        Assets.softkeyImages[2] = new TiledLabel(MainEngine.getWord(77), MainEngine.font, Assets.softButtonsFocused);
        Assets.softkeyImages[3] = new TiledLabel(MainEngine.getWord(78), MainEngine.font, Assets.softButtonsFocused);
        Assets.softkeyImages[4] = new TiledLabel(MainEngine.getWord(79), MainEngine.font, Assets.softButtonsFocused);
        Assets.softkeyImages[5] = new TiledLabel(MainEngine.getWord(74), MainEngine.font, Assets.softButtonsFocused, MainEngine.getScreenWidth() >> 1);
        Assets.softkeyImages[6] = new TiledLabel(buyLabel, MainEngine.font, Assets.softButtonsFocused, MainEngine.getScreenWidth() >> 1);
        Assets.softkeyImages[7] = new TiledLabel(MainEngine.getWord(82), MainEngine.font, Assets.softButtonsFocused);
        Assets.softkeyImages[8] = new TiledLabel(MainEngine.getWord(66), MainEngine.font, Assets.softButtonsFocused, MainEngine.getScreenWidth() >> 1);
        Assets.softkeyImages[9] = new TiledLabel(MainEngine.getWord(72), MainEngine.font, Assets.softButtonsFocused);
        softkeyIconHeight = Assets.softkeyImages[0].getHeight();
        Assets.helpButton = new TiledLabel(MainEngine.getWord(72), MainEngine.largeFont, Assets.softButtons);
        Assets.backArrow = new TiledLabel(MainEngine.getWord(77), MainEngine.largeFont, Assets.softButtons);
        Assets.playButton = new TiledLabel(MainEngine.getWord(67), MainEngine.largeFont, Assets.softButtons);
        Assets.acceptLabel = new TiledLabel(MainEngine.getWord(86), MainEngine.largeFont, Assets.softButtons);
        Assets.declineLabel = new TiledLabel(MainEngine.getWord(87), MainEngine.largeFont, Assets.softButtons);
        Assets.previousButton = new TiledLabel(MainEngine.getWord(78), MainEngine.largeFont, Assets.softButtons);
        Assets.backArrow = new TiledLabel(MainEngine.getWord(77), MainEngine.largeFont, Assets.softButtons);
        Assets.nextButton = new TiledLabel(MainEngine.getWord(79), MainEngine.largeFont, Assets.softButtons);
        Assets.pauseLabel = new TiledLabel(MainEngine.getWord(82), MainEngine.largeFont, Assets.softButtons);
        Assets.exitButton = new TiledLabel(MainEngine.getWord(74), MainEngine.largeFont, Assets.softButtons);
        Assets.continueLabel = new TiledLabel(buyLabel, MainEngine.largeFont, Assets.softButtons);
    }

    /**
     * Places the yes and no images for state 669: at the bottom corners in keypad mode, otherwise
     * at three quarters height with equal gaps. Example, width 240 with two 60-wide images: gap
     * 30, centres at 60 and 180. Each starts a screen width off its side, and the text is word 89.
     */
    public void layoutButtons() {
        int screenWidth = MainEngine.getScreenWidth();
        int screenHeight = MainEngine.getScreenHeight();
        centerX = screenWidth / 2;
        headerY = screenHeight / 5;
        if (SoundManager.keypadMode) {
            yesCenterX = Assets.yesButton.getWidth() >> 1;
            noCenterX = screenWidth - (Assets.noButton.getWidth() >> 1);
            yesY = screenHeight - Assets.yesButton.getHeight();
            noY = screenHeight - Assets.noButton.getHeight();
        } else {
            yesY = screenHeight * 3 / 4;
            noY = yesY;
            int gap = MainEngine.getScreenWidth() - Assets.yesButton.getWidth() - Assets.noButton.getWidth() >> 2;
            yesCenterX = (Assets.yesButton.getWidth() >> 1) + gap;
            noCenterX = gap * 3 + Assets.yesButton.getWidth() + (Assets.noButton.getWidth() >> 1);
        }
        yesStartX = yesCenterX - screenWidth;
        noStartX = noCenterX + screenWidth;
        centerStartX = centerX - screenWidth;
        hintLines = wrapText(MainEngine.getWord(89), screenWidth / 2);
    }

    /**
     * Opens state 669 with its buttons laid out; checkAutoAdvance requests exit 4 seconds after
     * this.
     */
    public void showExitConfirm() {
        System.out.println("exitConfirmMenu()");
        layoutButtons();
        lastTime = System.currentTimeMillis();
        nextScreen = 22;
        screenState = 669;
    }

    /**
     * Requests exit once more than 4 seconds have passed since lastTime, on states 669 and 670.
     */
    public void checkAutoAdvance() {
        long elapsed = System.currentTimeMillis() - lastTime;
        if (elapsed > 4000L) {
            MainEngine.exitRequested = true;
        }
    }

    /**
     * Places the two buttons of state 670 at the bottom corners with margins of a tenth of their
     * size, and restarts the 4-second clock.
     */
    public void computePositions() {
        lastTime = System.currentTimeMillis();
        int screenHeight = MainEngine.getScreenHeight();
        rightButtonX = MainEngine.getScreenWidth() - Assets.exitButton.getWidth() - Assets.exitButton.getWidth() / 10;
        rightButtonY = screenHeight - Assets.exitButton.getHeight() - Assets.exitButton.getHeight() / 10;
        leftButtonX = Assets.exitButton.getWidth() / 10;
        leftButtonY = screenHeight - Assets.continueLabel.getHeight() - Assets.continueLabel.getHeight() / 10;
    }

    /**
     * Opens state 670, where checkAutoAdvance requests exit after 4 seconds unless a button is
     * used first.
     */
    public void openBuyMore() {
        System.out.println("gotoExitBuyMore()");
        computePositions();
        nextScreen = 23;
        screenState = 670;
        SoundManager.waitForAll();
    }

    /**
     * Returns to the splash state 40 with its logo loaded.
     */
    public void resetAndLoadLogo() {
        screenState = 40;
        loadLogoImage();
    }

    public void loadLogoImage() {
        if (Assets.splashLogo == null) {
            Assets.splashLogo = BitmapUtils.loadImage("/loadonce/c2mlogo.png");
        }
    }

    /**
     * Starts the 3-second clock on the first call; after that it moves to the intro animation of
     * state 10, sets its start positions and frees the logo.
     */
    public void updateSplash() {
        if (splashStartTime == 0L) {
            splashStartTime = System.currentTimeMillis();
        }
        long elapsed = System.currentTimeMillis() - splashStartTime;
        if (elapsed > 3000L && splashStartTime != 0L) {
            screenState = 10;
            initPositions();
            nextScreen = 0;
            Assets.splashLogo = null;
        }
    }

    /**
     * Slides the text of state 671 in while nextScreen is 25 and off to the right otherwise. When
     * it arrives input is enabled, and when it has left with nextScreen 23 the screen of state 670
     * opens.
     */
    public void updateScrollText() {
        boolean reverse;
        if (nextScreen == 25) {
            reverse = true;
        } else {
            reverse = false;
        }
        int screenWidth = MainEngine.getScreenWidth();
        scrollTextX += scrollOffset(scrollTextX, screenWidth / 2, reverse, 1);
        boolean reached = isPastTarget(scrollTextX, screenWidth / 2, reverse, 1);
        if (reached) {
            scrollTextX = scaledOffset(screenWidth / 2, reverse, 1);
        }
        if (reached) {
            inputReady = true;
            if (nextScreen != 25 && nextScreen == 23) {
                openBuyMore();
            }
        }
    }

    /**
     * Prepares the text of state 671, word 61 with a URL or 65 without, wrapped to 3/5 of the
     * width, centred vertically and started one width to the right.
     */
    public void initScrollText() {
        lastTime = System.currentTimeMillis();
        String text = hasSave ? MainEngine.getWord(61) : MainEngine.getWord(65);
        int screenWidth = MainEngine.getScreenWidth();
        int screenHeight = MainEngine.getScreenHeight();
        scrollTextX = screenWidth / 2 + screenWidth;
        scrollLines = wrapText(text, screenWidth * 3 / 5);
        scrollTextY = screenHeight - scrollLines.length * MainEngine.font.getHeight() >> 1;
    }

    /**
     * Opens state 671 with its text sliding in.
     */
    public void showScrollText() {
        initScrollText();
        nextScreen = 25;
        screenState = 671;
    }

    /**
     * Shifts the statistics confirm text 70 pixels right and 25 up; applyLanguage calls this only
     * for language id 5.
     */
    public void setOffsets() {
        confirmTextShiftX = 70;
        confirmTextShiftY = -25;
    }

    /**
     * Draws the current help page: the logo, the page's art and text, and the previous, back and
     * next buttons. Each page's art is animated from frameIndex, and only the loading backdrop is
     * drawn during the one loading frame.
     */
    public void drawHelpPage(Painter g) {
        if (SoundManager.showLoadingFrame && loadingFrameShown) {
            drawBackdrop(g);
        } else {
            int yBump;
            if (blinkCounter % 2 == 0) {
                yBump = 1;
            } else {
                yBump = 0;
            }
            g.drawImage(Assets.titleImages[frameIndex % 2], logoX + yBump, logoY, 24);
            if (!SoundManager.keypadMode) {
            }
            int line;
            switch(helpPage) {
                case 1:
                    // Opening animation: frames 0 to 7 over the first 8 of every 30 frames, then
                    // the last frame held.
                    if (frameIndex % 30 < 8) {
                        g.drawImage(openingFrames[frameIndex % 30], yBump + openingX, openingY, 0x3);
                    } else {
                        g.drawImage(openingFrames[8], yBump + openingX, openingY, 3);
                    }

                    for(line = 0; line < helpPage1Lines.length; ++line) {
                        MainEngine.font.drawText(g, helpPage1Lines[line], this.helpPageTextX, lineHeight * line + this.helpPageTextY, 0x11);
                    }
                    break;
                case 2:
                    g.drawImage(Assets.shipBigFrames[frameIndex % 2], shipX, shipY, 0x11);
                    g.drawImage(blownLeftFrames[frameIndex % 2], yBump + blownX, leftX, 0x11);
                    g.drawImage(Assets.smokeFrames[frameIndex % 12], smokeX, smokeY, 40);

                    for(line = 0; line < helpPage2Lines.length; ++line) {
                        MainEngine.font.drawText(g, helpPage2Lines[line], this.helpPageTextX, lineHeight * line + this.helpPageTextY, 0x11);
                    }
                    break;
                case 3:
                    if (frameIndex % 2 == 0) {
                        g.drawImage(Assets.cloudWhiteTop, cloudsX, whiteCloudY, 17);
                        g.drawImage(Assets.cloudRainTop, cloudsX, rainCloudY, 17);
                    } else {
                        g.drawImage(Assets.cloudWhiteBottom, cloudsX, whiteCloudY, 17);
                        g.drawImage(Assets.cloudRainBottom, cloudsX, rainCloudY, 17);
                    }

                    g.drawImage(Assets.helicopterFrames[frameIndex % 4], helicopterX + yBump, helicopterY, 17);
                    // The UFO beam shows only on screens wider than 176: it grows through frames 0
                    // to 10, holds frame 11, shrinks back from 10 to 0 over positions 22 to 32,
                    // and is off for the rest of each 50-frame cycle.
                    if (MainEngine.getScreenWidth() > 176) {
                        if (frameIndex % 50 < 11) {
                            g.drawImage(Assets.ufoBeamFrames[frameIndex % 50], ufoX + yBump, ufoBeamY, 17);
                        } else if (frameIndex % 50 >= 11 && frameIndex % 50 <= 21) {
                            g.drawImage(Assets.ufoBeamFrames[11], ufoX + yBump, ufoBeamY, 17);
                        } else if (frameIndex % 50 >= 22 && frameIndex % 50 <= 32) {
                            g.drawImage(Assets.ufoBeamFrames[32 - frameIndex % 50], ufoX + yBump, ufoBeamY, 17);
                        }
                    }

                    g.drawImage(Assets.ufoFrames[frameIndex % 8], yBump + ufoX, ufoY, 17);

                    for(line = 0; line < helpPage3Lines.length; ++line) {
                        MainEngine.font.drawText(g, helpPage3Lines[line], this.helpPageTextX, lineHeight * line + this.helpPageTextY, 0x11);
                    }
                    break;
                case 4:
                    // In each 20-frame cycle the fish shows its four frames two ticks each for 8
                    // frames, holds frame 3 for 2, then alternates the puffed frames for 10.
                    if (frameIndex % 20 < 8) {
                        g.drawImage(Assets.fishFrames[frameIndex / 2 % 4], fishX, fishY, 17);
                    } else if (frameIndex % 20 < 10) {
                        g.drawImage(Assets.fishFrames[3], fishX, fishY, 17);
                    } else {
                        g.drawImage(Assets.fishPuffedFrames[frameIndex % 2], fishX, fishY, 17);
                    }

                    g.drawImage(Assets.storkFrames[frameIndex % 8], storkX + frameIndex % 2, storkY, 0x11);

                    for(line = 0; line < helpPage4Lines.length; ++line) {
                        MainEngine.font.drawText(g, helpPage4Lines[line], this.helpPageTextX, lineHeight * line + this.helpPageTextY, 0x11);
                    }
                    break;
                case 5:
                    g.drawImage(Assets.lifeIcon3, lifeIconsX, midY, 17);
                    // A new random spot every 10 frames; the icon shows during the first 5 of
                    // every 20.
                    if (frameIndex % 10 == 0) {
                        lifeIconSpot = Math.abs(random.nextInt()) % 3;
                    }

                    if (frameIndex % 20 < 5) {
                        g.drawImage(Assets.lifeIcon4, lifeIconSpots[lifeIconSpot][0], lifeIconSpots[lifeIconSpot][1], 17);
                    }

                    for(line = 0; line < helpPage5Lines.length; ++line) {
                        MainEngine.font.drawText(g, helpPage5Lines[line], this.helpPageTextX, lineHeight * line + this.helpPageTextY, 0x11);
                    }
                    break;
                case 6:
                    for(line = 0; line < helpPage6Lines.length; ++line) {
                        MainEngine.font.drawText(g, helpPage6Lines[line], this.helpPageTextX, lineHeight * line + this.helpPageTextY, 17);
                    }
                    break;
                case 7:
                    for(line = 0; line < helpPage7Lines.length; ++line) {
                        MainEngine.font.drawText(g, helpPage7Lines[line], this.helpPageTextX, lineHeight * line + this.helpPageTextY, 0x11);
                    }
            }

            // Previous, back and next are regions 50, 51 and 52; previous is hidden on page 1 and
            // next on page 7.
            if (helpPage > 1) {
                HitRegions.drawSprite(g, Assets.previousButton, prevButtonX, prevButtonY, 0x14, 50, 0);
            }

            HitRegions.drawSprite(g, Assets.backArrow, backButtonX, backButtonY, 0x14, 51, 0);
            if (helpPage < 7) {
                HitRegions.drawSprite(g, Assets.nextButton, nextButtonX, nextButtonY, 0x14, 52, 0);
            }

        }
    }

    /**
     * Loads the menu art each time the screen is shown.
     */
    @Override
    public void onShow() {
        loadMenuImages();
    }

    /**
     * Draws statistics: the two tabs, the score rows, the heading, the death counts, the all-time
     * and per-game toggles, and the reset area in its current step, all offset by the two slide
     * groups.
     */
    public void drawStatistics(Painter g) {
        if (SoundManager.showLoadingFrame && loadingFrameShown) {
            drawBackdrop(g);
        } else {
            // The selected tab is plain art; the other is a hit region (23 easy, 24 normal),
            // hidden while it is held down.
            if (easyTabSelected) {
                g.drawImage(Assets.easySelected, easyTabX - leftGroupSlideX, easyTabY, 0x18);
                if (!normalTabPressed) {
                    SpriteImage tabButton = Assets.normalUnselected;
                    int tabX = this.normalTabX;
                    HitRegions.drawImage(g, tabButton, rightGroupSlideX + tabX, normalTabY, 0x14, 24, 0);
                }
            } else {
                g.drawImage(Assets.normalSelected, this.normalTabX + rightGroupSlideX, normalTabY, 20);
                if (!easyTabPressed) {
                    HitRegions.drawImage(g, Assets.easyUnselected, easyTabX - leftGroupSlideX, easyTabY, 24, 23, 0);
                }
            }

            // Unless statsRowsTakeTurns is off, the rows take turns being shown as time passes
            int textPhase = (int) (System.currentTimeMillis() / 1500L % 3L);
            // textPhase counts 0, 1, 2 in 1.5-second steps, so each row shows for 1.5 of every 4.5
            // seconds.
            if (textPhase == 0 || !statsRowsTakeTurns) {
                MainEngine.font.drawText(g, bestScoreLabel, this.bestRowX - leftGroupSlideX, bestRowY, 0x14);
                MainEngine.font.drawText(g, bestScoreText, rightGroupSlideX + bestValueX, bestRowY, 0x14);
            }

            if (textPhase == 1 || !statsRowsTakeTurns) {
                MainEngine.font.drawText(g, lastScoreLabel, this.lastRowX - leftGroupSlideX, lastRowY, 0x14);
                MainEngine.font.drawText(g, lastScoreText, rightGroupSlideX + lastValueX, lastRowY, 0x14);
            }

            if (textPhase == 2 || !statsRowsTakeTurns) {
                MainEngine.font.drawText(g, averageScoreLabel, this.averageRowX - leftGroupSlideX, averageRowY, 0x14);
                MainEngine.font.drawText(g, averageScoreText, rightGroupSlideX + averageValueX, averageRowY, 0x14);
            }

            MainEngine.font.drawText(g, lostHeadingParts[(int) (System.currentTimeMillis() / 1700L) % lostHeadingParts.length], rightGroupSlideX + this.lostHeadingX, this.lostHeadingY, 6);
            int iconPhase = (int) (System.currentTimeMillis() / 1500L % 5L);
            int frame;
            if (iconPhase == 0 || !statsRowsTakeTurns) {
                frame = frameIndex % 2;
                g.drawImage(Assets.sharkIcons[frame], sharkIconX + rightGroupSlideX, sharkIconY, 17);
                MainEngine.font.drawText(g, sharkCountText, rightGroupSlideX + sharkCountX, sharkCountY, 17);
            }

            if (iconPhase == 1 || !statsRowsTakeTurns) {
                frame = frameIndex % 2;
                g.drawImage(Assets.heliIcons[frame], heliIconX + rightGroupSlideX, heliIconY, 17);
                MainEngine.font.drawText(g, heliCountText, rightGroupSlideX + heliCountX, heliCountY, 17);
            }

            if (iconPhase == 2 || !statsRowsTakeTurns) {
                frame = frameIndex % 3;
                g.drawImage(Assets.waterIcons[frame], waterIconX + rightGroupSlideX, waterIconY, 17);
                MainEngine.font.drawText(g, waterCountText, rightGroupSlideX + waterCountX, waterCountY, 17);
            }

            if (iconPhase == 3 || !statsRowsTakeTurns) {
                frame = frameIndex % 8;
                g.drawImage(Assets.ufoIcons[frame], ufoIconX + rightGroupSlideX, ufoIconY, 17);
                MainEngine.font.drawText(g, ufoCountText, rightGroupSlideX + ufoCountX, ufoCountY, 17);
            }

            if (iconPhase == 4 || !statsRowsTakeTurns) {
                frame = frameIndex % 4;
                g.drawImage(Assets.cloudIcons[frame], cloudIconX + rightGroupSlideX, cloudIconY, 17);
                MainEngine.font.drawText(g, cloudCountText, rightGroupSlideX + cloudCountX, cloudCountY, 17);
            }

            int jitter = frameIndex % 2;
            g.drawImage(Assets.titleImages[frameIndex % 2], logoTargetX + rightGroupSlideX - jitter, logoY, 0x18);
            if (!SoundManager.keypadMode) {
            }

            g.drawImage(Assets.statsHeader, jitter + (statsHeaderX - leftGroupSlideX), statsHeaderY, 17);
            g.drawImage(Assets.dividerBottom, statsDividerBottomX + rightGroupSlideX, dividerBottomY, 17);
            SpriteImage button;
            int buttonX;
            if (Assets.perGameStats) {
                button = Assets.atImage;
                buttonX = this.allTimeButtonX;
                HitRegions.drawImage(g, button, rightGroupSlideX + buttonX, allTimeButtonY, 3, 25, 0);
                g.drawImage(Assets.pgSelImage, this.perGameButtonX + rightGroupSlideX, perGameButtonY, 3);
            } else {
                g.drawImage(Assets.atSelImage, this.allTimeButtonX + rightGroupSlideX, allTimeButtonY, 3);
                button = Assets.pgImage;
                buttonX = this.perGameButtonX;
                HitRegions.drawImage(g, button, rightGroupSlideX + buttonX, perGameButtonY, 3, 26, 0);
            }

            g.drawImage(Assets.dividerTop, statsDividerTopX - leftGroupSlideX, dividerTopY, 17);
            if (resetMenuOpen) {
                if (!resetAllChosen && !resetBestChosen) {
                    if (!allStatsPressed && !resetPressed) {
                        HitRegions.drawImage(g, Assets.asImage, allStatsButtonX - leftGroupSlideX, allStatsButtonY, 20, 30, 0);
                    }

                    if (!bestOnlyPressed && !resetPressed) {
                        button = Assets.hsOnly;
                        buttonX = this.bestOnlyButtonX;
                        HitRegions.drawImage(g, button, rightGroupSlideX + buttonX, bestOnlyButtonY, 24, 31, 0);
                    }
                } else if (!allStatsPressed && !bestOnlyPressed && !resetPressed) {
                    MainEngine.font.drawText(g, confirmText, rightGroupSlideX + confirmTextX + confirmTextShiftX, confirmTextShiftY + this.confirmTextY, 0x11);
                    HitRegions.drawImage(g, Assets.yesButton, bottomLeftX - leftGroupSlideX, bottomRowY, 17, 28, 0);
                    button = Assets.noButton;
                    buttonX = this.bottomRightX;
                    HitRegions.drawImage(g, button, rightGroupSlideX + buttonX, bottomRightY, 17, 29, 0);
                }
            } else {
                button = Assets.resetImage;
                buttonX = this.resetButtonX;
                HitRegions.drawImage(g, button, rightGroupSlideX + buttonX, resetButtonY, 17, 27, 0);
            }

            if (SoundManager.keypadMode) {
                if (resetMenuOpen && !resetAllChosen && !resetBestChosen) {
                    if (inputReady) {
                        g.drawImage(Assets.cursorImage, cursorLayouts[5][Assets.menuSelection][0], cursorLayouts[5][Assets.menuSelection][1], 0);
                    }
                } else if (!resetMenuOpen && !resetAllChosen && !resetBestChosen) {
                    if (inputReady) {
                        g.drawImage(Assets.cursorImage, cursorLayouts[4][Assets.menuSelection][0], cursorLayouts[4][Assets.menuSelection][1], 0);
                    }
                } else if (resetMenuOpen && (resetAllChosen || resetBestChosen)) {
                    if (inputReady) {
                        g.drawImage(Assets.cursorImage, cursorLayouts[6][Assets.menuSelection][0], cursorLayouts[6][Assets.menuSelection][1], 0);
                    }
                }
            }

            HitRegions.drawSprite(g, Assets.backArrow, backButtonX, backButtonY, 0x14, 51, 0);
        }
    }

    @Override
    public void onHide() {
        releaseMenuImages();
    }

    public void drawOptions(Painter g) {
        if (SoundManager.showLoadingFrame && loadingFrameShown) {
            drawBackdrop(g);
        } else {
            int yBump = blinkCounter % 2;
            HitRegions.drawSprite(g, Assets.backArrow, backButtonX, backButtonY, 0x14, 0x33, 0);
            g.drawImage(Assets.titleImages[frameIndex % 2], logoX - yBump, logoY, 0x18);
            if (!SoundManager.keypadMode) {
            }

            g.drawImage(Assets.optionsHeaderFrames[frameIndex % 2], optionsHeaderX - yBump, optionsHeaderY, 0x11);
            g.drawImage(Assets.dividerBottom, optionsDividerBottomX, dividerBottomY, 0x11);
            MainEngine.font.drawText(g, musicLabel, musicLabelX, titleY, 0x11);
            HitRegions.drawImage(g, Assets.musicOffIcon, musicOffX, musicOffY, 0x3, 16, 0);
            HitRegions.drawImage(g, Assets.musicOptionFrames[frameIndex % 4], musicOnX, musicOnY, 0x3, 15, 0);
            int markerX = musicOffX;
            if (Assets.audioSwitch) {
                markerX = musicOnX;
            }

            g.drawImage(Assets.cursorBig1, markerX, musicOnY, 3);
            HitRegions.drawImage(g, Assets.oneImage, tuneOneX, tuneOneY, 0x3, 17, 0);
            HitRegions.drawImage(g, Assets.twoImage, tuneTwoX, headerY, 0x3, 18, 0);
            if (Assets.tuneIndex == 0) {
                g.drawImage(Assets.cursorSmall1, tuneOneX, tuneOneY, 3);
            } else {
                g.drawImage(Assets.cursorSmall1, tuneTwoX, headerY, 3);
            }

            g.drawImage(Assets.dividerTop, optionsDividerTopX, dividerTopY, 0x11);
            MainEngine.font.drawText(g, difficultyLabel, difficultyLabelX, difficultyLabelY, 0x11);
            SpriteImage easyIcon = Assets.easyImage;
            SpriteImage normalIcon = Assets.normalImage;
            SpriteImage askEachIcon = Assets.askEachImage;
            if (Assets.askDifficulty) {
                askEachIcon = Assets.askEachSelImage;
            } else if (GameData.easyMode) {
                easyIcon = Assets.easySelImage;
            } else {
                normalIcon = Assets.normalSelImage;
            }

            HitRegions.drawImage(g, easyIcon, easyOptionX, difficultyOptionsY, 0x3, 19, 0);
            HitRegions.drawImage(g, normalIcon, normalOptionX, difficultyOptionsY, 0x3, 20, 0);
            HitRegions.drawImage(g, askEachIcon, askEachOptionX, difficultyOptionsY, 0x3, 21, 0);
            g.drawImage(Assets.dividerBottom, optionsFooterDividerX, dividerBarY, 17);
            if (SoundManager.keypadMode && inputReady) {
                g.drawImage(Assets.cursorImage, cursorLayouts[7][Assets.menuSelection][0], cursorLayouts[7][Assets.menuSelection][1], 0);
            }

        }
    }

    public void advanceFrames() {
        blinkCounter = blinkCounter < 2000 ? blinkCounter + 1 : 0;
        frameIndex = frameIndex < 2000 ? frameIndex + 1 : 0;
    }

   public void drawAbout(Painter painter) {
      if (this.scrollable) {
         if (this.aboutScrollY < 0) {
            this.upArrowAnim.draw(painter, this.scrollBarX - this.aboutSlideX, this.scrollBarTop, 17);
         }

         if (this.aboutScrollY > this.scrollMin) {
            this.downArrowAnim.draw(painter, this.scrollBarX - this.aboutSlideX, this.scrollBarBottom, 17);
         }

         if (!SoundManager.keypadMode) {
            HitRegions.addAlignedRegion(this.scrollBarX - this.aboutSlideX, this.scrollBarTop, this.upArrowAnim.getFrameWidth(0), this.upArrowAnim.getFrameHeight(0), 17, 14, 0);
            HitRegions.addAlignedRegion(this.scrollBarX - this.aboutSlideX, this.scrollBarBottom, this.downArrowAnim.getFrameWidth(0), this.downArrowAnim.getFrameHeight(0), 17, 13, 0);
         }
      }

      int blinkOffset = 0;
      if (this.blinkCounter % 2 == 0) {
         blinkOffset = 1;
      }

      painter.drawImage(Assets.titleImages[this.frameIndex % 2], this.logoTargetX + blinkOffset + this.aboutSlideX, this.logoY, 24);
      if (!SoundManager.keypadMode) {
      }

      painter.drawImage(Assets.aboutHeaderImage, this.aboutHeaderX - this.aboutSlideX, this.aboutHeaderY - blinkOffset, 17);
      if (this.scrollable) {
         // keep the scrolling list below the arrow
         painter.clipRect(0, this.scrollBarTop + this.upArrowFrames[0].getHeight(), MainEngine.getScreenWidth(), this.aboutViewHeight);
      }

      for (int index = 0; index < this.aboutLines.length; index++) {
         if (index != 6 && index != 8 && index != 12 && index != 18) {
            MainEngine.font.drawText(painter, this.aboutLines[index], this.aboutTextX + this.aboutSlideX, this.aboutTextY + this.aboutScrollY + MainEngine.font.getHeight() * index, 20);
         } else {
            MainEngine.largeFont.drawText(painter, this.aboutLines[index], this.aboutTextX + this.aboutSlideX, this.aboutTextY + this.aboutScrollY + MainEngine.largeFont.getHeight() * index, 20);
         }
      }

      painter.drawImage(Assets.helpFooter, this.scrollBarX + this.aboutSlideX, this.aboutFooterY + this.aboutScrollY, 17);
      painter.clipRect(0, 0, MainEngine.getScreenWidth(), MainEngine.getScreenHeight());
      HitRegions.drawSprite(painter, Assets.backArrow, this.backButtonX, this.backButtonY, 20, 51, 0);
   }

   public void updateState() {
      this.setBackgroundTarget(this.screenState);
      this.refreshSoundState();
      switch (this.screenState) {
         case 1:
            this.moveLabels();
            break;
         case 2:
            this.updateMainMenu();
            break;
         case 4:
            this.updateHelpPage();
            break;
         case 5:
            this.updateStatistics();
            break;
         case 7:
            this.updateOptions();
            break;
         case 10:
            this.updateRise();
            break;
         case 40:
            this.updateSplash();
            break;
         case 71:
            this.updateAbout();
            break;
         case 99:
            this.applyLanguage();
            break;
         case 665:
            this.updateSecondPage();
            break;
         case 667:
            this.updateFade();
            break;
         case 668:
            this.updateSoundPrompt();
            break;
         case 669:
            this.checkAutoAdvance();
            break;
         case 670:
            this.checkAutoAdvance();
            break;
         case 671:
            this.updateScrollText();
            break;
         case 999:
            this.updateGameOver();
            break;
         case 1000:
            this.updateDifficultyDialog();
      }

      this.updateSoftkeys(this.screenState);
   }

   public void drawDifficultyDialog(Painter painter) {
      int blinkOffset = 1;
      int bounceOffset;
      if (this.blinkCounter % 2 == 0) {
         blinkOffset = 0;
         bounceOffset = 0;
      } else {
         bounceOffset = 1;
      }

      painter.drawImage(Assets.titleImages[this.frameIndex % 2], this.logoTargetX - blinkOffset + this.dialogTitleSlideX, this.logoY, 24);
      if (!SoundManager.keypadMode) {
      }

      painter.drawImage(this.difficultyFrames[this.frameIndex % 2], this.dlgTitleX + bounceOffset - this.dialogTitleSlideX, this.dlgTitleY, 17);
      if (!this.easyPressed) {
         HitRegions.drawImage(painter, Assets.yesButton, this.easyButtonX + this.pageOffsetX + bounceOffset, this.itemsOffsetY, 20, 45, 0);
      }

      if (!this.normalPressed) {
         HitRegions.drawImage(painter, Assets.noButton, this.normalButtonX + this.pageOffsetX + bounceOffset, this.normalButtonY, 20, 46, 0);
      }

      if (Assets.askDifficulty) {
         HitRegions.drawImage(painter, Assets.difficultyAsk1, this.askEachX, this.askEachY, 17, 47, 0);
      } else {
         HitRegions.drawImage(painter, Assets.difficultyAsk2, this.askEachX, this.askEachY, 17, 47, 0);
      }

      this.easySkydiverAnim.draw(painter, this.easySkydiverX, this.easySkydiverY, 20);
      this.normalSkydiverAnim.draw(painter, this.normalSkydiverX + this.pageOffsetX, this.normalSkydiverY, 20);
      this.normalSkydiverAnim.draw(painter, this.normalSkydiverX + this.pageOffsetX + this.normalSkydiverAnim.getFrameWidth(0), this.normalSkydiverY, 20);
      this.normalSkydiverAnim.draw(painter, this.normalSkydiverX + this.pageOffsetX + (this.normalSkydiverAnim.getFrameWidth(0) << 1), this.normalSkydiverY, 20);
      if (SoundManager.keypadMode && this.inputReady) {
         painter.drawImage(Assets.cursorImage, cursorLayouts[3][Assets.menuSelection][0], cursorLayouts[3][Assets.menuSelection][1], 0);
      }

      HitRegions.drawSprite(painter, Assets.backArrow, this.backButtonX, this.backButtonY, 20, 51, 0);
   }

   public void initPositions() {
      int screenWidth = MainEngine.getScreenWidth();
      int screenHeight = MainEngine.getScreenHeight();
      this.spriteSpeed = 30;
      this.fdgX = screenWidth / 2;
      this.fdgY = -30;
      this.spriteX2 = screenWidth / 2;
      this.spriteY2 = screenHeight + 133;
   }

   public void drawGameOver(Painter painter) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      int blinkOffset = 0;
      if (this.blinkCounter % 2 == 0) {
         blinkOffset = 1;
      }

      for (int line = 0; line < this.gameOverTexts.length - 2; line++) {
         // the second text row is left free for the total count
         int row = line > 0 ? line + 1 : line;
         MainEngine.font.drawText(painter, this.gameOverTexts[line], this.gameOverTextX, this.menuTopY + row * MainEngine.font.getHeight(), 17);
      }

      MainEngine.largeFont.drawText(painter, "" + Assets.landingCount, this.gameOverTextX, this.menuTopY + MainEngine.font.getHeight(), 17);
      int score = GameData.lastScoreNormal;
      if (GameData.easyMode) {
         score = GameData.lastScoreEasy;
      }

      MainEngine.largeFont.drawText(painter, "" + score, this.gameOverTextX, this.menuTopY + MainEngine.font.getHeight() * 3, 17);
      painter.drawImage(this.gameOverTitleFrames[this.frameIndex / 3 % 2], this.gameOverTitleX + blinkOffset, this.titleY, 17);
      HitRegions.drawSprite(painter, Assets.gameOverMenuButton, this.menuButtonX + blinkOffset, this.footerY, 20, 49, 0);
      HitRegions.drawSprite(painter, Assets.retryButton, this.retryButtonX + blinkOffset, this.retryButtonY, 24, 48, 0);
      int bestRecord = SkydiverScene.previousBestEasy;
      if (!GameData.easyMode) {
         bestRecord = SkydiverScene.previousBestNormal;
      }

      noNewBest = score <= bestRecord;
      if (noNewBest) {
         painter.drawImage(this.yummyFrames[this.frameIndex % 2], this.leftCaptionX + blinkOffset, this.leftCaptionY, 20);
         painter.drawImage(this.feedMoreFrames[this.frameIndex % 2], this.rightCaptionX - blinkOffset, this.rightCaptionY, 24);
      } else {
         painter.drawImage(this.booHooFrames[this.frameIndex % 2], this.leftCaptionX + blinkOffset, this.leftCaptionY, 20);
         painter.drawImage(this.hungryFrames[this.frameIndex % 2], this.rightCaptionX - blinkOffset, this.rightCaptionY, 24);
      }

      if (noNewBest) {
         this.sharkSmileAnim.draw(painter, this.gameOverSharkX, this.gameOverSharkY, 17);
      } else {
         this.sharkCryAnim.draw(painter, this.gameOverSharkX, this.gameOverSharkY, 17);
      }

      painter.clipRect(0, 0, width, height);
   }

   public void updateRise() {
      int screenHeight = MainEngine.getScreenHeight();
      if (this.reachedTop) {
         if (this.fdgY <= -Assets.fdgImage.getHeight() / 2 && this.spriteY2 >= screenHeight + 133) {
            this.screenState = 99;
            return;
         }

         this.spriteSpeed += 4;
         if (this.fdgY > fdgRestY - 15) {
            this.fdgY--;
         } else {
            this.fdgY -= this.spriteSpeed;
         }

         if (this.spriteY2 < 288) {
            this.spriteY2++;
         } else {
            this.spriteY2 += this.spriteSpeed;
         }
      } else {
         if (this.fdgY + this.spriteSpeed < fdgRestY - 15) {
            this.fdgY += this.spriteSpeed;
         } else if (this.fdgY >= fdgRestY - 15) {
            if (this.fdgY + 1 < fdgRestY) {
               this.fdgY++;
            } else if (this.holdFrames < 20) {
               this.holdFrames++;
            } else {
               this.reachedTop = true;
               this.spriteSpeed = 5;
            }
         } else {
            this.fdgY = fdgRestY - 15;
         }

         if (this.spriteY2 - this.spriteSpeed > 288) {
            this.spriteY2 -= this.spriteSpeed;
         } else if (this.spriteY2 <= 288) {
            if (this.spriteY2 - 1 > 273) {
               this.spriteY2--;
            }
         } else {
            this.spriteY2 = 288;
         }
      }
   }

   public void applyLanguage() {
      if (Assets.languageCount <= 1) {
         this.languageChosen = true;
      }

      if (this.languageChosen) {
         switch (Assets.languageIds[this.languageIndex]) {
            case 0:
               Engine.loadBabble("language", "en-GB", -1);
               this.loadTexts();
               this.setLanguageEN();
               break;
            case 1:
               Engine.loadBabble("language", "fr-FR", -1);
               this.loadTexts();
               this.setLanguageFR();
               this.setLanguageFRB();
               break;
            case 2:
               Engine.loadBabble("language", "de-DE", -1);
               this.loadTexts();
               this.release();
               this.setLanguageDE();
               break;
            case 3:
               Engine.loadBabble("language", "it-IT", -1);
               this.loadTexts();
               this.setItalian();
               this.setTrackPath();
               break;
            case 4:
               Engine.loadBabble("language", "es-ES", -1);
               this.loadTexts();
               this.onCreate();
               this.useSpanResources();
               break;
            case 5:
               Engine.loadBabble("language", "pt-PT", -1);
               this.loadTexts();
               this.setOffsets();
               this.setLanguagePT();
         }

         this.loadButtons();
         this.layoutLoading();
         this.applyAudioSettings();
         this.computeLayout();
         this.languageChosen = false;
         this.loadSoftButtons();
         this.screenState = 668;
      }
   }

   public void drawLogo(Painter painter) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if (Assets.splashLogo == null) {
         Assets.splashLogo = BitmapUtils.loadImage("/loadonce/c2mlogo.png");
      }

      painter.drawImage(Assets.splashLogo, width / 2, height / 2, 3);
      if (hasNetwork) {
         HitRegions.drawSprite(painter, Assets.continueLabel, this.leftButtonX, this.leftButtonY, 20, 54, 0);
      }

      HitRegions.drawSprite(painter, Assets.exitButton, this.rightButtonX, this.rightButtonY, 20, 53, 0);
   }

   public void layoutLoading() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if (width > 240) {
         this.tipWrapWidth = width * 4 / 5;
      } else {
         this.tipWrapWidth = width * 5 / 8;
      }

      this.tipIndex = Math.abs(this.random.nextInt() % (this.tipTexts.length - 1));
      this.tipLines = this.wrapText(this.tipTexts[this.tipIndex], this.tipWrapWidth);
      this.cloudTopY = 295;
      this.cloudBottomY = 136;
      this.logoBigX = MainEngine.getScreenWidth() / 2;
      this.logoBigY = 0;
      this.introY = height * 3 >> 2;
      this.introTarget = this.logoBigY + Assets.logoBigImage.getHeight() + (height >> 1) >> 1;
   }

   public void drawSplashLogo(Painter painter) {
      int height = MainEngine.getScreenHeight();
      int width = MainEngine.getScreenWidth();
      int jitter = this.frameIndex % 2;
      if (Assets.splashLogo != null) {
         painter.drawImage(Assets.splashLogo, width / 2 + jitter, height / 2, 3);
      }
   }

   public void applyAudioSettings() {
      SoundManager.setSources(this.getSoundFiles(), this.getSoundEnabled());
      switch (Assets.requestedMode) {
         case 1:
            Assets.currentMode = 0;
            break;
         case 2:
            Assets.currentMode = 1;
            break;
         default:
            switch (Assets.currentMode) {
               case 1:
               case 31:
                  Assets.currentMode = 0;
                  return;
               case 2:
               case 32:
                  Assets.currentMode = 1;
            }
      }
   }

   public void drawScrollText(Painter painter) {
      for (int line = 0; line < this.scrollLines.length; line++) {
         MainEngine.font.drawText(painter, this.scrollLines[line], this.scrollTextX, this.scrollTextY + MainEngine.font.getHeight() * line, 17);
      }
   }

   public void tickIdle() {
      if (this.idleTimer < 80) {
         this.idleTimer++;
      } else {
         this.idleTimer = 0;
         this.loadingDone = true;
      }
   }

   public void moveLabels() {
      int height = MainEngine.getScreenHeight();
      if (this.loadingDone) {
         this.moveSpeed++;
      } else if (this.introY < this.introTarget + 5) {
         this.moveSpeed = 1;
      } else {
         this.moveSpeed += 5;
      }

      if (this.loadingDone) {
         this.introY = this.introY > -113 ? this.introY - this.moveSpeed : -113;
      } else {
         this.introY = this.introY > this.introTarget ? this.introY - this.moveSpeed : this.introTarget;
      }

      this.logoBigY = this.logoBigY > this.logoGap ? this.logoBigY - this.moveSpeed : this.logoGap;
      if (this.loadingDone) {
         this.cloudTargetY = -Assets.cloudWhiteTop.getHeight();
      } else {
         this.cloudTargetY = height + Assets.cloudWhiteTop.getHeight();
      }

      this.cloudTopY = this.cloudTopY > -Assets.cloudWhiteTop.getHeight() ? this.cloudTopY - 15 : this.cloudTargetY;
      if (this.loadingDone) {
         this.cloudTargetY = -Assets.cloudWhiteBottom.getHeight();
      } else {
         this.cloudTargetY = height + Assets.cloudWhiteBottom.getHeight();
      }

      this.cloudBottomY = this.cloudBottomY > -Assets.cloudWhiteBottom.getHeight() ? this.cloudBottomY - 15 : this.cloudTargetY;
   }

   public void computeLayout() {
      this.releaseAllImages();
      if (menuPage == 0) {
         this.loadMenuImages();
      }

      this.layoutMainMenu();
   }

   public void layoutMainMenu() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      MainEngine.gameState.quitRequested = false;
      this.artSlideX = menuPage == 1 ? 0 : width / 2;
      this.buttonSlideX = menuPage == 1 ? width / 2 : 0;
      this.downmanY = height;
      this.leftX = width;
      this.upmanX = 0;
      this.midY = this.logoGap + this.logoBigFrames[0].getHeight();
      this.sharkX = 0;
      this.sharkY = height;
      if (SoundManager.keypadMode) {
         this.sharkY -= Assets.softButtons[0].getWidth() >> 1;
      }

      this.sharkX = 0;
      this.waterX = width / 2;
      this.waterY = MainEngine.getScreenHeight();
      int freeSpace = MainEngine.getScreenHeight() - Assets.sharkImage.getHeight() - this.logoBigFrames[0].getHeight();
      int rowTop = this.logoBigFrames[0].getHeight();
      this.buttonRowTargetY = freeSpace / 4 + rowTop;
      this.iconXA = width / 2;
      this.iconXB = width / 2;
      if (menuPage == 1) {
         this.buttonRowY = this.buttonRowTargetY;
      } else {
         this.buttonRowY = height;
      }
   }

   public void openMainMenu() {
      this.computeLayout();
      this.nextScreen = 0;
      this.screenState = 2;
      menuPage = 0;
   }

   public void startNewGame() {
      MainEngine.gameState.paused = false;
      MainEngine.gameState.gameOver = false;
      MainEngine.gameState.resetLevel();
      GameScreen.switchView(MainEngine.gameState, false, false, true);
      this.gameLoading = true;
   }

   public void continueGame() {
      MainEngine.gameState.paused = false;
      MainEngine.gameState.idleTicks = 0;
      MainEngine.gameState.moveDistance = 0;
      MainEngine.gameState.firstRun = true;
      MainEngine.gameState.bonusActive = false;
      MainEngine.gameState.gameOver = false;
      GameScreen.switchView(MainEngine.gameState, false, false, false);
      this.gameLoading = true;
   }

   public void updateMainMenu() {
      if (Assets.startPending) {
         Assets.bgOffsetX = Assets.bgOffsetX > -30 ? Assets.bgOffsetX - 2 : -30;
         Assets.bgOffsetY = Assets.bgOffsetY > -20 ? Assets.bgOffsetY - 2 : -20;
      } else {
         Assets.bgOffsetX = Assets.bgOffsetX < 0 ? Assets.bgOffsetX + 2 : 0;
         Assets.bgOffsetY = Assets.bgOffsetY < 0 ? Assets.bgOffsetY + 2 : 0;
      }

      boolean showGap = false;
      boolean showOffset = false;
      if (this.nextScreen == 0) {
         showGap = true;
         showOffset = true;
      } else {
         if (this.nextScreen == 20) {
            showGap = true;
            showOffset = false;
         }
      }

      int offsetStep = this.scrollOffset(this.buttonSlideX, 0, showOffset, 1);
      this.buttonSlideX += offsetStep;
      boolean offsetDone = this.isPastTarget(this.buttonSlideX, 0, showOffset, 1);
      if (offsetDone) {
         this.buttonSlideX = this.scaledOffset(0, showOffset, 1);
      }

      int gapStep = this.scrollOffset(this.artSlideX, 0, showGap, 1);
      this.artSlideX += gapStep;
      boolean gapDone = this.isPastTarget(this.artSlideX, 0, showGap, 1);
      if (gapDone) {
         this.artSlideX = this.scaledOffset(0, showGap, 1);
      }

      int rowStep = this.scrollOffset(this.buttonRowY, this.buttonRowTargetY, true, 1);
      this.buttonRowY += rowStep;
      boolean done = this.isPastTarget(this.buttonRowY, this.buttonRowTargetY, true, 1);
      if (done) {
         this.buttonRowY = this.scaledOffset(this.buttonRowTargetY, true, 1);
      }

      done = done && gapDone;
      done = done && offsetDone;
      // with the loading frame, these screens wait one extra frame before opening
      if (SoundManager.showLoadingFrame) {
         if (done && (this.nextScreen == 3 || this.nextScreen == 5 || this.nextScreen == 2) && !loadingFrameShown) {
            loadingFrameShown = true;
            return;
         }

         loadingFrameShown = false;
      }

      if (this.nextScreen == 0) {
         if (done) {
            this.inputReady = true;
         }
      } else if (this.nextScreen == 20) {
         if (done) {
            this.openSecondPage();
         }
      } else if (done) {
         switch (this.nextScreen) {
            case 1:
               if (Assets.askDifficulty) {
                  this.openDifficultyDialog();
               } else if (Assets.bgOffsetX == -30) {
                  this.startNewGame();
               }
               break;
            case 2:
               helpFromMenu = true;
               this.openHelp(1);
               break;
            case 3:
               MainEngine.saveManager.loadGame();
               this.openStatistics();
               break;
            case 5:
               this.openOptions();
               break;
            case 9:
               if (Assets.bgOffsetX == -30) {
                  this.continueGame();
               }
      }
      }
   }

   public void updateSecondPage() {
      if (Assets.startPending) {
         Assets.bgOffsetX = Assets.bgOffsetX > -30 ? Assets.bgOffsetX - 2 : -30;
         Assets.bgOffsetY = Assets.bgOffsetY > -20 ? Assets.bgOffsetY - 2 : -20;
      } else {
         Assets.bgOffsetX = Assets.bgOffsetX < 0 ? Assets.bgOffsetX + 2 : 0;
         Assets.bgOffsetY = Assets.bgOffsetY < 0 ? Assets.bgOffsetY + 2 : 0;
      }

      boolean showGap = false;
      boolean showOffset = false;
      if (this.nextScreen == 20) {
         showGap = true;
         showOffset = true;
      } else {
         if (this.nextScreen == 0) {
            showGap = true;
            showOffset = false;
         }
      }

      int offsetStep = this.scrollOffset(this.buttonSlideX, 0, showOffset, 1);
      this.buttonSlideX += offsetStep;
      boolean offsetDone = this.isPastTarget(this.buttonSlideX, 0, showOffset, 1);
      if (offsetDone) {
         this.buttonSlideX = this.scaledOffset(0, showOffset, 1);
      }

      int gapStep = this.scrollOffset(this.artSlideX, 0, showGap, 1);
      this.artSlideX += gapStep;
      boolean gapDone = this.isPastTarget(this.artSlideX, 0, showGap, 1);
      if (gapDone) {
         this.artSlideX = this.scaledOffset(0, showGap, 1);
      }

      int rowStep = this.scrollOffset(this.buttonRowY, this.buttonRowTargetY, true, 1);
      this.buttonRowY += rowStep;
      boolean done = this.isPastTarget(this.buttonRowY, this.buttonRowTargetY, true, 1);
      if (done) {
         this.buttonRowY = this.scaledOffset(this.buttonRowTargetY, true, 1);
      }

      done = done && gapDone;
      done = done && offsetDone;
      if (this.nextScreen == 20) {
         if (done) {
            this.inputReady = true;
         }
      } else if (this.nextScreen == 0) {
         if (done) {
            this.openMainMenu();
         }
      } else if (done) {
         switch (this.nextScreen) {
            case 21:
               this.enterMenu();
               break;
            case 22:
               if (englishText && !hasSave) {
                  this.showScrollText();
               } else {
                  this.showExitConfirm();
               }
               break;
            case 71:
               this.openAbout();
         }
      }
   }

   public void layoutSecondPage() {
      this.releaseAllImages();
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      this.artSlideX = menuPage == 0 ? 0 : width / 2;
      this.buttonSlideX = menuPage == 0 ? width / 2 : 0;
      this.downmanY = height;
      this.leftX = width;
      this.upmanX = 0;
      this.midY = this.logoGap + this.logoBigFrames[0].getHeight();
      this.sharkX = 0;
      this.sharkY = height;
      if (SoundManager.keypadMode) {
         this.sharkY -= Assets.softButtons[0].getWidth() >> 1;
      }

      this.sharkX = 0;
      this.waterX = width / 2;
      this.waterY = MainEngine.getScreenHeight();
      int freeSpace = MainEngine.getScreenHeight() - Assets.sharkImage.getHeight() - this.logoBigFrames[0].getHeight();
      int rowTop = this.logoBigFrames[0].getHeight() + this.upArrowFrames[0].getHeight();
      this.buttonRowTargetY = freeSpace / 4 + rowTop;
      this.iconXA = width / 2;
      this.iconXB = width / 2;
      if (menuPage == 0) {
         this.buttonRowY = this.buttonRowTargetY;
      } else {
         this.buttonRowY = height;
      }
   }

   public void openSecondPage() {
      this.layoutSecondPage();
      this.nextScreen = 20;
      this.screenState = 665;
      menuPage = 1;
   }

   public void computeOptionLayout() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      this.centerX = width / 2;
      this.headerY = height / 5;
      if (SoundManager.keypadMode) {
         this.yesCenterX = Assets.yesButton.getWidth() >> 1;
         this.noCenterX = width - (Assets.noButton.getWidth() >> 1);
         this.yesY = height - Assets.yesButton.getHeight();
         this.noY = height - Assets.noButton.getHeight();
      } else {
         this.yesY = height * 3 / 4;
         this.noY = this.yesY;
         int margin = MainEngine.getScreenWidth() - Assets.yesButton.getWidth() - Assets.noButton.getWidth() >> 2;
         this.yesCenterX = (Assets.yesButton.getWidth() >> 1) + margin;
         this.noCenterX = margin * 3 + Assets.yesButton.getWidth() + (Assets.noButton.getWidth() >> 1);
      }

      this.yesStartX = this.yesCenterX - width;
      this.noStartX = this.noCenterX + width;
      this.centerStartX = this.centerX - width;
      if (englishText) {
         this.hintLines = this.wrapText(MainEngine.getWord(61), width / 2);
      } else {
         this.hintLines = this.wrapText(MainEngine.getWord(62), width / 2);
      }
   }

   public void enterMenu() {
      this.computeOptionLayout();
      this.nextScreen = 21;
      this.screenState = 667;
   }

   public void updateFade() {
      boolean opening = false;
      if (this.nextScreen == 21) {
         opening = true;
      }

      int yesStep = this.scrollOffset(this.yesStartX, this.yesCenterX, opening, -1);
      this.yesStartX += yesStep;
      int noStep = this.scrollOffset(this.noStartX, this.noCenterX, opening, 1);
      this.noStartX += noStep;
      int centerStep = this.scrollOffset(this.centerStartX, this.centerX, opening, -1);
      this.centerStartX += centerStep;
      boolean centerDone = this.isPastTarget(this.centerStartX, this.centerX, opening, -1);
      boolean yesDone = this.isPastTarget(this.yesStartX, this.yesCenterX, opening, -1);
      boolean noDone = this.isPastTarget(this.noStartX, this.noCenterX, opening, 1);
      if (yesDone) {
         this.yesStartX = this.scaledOffset(this.yesCenterX, opening, -1);
      }

      if (noDone) {
         this.noStartX = this.scaledOffset(this.noCenterX, opening, 1);
      }

      if (centerDone) {
         this.centerStartX = this.scaledOffset(this.centerX, opening, -1);
      }

      if (noDone && yesDone && centerDone) {
         if (opening) {
            this.inputReady = true;
         }

         if (this.nextScreen == 20) {
            this.openSecondPage();
         }
      }
   }

   public void loadSoftButtons() {
      Assets.yesButton = BitmapUtils.loadImage("/intro" + languagePath + "/softbuttons/yes.png");
      Assets.noButton = BitmapUtils.loadImage("/intro" + languagePath + "/softbuttons/no.png");
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if (SoundManager.keypadMode) {
         this.yesButtonTargetX = Assets.yesButton.getWidth() >> 1;
         this.noButtonTargetX = width - (Assets.noButton.getWidth() >> 1);
         this.yesButtonY = height - Assets.yesButton.getHeight();
         this.noButtonY = height - Assets.noButton.getHeight();
      } else {
         this.yesButtonTargetX = width / 4;
         this.noButtonTargetX = width * 3 / 4;
         this.yesButtonY = height * 3 / 4;
         this.noButtonY = height * 3 / 4;
      }

      this.promptTextTargetX = width >> 1;
      this.yesButtonX = -width + this.yesButtonTargetX;
      this.noButtonX = this.noButtonTargetX + width;
      this.promptTextX = -width + this.promptTextTargetX;
      this.itemsOffsetY = height / 3;
      this.promptLines = this.wrapText(MainEngine.getWord(80), width / 2);
   }

   public void updateSoundPrompt() {
      boolean opening = false;
      if (!closing) {
         opening = true;
      }

      int yesStep = this.scrollOffset(this.yesButtonX, this.yesButtonTargetX, opening, -1);
      this.yesButtonX += yesStep;
      int noStep = this.scrollOffset(this.noButtonX, this.noButtonTargetX, opening, 1);
      this.noButtonX += noStep;
      int itemsStep = this.scrollOffset(this.promptTextX, this.promptTextTargetX, opening, -1);
      this.promptTextX += itemsStep;
      transitionDone = true;
      if (this.isPastTarget(this.promptTextX, this.promptTextTargetX, opening, -1)) {
         this.promptTextX = this.scaledOffset(this.promptTextTargetX, opening, -1);
      }

      if (this.isPastTarget(this.yesButtonX, this.yesButtonTargetX, opening, -1)) {
         this.yesButtonX = this.scaledOffset(this.yesButtonTargetX, opening, -1);
      }

      if (this.isPastTarget(this.noButtonX, this.noButtonTargetX, opening, 1)) {
         this.noButtonX = this.scaledOffset(this.noButtonTargetX, opening, 1);
      }

      if (transitionDone) {
         if (opening) {
            this.inputReady = true;
         } else {
            this.screenState = 1;
         }
      }
   }
}
