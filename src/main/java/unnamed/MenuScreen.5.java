package unnamed;

public class MenuScreen extends Widget {

    static boolean animating;
    public static String languagePath;
    public static boolean soundOn = true;
    public static boolean musicEnabled = true;
    public static boolean useCutArrows = true;
    public static boolean autoSelect = false;
    public static boolean acted = true;
    static boolean hasSave = true;
    static boolean hasLoad = true;
    static boolean hasNetwork = true;
    public static int menuSpacing = 0;
    public static boolean layoutCached = false;
    boolean selecting;
    boolean sideSelected;
    int frameIndex;
    int blinkCounter;
    int rowIndex;
    AnimationSequence easyButton;
    AnimationSequence normalButton;
    AnimationSequence smileButton;
    AnimationSequence cryButton;
    AnimationSequence loadingOpenAnim;
    String titleText;
    String footerText;
    String subtitleText;
    String[] optionNames;
    public int lineHeight;
    boolean isLoaded;
    boolean isTouched;
    boolean isMenuOpen;
    int lastIndex;
    SpriteImage[] hungryFrames;
    SpriteImage[] wingFrames;
    SpriteImage[] loadingOpenFrames;
    SpriteImage[] buttonSprites;
    SpriteImage[] buttonRow2;
    SpriteImage[] buttonRow3;
    SpriteImage[] buttonRow4;
    SpriteImage[] buttonRow1;
    SpriteImage[] difficultyFrames;
    AnimationSequence smallMetrics;
    SpriteImage[] warningArrowFrames;
    SpriteImage[] buttonRowMain;
    int baseY;
    int countA;
    int countB;
    int leftBoundX;
    int rightBoundX;
    int minX;
    int minY;
    int posX2;
    int offsetX;
    int offsetY;
    int colOffset;
    int colLimit;
    int colBound;
    int iconsTopY;
    int markerGap;
    int markerOffset;
    int posXStart;
    int iconGap;
    int colStartA;
    int centerX;
    int titleY;
    int colRightX;
    int rowY;
    int colLeftX;
    int rightColX;
    int rightColY;
    int rightColBaseX;
    int rightColBaseY;
    int headerY;
    int detailY;
    int statX;
    int statX2;
    int statX3;
    int statRowY;
    int extraRowY;
    int menuTopY;
    int bottomLimit;
    int bottomY;
    int statsStartY;
    int listStartX;
    int itemsOffsetY;
    boolean editing;
    boolean editingRight;
    boolean editingLeft;
    int selIcon2SlideX;
    int selIcon3SlideX;
    int selFooterSlideX;
    int selLeftSlideX;
    int selCenterSlideX;
    int selRightSlideX;
    int selUpArrowSlideX;
    int selDownArrowSlideX;
    int optTitleX;
    int optTitleY;
    int subtitleX;
    int subtitleY;
    int optToggleX;
    int optToggleY;
    int optLabelX;
    int dlgOption2X;
    int dlgOption2Y;
    int dlgFooterSlideX;
    int dlgFooterX;
    int dlgFooterY;
    int dlgTitleSlideX;
    int dlgTitleX;
    int dlgTitleY;
    int dlgSlideX;
    int dlgSlideY;
    int dlgLabel1SlideX;
    int dlgLabel1Y;
    int dlgLabel1X;
    int dlgLabel2SlideX;
    int dlgLabel2Y;
    int dlgLabel2X;
    boolean stayOnScreen;
    boolean openHelpNext;
    int selTitleSlideX;
    int selSubtitleSlideX;
    int selIcon1SlideX;
    int levelY1;
    int levelY2;
    int levelY3;
    int levelY4;
    int levelY5;
    int levelY6;
    int levelY7;
    int levelY8;
    int levelY9;
    int levelY10;
    int optFooterX;
    int optButtonX;
    int optButtonY;
    int optButtonLabelX;
    int optButtonLabelY;
    int optExtraX1;
    int optExtraX2;
    int optExtraX3;
    int rightSoftkeyX;
    int rightSoftkeyY;
    int bottomLeftX;
    int bottomRowY;
    int bottomRightX;
    int bottomRightY;
    int panelSlideX;
    int footerSlideX;
    int optLabelY;
    int optRowAX;
    int optRowBX;
    int optRowCX;
    int optRowAY;
    int optRowBY;
    int optRowCY;
    int sliderTitleX;
    int sliderTitleOffset;
    int sliderY;
    int leftArrowX;
    int leftSoftkeyX;
    int leftSoftkeyY;
    int leftArrowY;
    int rightArrowX;
    int rightArrowY;
    int levelX1;
    int levelX2;
    int levelX3;
    int levelX4;
    int levelX5;
    int levelX6;
    int levelX7;
    int levelX8;
    int levelX9;
    int levelX10;
    int menuIndex;
    int helpTextX;
    int helpTextY;
    int helpFooterX;
    int helpFooterY;
    int helpTitleX;
    int helpTitleY;
    int scrollBarX;
    int scrollBarTop;
    int scrollBarBottomX;
    int scrollBarBottom;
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
    private boolean active2;
    private int panelX;
    private int panelY;
    private int footerY;
    int menuCount;
    int menuOffset;
    int stateCounter = 0;
    boolean keyPending = false;
    int stateDelay = 40;
    public boolean visible2 = true;
    boolean compactLayout = false;
    boolean scrollable = false;
    int scrollOffset2 = 0;
    int scrollMin = 0;
    int scrollStep = 0;
    int scrollTarget = 0;

