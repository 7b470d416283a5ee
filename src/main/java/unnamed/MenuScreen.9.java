package unnamed;
import java.util.Random;

public class MenuScreen extends Widget {
   public static int firstButtonValue;
   public static boolean paused;
   static boolean animating;
   public static boolean buttonPressed;
   public static String languagePath;
   public static String buyLabel;
   public static boolean soundOn = true;
   public static boolean musicEnabled = true;
   public static boolean debugOn = false;
   public static boolean useCutArrows = true;
   public static int selectedIndex = 0;
   public static int mode = 0;
   public static boolean autoSelect = false;
   static boolean canOpen = true;
   public static boolean acted = true;
   public static int layoutMode = 0;
   static boolean hasSave = true;
   static boolean hasLoad = true;
   static boolean hasNetwork = true;
   static boolean useSoundService = false;
   static boolean englishText = true;
   static boolean hintShown = false;
   public static int pageLimit = 200;
   public static int menuSpacing = 0;
   boolean hovered;
   boolean selecting;
   boolean exiting;
   int frameIndex;
   int blinkCounter;
   int pageOffsetX;
   AnimatedSprite easyButton;
   AnimatedSprite rowButton;
   AnimatedSprite smileButton;
   AnimatedSprite cryButton;
   AnimatedSprite backButton;
   String[] optionNames;
   public boolean isActive;
   boolean ready;
   int menuCursor;
   Picture[] introFrames;
   Picture[] armFrames;
   Picture[] booFrames;
   Picture[] feedMoreFrames;
   Picture[] hungryFrames;
   Picture[] wingFrames;
   Picture[] buttonRow1;
   Picture[] difficultyFrames;
   Picture[] buttonRow2;
   Picture[] buttonRow3;
   AnimatedSprite smallMetrics;
   AnimatedSprite cursor;
   Picture[] warningArrowFrames;
   int tick;
   int colOffset;
   int colBound;
   int introTextAX;
   int introTextAY;
   int introTextBX;
   int introTextBY;
   int titleY;
   int menuTopY;
   int statsY;
   int statsStartY;
   int contentTop;
   int footerRowY;
   int footerX;
   int yesSlotX;
   int noSlotX;
   int midSlotX;
   int yesX;
   int noX;
   int itemsOffsetY;
   int markerGap;
   int markerOffset;
   int posXStart;
   int iconGap;
   int leftBound;
   int offsetY1;
   int offsetY2;
   int bottomBound;
   int minX2;
   int minY2;
   int maxX;
   int slideX;
   int slideY;
   int slideBaseY;
   int yesCenterX;
   int yesY;
   int noCenterX;
   int noY;
   int centerX;
   int headerY;
   String[] hintLines;
   String[] subtitleLines;
   int labelY;
   int bounceX;
   int iconY;
   int plateX;
   int plateY;
   int bounceY;
   int riseY;
   int pointerY;
   int dropY;
   int rowY;
   boolean newGameFlag;
   boolean loadGameFlag;
   int fontSize;
   int yesButtonX;
   int noButtonX;
   int itemsX;
   int listOffsetX;
   int listOffsetY;
   int leftSpriteX;
   int footerY;
   int logoX;
   int logoY;
   int leftSpriteY;
   int rightSpriteY;
   String[] scrollLines;
   int scrollOffset3;
   int scrollBaseY;
   int rowHeight;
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
   private int nextScreen;
   private boolean active2;
   private int spriteX;
   private int spriteY;
   private int spriteX2;
   private int spriteY2;
   private int holdFrames;
   private int spriteSpeed;
   private boolean reachedTop;
   private int labelSlideX;
   private int labelSlideY;
   private int panelX;
   private int panelY;
   private int scrollY;
   private int scrollTarget;
   private String[] menuLabels;
   private String[] labels8;
   private String[] currentLabel;
   private int labelIndex;
   private int moveSpeed;
   private int idleTimer;
   private int targetY;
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
   public int languageIndex = 0;
   int holdDelay = 40;
   public boolean visible2 = true;
   private Random random = new Random();
   private int logoGap = 0;
   int yesStartX = 0;
   int noStartX = 0;
   int centerStartX = 0;
   boolean spritesVisible = false;
   int scrollOffset2 = 0;
   int scrollMin = 0;
   int scrollStep = 0;
   int scrollAnchor = 0;

