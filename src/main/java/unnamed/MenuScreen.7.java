package unnamed;

import midlet.android.J2MEProxy;

public class MenuScreen extends Widget {
   static boolean animating;
   public static String languagePath;
   public static String buyLabel;
   public static boolean soundOn = true;
   public static boolean musicEnabled = true;
   public static boolean debugOn = false;
   public static boolean useCutArrows = true;
   public static boolean acted = true;
   static boolean hasSave = true;
   static boolean useSoundService = false;
   public static int menuSpacing = 0;
   AnimationSequence loadingOpenAnim;
   AnimationSequence backButton;
   String labelText;
   String[] labelTexts;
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
   boolean cancelPressed;
   SpriteImage[] easyFrames;
   SpriteImage[] normalFrames;
   SpriteImage[] bodyFrames;
   SpriteImage[] cryFrames;
   SpriteImage[] armFrames;
   SpriteImage[] hungryFrames;
   SpriteImage[] wingFrames;
   SpriteImage[] loadingOpenFrames;
   SpriteImage[] buttonSprites;
   SpriteImage[] buttonRow2;
   SpriteImage[] buttonRow3;
   SpriteImage[] buttonRow4;
   SpriteImage[] buttonRow1;
   SpriteImage[] openingFrames;
   SpriteImage[] blownLeftFrames;
   AnimationSequence smallMetrics;
   AnimationSequence cursor;
   SpriteImage[] warningArrowFrames;
   SpriteImage[] buttonRowMain;
   int baseY;
   int bottomLimit;
   int bottomY;
   int listStartX;
   int leftLimit;
   int headerHeight;
   int leftBound;
   int offsetY1;
   int offsetY2;
   int bottomBound;
   int minX2;
   int minY2;
   int maxX;
   int fontSize;
   private int menuGap;
   private boolean active2;
   private boolean confirmExit;
   int frameCount;
   int colCount;
   int pageCount;
   public int languageIndex = 0;
   private int logoGap = 0;
   String saveName = "";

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