    public void layoutOptions() {
        prepareOptions();
        int w = MainEngine.getScreenWidth();
        resetOptionState();
        loadOptionImages();
        editing = false;
        editingRight = false;
        editingLeft = false;
        optTitleX = w / 2;
        optTitleY = bannerY();
        posXStart = w;
        posXStart = w;
        iconGap = Assets.titleImages[0].getHeight() / 5;
        subtitleX = subtitleStartX();
        subtitleY = subtitleStartY();
        colOffset = 0 - Assets.backArrow.getWidth();
        colLimit = Assets.backArrow.getWidth() / 5;
        colBound = Assets.backArrow.getHeight() / 5;
        optToggleX = w / 2;
        optToggleY = contentTop();
        optLabelX = w / 2;
        optLabelY = contentTop();
        optRowAX = menuSpacing;
        optRowBX = menuSpacing;
        optRowCX = menuSpacing;
        int rowTop = optToggleY + Assets.optionIconRight.getHeight();
        int sliderTop;
        if (musicEnabled) {
            optRowAY = rowTop;
            optRowBY = rowTop;
            optRowCY = rowTop;
            sliderTop = rowTop + MainEngine.font.getHeight() * 5 / 4;
            if (w <= 128) {
                sliderTop += 2;
            }
        } else {
            optRowAY = rowTop;
            optRowCY = MainEngine.font.getHeight() + rowTop;
            optRowBY = rowTop + (MainEngine.font.getHeight() << 1);
            sliderTop = optRowBY + MainEngine.font.getHeight() * 5 / 4;
        }
        sliderTitleX = w >> 1;
        detailY = sliderTop;
        sliderTitleOffset = menuSpacing >> 1;
        sliderY = sliderTop + Assets.separatorImage.getHeight() + (Assets.sliderImage.getHeight() >> 1);
        leftArrowX = w >> 1;
        rightArrowX = leftArrowX + (Assets.sliderImage.getWidth() >> 1) + w >> 1;
        leftArrowY = sliderY;
        rightArrowY = sliderY;
        int footerTop;
        if (musicEnabled) {
            int columnWidth = w / 6;
            int levelTop = leftArrowY + Assets.sliderImage.getHeight();
            if (w <= 128) {
                levelTop -= 8;
            }
            levelX1 = w >> 2;
            levelX2 = w >> 2;
            levelX3 = w >> 2;
            levelX4 = w >> 2;
            levelX5 = w >> 2;
            levelX6 = w * 3 >> 2;
            levelX7 = w * 3 >> 2;
            levelX8 = w * 3 >> 2;
            levelX9 = w * 3 >> 2;
            levelX10 = w * 3 >> 2;
            levelY1 = levelTop;
            levelY2 = levelTop;
            levelY3 = levelTop;
            levelY4 = levelTop;
            levelY5 = levelTop;
            levelY6 = levelTop;
            levelY7 = levelTop;
            levelY8 = levelTop;
            levelY9 = levelTop;
            levelY10 = levelTop;
            footerTop = levelTop + Assets.levelImages[0].getHeight();
        } else {
            int columnWidth = w / 6;
            int levelTop = leftArrowY + Assets.sliderImage.getHeight();
            int secondRowTop = Assets.levelImages[0].getHeight() + levelTop;
            levelX1 = columnWidth;
            levelX2 = columnWidth * 2;
            levelX3 = columnWidth * 3;
            levelX4 = columnWidth * 4;
            levelX5 = columnWidth * 5;
            levelX6 = columnWidth;
            levelX7 = columnWidth * 2;
            levelX8 = columnWidth * 3;
            levelX9 = columnWidth * 4;
            levelX10 = columnWidth * 5;
            levelY1 = levelTop;
            levelY2 = levelTop;
            levelY3 = levelTop;
            levelY4 = levelTop;
            levelY5 = levelTop;
            levelY6 = secondRowTop;
            levelY7 = secondRowTop;
            levelY8 = secondRowTop;
            levelY9 = secondRowTop;
            levelY10 = secondRowTop;
            footerTop = MainEngine.font.getHeight() + secondRowTop;
        }
        optFooterX = w >> 1;
        statX = footerTop;
        optButtonX = w / 2;
        optButtonY = statX + (Assets.separatorImage.getHeight() << 1);
        optButtonLabelX = w / 2;
        optButtonLabelY = optButtonY;
        optExtraX1 = w * 3 / 4;
        optExtraX2 = w * 3 / 4;
        optExtraX3 = w * 3 / 4;
        rightSoftkeyX = w;
        rightSoftkeyY = optButtonY;
        leftSoftkeyX = 0;
        leftSoftkeyY = optButtonY;
        bottomLeftX = w >> 2;
        bottomRowY = leftSoftkeyY + MainEngine.font.getHeight();
        if (w <= 128) {
            bottomRowY += 5;
        }
        bottomRightX = (w >> 2) * 3;
        bottomRightY = bottomRowY;
        panelSlideX = w;
        footerSlideX = w;
        if (SoundManager.mixing) {
            int[][] optionPoints = new int[5][2];
            int[][] softkeyPoints = new int[6][2];
            int[][] bottomPoints = new int[6][2];
            optionPoints[0][0] = w / 2 - Assets.optionIconLeft.getWidth() / 5;
            optionPoints[0][1] = optToggleY + Assets.optionIconLeft.getHeight() * 3 / 4;
            optionPoints[1][0] = w / 2 + Assets.optionIconRight.getWidth() * 4 / 5;
            optionPoints[1][1] = optToggleY + Assets.optionIconLeft.getHeight() * 3 / 4;
            optionPoints[2][0] = leftArrowX;
            optionPoints[2][1] = leftArrowY;
            optionPoints[3][0] = rightArrowX;
            optionPoints[3][1] = rightArrowY;
            // the first four points are shared by all three layouts
            for (int row = 0; row < 4; row++) {
                for (int col = 0; col < 2; col++) {
                    softkeyPoints[row][col] = optionPoints[row][col];
                    bottomPoints[row][col] = optionPoints[row][col];
                }
            }
            optionPoints[4][0] = optButtonX;
            optionPoints[4][1] = optButtonY + Assets.actionButton.getHeight() * 2 / 3;
            softkeyPoints[4][0] = leftSoftkeyX + Assets.leftSoftkey.getWidth() * 4 / 5;
            softkeyPoints[4][1] = leftSoftkeyY + Assets.leftSoftkey.getHeight() / 2;
            softkeyPoints[5][0] = rightSoftkeyX - Assets.rightSoftkey.getWidth() / 4;
            softkeyPoints[5][1] = rightSoftkeyY + Assets.rightSoftkey.getHeight() / 2;
            bottomPoints[4][0] = bottomLeftX;
            bottomPoints[4][1] = bottomRowY + Assets.bottomButton.getHeight() / 2;
            bottomPoints[5][0] = bottomRightX;
            bottomPoints[5][1] = bottomPoints[4][1];
            cursorLayouts[4] = optionPoints;
            cursorLayouts[5] = softkeyPoints;
            cursorLayouts[6] = bottomPoints;
        }
    }