   public void drawOverlay(Painter painter) {
      if (this.spritesVisible) {
         if (this.scrollOffset2 < 0) {
            this.smallMetrics.draw(painter, this.leftSpriteX - this.scrollAnchor, this.leftSpriteY, 17);
         }

         if (this.scrollOffset2 > this.scrollMin) {
            this.cursor.draw(painter, this.leftSpriteX - this.scrollAnchor, this.rightSpriteY, 17);
         }

         if (!SoundManager.mixing) {
            HitRegions.addAlignedRegion(this.leftSpriteX - this.scrollAnchor, this.leftSpriteY, this.smallMetrics.getFrameHeight(0), this.smallMetrics.getFrameWidth(0), 17, 14, 0);
            HitRegions.addAlignedRegion(this.leftSpriteX - this.scrollAnchor, this.rightSpriteY, this.cursor.getFrameHeight(0), this.cursor.getFrameWidth(0), 17, 13, 0);
         }
      }

      int blinkOffset = 0;
      if (this.blinkCounter % 2 == 0) {
         blinkOffset = 1;
      }

      painter.drawImage(Assets.blinkImages[this.frameIndex % 2], this.posXStart + blinkOffset + this.scrollAnchor, this.iconGap, 24);
      if (!SoundManager.mixing) {
      }

      painter.drawImage(Assets.logoMark, this.logoX - this.scrollAnchor, this.logoY - blinkOffset, 17);
      if (this.spritesVisible) {
         // keep the scrolling list below the arrow
         painter.clipRect(0, this.leftSpriteY + this.warningArrowFrames[0].getHeight(), MainEngine.getScreenWidth(), this.scrollStep);
      }

      for (int index = 0; index < this.optionNames.length; index++) {
         if (index != 6 && index != 8 && index != 12 && index != 18) {
            MainEngine.font.drawText(painter, this.optionNames[index], this.listOffsetX + this.scrollAnchor, this.listOffsetY + this.scrollOffset2 + MainEngine.font.getHeight() * index, 20);
         } else {
            MainEngine.largeFont.drawText(painter, this.optionNames[index], this.listOffsetX + this.scrollAnchor, this.listOffsetY + this.scrollOffset2 + MainEngine.largeFont.getHeight() * index, 20);
         }
      }

      painter.drawImage(Assets.sideArrow, this.leftSpriteX + this.scrollAnchor, this.footerY + this.scrollOffset2, 17);
      painter.clipRect(0, 0, MainEngine.getScreenWidth(), MainEngine.getScreenHeight());
      HitRegions.drawImage(painter, Assets.footerBar, this.colOffset, this.colBound, 20, 51, 0);
   }

   public void updateState() {
      this.resetScrollSpeed(this.holdDelay);
      this.refreshSoundState();
      switch (this.holdDelay) {
         case 1:
            this.moveLabels();
            break;
         case 2:
            this.updateIntro();
            break;
         case 4:
            this.updateMenuIntro();
            break;
         case 5:
            this.updateScroll();
            break;
         case 7:
            this.updateDifficultyPick();
            break;
         case 10:
            this.updateRise();
            break;
         case 40:
            this.updateSplash();
            break;
         case 71:
            this.updateOpeningAnim();
            break;
         case 99:
            this.applyLanguage();
            break;
         case 665:
            this.updateSplashEnd();
            break;
         case 667:
            this.updateFade();
            break;
         case 668:
            this.updateOptionsAnim();
            break;
         case 669:
            this.checkAutoAdvance();
            break;
         case 670:
            this.checkAutoAdvance();
            break;
         case 671:
            this.updateScroll2();
            break;
         case 999:
            this.updateAnimations();
            break;
         case 1000:
            this.updatePhysics();
      }

      this.updateHighlight(this.holdDelay);
   }