      Assets.lifeIconsImage = BitmapUtils.loadImage("/intro/lifeicons.png");
      int lifeW = Assets.lifeIconsImage.getWidth();
      int lifeH = Assets.lifeIconsImage.getHeight() / 2;
      Assets.lifeIcon1 = BitmapUtils.transform(Assets.lifeIconsImage, 0, 0, lifeW / 4, lifeH, 0);
      Assets.lifeIcon2 = BitmapUtils.transform(Assets.lifeIconsImage, lifeW / 4, 0, lifeW / 4, lifeH, 0);
      Assets.lifeIcon3 = BitmapUtils.transform(Assets.lifeIconsImage, 0, lifeH, lifeW * 3 / 4, lifeH, 0);
      Assets.lifeIcon4 = BitmapUtils.transform(Assets.lifeIconsImage, lifeW * 3 / 4, lifeH, lifeW, lifeH, 0);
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
      Assets.helpButtonOn = BitmapUtils.transformScaled(Assets.helpImage, 0, 63, 75, 31, 0, 83, 98);
      Assets.helpButtonOff = BitmapUtils.transformScaled(Assets.helpImage, 0, 0, 75, 31, 0, 83, 98);
   }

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
      this.buttonSprites = null;
      Assets.loadingOpenImage = null;
      this.loadingOpenFrames = null;
      Assets.logoBigImage = null;
      Assets.helpImage = null;
      Assets.helpButtonOn = null;
      Assets.helpButtonOff = null;
   }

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
      Assets.dividerTop = BitmapUtils.transformScaled(Assets.dividerImage, 0, 0, 192, 3, 0, 192, 6);
      Assets.dividerBottom = BitmapUtils.transformScaled(Assets.dividerImage, 0, 3, 192, 3, 0, 192, 6);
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

   public void loadAboutImages() {
      Assets.aboutNhlImage = BitmapUtils.loadImage("/intro/about/nhl.png");
      Assets.aboutHeaderImage = BitmapUtils.loadImage("/intro" + languagePath + "/about/header.png");
   }

   public void unloadAboutImages() {
      Assets.aboutNhlImage = null;
      Assets.aboutHeaderImage = null;
   }

   public void createMenuButtons() {
      this.menuGap = (MainEngine.getScreenHeight() - Assets.sharkImage.getHeight() - this.buttonRow1[0].getHeight()) / 5;
      Assets.labelA = new TiledLabel(MainEngine.getWord(70), MainEngine.largeFont, Assets.softButtons);
      Assets.labelB = new TiledLabel(MainEngine.getWord(67), MainEngine.largeFont, Assets.softButtons);
      Assets.labelC = new TiledLabel(MainEngine.getWord(72), MainEngine.largeFont, Assets.softButtons);
      Assets.labelD = new TiledLabel(MainEngine.getWord(69), MainEngine.largeFont, Assets.softButtons);
      Assets.labelE = new TiledLabel(MainEngine.getWord(68), MainEngine.largeFont, Assets.softButtons);
      Assets.labelF = new TiledLabel(MainEngine.getWord(71), MainEngine.largeFont, Assets.softButtons);
      Assets.labelG = new TiledLabel(buyLabel, MainEngine.largeFont, Assets.softButtons);
      Assets.labelH = new TiledLabel(MainEngine.getWord(74), MainEngine.largeFont, Assets.softButtons);
      Assets.logoSmallImage = BitmapUtils.loadImage("/intro" + languagePath + "/logo_small.png");
      Assets.logoSmallFrames = new SpriteImage[2];
      int logoW = Assets.logoSmallImage.getWidth() / 2;
      int logoH = Assets.logoSmallImage.getHeight();

      for(int i = 0; i < 2; ++i) {
         Assets.logoSmallFrames[i] = BitmapUtils.transform(Assets.logoSmallImage, i * logoW, 0, logoW, logoH, 0);
      }

      Assets.logoMenuBlueImage = BitmapUtils.loadImage("/intro" + languagePath + "/logo_menu_blue.png");
   }

   public void loadMenuImages() {
      this.loadServerUrl();
      String currentPath = languagePath;
      menuSpacing = MainEngine.getScreenWidth() / 24;
      Assets.optionsHeaderImage = BitmapUtils.loadImage("/intro/EN/options/header.png");
      this.headerHeight = Assets.optionsHeaderImage.getHeight();
      Assets.optionsHeaderImage = null;
      if(SoundManager.mixing) {
         Assets.fingerImage = BitmapUtils.loadImage("/intro/finger.png");
      }

      if(!debugOn) {
         Assets.paperImage = BitmapUtils.loadImage("/paper.png");
         initScrollBounds();
      }

      Assets.cloudWhiteImage = BitmapUtils.loadImage("/intro/cloud_white.png");
      Assets.cloudWhiteTop = BitmapUtils.transform(Assets.cloudWhiteImage, 0, 0, Assets.cloudWhiteImage.getWidth(), Assets.cloudWhiteImage.getHeight() >> 1, 0);
      Assets.cloudWhiteBottom = BitmapUtils.transform(Assets.cloudWhiteImage, 0, Assets.cloudWhiteImage.getHeight() >> 1, Assets.cloudWhiteImage.getWidth(), Assets.cloudWhiteImage.getHeight() >> 1, 0);
      Assets.cloudWhiteImage = null;
      Assets.loadingFranticImage = BitmapUtils.loadImage("/intro/loading_skydiver_frantic.png");
      int franticW = Assets.loadingFranticImage.getWidth() / 2;
      int franticH = Assets.loadingFranticImage.getHeight() / 2;
      this.buttonSprites = new SpriteImage[4];
      int franticIndex = 0;

      for(int col = 0; col < 2; ++col) {
         for(int row = 0; row < 2; ++row) {
            this.buttonSprites[franticIndex] = BitmapUtils.transform(Assets.loadingFranticImage, col * franticW, row * franticH, franticW, franticH, 0);
            ++franticIndex;
         }
      }

      Assets.loadingFranticImage = null;
      this.backButton = new AnimationSequence(this, this.buttonSprites, 1, true);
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
      this.buttonRow1 = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.buttonRow1[i] = BitmapUtils.transform(Assets.logoBigImage, 0, i * logoH, logoW, logoH, 0);
      }

      this.logoGap = Assets.logoBigImage.getHeight() / 5;
      Assets.downmanImage = BitmapUtils.loadImage("/intro/downman1.png");
      int downW = Assets.downmanImage.getWidth() / 2;
      int downH = Assets.downmanImage.getHeight();
      this.buttonRow2 = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.buttonRow2[i] = BitmapUtils.transform(Assets.downmanImage, i * downW, 0, downW, downH, 0);
      }

      Assets.upmanImage = BitmapUtils.loadImage("/intro/upman1.png");
      int upW = Assets.upmanImage.getWidth() / 2;
      int upH = Assets.upmanImage.getHeight();
      this.buttonRow3 = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.buttonRow3[i] = BitmapUtils.transform(Assets.upmanImage, i * upW, 0, upW, upH, 0);
      }

      Assets.sharkImage = BitmapUtils.loadImage("/intro/shark2.png");
      int sharkW = Assets.sharkImage.getWidth();
      int sharkH = Assets.sharkImage.getHeight() / 2;
      this.buttonRow4 = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         this.buttonRow4[i] = BitmapUtils.transform(Assets.sharkImage, 0, i * sharkH, sharkW, sharkH, 0);
      }

      Assets.waterImage = BitmapUtils.loadImage("/intro/water.png");
      int waterW = Assets.waterImage.getWidth();
      int waterH = Assets.waterImage.getHeight() / 2;
      Assets.waterFrames = new SpriteImage[2];

      for(int i = 0; i < 2; ++i) {
         Assets.waterFrames[i] = BitmapUtils.transform(Assets.waterImage, 0, i * waterH, waterW, waterH, 0);
      }

      Assets.warningArrowImage = BitmapUtils.loadImage("/game/warning_arrow.png");
      this.warningArrowFrames = new SpriteImage[2];
      this.buttonRowMain = new SpriteImage[2];
      MainEngine.menuState.skydiverFrames = new SpriteImage[18];
      Assets.skydiverOpenImage = BitmapUtils.loadImage("/game/skydiver_open.png");
      SkydiverScene.bombHeight = Assets.skydiverOpenImage.getHeight() / 3;
      SkydiverScene.bombWidth = Assets.skydiverOpenImage.getWidth() / 6;
      int skydiverIndex = 0;

      for(int row = 0; row < 3; ++row) {
         for(int col = 0; col < 6; ++col) {
            MainEngine.menuState.skydiverFrames[skydiverIndex] = BitmapUtils.transform(Assets.skydiverOpenImage, SkydiverScene.bombWidth * col, SkydiverScene.bombHeight * row, SkydiverScene.bombWidth, SkydiverScene.bombHeight, 0);
            ++skydiverIndex;
         }
      }

      Assets.skydiverOpenImage = null;
      MainEngine.menuState.skydiverFranticFrames = new SpriteImage[4];
      SpriteImage franticSheet = BitmapUtils.loadImage("/game/skydiver_open_frantic.png");

      for(int i = 0; i < MainEngine.menuState.skydiverFranticFrames.length; ++i) {
         MainEngine.menuState.skydiverFranticFrames[i] = BitmapUtils.transform(franticSheet, SkydiverScene.bombWidth * i, 0, SkydiverScene.bombWidth, SkydiverScene.bombHeight, 0);
      }

      if(useCutArrows) {
         this.warningArrowFrames[0] = BitmapUtils.loadImage("/game/warning_arrow_u_cut.png");
         this.buttonRowMain[0] = BitmapUtils.loadImage("/game/warning_arrow_d_cut.png");

         for(int i = 1; i < this.warningArrowFrames.length; ++i) {
            this.warningArrowFrames[i] = this.warningArrowFrames[0];
         }

         for(int i = 1; i < this.buttonRowMain.length; ++i) {
            this.buttonRowMain[i] = this.buttonRowMain[0];
         }
      } else {
         for(int i = 0; i < this.warningArrowFrames.length; ++i) {
            this.warningArrowFrames[i] = BitmapUtils.transformScaled(Assets.warningArrowImage, i % 3 * 24, i / 3 * 19, 24, 19, 6, 72, 78);
         }

         for(int i = 0; i < this.buttonRowMain.length; ++i) {
            this.buttonRowMain[i] = BitmapUtils.transformScaled(Assets.warningArrowImage, i % 3 * 24, i / 3 * 19, 24, 19, 5, 72, 78);
         }
      }

      this.smallMetrics = new AnimationSequence(this, this.warningArrowFrames, 2, true);
      this.cursor = new AnimationSequence(this, this.buttonRowMain, 2, true);
      this.smallMetrics.reset();
      this.cursor.reset();
      Assets.warningArrowImage = null;
      if(MainEngine.gameState.showMenu) {
         this.createMenuButtons();
      }

      this.refreshLayout();
   }

   public void releaseGameImages() {
      Assets.downmanImage = null;
      this.buttonRow2 = null;
      Assets.upmanImage = null;
      this.buttonRow3 = null;
      Assets.sharkImage = null;
      this.buttonRow4 = null;
      Assets.guideImageA = null;
      Assets.guideImageB = null;
      Assets.cloudWhiteImage = null;
      Assets.loadingFranticImage = null;
      this.buttonSprites = null;
      this.backButton = null;
      Assets.loadingOpenImage = null;
      this.loadingOpenFrames = null;
      this.loadingOpenAnim = null;
      Assets.logoBigImage = null;
      this.buttonRow1 = null;
      Assets.downmanImage = null;
      this.buttonRow2 = null;
      Assets.upmanImage = null;
      this.buttonRow3 = null;
      Assets.sharkImage = null;
      this.buttonRow4 = null;
      Assets.waterImage = null;
      Assets.warningArrowImage = null;
      this.warningArrowFrames = null;
      this.buttonRowMain = null;
      this.smallMetrics = null;
      this.cursor = null;
      Assets.skydiverOpenImage = null;
      Assets.logoSmallImage = null;
      this.releaseAllImages();
      J2MEProxy.S();
   }

   public void releaseAllImages() {
      this.unloadAboutImages();
      this.unloadDifficultyScreen();
      this.unloadGameOverImages();
      this.unloadIntroImages();
      this.unloadOptionsImages();
      this.unloadStatsImages();
      J2MEProxy.S();
   }

   // moves each element one step towards its target position
   public void updateAnimations() {
      int screenWidth = MainEngine.getScreenWidth();
      boolean forward = !animating;
      this.leftBound += scrollOffset(this.leftBound, screenWidth / 2, forward, -1);
      this.offsetY1 += scrollOffset(this.offsetY1, this.bottomLimit, forward, -1);
      this.minY2 += scrollOffset(this.minY2, this.bottomY, forward, 1);
      this.offsetY2 += scrollOffset(this.offsetY2, this.listStartX, forward, -1);
      this.bottomBound += scrollOffset(this.bottomBound, this.leftLimit, forward, 1);
      this.minX2 += scrollOffset(this.minX2, screenWidth / 2, forward, -1);
      this.maxX += scrollOffset(this.maxX, screenWidth / 2, forward, 1);
      acted = true;
      if(isPastTarget(this.leftBound, screenWidth / 2, forward, -1)) {
         this.leftBound = scaledOffset(screenWidth / 2, forward, -1);
      }

      if(isPastTarget(this.offsetY1, this.bottomLimit, forward, -1)) {
         this.offsetY1 = scaledOffset(this.bottomLimit, forward, -1);
      }

      if(isPastTarget(this.minY2, this.bottomY, forward, 1)) {
         this.minY2 = scaledOffset(this.bottomY, forward, 1);
      }

      if(isPastTarget(this.offsetY2, this.listStartX, forward, -1)) {
         this.offsetY2 = scaledOffset(this.listStartX, forward, -1);
      }

      if(isPastTarget(this.bottomBound, this.leftLimit, forward, 1)) {
         this.bottomBound = scaledOffset(this.leftLimit, forward, 1);
      }

      if(isPastTarget(this.minX2, screenWidth / 2, forward, -1)) {
         this.minX2 = scaledOffset(screenWidth / 2, forward, -1);
      }

      if(isPastTarget(this.maxX, screenWidth / 2, forward, 1)) {
         this.maxX = scaledOffset(screenWidth / 2, forward, 1);
      }

      if(acted) {
         this.active2 = true;
      }

      if(animating && acted) {
         this.active2 = true;
         if(this.confirmExit) {
            this.onConfirm();
         } else {
            this.onCancel();
         }
      }

   }

   @Override
   public void onTick() {
      if(MainEngine.menuState.currentState != 0 && MainEngine.menuState.currentState != 10 && MainEngine.menuState.currentState != 99 && MainEngine.menuState.currentState != 1 && MainEngine.menuState.currentState != 668) {
         MainEngine.debugMode = true;
      }

      SoundManager.waitForAll();
   }

   @Override
   public void onReset() {
      if(useSoundService) {
         try {
            MainEngine.mainEngine.onDestroyed(true);
         } catch (Exception ignored) {
         }
      }

   }

   public void loadServerUrl() {
      String urlKey = this.getLocaleUrlKey();
      this.saveName = MainEngine.lookupString(urlKey);
      if(this.saveName != null && !this.saveName.equals("")) {
         hasSave = true;
      } else {
         hasSave = false;
      }
   }

   public String getLocaleUrlKey() {
      String key;
      switch(this.languageIndex) {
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

   public int getTitleGap() {
      return Assets.logoSmallFrames[0].getHeight() / 5;
   }

   public int getScreenWidth() {
      return MainEngine.getScreenWidth();
   }

   public int getMenuSpacing() {
      return menuSpacing;
   }

   public int getMenuOffsetY() {
      return menuSpacing;
   }

   // the lower edge of whichever logo reaches further down
   public int getMenuTop() {
      int offset1 = Assets.logoSmallFrames[0] != null?this.getTitleGap() + Assets.logoSmallFrames[0].getHeight() * 6 / 5:0;
      int offset2 = !SoundManager.mixing?this.getMenuOffsetY() + Assets.logoMenuBlueImage.getHeight() * 6 / 5:0;
      return offset1 > offset2?offset1:offset2;
   }

   public int getMenuBottom() {
      return this.getMenuTop() + this.headerHeight * 6 / 5;
   }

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
}