    public void updateScroll() {
        MainEngine.getScreenWidth();
        boolean idleAnim = !animating;
        panelSlideX = panelSlideX + scrollOffset(panelSlideX, 0, idleAnim, 1);
        footerSlideX = footerSlideX + scrollOffset(footerSlideX, 0, idleAnim, 1);
        colOffset = colOffset + scrollOffset(colOffset, colLimit, idleAnim, -1);
        acted = true;
        if (isPastTarget(colOffset, colLimit, idleAnim, -1)) {
            colOffset = scaledOffset(colLimit, idleAnim, -1);
        }
        if (isPastTarget(panelSlideX, 0, idleAnim, 1)) {
            panelSlideX = scaledOffset(0, idleAnim, 1);
        }
        if (isPastTarget(footerSlideX, 0, idleAnim, 1)) {
            footerSlideX = scaledOffset(0, idleAnim, 1);
        }

        if (SoundManager.muted) {
            if (acted && animating && !autoSelect) {
                autoSelect = true;
                return;
            }
            autoSelect = false;
        }

        if (acted) {
            active2 = true;
            if (animating) {
                active2 = true;
                enterMenu();
            }
        }

    }

    public void onHide() {
    }

    public void drawMenu(Painter painter) {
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
        painter.drawImage(buttonRow1[frameIndex % 2], panelX + shift - markerGap, panelY, 17);
        painter.drawImage(buttonRow2[frameIndex % 2], leftX - shift + markerGap, leftY, 40);
        painter.drawImage(buttonRow3[frameIndex % 2], midX + shift - markerGap, midY, 20);
        painter.drawImage(buttonRow4[frameIndex % 2], backShift + rightX - markerGap, rightY, 36);
        painter.drawImage(Assets.infoFrames[frameIndex % 2], shift + infoX, infoY + markerGap, 3);
        if (SoundManager.mixing && !layoutCached) {
            int[][] selectedPositions = new int[3][2];
            selectedPositions[0][0] = MainEngine.getScreenWidth() + Assets.newGameLabel.getWidth() * 4 / 5 >> 1;
            selectedPositions[0][1] = rowBaseY + menuGap * 0 + (Assets.newGameLabel.getHeight() >> 1);
            selectedPositions[1][0] = MainEngine.getScreenWidth() + Assets.continueLabel.getWidth() * 4 / 5 >> 1;
            selectedPositions[1][1] = rowBaseY + menuGap * 1 + (Assets.continueLabel.getHeight() >> 1);
            selectedPositions[2][0] = MainEngine.getScreenWidth() + Assets.optionsLabel.getWidth() * 4 / 5 >> 1;
            selectedPositions[2][1] = rowBaseY + menuGap * (hasSave && hasLoad ? 2 : 1) + (Assets.extraLabel.getHeight() >> 1);
            cursorLayouts[10] = selectedPositions;
            layoutCached = true;
        }
        smallMetrics.draw(painter, iconXA + markerOffset, rowStartY + menuPos, 33);
        if (!SoundManager.mixing) {
            HitRegions.addAlignedRegion(iconXA + markerOffset, rowStartY + menuPos, smallMetrics.getFrameWidth(0), smallMetrics.getFrameHeight(0), 33, 11, 0);
        }

        for (int index = 0; index < 3; index++) {
            // the middle entry is only shown when both saving and loading are available
            if (index != 1 || hasSave && hasLoad) {
                switch (index) {
                    case 0:
                        if (!isMenuOpen) {
                            LabelImage label = Assets.newGameLabel;
                            int labelX = iconXA + menuPos - markerOffset;
                            int top = rowStartY;
                            HitRegions.drawSprite(painter, label, labelX, menuGap * index + top, 17, 8, 0);
                        }
                        break;
                    case 1:
                        if (!isLoaded) {
                            LabelImage label = Assets.continueLabel;
                            int baseX = iconXB + menuPos;
                            int labelX = markerOffset + baseX;
                            int top = rowStartY;
                            HitRegions.drawSprite(painter, label, labelX, menuGap * index + top, 17, 9, 0);
                        }
                        break;
                    case 2:
                        if (!isTouched) {
                            int skipped = hasSave && hasLoad ? 0 : 1;
                            int gapOffset = !hasSave ? -markerOffset : markerOffset;
                            HitRegions.drawSprite(painter, Assets.optionsLabel, iconXA + menuPos - gapOffset, rowStartY + (index - skipped) * menuGap, 17, 10, 0);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        if (SoundManager.mixing && active2) {
            painter.drawImage(Assets.selectionCursor, cursorLayouts[10][Assets.selectedRow][0], cursorLayouts[10][Assets.selectedRow][1], 0);
        }
    }

    public void onShow() {
        updateTextCache();
        stateDelay = 7;
        animating = false;
    }

    public void updateTextCache() {
        loadSelectionImages();
        int w = MainEngine.getScreenWidth();
        stayOnScreen = false;
        openHelpNext = false;
        menuTopY = 0;
        bottomLimit = 0;
        posXStart = titleX();
        iconGap = titleY();
        subtitleX = subtitleStartX();
        subtitleY = subtitleStartY();
        colStartA = bannerY();
        colOffset = 0 - Assets.backArrow.getWidth();
        colLimit = Assets.backArrow.getWidth() / 5;
        colBound = Assets.backArrow.getHeight() / 5;
        detailY = contentTop();
        centerX = w >> 1;
        titleY = detailY + Assets.headerImage.getHeight() + (MainEngine.font.getHeight() >> 1);
        rowY = titleY + Assets.modeImage.getHeight() * 6 / 5;
        rightColX = rowY;
        colRightX = (w >> 1) + Assets.modeImage.getWidth() * 2 / 3;
        colLeftX = (w >> 1) - Assets.modeImage.getWidth() * 2 / 3;
        rightColY = colRightX + (Assets.modeImage.getWidth() >> 1) + Assets.arrowImage.getWidth();
        rightColBaseX = rowY - (Assets.modeImage.getWidth() >> 2);
        rightColBaseY = rightColY;
        headerY = rowY + (Assets.modeImage.getWidth() >> 2);
        statX = rightColX + Assets.modeImage.getHeight() * 2 / 3;
        iconsTopY = statX + Assets.separatorImage.getHeight() * 3;
        extraRowY = iconsTopY + Assets.separatorImage.getHeight() * 2 + MainEngine.font.getHeight() + Assets.iconRowImage.getHeight();
        extraRowY = iconsTopY + Assets.separatorImage.getHeight() * 2 + MainEngine.font.getHeight() + Assets.iconRowImage.getHeight();
        int firstWidth = Assets.firstIcon.getWidth();
        int secondWidth = Assets.secondIcon.getWidth();
        int thirdWidth = Assets.thirdIcon.getWidth();
        int spacing = (MainEngine.getScreenWidth() - firstWidth - secondWidth - thirdWidth) / 4;
        statX2 = (firstWidth >> 1) + spacing;
        statX3 = (spacing << 1) + firstWidth + (secondWidth >> 1);
        statRowY = firstWidth + spacing * 3 + secondWidth + (thirdWidth >> 1);
        posX2 = posXStart + w;
        offsetX = -w + subtitleX;
        selTitleSlideX = -w + w / 2;
        rightBoundX = w / 2 + w;
        selCenterSlideX = -w + centerX;
        selRightSlideX = colRightX + w;
        selLeftSlideX = colLeftX + w;
        selSubtitleSlideX = -w + w / 2;
        selUpArrowSlideX = rightColY + w;
        selDownArrowSlideX = rightColBaseY + w;
        leftBoundX = -w + w / 2;
        selIcon1SlideX = statX2 + w;
        selIcon2SlideX = statX3 + w;
        selIcon3SlideX = statRowY + w;
        selFooterSlideX = w + w / 2;
        int[][] selectionPoints = new int[7][2];
        selectionPoints[0][0] = colLeftX + Assets.leftArrowImage.getWidth() / 3;
        selectionPoints[0][1] = rightColX + Assets.leftArrowImage.getHeight() / 3;
        selectionPoints[1][0] = colRightX + Assets.rightArrowImages[0].getHeight() / 3;
        selectionPoints[1][1] = rowY + Assets.rightArrowImages[0].getHeight() / 3;
        selectionPoints[2][0] = rightColY;
        selectionPoints[2][1] = rightColBaseX;
        selectionPoints[3][0] = rightColBaseY;
        selectionPoints[3][1] = headerY;
        selectionPoints[4][0] = statX2;
        selectionPoints[4][1] = extraRowY;
        selectionPoints[5][0] = statX3;
        selectionPoints[5][1] = extraRowY;
        selectionPoints[6][0] = statRowY;
        selectionPoints[6][1] = extraRowY;
        cursorLayouts[7] = selectionPoints;
    }

    public void showHelp() {
        layoutHelp();
        stateDelay = 71;
        animating = false;
    }

    public void animateSelection() {
        boolean idleAnim = !animating;
        int w = MainEngine.getScreenWidth();
        posX2 += scrollOffset(posX2, posXStart, idleAnim, 1);
        colOffset += scrollOffset(colOffset, colLimit, idleAnim, -1);
        offsetX += scrollOffset(offsetX, subtitleX, idleAnim, -1);
        selTitleSlideX += scrollOffset(selTitleSlideX, w / 2, idleAnim, -1);
        rightBoundX += scrollOffset(rightBoundX, w / 2, idleAnim, 1);
        selCenterSlideX += scrollOffset(selCenterSlideX, w / 2, idleAnim, -1);
        selRightSlideX += scrollOffset(selRightSlideX, colRightX, idleAnim, 1);
        selLeftSlideX += scrollOffset(selLeftSlideX, colLeftX, idleAnim, 1);
        selUpArrowSlideX += scrollOffset(selUpArrowSlideX, rightColY, idleAnim, 1);
        selDownArrowSlideX += scrollOffset(selDownArrowSlideX, rightColBaseY, idleAnim, 1);
        leftBoundX += scrollOffset(leftBoundX, w / 2, idleAnim, -1);
        selSubtitleSlideX += scrollOffset(selSubtitleSlideX, w / 2, idleAnim, -1);
        selIcon1SlideX += scrollOffset(selIcon1SlideX, statX2, idleAnim, 1);
        selIcon2SlideX += scrollOffset(selIcon2SlideX, statX3, idleAnim, 1);
        selIcon3SlideX += scrollOffset(selIcon3SlideX, statRowY, idleAnim, 1);
        selFooterSlideX += scrollOffset(selFooterSlideX, w / 2, idleAnim, 1);
        acted = true;
        if (isPastTarget(posX2, posXStart, idleAnim, 1)) {
            posX2 = scaledOffset(posXStart, idleAnim, 1);
        }
        if (isPastTarget(colOffset, colLimit, idleAnim, -1)) {
            colOffset = scaledOffset(colLimit, idleAnim, -1);
        }
        if (isPastTarget(offsetX, subtitleX, idleAnim, -1)) {
            offsetX = scaledOffset(subtitleX, idleAnim, -1);
        }
        if (isPastTarget(selTitleSlideX, w / 2, idleAnim, -1)) {
            selTitleSlideX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(rightBoundX, w / 2, idleAnim, 1)) {
            rightBoundX = scaledOffset(w / 2, idleAnim, 1);
        }
        if (isPastTarget(selCenterSlideX, w / 2, idleAnim, -1)) {
            selCenterSlideX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(selRightSlideX, colRightX, idleAnim, 1)) {
            selRightSlideX = scaledOffset(colRightX, idleAnim, 1);
        }
        if (isPastTarget(selLeftSlideX, colLeftX, idleAnim, 1)) {
            selLeftSlideX = scaledOffset(colLeftX, idleAnim, 1);
        }
        if (isPastTarget(selUpArrowSlideX, rightColY, idleAnim, 1)) {
            selUpArrowSlideX = scaledOffset(rightColY, idleAnim, 1);
        }
        if (isPastTarget(selDownArrowSlideX, rightColBaseY, idleAnim, 1)) {
            selDownArrowSlideX = scaledOffset(rightColBaseY, idleAnim, 1);
        }
        if (isPastTarget(leftBoundX, w / 2, idleAnim, -1)) {
            leftBoundX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(selSubtitleSlideX, w / 2, idleAnim, -1)) {
            selSubtitleSlideX = scaledOffset(w / 2, idleAnim, -1);
        }
        if (isPastTarget(selIcon1SlideX, statX2, idleAnim, 1)) {
            selIcon1SlideX = scaledOffset(statX2, idleAnim, 1);
        }
        if (isPastTarget(selIcon2SlideX, statX3, idleAnim, 1)) {
            selIcon2SlideX = scaledOffset(statX3, idleAnim, 1);
        }
        if (isPastTarget(selIcon3SlideX, statRowY, idleAnim, 1)) {
            selIcon3SlideX = scaledOffset(statRowY, idleAnim, 1);
        }
        if (isPastTarget(selFooterSlideX, w / 2, idleAnim, 1)) {
            selFooterSlideX = scaledOffset(w / 2, idleAnim, 1);
        }
        if (SoundManager.muted) {
            if (acted && animating && !autoSelect) {
                autoSelect = true;
                return;
            }
            autoSelect = false;
        }
        if (!animating && acted) {
            active2 = true;
        }
        if (animating && acted) {
            active2 = true;
            if (!stayOnScreen) {
                if (openHelpNext) {
                    showHelp();
                } else {
                    enterMenu();
                }
            }
        }
    }

    public void layoutHelp() {
        loadHelpText();
        int w = MainEngine.getScreenWidth();
        MainEngine.getScreenWidth();
        offsetX = menuSpacing;
        offsetY = menuSpacing;
        posXStart = w;
        iconGap = Assets.titleImages[0].getHeight() / 5;
        colOffset = 0 - Assets.backArrow.getWidth();
        colLimit = Assets.backArrow.getWidth() / 5;
        colBound = Assets.backArrow.getHeight() / 5;
        helpTitleX = w / 2;
        helpTitleY = iconGap + Assets.titleImages[0].getHeight() * 6 / 5;
        helpTextX = menuSpacing;
        helpTextY = helpTitleY + Assets.helpHeader.getHeight() * 6 / 5;
        scrollTarget = w;
        int textHeight = 0;
        for (int line = 0; line < optionNames.length; line++) {
            if (line != 6 && line != 8 && line != 12) {
                textHeight += MainEngine.font.getHeight();
            } else {
                textHeight += MainEngine.boldFont.getHeight();
            }
        }
        int blockHeight = Assets.helpFooter.getHeight() * 3 / 2 + textHeight;
        int softkeyHeight = SoundManager.mixing ? Assets.softkeyImages[0].getHeight() : 0;
        if (helpTextY + blockHeight > MainEngine.getScreenHeight() - softkeyHeight) {
            scrollBarX = w / 2;
            scrollBarTop = helpTextY;
            scrollBarBottomX = w / 2;
            scrollBarBottom = MainEngine.getScreenHeight() - buttonRowMain[0].getHeight() * 2;
            helpTextY = scrollBarTop + warningArrowFrames[0].getHeight();
            scrollStep = scrollBarBottom - (scrollBarTop + warningArrowFrames[0].getHeight());
            scrollOffset2 = 0;
            scrollMin = scrollStep - blockHeight;
            helpFooterX = w / 2;
            helpFooterY = helpTextY + blockHeight - Assets.helpFooter.getHeight();
            scrollable = true;
        } else {
            scrollable = false;
            helpFooterX = w / 2;
            helpFooterY = helpTextY + blockHeight - Assets.helpFooter.getHeight();
        }
    }

    public void animateHelp() {
        MainEngine.getScreenWidth();
        boolean idleAnim = !animating;
        colOffset += scrollOffset(colOffset, colLimit, idleAnim, -1);
        acted = true;
        if (isPastTarget(colOffset, colLimit, idleAnim, -1)) {
            colOffset = scaledOffset(colLimit, idleAnim, -1);
        }
        boolean reached = isPastTarget(scrollTarget, 0, idleAnim, 1);
        scrollTarget += scrollOffset(scrollTarget, 0, idleAnim, 1);
        if (reached) {
            scrollTarget = scaledOffset(0, idleAnim, 1);
        }
        if (acted) {
            active2 = true;
            if (animating) {
                closeHelp();
            }
        }
    }

    public void idle() {
    }

    public void drawLoading(Painter painter) {
        int w = MainEngine.getScreenWidth();
        loadingOpenAnim.draw(painter, w >> 1, footerY, 3);
    }

    public void showDialog() {
        layoutDialog();
        stateDelay = 1000;
        animating = false;
    }

    public void layoutDialog() {
        loadDialogImages();
        int w = MainEngine.getScreenWidth();
        menuTopY = 0;
        bottomLimit = 0;
        countA = 0;
        countB = 0;
        posXStart = w;
        iconGap = Assets.titleImages[0].getHeight() >> 2;
        minX = 0;
        minY = MainEngine.getScreenHeight() - Assets.bottomBar.getHeight();
        colOffset = 0 - Assets.backArrow.getWidth();
        colLimit = Assets.backArrow.getWidth() / 5;
        colBound = Assets.backArrow.getHeight() / 5;
        dlgTitleX = w / 2;
        if (colBound + Assets.backArrow.getHeight() > Assets.titleImages[0].getHeight()) {
            dlgTitleY = colBound + Assets.backArrow.getHeight() * 5 / 4;
        } else {
            dlgTitleY = Assets.titleImages[0].getHeight() * 5 / 4;
        }
        dlgTitleSlideX = dlgTitleX - w;
        int gap = Assets.noButton.getHeight() >> 2;
        int halfGap = Assets.noButton.getHeight() >> 3;
        int contentHeight = dlgTitleY + difficultyFrames[0].getHeight() + normalButton.getFrameHeight(0) * 2 + Assets.dialogFooter.getHeight() + Assets.noButton.getHeight() * 2 + halfGap * 4 + gap * 2;
        int softkeyHeight = Assets.softkeyImages[0].getHeight();
        int footerTop;
        if (contentHeight > MainEngine.getScreenHeight() - softkeyHeight) {
            compactLayout = true;
            int buttonWidth = Assets.yesButton.getWidth();
            if (buttonWidth <= Assets.noButton.getWidth()) {
                buttonWidth = Assets.noButton.getWidth();
            }
            listStartX = (MainEngine.getScreenWidth() >> 1) - buttonWidth;
            itemsOffsetY = dlgTitleY + difficultyFrames[0].getHeight() + gap + (normalButton.getFrameHeight(0) - Assets.noButton.getHeight() >> 1);
            dlgOption2X = (MainEngine.getScreenWidth() >> 1) - buttonWidth;
            dlgOption2Y = dlgTitleY + difficultyFrames[0].getHeight() + gap + normalButton.getFrameHeight(0) + gap + (normalButton.getFrameHeight(0) - Assets.noButton.getHeight() >> 1);
            dlgLabel1X = (w >> 1) + halfGap;
            dlgLabel1Y = dlgTitleY + difficultyFrames[0].getHeight() + gap;
            dlgLabel2X = halfGap + (w >> 1);
            dlgLabel2Y = dlgLabel1Y + normalButton.getFrameHeight(0) + gap;
            footerTop = gap + (dlgLabel2Y + normalButton.getFrameHeight(0));
        } else {
            compactLayout = false;
            listStartX = (MainEngine.getScreenWidth() - Assets.yesButton.getWidth()) / 2;
            itemsOffsetY = dlgTitleY + difficultyFrames[0].getHeight() + gap + normalButton.getFrameHeight(0) + halfGap;
            dlgOption2X = (MainEngine.getScreenWidth() - Assets.noButton.getWidth()) / 2;
            dlgOption2Y = itemsOffsetY + Assets.noButton.getHeight() + gap + normalButton.getFrameHeight(0) + halfGap;
            dlgLabel1X = MainEngine.getScreenWidth() - normalButton.getFrameWidth(0) >> 1;
            dlgLabel1Y = dlgTitleY + difficultyFrames[0].getHeight() + gap;
            dlgLabel2X = MainEngine.getScreenWidth() - normalButton.getFrameWidth(0) * 3 >> 1;
            dlgLabel2Y = dlgLabel1Y + normalButton.getFrameHeight(0) + gap + Assets.noButton.getHeight();
            footerTop = gap + (halfGap + (dlgLabel2Y + normalButton.getFrameHeight(0))) + Assets.noButton.getHeight();
        }
        dlgFooterX = w / 2;
        dlgFooterY = footerTop;
        dlgFooterSlideX = dlgFooterX + w;
        bottomY = listStartX - w;
        statsStartY = dlgOption2X - w;
        dlgLabel2SlideX = dlgLabel2X + w;
        dlgLabel1SlideX = dlgLabel1X + w;
        dlgSlideX = w;
        dlgSlideY = 0;
        int[][] dialogPoints = new int[3][2];
        dialogPoints[0][0] = listStartX + Assets.yesButton.getWidth() * 4 / 5;
        dialogPoints[0][1] = itemsOffsetY + Assets.yesButton.getHeight() * 4 / 5;
        dialogPoints[1][0] = dlgOption2X + Assets.noButton.getWidth() * 4 / 5;
        dialogPoints[1][1] = dlgOption2Y + Assets.noButton.getHeight() * 4 / 5;
        dialogPoints[2][0] = dlgFooterX;
        dialogPoints[2][1] = dlgFooterY + Assets.dialogFooter.getHeight();
        cursorLayouts[3] = dialogPoints;
    }

    public void setItalian() {
        languagePath = "/ITALY";
    }

    @Override
    public void keyPressed(int key) {
        stateCounter = key;
        keyPending = true;
        if (MainEngine.inputConsumed) {
            MainEngine.inputConsumed = false;
            keyPending = false;
        }
    }
}