   public void drawButtonRow(Painter painter) {
      int blinkOffset = 1;
      int bounceOffset;
      if (this.blinkCounter % 2 == 0) {
         blinkOffset = 0;
         bounceOffset = 0;
      } else {
         bounceOffset = 1;
      }

      painter.drawImage(Assets.blinkImages[this.frameIndex % 2], this.posXStart - blinkOffset + this.bounceY, this.iconGap, 24);
      if (!SoundManager.mixing) {
      }

      painter.drawImage(this.difficultyFrames[this.frameIndex % 2], this.plateX + bounceOffset - this.bounceY, this.plateY, 17);
      if (!this.newGameFlag) {
         HitRegions.drawImage(painter, Assets.softKeyA, this.slideX + this.pageOffsetX + bounceOffset, this.slideBaseY, 20, 45, 0);
      }

      if (!this.loadGameFlag) {
         HitRegions.drawImage(painter, Assets.softKeyB, this.slideY + this.pageOffsetX + bounceOffset, this.labelY, 20, 46, 0);
      }

      if (Assets.soundOn) {
         HitRegions.drawImage(painter, Assets.softKeyOn, this.bounceX, this.iconY, 17, 47, 0);
      } else {
         HitRegions.drawImage(painter, Assets.softKeyOff, this.bounceX, this.iconY, 17, 47, 0);
      }

      this.easyButton.draw(painter, this.riseY, this.pointerY, 20);
      this.rowButton.draw(painter, this.dropY + this.pageOffsetX, this.rowY, 20);
      this.rowButton.draw(painter, this.dropY + this.pageOffsetX + this.rowButton.getFrameHeight(0), this.rowY, 20);
      this.rowButton.draw(painter, this.dropY + this.pageOffsetX + (this.rowButton.getFrameHeight(0) << 1), this.rowY, 20);
      if (SoundManager.mixing && this.active2) {
         painter.drawImage(Assets.cursorImage, cursorLayouts[3][Assets.cursorFrame][0], cursorLayouts[3][Assets.cursorFrame][1], 0);
      }

      HitRegions.drawImage(painter, Assets.footerBar, this.colOffset, this.colBound, 20, 51, 0);
   }

   public void initPositions() {
      int screenWidth = MainEngine.getScreenWidth();
      int screenHeight = MainEngine.getScreenHeight();
      this.spriteSpeed = 30;
      this.spriteX = screenWidth / 2;
      this.spriteY = -30;
      this.spriteX2 = screenWidth / 2;
      this.spriteY2 = screenHeight + 133;
   }

   public void drawCounters(Painter painter) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      int blinkOffset = 0;
      if (this.blinkCounter % 2 == 0) {
         blinkOffset = 1;
      }

      for (int line = 0; line < this.menuLabels.length - 2; line++) {
         // the second text row is left free for the total count
         int row = line > 0 ? line + 1 : line;
         MainEngine.font.drawText(painter, this.menuLabels[line], this.leftBound, this.menuTopY + row * MainEngine.font.getHeight(), 17);
      }

      MainEngine.largeFont.drawText(painter, "" + Assets.totalCount, this.leftBound, this.menuTopY + MainEngine.font.getHeight(), 17);
      int score = Assets.scoreMain;
      if (!Assets.useBestScore) {
         score = Assets.scoreAlt;
      }

      MainEngine.largeFont.drawText(painter, "" + score, this.leftBound, this.menuTopY + MainEngine.font.getHeight() * 3, 17);
      painter.drawImage(this.armFrames[this.frameIndex / 3 % 2], this.maxX + blinkOffset, this.titleY, 17);
      HitRegions.drawImage(painter, Assets.counterLeft, this.offsetY1 + blinkOffset, this.statsY, 20, 49, 0);
      HitRegions.drawImage(painter, Assets.counterRight, this.minY2 + blinkOffset, this.statsStartY, 24, 48, 0);
      int bestRecord = SkydiverScene.bestScore;
      if (Assets.useBestScore) {
         bestRecord = SkydiverScene.bestScoreRecord;
      }

      paused = score <= bestRecord;
      if (paused) {
         painter.drawImage(this.wingFrames[this.frameIndex % 2], this.offsetY2 + blinkOffset, this.contentTop, 20);
         painter.drawImage(this.feedMoreFrames[this.frameIndex % 2], this.bottomBound - blinkOffset, this.footerRowY, 24);
      } else {
         painter.drawImage(this.booFrames[this.frameIndex % 2], this.offsetY2 + blinkOffset, this.contentTop, 20);
         painter.drawImage(this.hungryFrames[this.frameIndex % 2], this.bottomBound - blinkOffset, this.footerRowY, 24);
      }

      if (paused) {
         this.smileButton.draw(painter, this.minX2, this.footerX, 17);
      } else {
         this.cryButton.draw(painter, this.minX2, this.footerX, 17);
      }

      painter.clipRect(0, 0, width, height);
   }

   public void updateRise() {
      int screenHeight = MainEngine.getScreenHeight();
      if (this.reachedTop) {
         if (this.spriteY <= -Assets.flyingSprite.getHeight() / 2 && this.spriteY2 >= screenHeight + 133) {
            this.holdDelay = 99;
            return;
         }

         this.spriteSpeed += 4;
         if (this.spriteY > pageLimit - 15) {
            this.spriteY--;
         } else {
            this.spriteY -= this.spriteSpeed;
         }

         if (this.spriteY2 < 288) {
            this.spriteY2++;
         } else {
            this.spriteY2 += this.spriteSpeed;
         }
      } else {
         if (this.spriteY + this.spriteSpeed < pageLimit - 15) {
            this.spriteY += this.spriteSpeed;
         } else if (this.spriteY >= pageLimit - 15) {
            if (this.spriteY + 1 < pageLimit) {
               this.spriteY++;
            } else if (this.holdFrames < 20) {
               this.holdFrames++;
            } else {
               this.reachedTop = true;
               this.spriteSpeed = 5;
            }
         } else {
            this.spriteY = pageLimit - 15;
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
         this.hovered = true;
      }

      if (this.hovered) {
         switch (Assets.languageOrder[this.languageIndex]) {
            case 0:
               Engine.loadBabble("language", "en-GB", -1);
               this.resetLanguage();
               this.setLanguageEN();
               break;
            case 1:
               Engine.loadBabble("language", "fr-FR", -1);
               this.resetLanguage();
               this.setLanguageFRA();
               this.setLanguageFRB();
               break;
            case 2:
               Engine.loadBabble("language", "de-DE", -1);
               this.resetLanguage();
               this.release();
               this.setLanguageDE();
               break;
            case 3:
               Engine.loadBabble("language", "it-IT", -1);
               this.resetLanguage();
               this.setLanguageIT();
               this.setTrackPath();
               break;
            case 4:
               Engine.loadBabble("language", "es-ES", -1);
               this.resetLanguage();
               this.onCreate();
               this.useSpanResources();
               break;
            case 5:
               Engine.loadBabble("language", "pt-PT", -1);
               this.resetLanguage();
               this.setOffsets();
               this.setLanguagePT();
         }

         this.loadButtons();
         this.layoutLabels();
         this.applyAudioSettings();
         this.computeLayout();
         this.hovered = false;
         this.loadSoftButtons();
         this.holdDelay = 668;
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
         HitRegions.drawImage(painter, Assets.introTextB, this.introTextBX, this.introTextBY, 20, 54, 0);
      }

      HitRegions.drawImage(painter, Assets.introTextA, this.introTextAX, this.introTextAY, 20, 53, 0);
   }

   public void layoutLabels() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if (width > 240) {
         this.fontSize = width * 4 / 5;
      } else {
         this.fontSize = width * 5 / 8;
      }

      this.labelIndex = Math.abs(this.random.nextInt() % (this.labels8.length - 1));
      this.currentLabel = this.wrapText(this.labels8[this.labelIndex], this.fontSize);
      this.labelSlideX = 295;
      this.labelSlideY = 136;
      this.panelX = MainEngine.getScreenWidth() / 2;
      this.panelY = 0;
      this.scrollY = height * 3 >> 2;
      this.scrollTarget = this.panelY + Assets.titleImage.getHeight() + (height >> 1) >> 1;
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

   public void drawOptionsList(Painter painter) {
      MainEngine.getScreenWidth();
      MainEngine.getScreenHeight();

      for (int line = 0; line < this.scrollLines.length; line++) {
         MainEngine.font.drawText(painter, this.scrollLines[line], this.scrollOffset3, this.scrollBaseY + MainEngine.font.getHeight() * line, 17);
      }
   }

   public void tickIdle() {
      if (this.idleTimer < 80) {
         this.idleTimer++;
      } else {
         this.idleTimer = 0;
         this.isActive = true;
      }
   }

   public void moveLabels() {
      MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if (this.isActive) {
         this.moveSpeed++;
      } else if (this.scrollY < this.scrollTarget + 5) {
         this.moveSpeed = 1;
      } else {
         this.moveSpeed += 5;
      }

      if (this.isActive) {
         this.scrollY = this.scrollY > -113 ? this.scrollY - this.moveSpeed : -113;
      } else {
         this.scrollY = this.scrollY > this.scrollTarget ? this.scrollY - this.moveSpeed : this.scrollTarget;
      }

      this.panelY = this.panelY > this.logoGap ? this.panelY - this.moveSpeed : this.logoGap;
      if (this.isActive) {
         this.targetY = -Assets.sliderImageA.getHeight();
      } else {
         this.targetY = height + Assets.sliderImageA.getHeight();
      }

      this.labelSlideX = this.labelSlideX > -Assets.sliderImageA.getHeight() ? this.labelSlideX - 15 : this.targetY;
      if (this.isActive) {
         this.targetY = -Assets.sliderImageB.getHeight();
      } else {
         this.targetY = height + Assets.sliderImageB.getHeight();
      }

      this.labelSlideY = this.labelSlideY > -Assets.sliderImageB.getHeight() ? this.labelSlideY - 15 : this.targetY;
   }

   public void computeLayout() {
      this.releaseAllImages();
      if (layoutMode == 0) {
         this.loadMenuImages();
      }

      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      MainEngine.gameState.menuOpen = false;
      this.markerGap = layoutMode == 1 ? 0 : width / 2;
      this.markerOffset = layoutMode == 1 ? width / 2 : 0;
      this.leftY = height;
      this.leftX = width;
      this.midX = 0;
      this.midY = this.logoGap + this.buttonRow1[0].getHeight();
      this.rightX = 0;
      this.rightY = height;
      if (SoundManager.mixing) {
         this.rightY -= Assets.ribbonFrames[0].getWidth() >> 1;
      }

      this.rightX = 0;
      this.infoX = width / 2;
      this.infoY = MainEngine.getScreenHeight();
      int freeSpace = MainEngine.getScreenHeight() - Assets.hintBanner.getHeight() - this.buttonRow1[0].getHeight();
      int rowTop = this.buttonRow1[0].getHeight();
      this.rowBaseY = freeSpace / 4 + rowTop;
      this.iconXA = width / 2;
      this.iconXB = width / 2;
      if (layoutMode == 1) {
         this.rowStartY = this.rowBaseY;
      } else {
         this.rowStartY = height;
      }
   }

   public void returnToMenu() {
      this.computeLayout();
      this.nextScreen = 0;
      this.holdDelay = 2;
      layoutMode = 0;
   }

   public void openLevelSelect() {
      MainEngine.gameState.running = false;
      MainEngine.gameState.reset();
      GameScreen.switchView(MainEngine.gameState, false, false, true);
      this.selecting = true;
   }

   public void startAltGame() {
      MainEngine.gameState.running = false;
      MainEngine.gameState.elapsed = 0;
      MainEngine.gameState.distance = 0;
      MainEngine.gameState.firstRun = true;
      MainEngine.gameState.bonusActive = false;
      MainEngine.gameState.gameOver = false;
      GameScreen.switchView(MainEngine.gameState, false, false, false);
      this.selecting = true;
   }

   public void updateIntro() {
      MainEngine.getScreenWidth();
      MainEngine.getScreenHeight();
      if (Assets.scrollingBack) {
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

      int offsetStep = this.scrollOffset(this.markerOffset, 0, showOffset, 1);
      this.markerOffset += offsetStep;
      boolean offsetDone = this.isPastTarget(this.markerOffset, 0, showOffset, 1);
      if (offsetDone) {
         this.markerOffset = this.scaledOffset(0, showOffset, 1);
      }

      int gapStep = this.scrollOffset(this.markerGap, 0, showGap, 1);
      this.markerGap += gapStep;
      boolean gapDone = this.isPastTarget(this.markerGap, 0, showGap, 1);
      if (gapDone) {
         this.markerGap = this.scaledOffset(0, showGap, 1);
      }

      int rowStep = this.scrollOffset(this.rowStartY, this.rowBaseY, true, 1);
      this.rowStartY += rowStep;
      boolean done = this.isPastTarget(this.rowStartY, this.rowBaseY, true, 1);
      if (done) {
         this.rowStartY = this.scaledOffset(this.rowBaseY, true, 1);
      }

      done = done && gapDone;
      done = done && offsetDone;
      // when muted, these screens wait one extra frame before opening
      if (SoundManager.muted) {
         if (done && (this.nextScreen == 3 || this.nextScreen == 5 || this.nextScreen == 2) && !autoSelect) {
            autoSelect = true;
            return;
         }

         autoSelect = false;
      }

      if (this.nextScreen == 0) {
         if (done) {
            this.active2 = true;
         }
      } else if (this.nextScreen == 20) {
         if (done) {
            this.beginExit();
         }
      } else if (done) {
         switch (this.nextScreen) {
            case 1:
               if (Assets.soundOn) {
                  this.startGame();
               } else if (Assets.bgOffsetX == -30) {
                  this.openLevelSelect();
               }
               break;
            case 2:
               canOpen = true;
               this.selectSide(1);
               break;
            case 3:
               MainEngine.saveManager.loadGame();
               this.openCredits();
               break;
            case 5:
               this.openOptions();
               break;
            case 9:
               if (Assets.bgOffsetX == -30) {
                  this.startAltGame();
               }
      }
      }
   }

   public void updateSplashEnd() {
      MainEngine.getScreenWidth();
      MainEngine.getScreenHeight();
      if (Assets.scrollingBack) {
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

      int offsetStep = this.scrollOffset(this.markerOffset, 0, showOffset, 1);
      this.markerOffset += offsetStep;
      boolean offsetDone = this.isPastTarget(this.markerOffset, 0, showOffset, 1);
      if (offsetDone) {
         this.markerOffset = this.scaledOffset(0, showOffset, 1);
      }

      int gapStep = this.scrollOffset(this.markerGap, 0, showGap, 1);
      this.markerGap += gapStep;
      boolean gapDone = this.isPastTarget(this.markerGap, 0, showGap, 1);
      if (gapDone) {
         this.markerGap = this.scaledOffset(0, showGap, 1);
      }

      int rowStep = this.scrollOffset(this.rowStartY, this.rowBaseY, true, 1);
      this.rowStartY += rowStep;
      boolean done = this.isPastTarget(this.rowStartY, this.rowBaseY, true, 1);
      if (done) {
         this.rowStartY = this.scaledOffset(this.rowBaseY, true, 1);
      }

      done = done && gapDone;
      done = done && offsetDone;
      if (this.nextScreen == 20) {
         if (done) {
            this.active2 = true;
         }
      } else if (this.nextScreen == 0) {
         if (done) {
            this.returnToMenu();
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

   public void resetLayout() {
      this.releaseAllImages();
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      this.markerGap = layoutMode == 0 ? 0 : width / 2;
      this.markerOffset = layoutMode == 0 ? width / 2 : 0;
      this.leftY = height;
      this.leftX = width;
      this.midX = 0;
      this.midY = this.logoGap + this.buttonRow1[0].getHeight();
      this.rightX = 0;
      this.rightY = height;
      if (SoundManager.mixing) {
         this.rightY -= Assets.ribbonFrames[0].getWidth() >> 1;
      }

      this.rightX = 0;
      this.infoX = width / 2;
      this.infoY = MainEngine.getScreenHeight();
      int freeSpace = MainEngine.getScreenHeight() - Assets.hintBanner.getHeight() - this.buttonRow1[0].getHeight();
      int rowTop = this.buttonRow1[0].getHeight() + this.warningArrowFrames[0].getHeight();
      this.rowBaseY = freeSpace / 4 + rowTop;
      this.iconXA = width / 2;
      this.iconXB = width / 2;
      if (layoutMode == 0) {
         this.rowStartY = this.rowBaseY;
      } else {
         this.rowStartY = height;
      }
   }

   public void beginExit() {
      this.resetLayout();
      this.nextScreen = 20;
      this.holdDelay = 665;
      layoutMode = 1;
   }

   public void computeOptionLayout() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      this.centerX = width / 2;
      this.headerY = height / 5;
      if (SoundManager.mixing) {
         this.yesCenterX = Assets.yesImage.getWidth() >> 1;
         this.noCenterX = width - (Assets.noImage.getWidth() >> 1);
         this.yesY = height - Assets.yesImage.getHeight();
         this.noY = height - Assets.noImage.getHeight();
      } else {
         this.yesY = height * 3 / 4;
         this.noY = this.yesY;
         int margin = MainEngine.getScreenWidth() - Assets.yesImage.getWidth() - Assets.noImage.getWidth() >> 2;
         this.yesCenterX = (Assets.yesImage.getWidth() >> 1) + margin;
         this.noCenterX = margin * 3 + Assets.yesImage.getWidth() + (Assets.noImage.getWidth() >> 1);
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
      this.holdDelay = 667;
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
            this.active2 = true;
         }

         if (this.nextScreen == 20) {
            this.beginExit();
         }
      }
   }

   public void loadSoftButtons() {
      Assets.yesImage = BitmapUtils.loadImage("/intro" + languagePath + "/softbuttons/yes.png");
      Assets.noImage = BitmapUtils.loadImage("/intro" + languagePath + "/softbuttons/no.png");
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if (SoundManager.mixing) {
         this.yesSlotX = Assets.yesImage.getWidth() >> 1;
         this.noSlotX = width - (Assets.noImage.getWidth() >> 1);
         this.yesX = height - Assets.yesImage.getHeight();
         this.noX = height - Assets.noImage.getHeight();
      } else {
         this.yesSlotX = width / 4;
         this.noSlotX = width * 3 / 4;
         this.yesX = height * 3 / 4;
         this.noX = height * 3 / 4;
      }

      this.midSlotX = width >> 1;
      this.yesButtonX = -width + this.yesSlotX;
      this.noButtonX = this.noSlotX + width;
      this.itemsX = -width + this.midSlotX;
      this.itemsOffsetY = height / 3;
      this.subtitleLines = this.wrapText(MainEngine.getWord(80), width / 2);
   }

   public void updateOptionsAnim() {
      boolean opening = false;
      if (!animating) {
         opening = true;
      }

      int yesStep = this.scrollOffset(this.yesButtonX, this.yesSlotX, opening, -1);
      this.yesButtonX += yesStep;
      int noStep = this.scrollOffset(this.noButtonX, this.noSlotX, opening, 1);
      this.noButtonX += noStep;
      int itemsStep = this.scrollOffset(this.centerStartX, this.midSlotX, opening, -1);
      this.itemsX += itemsStep;
      acted = true;
      if (this.isPastTarget(this.itemsX, this.midSlotX, opening, -1)) {
         this.itemsX = this.scaledOffset(this.midSlotX, opening, -1);
      }

      if (this.isPastTarget(this.yesButtonX, this.yesSlotX, opening, -1)) {
         this.yesButtonX = this.scaledOffset(this.yesSlotX, opening, -1);
      }

      if (this.isPastTarget(this.noButtonX, this.noSlotX, opening, 1)) {
         this.noButtonX = this.scaledOffset(this.noSlotX, opening, 1);
      }

      if (acted) {
         if (opening) {
            this.active2 = true;
         } else {
            this.holdDelay = 1;
         }
      }
   }
}
