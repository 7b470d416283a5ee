package unnamed;

import midlet.android.J2MEProxy;

import java.util.Random;

public class SkydiverScene extends Widget {
   public static int centerX;
   public static int sharkFrameHeight;
   public static int sharkFrameWidth;
   public static int sineIndex;
   public static int waveStartTick;
   public static int waveOffset;
   public static int waveDirection;
   public static int spawnX;
   public static int wrapStartX;
   public static int previousBestEasy;
   public static int previousBestNormal;
   public static int skydiverOpenHeight;
   public static int skydiverOpenWidth;
   public static int helicopterWidth;
   public static int helicopterHeight;
   public static int confirmYesX;
   public static int confirmNoX;
   public static int confirmButtonY;
   public static int confirmTextY;
   public static int confirmTopY;
   public static String[] confirmLines;
   /**
    * 63 samples of half a sine wave, scaled so the peak is 1023 (about 1024 = 1.0). updateWaves
    * walks the table and flips waveDirection at each wrap, so the water swings back and forth
    * instead of drifting one way.
    */
   public static final int[] sineTable = new int[]{0, 51, 102, 153, 203, 253, 302, 351, 398, 445, 490, 535, 578, 619, 659, 697, 734, 769, 802, 832, 861, 888, 912, 934, 954, 971, 986, 999, 1009, 1016, 1021, 1023, 1023, 1020, 1015, 1007, 997, 984, 969, 951, 931, 908, 883, 856, 827, 796, 763, 728, 691, 653, 612, 571, 527, 483, 437, 390, 343, 294, 244, 194, 144, 93, 42};
   public static int waterTopY = 370;
   public static int shallowWaterY = 375;
   public static int startLaneX = 60;
   public static int altLaneX = 180;
   public static int laneY = 360;
   public static int shipWidth = 84;
   public static int bigShipWidth = 125;
   public static int spawnY = 30;
   public static int swipeWindOffsetX = 20;
   public static int swipeWindOffsetY = 20;
   /**
    * -1 means no pending event, so an event at coordinate -1 would be ignored. The pointer
    * callbacks only store coordinates here, and updateRound consumes them on the paint pass. At
    * most one press and one release per frame survive; a later event overwrites an earlier one.
    */
   public static int pendingPointerX = -1;
   public static int pendingPointerY = -1;
   public static int pendingReleaseX = -1;
   public static int pendingReleaseY = -1;
   public static int confirmOffsetY = 0;
   public static boolean quitConfirmShown = false;
   public static boolean quitConfirmOpen = false;
   public static boolean quitConfirmed = false;
   public static int planeExitX = -80;
   boolean gameOver;
   int pendingKeyCode;
   boolean hasPendingKey;
   boolean keyWindBlowing;
   boolean endingFlag;
   boolean firstRun;
   boolean bonusActive;
   StringBuffer scoreBuffer;
   int pausePanelX;
   int pausePanelTargetX;
   int pausePanelY;
   int panelOffsetX;
   int quitButtonY;
   int menuButtonY;
   int optionRowY;
   int leftOptionY;
   int rightOptionX;
   int leftOptionX;
   int oneOptionX;
   int oneOptionY;
   int twoOptionX;
   int twoOptionY;
   boolean quitButtonHidden;
   boolean menuButtonHidden;
   int idleFrames;
   int idleTicks;
   int hudSpeed;
   int waveSpeed;
   boolean resumePending;
   boolean panelOpen;
   boolean quitRequested;
   boolean helpRequested;
   boolean spawnPending;
   boolean allDone;
   public int moveDistance;
   public int moveDistSq;
   int waveNumber;
   int landingsLeft;
   boolean active = true;
   int scrollDelta;
   int autoOpenIndex = -1;
   int randomChoice;
   int randomSide;
   int frameCounter;
   boolean paused;
   int lives;
   int windOriginX;
   int windOriginY;
   int[] scratchA;
   int[] scratchB;
   int hudY;
   int waveY;
   SpriteImage[] ufoBeamFrames;
   SpriteImage[] warningArrows;
   SpriteImage[] warningArrowsMirrored;
   SpriteImage[] warningMarks;
   SpriteImage[] windRightFrames;
   SpriteImage[] windLeftFrames;
   SpriteImage[] windUpFrames;
   SpriteImage[] windDownFrames;
   SpriteImage[] windUpLeftFrames;
   SpriteImage[] windUpRightFrames;
   SpriteImage[] windDownLeftFrames;
   SpriteImage[] windDownRightFrames;
   Animation windLeftAnim;
   Animation windRightAnim;
   Animation windUpAnim;
   Animation windDownAnim;
   Animation windUpLeftAnim;
   Animation windDownLeftAnim;
   Animation windUpRightAnim;
   Animation windDownRightAnim;
   int currentWind;
   boolean tapHit;
   int downX;
   int downY;
   int pointerX;
   int pointerY;
   Obstacle[] obstacles;
   Spawner[] spawners;
   Avatar[] skydivers;
   Flyer[] flyers;
   FlyingEnemy[] flyingEnemies;
   Walker[] walkers;
   Creature[] creatures;
   SpriteImage[] sharkFrames;
   SpriteImage[] skydiverFrantic;
   SpriteImage[] skydiverShip;
   SpriteImage[] electrocuteFrames;
   SpriteImage[] launchFrames;
   SpriteImage[] blowLeftFrames;
   SpriteImage[] blowLeftMirrored;
   SpriteImage[] blownLeftFrames;
   SpriteImage[] blownLeftMirrored;
   SpriteImage[] openingFrames;
   SpriteImage[] openLandingFrames;
   SpriteImage[] openWaterFrames;
   SpriteImage[] shredFrames;
   SpriteImage[] splashFrames;
   Random random = new Random();
   int sharkDeathsEasy = 0;
   int crashDeathsEasy = 0;
   int helicopterDeathsEasy = 0;
   int ufoDeathsEasy = 0;
   int lightningDeathsEasy = 0;
   int sharkDeathsNormal = 0;
   int crashDeathsNormal = 0;
   int helicopterDeathsNormal = 0;
   int ufoDeathsNormal = 0;
   int lightningDeathsNormal = 0;
   /**
    * The wave tables below are all indexed by waveNumber - 1 and hold 28 entries. Entries 15–28
    * repeat the landing and ship pattern of 1–14 with faster ships and shorter hazard periods.
    * tryStartNextWave loops back to wave 15 after 28, so every table must keep this length.
    */
   int[] waveLandings = new int[]{1, 4, 9, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 1, 4, 9, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20};
   int[] waveShipCounts = new int[]{1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 2, 2, 1, 1, 1, 1, 1, 2, 2, 1, 1};
   int[] waveShipKinds = new int[]{1, 1, 2, 3, 4, 3, 4, 1, 1, 2, 3, 4, 3, 4, 1, 1, 2, 3, 4, 3, 4, 1, 1, 2, 3, 4, 3, 4};
   int[] waveShipSpeeds = new int[]{1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
   int[] planeIntervals = new int[]{100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100};
   /**
    * frameCounter only runs 0..2000, so a period of 9999 matches only when the counter is 0. In
    * waves 1–3 hazards therefore still appear, but only at the counter wrap (once every 2001
    * frames).
    */
   int[] hazardPeriods = new int[]{9999, 9999, 9999, 270, 250, 230, 210, 190, 170, 150, 130, 110, 90, 70, 330, 310, 290, 270, 250, 230, 210, 190, 170, 150, 130, 110, 90, 70};
   /**
    * Same rule as hazardPeriods: 9999 fires only on frame 0 of each 2001-frame cycle.
    */
   int[] creatureIntervals = new int[]{9999, 9999, 9999, 160, 180, 200, 200, 200, 200, 200, 200, 200, 200, 200, 100, 120, 140, 160, 180, 200, 200, 200, 200, 200, 200, 200, 200, 200};
   boolean readyToAdvance = true;
   boolean allIdle = true;

   /**
    * Loads the sprite sheets shared with other screens only when their frame arrays are null, then
    * recomputes the layout statics on every call. GameData.waveImages and MainEngine.font must be
    * ready beforehand; this method reads both but loads neither.
    */
   public static void loadImages() {
      int width = MainEngine.getScreenWidth();
      if (GameData.shipSmallFrames == null) {
         GameData.shipSmallSheet = BitmapUtils.loadImage("/game/ship_small.png");
         GameData.shipSmallFrames = new SpriteImage[2];
         int frameWidth = GameData.shipSmallSheet.getWidth();
         int frameHeight = GameData.shipSmallSheet.getHeight() / 2;

         for (int i = 0; i < 2; i++) {
            GameData.shipSmallFrames[i] = BitmapUtils.transform(GameData.shipSmallSheet, 0, i * frameHeight, frameWidth, frameHeight, 0);
         }

         // The sheet is dropped once cut into frames; shipBigSheet and planeSheet are kept here.
         GameData.shipSmallSheet = null;
      }

      GameData.shipSmallWidth = GameData.shipSmallFrames[0].getWidth();
      Assets.shipSmallHeight = GameData.shipSmallFrames[0].getHeight();
      if (GameData.shipBigFrames == null) {
         GameData.shipBigSheet = BitmapUtils.loadImage("/intro/ship_big.png");
         GameData.shipBigFrames = new SpriteImage[2];
         int frameWidth = GameData.shipBigSheet.getWidth();
         int frameHeight = GameData.shipBigSheet.getHeight() / 2;

         for (int i = 0; i < 2; i++) {
            GameData.shipBigFrames[i] = BitmapUtils.transform(GameData.shipBigSheet, 0, i * frameHeight, frameWidth, frameHeight, 0);
         }
      }

      GameData.shipBigWidth = GameData.shipBigFrames[0].getWidth();
      if (GameData.planeFrames == null) {
         GameData.planeSheet = BitmapUtils.loadImage("/game/plane.png");
         GameData.planeFrames = new SpriteImage[2];
         GameData.planeWidth = GameData.planeSheet.getWidth();
         GameData.planeHeight = GameData.planeSheet.getHeight() / 2;

         for (int i = 0; i < 2; i++) {
            GameData.planeFrames[i] = BitmapUtils.transform(GameData.planeSheet, 0, GameData.planeHeight * i, GameData.planeWidth, GameData.planeHeight, 0);
         }
      }

      if (GameData.planeSmokeFrames == null) {
         GameData.planeSmokeSheet = BitmapUtils.loadImage("/game/plane_smoke.png");
         GameData.planeSmokeFrames = new SpriteImage[3];
         int frameHeight = GameData.planeSmokeSheet.getHeight() / 3;
         int frameWidth = GameData.planeSmokeSheet.getWidth();

         for (int i = 0; i < GameData.planeSmokeFrames.length; i++) {
            // With three frames i / 3 is always 0, so the sheet is read as a single column of
            // three rows.
            GameData.planeSmokeFrames[i] = BitmapUtils.transform(GameData.planeSmokeSheet, i / 3 * frameWidth, i % 3 * frameHeight, frameWidth, frameHeight, 0);
         }

         GameData.planeSmokeSheet = null;
      }

      GameData.topMargin = MainEngine.font.getHeight() << 1;
      waterTopY = MainEngine.getScreenHeight() - GameData.waveImages[0].getHeight();
      // Shallow water starts one fifth of the wave image below its top; e.g. a 50 px wave gives
      // waterTopY + 10.
      shallowWaterY = waterTopY + GameData.waveImages[0].getHeight() / 5;
      centerX = width / 2;
      // The two ship lanes are fixed pixel columns, not scaled to the screen width.
      startLaneX = 60;
      altLaneX = 180;
      // This equals waterTopY: both are the screen height minus one wave image.
      laneY = MainEngine.getScreenHeight() - GameData.waveImages[0].getHeight();
      shipWidth = GameData.shipSmallWidth;
      bigShipWidth = GameData.shipBigWidth;
      planeExitX = -GameData.planeWidth;
      spawnX = width / 2;
      // The plane's vertical centre sits below a top margin of two font lines.
      spawnY = GameData.topMargin + (GameData.planeHeight >> 1);
      swipeWindOffsetX = 20;
      swipeWindOffsetY = 20;
      // Half a big ship past the right edge; e.g. width 240 and a 125 px ship give 302.
      wrapStartX = bigShipWidth / 2 + width;
   }

   /**
    * Both calls draw the same frame at the same x with two anchors. updateWaves keeps xOffset
    * within 0..width, so the two copies cover the strip as it wraps. The frame alternates with
    * frameCounter parity.
    */
   private void drawWater(Painter g, int xOffset) {
      g.drawImage(GameData.waveImages[this.frameCounter % 2], xOffset, this.waveY, 24);
      g.drawImage(GameData.waveImages[this.frameCounter % 2], xOffset, this.waveY, 20);
   }

   /**
    * keepPlaying true restarts the selected tune only when SoundManager reports it not ready;
    * false always restarts it. tuneIndex 0 is the title tune and 1 the in-game tune. Debug mode
    * suppresses only the title tune.
    */
   public static void updateMusic(boolean keepPlaying) {
      if (Assets.audioSwitch) {
         if (!MainEngine.gameState.paused && Assets.audioSwitch) {
            if (Assets.tuneIndex == 0) {
               if (!SoundManager.isReady(MenuScreen.soundIndexTitle) || !keepPlaying) {
                  SoundManager.waitForAll();
                  if (!MainEngine.debugMode && !MainEngine.gameState.paused) {
                     SoundManager.playSound(MenuScreen.soundIndexTitle, -1);
                  }
               }
            } else if (Assets.tuneIndex == 1 && (!SoundManager.isReady(MenuScreen.soundIndexIngame) || !keepPlaying)) {
               SoundManager.waitForAll();
               SoundManager.playSound(MenuScreen.soundIndexIngame, -1);
            }
         } else {
            // While paused only SoundManager.waitForAll is called; no tune is started until the
            // pause ends.
            SoundManager.waitForAll();
         }
      }
   }

   public int distanceSquared(int x1, int y1, int x2, int y2) {
      return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
   }

   /**
    * Left-pads the value to four digits: 7 → "0007", 42 → "0042", 305 → "0305", 0 → "0000". Values
    * of 1000 and above are returned unpadded. It uses scoreBuffer, which loadSprites creates.
    */
   public String formatScore(int value) {
      // The shared buffer is emptied first. In each branch the second insert appends at the
      // current end, after the zeros.
      this.scoreBuffer.delete(0, this.scoreBuffer.length());
      return value / 1000 != 0
         ? String.valueOf(value)
         : (
            value / 100 != 0
               ? this.scoreBuffer.insert(0, "0").insert(this.scoreBuffer.length(), String.valueOf(value)).toString()
               : (
                  value / 10 != 0
                     ? this.scoreBuffer.insert(0, "00").insert(this.scoreBuffer.length(), String.valueOf(value)).toString()
                     : (value != 0 ? this.scoreBuffer.insert(0, "000").insert(this.scoreBuffer.length(), String.valueOf(value)).toString() : "0000")
               )
         );
   }

   @Override
   public void pointerDragged(int x, int y) {
   }

   @Override
   public void paint(Painter g) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      g.setColor(16777215);
      g.fillRect(0, 0, width, height);
      if (!MenuScreen.plainBackground) {
         MenuScreen.drawScrollingBackground(g, -MenuScreen.scrollMinX, -MenuScreen.halfScrollHeight);
      }

      // advanceFrame and updateRound must run before drawScene. After resetLevel waveNumber is 0,
      // and drawScene indexes waveShipCounts by waveNumber - 1; the first unpaused updateRound
      // moves it to 1.
      this.advanceFrame();
      this.updateRound();
      if (this.gameOver) {
         MainEngine.font.drawText(g, MainEngine.menuState.loadingText + "...", width / 2, height / 2, 3);
      }

      if (!this.gameOver) {
         this.drawScene(g);
      }

      // Only the latest key since the previous paint is handled, because onKeyTap overwrites
      // pendingKeyCode. It is applied after the scene is drawn.
      if (this.hasPendingKey) {
         this.handleInput(this.pendingKeyCode);
         this.hasPendingKey = false;
      }
   }

   /**
    * Draws evenImage on even frames and oddImage on odd frames, shifted one pixel right. A null
    * image leaves that frame blank.
    */
   public void drawAlternating(Painter g, SpriteImage evenImage, SpriteImage oddImage, int x, int y, int anchor) {
      if (this.frameCounter % 2 == 0) {
         if (evenImage != null) {
            g.drawImage(evenImage, x, y, anchor);
         }
      } else if (oddImage != null) {
         g.drawImage(oddImage, x + 1, y, anchor);
      }
   }

   /**
    * Boxes are given as centre plus half-extents, and touching edges count as overlap. E.g.
    * centres 10 apart with half-widths 4 and 6 intersect. A non-null g also outlines both boxes in
    * red; pass null to test without drawing.
    */
   public boolean rectsIntersect(Painter g, int x1, int y1, int halfWidth1, int halfHeight1, int x2, int y2, int halfWidth2, int halfHeight2) {
      if (g != null) {
         g.setColorRgb(255, 0, 0);
         g.drawRect(x1 - halfWidth1, y1 - halfHeight1, halfWidth1 * 2, halfHeight1 * 2);
         g.drawRect(x2 - halfWidth2, y2 - halfHeight2, halfWidth2 * 2, halfHeight2 * 2);
      }

      return Math.abs(x1 - x2) <= halfWidth1 + halfWidth2 && Math.abs(y1 - y2) <= halfHeight1 + halfHeight2;
   }

   /**
    * Scales a value meant for a 320 px tall screen, with extra factors for some height bands. E.g.
    * height 320: 10 → 15, then 320 * 15 / 320 = 15. Height 160: 10 → 20, then 160 * 20 / 320 = 10.
    * If the final product rounds to 0, the band-adjusted value is returned instead of 0.
    */
   public int scaleForScreen(int value) {
      if (MainEngine.getScreenHeight() <= 160) {
         value *= 2;
      }

      if (MainEngine.getScreenHeight() <= 360 && MainEngine.getScreenHeight() >= 300) {
         value = value * 15 / 10;
      }

      if (MainEngine.getScreenHeight() <= 450 && MainEngine.getScreenHeight() >= 390) {
         value = value * 7 / 5;
      }

      if (MainEngine.getScreenHeight() <= 860 && MainEngine.getScreenHeight() >= 820) {
         value = value * 28 / 38;
      }

      if (MainEngine.getScreenHeight() <= 810 && MainEngine.getScreenHeight() >= 790) {
         value = value * 16 / 20;
      }

      int scaled = MainEngine.getScreenHeight() * value / 320;
      return scaled != 0 ? scaled : value;
   }

   /**
    * Maps a drag vector to wind codes: 1 left, 2 up-left, 3 up, 4 up-right, 5 right, 6 down-right,
    * 7 down, 8 down-left, with screen y growing downward. One axis wins when it is more than twice
    * the other; otherwise the result is a diagonal. The +1 avoids division by zero. E.g. dx = -30,
    * dy = 5 gives 31 / 6 = 5 > 2, so 1. A zero vector gives 2.
    */
   public int directionOf(int dx, int dy) {
      int absX = Math.abs(dx) + 1;
      int absY = Math.abs(dy) + 1;
      return absX / absY > 2 ? (dx < 0 ? 1 : 5) : (absY / absX > 2 ? (dy < 0 ? 3 : 7) : (dx > 0 ? (dy > 0 ? 6 : 4) : (dy > 0 ? 8 : 2)));
   }

   /**
    * readyToAdvance becomes true only when every active object reports finished. Any non-null
    * skydiver slot blocks it outright, and empty arrays count as done. allIdle becomes false as
    * soon as one present skydiver is not free-falling.
    */
   public void updateReadyState() {
      this.allDone = true;
      this.allIdle = true;

      for (int i = 0; i < this.spawners.length; i++) {
         if (this.spawners[i] != null) {
            this.allDone &= this.spawners[i].dead;
         }
      }

      for (int i = 0; i < this.obstacles.length; i++) {
         if (this.obstacles[i] != null) {
            this.allDone &= this.obstacles[i].gone;
         }
      }

      for (int i = 0; i < this.flyers.length; i++) {
         if (this.flyers[i] != null) {
            this.allDone &= this.flyers[i].offscreen;
         }
      }

      for (int i = 0; i < this.flyingEnemies.length; i++) {
         if (this.flyingEnemies[i] != null) {
            this.allDone &= this.flyingEnemies[i].offscreen;
         }
      }

      for (int i = 0; i < this.walkers.length; i++) {
         if (this.walkers[i] != null) {
            this.allDone &= this.walkers[i].gone;
         }
      }

      for (int i = 0; i < this.skydivers.length; i++) {
         if (this.skydivers[i] != null) {
            this.allDone = false;
            this.allIdle &= this.skydivers[i].freeFalling;
         }
      }

      for (int i = 0; i < this.creatures.length; i++) {
         if (this.creatures[i] != null) {
            this.allDone &= this.creatures[i].gone;
         }
      }

      this.readyToAdvance = this.allDone;
   }

   public void drawSpawners(Painter g) {
      for (int i = 0; i < this.spawners.length; i++) {
         if (this.spawners[i] != null) {
            this.spawners[i].draw(g);
         }
      }
   }

   /**
    * Same as scaleForScreen without the 790–860 px bands.
    */
   public int scaleNoSmall(int value) {
      if (MainEngine.getScreenHeight() <= 160) {
         value *= 2;
      }

      if (MainEngine.getScreenHeight() <= 360 && MainEngine.getScreenHeight() >= 300) {
         value = value * 15 / 10;
      }

      if (MainEngine.getScreenHeight() <= 450 && MainEngine.getScreenHeight() >= 390) {
         value = value * 7 / 5;
      }

      int scaled = MainEngine.getScreenHeight() * value / 320;
      return scaled != 0 ? scaled : value;
   }

   /**
    * Starts the next wave only when the current one has no landings left and the board is clear.
    * spawnPending then forces a plane on the next spawnPlane call.
    */
   public void tryStartNextWave() {
      if (this.landingsLeft <= 0) {
         this.updateReadyState();
         if (this.readyToAdvance) {
            // Wave 28, which equals the table length, is followed by 15; any lower number just
            // increments, e.g. 27 → 28.
            this.waveNumber = this.waveNumber < this.waveLandings.length ? this.waveNumber + 1 : 15;
            this.spawnPending = true;
            this.readyToAdvance = false;
            this.landingsLeft = this.waveLandings[this.waveNumber - 1];
            this.placeShips();
         }
      }
   }

   public void drawSkydivers(Painter g) {
      for (int i = 0; i < this.skydivers.length; i++) {
         if (this.skydivers[i] != null) {
            this.skydivers[i].draw(g);
         }
      }
   }

   /**
    * Prepares a new game. loadImages runs here so the layout statics match the current screen.
    * lives start at 5 plus the stored milestone bonus for the chosen mode. waveNumber 0 with
    * landingsLeft 0 makes the first unpaused updateRound start wave 1.
    */
   public void resetLevel() {
      sineIndex = 0;
      waveStartTick = 1;
      waveOffset = 0;
      waveDirection = 1;
      loadImages();
      Assets.landingCount = 0;
      this.sharkDeathsEasy = 0;
      this.crashDeathsEasy = 0;
      this.helicopterDeathsEasy = 0;
      this.ufoDeathsEasy = 0;
      this.lightningDeathsEasy = 0;
      this.sharkDeathsNormal = 0;
      this.crashDeathsNormal = 0;
      this.helicopterDeathsNormal = 0;
      this.ufoDeathsNormal = 0;
      this.lightningDeathsNormal = 0;
      this.currentWind = 0;
      // Two obstacle slots, since waveShipCounts never exceeds 2.
      this.obstacles = new Obstacle[2];
      this.spawners = new Spawner[30];
      this.skydivers = new Avatar[10];
      if (SoundManager.keypadMode) {
         // both fields share one array
         this.scratchA = this.scratchB = new int[10];

         for (int i = 0; i < this.scratchA.length; i++) {
            this.scratchB[i] = 0;
            this.scratchA[i] = 0;
         }
      }

      this.flyers = new Flyer[3];
      // A single flying-enemy slot, so at most one is on screen.
      this.flyingEnemies = new FlyingEnemy[1];
      this.walkers = new Walker[3];
      this.creatures = new Creature[3];
      this.frameCounter = 0;
      this.gameScore = 0;
      if (GameData.easyMode) {
         this.lives = GameData.livesBonusEasy + 5;
      } else {
         this.lives = GameData.livesBonusNormal + 5;
      }

      this.paused = false;
      this.landingsLeft = 0;
      this.waveNumber = 0;
      // Forces a plane as soon as the first wave starts.
      this.spawnPending = true;
      if (!GameData.motionDisabled) {
         this.initWaterSlide();
         this.initHudSlide();
      }

      GameData.gameActive = false;
   }

   /**
    * Applies one key. During play, every action except 5 opens the chute of each free-falling,
    * non-frantic skydiver; the switch then fires at all flyers or sets a wind direction. While
    * paused, the key drives either the quit dialog (5 yes, 6 no) or the pause-menu cursor.
    */
   public void handleInput(int keyCode) {
      int gameKey = SoundManager.toGameKeyCode(Engine.currentScreen, keyCode);
      int action = MainEngine.mapKeyCode(Engine.currentScreen, gameKey);
      if (!this.paused) {
         if (action != 5) {
            for (int i = 0; i < this.skydivers.length; i++) {
               if (this.skydivers[i] != null && this.skydivers[i].freeFalling && !this.skydivers[i].frantic) {
                  this.skydivers[i].freeFalling = false;
                  // Opening a chute halves the fall speed. A chute opened near the ground is
                  // flagged as late.
                  this.skydivers[i].fallSpeed = this.skydivers[i].fallSpeed / 2;
                  this.skydivers[i].opening = true;
                  if (this.skydivers[i].isNearGround()) {
                     this.skydivers[i].lateOpening = true;
                  }
               }
            }
         }

         // Actions 0 and 53 hit every flyer and flying enemy at once. With no touch point, each
         // marker is placed at the target's own position.
         switch (action) {
            case 0:
            case 53:
               for (int i = 0; i < this.flyers.length; i++) {
                  if (this.flyers[i] != null) {
                     this.flyers[i].showMarker = true;
                     this.flyers[i].hitX = this.flyers[i].posX;
                     this.flyers[i].hitY = this.flyers[i].posY;
                     // hp never drops below 0.
                     this.flyers[i].hp = this.flyers[i].hp > 0 ? this.flyers[i].hp - 1 : 0;
                  }
               }

               for (int i = 0; i < this.flyingEnemies.length; i++) {
                  if (this.flyingEnemies[i] != null) {
                     this.flyingEnemies[i].showMarker = true;
                     this.flyingEnemies[i].hitX = this.flyingEnemies[i].posX;
                     this.flyingEnemies[i].hitY = this.flyingEnemies[i].posY;
                     this.flyingEnemies[i].hp = this.flyingEnemies[i].hp > 0 ? this.flyingEnemies[i].hp - 1 : 0;
                     // Killing an enemy that carries a skydiver clears abducted, lifted and
                     // finished, so the diver stays in play.
                     if (this.flyingEnemies[i].hp == 0
                        && this.flyingEnemies[i].carriedIndex >= 0
                        && this.skydivers[this.flyingEnemies[i].carriedIndex] != null
                        && this.skydivers[this.flyingEnemies[i].carriedIndex].abducted) {
                        Avatar carried = this.skydivers[this.flyingEnemies[i].carriedIndex];
                        carried.abducted = false;
                        carried.lifted = false;
                        carried.finished = false;
                     }
                  }
               }
               break;
            // Wind codes follow directionOf: 1 left, 5 right, 3 up, 7 down; 2, 4, 8 and 6 are the
            // diagonals.
            case 1:
            case 52:
               this.setKeyWind(1);
               break;
            case 2:
            case 54:
               this.setKeyWind(5);
               break;
            case 3:
            case 50:
               this.setKeyWind(3);
               break;
            case 4:
            case 56:
               this.setKeyWind(7);
               break;
            case 49:
               this.setKeyWind(2);
               break;
            case 51:
               this.setKeyWind(4);
               break;
            case 55:
               this.setKeyWind(8);
               break;
            case 57:
               this.setKeyWind(6);
         }

         // Equivalent to keypadMode || keysBlowWind. Codes 1, 2, 3 and 8 push open-chute skydivers
         // left; 4–7 push them right. Every open chute is pushed, not only those near a wind
         // origin.
         if (SoundManager.keypadMode || !SoundManager.keypadMode && SoundManager.keysBlowWind) {
            for (int i = 0; i < this.skydivers.length; i++) {
               if (this.skydivers[i] != null && this.skydivers[i].chuteOpen) {
                  switch (this.currentWind) {
                     case 1:
                        this.skydivers[i].pushedLeft = true;
                        break;
                     case 2:
                        this.skydivers[i].pushedLeft = true;
                        break;
                     case 3:
                        this.skydivers[i].pushedLeft = true;
                        break;
                     case 4:
                        this.skydivers[i].pushedRight = true;
                        break;
                     case 5:
                        this.skydivers[i].pushedRight = true;
                        break;
                     case 6:
                        this.skydivers[i].pushedRight = true;
                        break;
                     case 7:
                        this.skydivers[i].pushedRight = true;
                        break;
                     case 8:
                        this.skydivers[i].pushedLeft = true;
                  }
               }
            }
         }

         // Restarts all eight animations so that whichever one currentWind selects plays from its
         // first frame.
         if (this.currentWind != 0) {
            this.windLeftAnim.reset();
            this.windRightAnim.reset();
            this.windUpAnim.reset();
            this.windDownAnim.reset();
            this.windUpLeftAnim.reset();
            this.windDownLeftAnim.reset();
            this.windUpRightAnim.reset();
            this.windDownRightAnim.reset();
         }
      } else if (quitConfirmShown) {
         if (action == 5) {
            quitConfirmOpen = false;
            quitConfirmed = true;
         } else if (action == 6) {
            quitConfirmOpen = false;
            quitConfirmed = false;
         }
      } else {
         // cursorIndex follows the layout built in initOverlay. Index 1 is the menu button, which
         // opens help; indices 2 and 3 are the left (off) and right (on) music options.
         switch (action) {
            case 0:
            case 53:
               switch (GameData.cursorIndex) {
                  case 0:
                     // Quit first asks for confirmation; the pause panel stays open until
                     // updateQuitConfirm sees a yes.
                     this.showQuitConfirm();
                     break;
                  case 1:
                     // Closing the panel with helpRequested set makes updatePausePanel open help
                     // once the slide-out finishes.
                     this.quitButtonHidden = true;
                     this.panelOpen = false;
                     this.quitRequested = false;
                     this.helpRequested = true;
                     GameData.selectFirst = false;
                     break;
                  case 2:
                     Assets.audioSwitch = false;
                     break;
                  case 3:
                     Assets.audioSwitch = true;
                     break;
                  case 4:
                     Assets.tuneIndex = 0;
                     break;
                  case 5:
                     Assets.tuneIndex = 1;
               }
               break;
            case 1:
            case 4:
            case 54:
            case 56:
               // The cursor wraps at both ends of the six-entry layout.
               if (GameData.cursorIndex < MainEngine.menuState.cursorLayouts[8].length - 1) {
                  GameData.cursorIndex++;
               } else {
                  GameData.cursorIndex = 0;
               }
               break;
            case 2:
            case 3:
            case 50:
            case 52:
               if (GameData.cursorIndex > 0) {
                  GameData.cursorIndex--;
               } else {
                  GameData.cursorIndex = MainEngine.menuState.cursorLayouts[8].length - 1;
               }
               break;
            case 6:
               // Resume: the panel slides out, and updatePausePanel clears paused when it is done.
               this.menuButtonHidden = true;
               this.quitRequested = false;
               this.panelOpen = false;
               this.resumePending = true;
         }
      }
   }

   @Override
   public void pointerPressed(int x, int y) {
      pendingPointerX = x;
      pendingPointerY = y;
   }

   /**
    * Draw order sets the layering: ships, planes, skydivers, then water over them, then wind,
    * hazards and the HUD on top. The wind effect depends on input mode: keypad always shows it on
    * the skydivers; touch with keysBlowWind shows it there only while a key wind blows; otherwise
    * it plays at the swipe origin.
    */
   public void drawScene(Painter g) {
      this.drawObstacles(g);
      this.drawSpawners(g);
      this.drawSkydivers(g);
      this.updateWaves(g);
      if (SoundManager.keypadMode) {
         this.drawWindOnSkydivers(g);
      } else if (SoundManager.keysBlowWind) {
         if (this.keyWindBlowing) {
            this.drawWindOnSkydivers(g);
         } else {
            this.drawSwipeWind(g);
         }
      } else {
         this.drawSwipeWind(g);
      }

      this.drawFlyers(g);
      this.drawWalkers(g);
      this.drawFlyingEnemies(g);
      this.drawCreatures(g);
      this.drawHud(g);
      if (!this.paused) {
         // Registers hit id 38, the pause button that handlePointer looks for; it is not drawn
         // while paused.
         HitRegions.drawImage(g, GameData.pauseButtonImage, MainEngine.getScreenWidth(), 0, 24, 38, 0);
      }
   }

   /**
    * Cuts every game sprite sheet into frames and drops each sheet afterwards. It is called from
    * onShow and undone by releaseImages. Frames are taken row by row: index i sits at column i %
    * columns, row i / columns.
    */
   public void loadSprites() {
      MainEngine.menuState.releaseMenuImages();
      this.endingFlag = false;
      this.sharkFrames = new SpriteImage[27];
      GameData.planeSmokeFrames = new SpriteImage[3];
      this.skydiverFrantic = new SpriteImage[3];
      this.skydiverShip = new SpriteImage[15];
      this.electrocuteFrames = new SpriteImage[3];
      this.launchFrames = new SpriteImage[3];
      this.openingFrames = new SpriteImage[1];
      if (MenuScreen.useCutImageFiles) {
         this.openLandingFrames = new SpriteImage[12];
      } else {
         this.openLandingFrames = new SpriteImage[12];
      }

      this.blowLeftFrames = new SpriteImage[17];
      this.blowLeftMirrored = new SpriteImage[17];
      this.blownLeftFrames = new SpriteImage[2];
      this.blownLeftMirrored = new SpriteImage[2];
      this.openWaterFrames = new SpriteImage[3];
      this.shredFrames = new SpriteImage[3];
      // splashFrames is left null when cut image files are used.
      if (!MenuScreen.useCutImageFiles) {
         this.splashFrames = new SpriteImage[7];
      }

      this.ufoBeamFrames = new SpriteImage[3];
      // With cut image files only one warning-arrow frame is made; otherwise 10 frames come from a
      // 3 × 4 grid.
      if (MenuScreen.useCutImageFiles) {
         this.warningArrows = new SpriteImage[1];
         this.warningArrowsMirrored = new SpriteImage[1];
      } else {
         this.warningArrows = new SpriteImage[10];
         this.warningArrowsMirrored = new SpriteImage[10];
      }

      this.warningMarks = new SpriteImage[4];
      this.windRightFrames = new SpriteImage[4];
      this.windLeftFrames = new SpriteImage[4];
      this.windUpFrames = new SpriteImage[4];
      this.windDownFrames = new SpriteImage[4];
      this.windUpLeftFrames = new SpriteImage[4];
      this.windUpRightFrames = new SpriteImage[4];
      this.windDownLeftFrames = new SpriteImage[4];
      this.windDownRightFrames = new SpriteImage[4];
      this.scoreBuffer = new StringBuffer();
      GameData.storkSheet = BitmapUtils.loadImage("/intro/stork.png");
      GameData.storkFrames = new SpriteImage[8];
      int frameWidth = GameData.storkSheet.getWidth() / 2;
      int frameHeight = GameData.storkSheet.getHeight() / 4;

      for (int i = 0; i < GameData.storkFrames.length; i++) {
         GameData.storkFrames[i] = BitmapUtils.transform(GameData.storkSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 0);
      }

      GameData.storkSheet = null;
      GameData.fishSheet = BitmapUtils.loadImage("/intro/fish.png");
      frameWidth = GameData.fishSheet.getWidth() / 2;
      frameHeight = GameData.fishSheet.getHeight() / 2;
      GameData.fishRisingFrames = new SpriteImage[4];
      GameData.fishFallingFrames = new SpriteImage[4];

      for (int i = 0; i < GameData.fishRisingFrames.length; i++) {
         GameData.fishRisingFrames[i] = BitmapUtils.transform(GameData.fishSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 5);
         GameData.fishFallingFrames[i] = BitmapUtils.transform(GameData.fishSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 6);
      }

      GameData.fishSheet = null;
      GameData.fishPuffedSheet = BitmapUtils.loadImage("/intro/fish_puffed.png");
      frameWidth = GameData.fishPuffedSheet.getWidth() / 2;
      frameHeight = GameData.fishPuffedSheet.getHeight();
      GameData.fishPuffedFrames = new SpriteImage[2];

      for (int i = 0; i < 2; i++) {
         GameData.fishPuffedFrames[i] = BitmapUtils.transform(GameData.fishPuffedSheet, i * frameWidth, 0, frameWidth, frameHeight, 0);
      }

      GameData.fishPuffedSheet = null;
      GameData.sharkSheet = BitmapUtils.loadImage("/game/shark.png");
      sharkFrameHeight = GameData.sharkSheet.getHeight() / 9;
      sharkFrameWidth = GameData.sharkSheet.getWidth() / 3;

      for (int i = 0; i < this.sharkFrames.length; i++) {
         this.sharkFrames[i] = BitmapUtils.transform(
            GameData.sharkSheet, sharkFrameWidth * (i % 3), sharkFrameHeight * (i / 3), sharkFrameWidth, sharkFrameHeight, 0
         );
      }

      GameData.sharkSheet = null;
      GameData.franticSheet = BitmapUtils.loadImage("/game/skydiver_closed_frantic.png");
      frameWidth = GameData.franticSheet.getWidth() / 2;
      frameHeight = GameData.franticSheet.getHeight() / 2;

      for (int i = 0; i < this.skydiverFrantic.length; i++) {
         this.skydiverFrantic[i] = BitmapUtils.transform(GameData.franticSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 0);
      }

      GameData.franticSheet = null;
      GameData.closedShipSheet = BitmapUtils.loadImage("/game/skydiver_closed_ship.png");
      frameWidth = GameData.closedShipSheet.getWidth() / 5;
      frameHeight = GameData.closedShipSheet.getHeight() / 3;
      int frameIndex = 0;

      for (int row = 0; row < 3; row++) {
         for (int column = 0; column < 5; column++) {
            this.skydiverShip[frameIndex] = BitmapUtils.transform(GameData.closedShipSheet, column * frameWidth, row * frameHeight, frameWidth, frameHeight, 0);
            frameIndex++;
         }
      }

      GameData.closedShipSheet = null;
      GameData.electrocuteSheet = BitmapUtils.loadImage("/game/skydiver_electrocute.png");

      for (int i = 0; i < this.electrocuteFrames.length; i++) {
         this.electrocuteFrames[i] = BitmapUtils.transform(GameData.electrocuteSheet, i % 3 * 31, i / 3 * 148, 31, 148, 0, 95, 149);
      }

      GameData.electrocuteSheet = null;
      GameData.launchSheet = BitmapUtils.loadImage("/game/skydiver_launch.png");
      frameWidth = GameData.launchSheet.getWidth() / 3;
      frameHeight = GameData.launchSheet.getHeight();

      for (int i = 0; i < this.launchFrames.length; i++) {
         this.launchFrames[i] = BitmapUtils.transform(GameData.launchSheet, i % 3 * frameWidth, 0, frameWidth, frameHeight, 0);
      }

      GameData.launchSheet = null;
      this.openingFrames[0] = BitmapUtils.loadImage("/intro/skydiver_opening.png");
      // Cut-file mode loads one image and repeats it in every slot, so frame indices stay valid.
      // The blow-left and blown-left arrays stay full of nulls in this mode.
      if (MenuScreen.useCutImageFiles) {
         this.openLandingFrames[0] = BitmapUtils.loadImage("/game/skydiver_open_landing_cut.png");

         for (int i = 1; i < this.openLandingFrames.length; i++) {
            this.openLandingFrames[i] = this.openLandingFrames[0];
         }
      } else {
         GameData.openLandingSheet = BitmapUtils.loadImage("/game/skydiver_open_landing.png");
         frameWidth = GameData.openLandingSheet.getWidth() / 6;
         frameHeight = GameData.openLandingSheet.getHeight() / 2;

         for (int i = 0; i < this.openLandingFrames.length; i++) {
            this.openLandingFrames[i] = BitmapUtils.transform(GameData.openLandingSheet, i % 6 * frameWidth, i / 6 * frameHeight, frameWidth, frameHeight, 0);
         }

         GameData.openLandingSheet = null;
         GameData.blowLeftSheet = BitmapUtils.loadImage("/game/skydiver_open_blow_left.png");
         frameWidth = GameData.blowLeftSheet.getWidth() / 9;
         frameHeight = GameData.blowLeftSheet.getHeight() / 2;

         for (int i = 0; i < this.blowLeftFrames.length; i++) {
            this.blowLeftFrames[i] = BitmapUtils.transform(GameData.blowLeftSheet, i % 9 * frameWidth, i / 9 * frameHeight, frameWidth, frameHeight, 0);
            this.blowLeftMirrored[i] = BitmapUtils.transform(GameData.blowLeftSheet, i % 9 * frameWidth, i / 9 * frameHeight, frameWidth, frameHeight, 2);
         }

         GameData.blowLeftSheet = null;
         GameData.blownLeftSheet = BitmapUtils.loadImage("/game/skydiver_open_blown_left.png");
         frameWidth = GameData.blownLeftSheet.getWidth() / 2;
         frameHeight = GameData.blownLeftSheet.getHeight();

         for (int i = 0; i < this.blownLeftFrames.length; i++) {
            this.blownLeftFrames[i] = BitmapUtils.transform(GameData.blownLeftSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 0);
            this.blownLeftMirrored[i] = BitmapUtils.transform(GameData.blownLeftSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 2);
         }

         GameData.blownLeftSheet = null;
      }

      GameData.openWaterSheet = BitmapUtils.loadImage("/game/skydiver_open_water.png");

      for (int i = 0; i < this.openWaterFrames.length; i++) {
         this.openWaterFrames[i] = BitmapUtils.transform(GameData.openWaterSheet, i % 5 * 29, i / 5 * 59, 29, 59, 0, 87, 59);
      }

      GameData.openWaterSheet = null;
      if (!MenuScreen.useCutImageFiles) {
         GameData.shredSheet = BitmapUtils.loadImage("/game/skydiver_shred.png");

         for (int i = 0; i < this.shredFrames.length; i++) {
            this.shredFrames[i] = BitmapUtils.transform(GameData.shredSheet, i % 3 * 57, i / 3 * 68, 57, 68, 0, 171, 68);
         }

         GameData.shredSheet = null;
      } else {
         this.shredFrames[0] = BitmapUtils.loadImage("/game/skydiver_shred_cut.png");

         for (int i = 1; i < this.shredFrames.length; i++) {
            this.shredFrames[i] = this.shredFrames[0];
         }
      }

      if (!MenuScreen.useCutImageFiles) {
         GameData.splashSheet = BitmapUtils.loadImage("/game/splash.png");
         frameWidth = GameData.splashSheet.getWidth() / 2;
         frameHeight = GameData.splashSheet.getHeight() / 4;

         for (int i = 0; i < this.splashFrames.length; i++) {
            this.splashFrames[i] = BitmapUtils.transform(GameData.splashSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 0);
         }

         GameData.splashSheet = null;
      }

      if (!MenuScreen.useCutImageFiles) {
         GameData.ufoBeamHoldSheet = BitmapUtils.loadImage("/game/ufo_beam_hold.png");

         for (int i = 0; i < this.ufoBeamFrames.length; i++) {
            this.ufoBeamFrames[i] = BitmapUtils.transform(GameData.ufoBeamHoldSheet, i % 2 * 34, i / 2 * 47, 34, 47, 0, 69, 95);
         }

         GameData.ufoBeamHoldSheet = null;
      } else {
         this.ufoBeamFrames[0] = BitmapUtils.loadImage("/game/ufo_beam_hold_cut.png");

         for (int i = 1; i < this.ufoBeamFrames.length; i++) {
            this.ufoBeamFrames[i] = this.ufoBeamFrames[0];
         }
      }

      GameData.warningArrowSheet = BitmapUtils.loadImage("/game/warning_arrow.png");
      frameWidth = GameData.warningArrowSheet.getWidth() / 3;
      frameHeight = GameData.warningArrowSheet.getHeight() / 4;

      for (int i = 0; i < this.warningArrows.length; i++) {
         this.warningArrows[i] = BitmapUtils.transform(GameData.warningArrowSheet, i % 3 * frameWidth, i / 3 * frameHeight, frameWidth, frameHeight, 0);
         this.warningArrowsMirrored[i] = BitmapUtils.transform(GameData.warningArrowSheet, i % 3 * frameWidth, i / 3 * frameHeight, frameWidth, frameHeight, 2);
      }

      GameData.warningArrowSheet = null;
      GameData.warningMarkSheet = BitmapUtils.loadImage("/game/warning_mark.png");
      frameHeight = GameData.warningMarkSheet.getHeight() / 2;
      frameWidth = GameData.warningMarkSheet.getWidth() / 2;

      for (int i = 0; i < this.warningMarks.length; i++) {
         this.warningMarks[i] = BitmapUtils.transform(GameData.warningMarkSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 0);
      }

      GameData.warningMarkSheet = null;
      GameData.windSheet = BitmapUtils.loadImage("/game/wind.png");
      frameWidth = GameData.windSheet.getWidth() / 4;
      frameHeight = GameData.windSheet.getHeight() / 4;

      for (int i = 0; i < this.windRightFrames.length; i++) {
         this.windRightFrames[i] = BitmapUtils.transform(GameData.windSheet, i % 4 * frameWidth, i / 4 * frameHeight, frameWidth, frameHeight, 0);
      }

      for (int i = 0; i < this.windLeftFrames.length; i++) {
         this.windLeftFrames[i] = BitmapUtils.transform(GameData.windSheet, i % 4 * frameWidth, i / 4 * frameHeight, frameWidth, frameHeight, 2);
      }

      for (int i = 0; i < this.windUpFrames.length; i++) {
         this.windUpFrames[i] = BitmapUtils.transform(GameData.windSheet, i % 4 * frameWidth, i / 4 * frameHeight, frameWidth, frameHeight, 6);
      }

      for (int i = 0; i < this.windDownFrames.length; i++) {
         this.windDownFrames[i] = BitmapUtils.transform(GameData.windSheet, i % 4 * frameWidth, i / 4 * frameHeight, frameWidth, frameHeight, 5);
      }

      GameData.windSheet = null;

      // The four diagonal wind animations are all derived from these up-right frames, so this load
      // must come before the three transform loops below.
      for (int i = 0; i < this.windUpRightFrames.length; i++) {
         this.windUpRightFrames[i] = BitmapUtils.loadImage("/game/wind/w" + (i + 1) + ".png");
      }

      frameWidth = this.windUpRightFrames[0].getWidth();
      frameHeight = this.windUpRightFrames[0].getHeight();

      for (int i = 0; i < this.windUpLeftFrames.length; i++) {
         this.windUpLeftFrames[i] = BitmapUtils.transform(this.windUpRightFrames[i], 0, 0, frameWidth, frameHeight, 6);
      }

      for (int i = 0; i < this.windDownLeftFrames.length; i++) {
         this.windDownLeftFrames[i] = BitmapUtils.transform(this.windUpRightFrames[i], 0, 0, frameWidth, frameHeight, 3);
      }

      for (int i = 0; i < this.windDownRightFrames.length; i++) {
         this.windDownRightFrames[i] = BitmapUtils.transform(this.windUpRightFrames[i], 0, 0, frameWidth, frameHeight, 5);
      }

      this.windLeftAnim = new Animation(this, this.windLeftFrames, 1, false);
      this.windRightAnim = new Animation(this, this.windRightFrames, 1, false);
      this.windUpAnim = new Animation(this, this.windUpFrames, 1, false);
      this.windDownAnim = new Animation(this, this.windDownFrames, 1, false);
      this.windUpLeftAnim = new Animation(this, this.windUpLeftFrames, 1, false);
      this.windUpRightAnim = new Animation(this, this.windUpRightFrames, 1, false);
      this.windDownLeftAnim = new Animation(this, this.windDownLeftFrames, 1, false);
      this.windDownRightAnim = new Animation(this, this.windDownRightFrames, 1, false);
      GameData.bonusSheet = BitmapUtils.loadImage("/intro" + MenuScreen.languagePath + "/bonus.png");
      frameWidth = GameData.bonusSheet.getWidth() / 5;
      frameHeight = GameData.bonusSheet.getHeight();
      GameData.bonusImageA = BitmapUtils.transform(GameData.bonusSheet, frameWidth * 0, 0, frameWidth, frameHeight, 0);
      GameData.bonusImageB = BitmapUtils.transform(GameData.bonusSheet, frameWidth * 1, 0, frameWidth, frameHeight, 0);
      GameData.bonusImageC = BitmapUtils.transform(GameData.bonusSheet, frameWidth * 2, 0, frameWidth, frameHeight, 0);
      GameData.bonusImageD = BitmapUtils.transform(GameData.bonusSheet, frameWidth * 3, 0, frameWidth, frameHeight, 0);
      Assets.smokeImage = BitmapUtils.transform(GameData.bonusSheet, frameWidth * 4, 0, frameWidth, frameHeight, 0);
      GameData.bonusSheet = null;
      GameData.cloudBlack = BitmapUtils.loadImage("/game/cloud_black.png");
      GameData.cloudBlack2 = BitmapUtils.loadImage("/game/cloud_black2.png");
      // Plane and small-ship frames are reloaded here unconditionally, replacing whatever
      // loadImages cached.
      GameData.planeSheet = BitmapUtils.loadImage("/game/plane.png");
      GameData.planeFrames = new SpriteImage[2];
      GameData.planeWidth = GameData.planeSheet.getWidth();
      GameData.planeHeight = GameData.planeSheet.getHeight() / 2;

      for (int i = 0; i < 2; i++) {
         GameData.planeFrames[i] = BitmapUtils.transform(GameData.planeSheet, 0, GameData.planeHeight * i, GameData.planeWidth, GameData.planeHeight, 0);
      }

      GameData.shipSmallSheet = BitmapUtils.loadImage("/game/ship_small.png");
      GameData.shipSmallFrames = new SpriteImage[2];
      frameWidth = GameData.shipSmallSheet.getWidth();
      frameHeight = GameData.shipSmallSheet.getHeight() / 2;

      for (int i = 0; i < 2; i++) {
         GameData.shipSmallFrames[i] = BitmapUtils.transform(GameData.shipSmallSheet, 0, i * frameHeight, frameWidth, frameHeight, 0);
      }

      GameData.shipSmallWidth = GameData.shipSmallFrames[0].getWidth();
      Assets.shipSmallHeight = GameData.shipSmallFrames[0].getHeight();
      GameData.shipSmallSheet = null;
      GameData.skydiverClosedSheet = BitmapUtils.loadImage("/game/skydiver_closed.png");
      frameWidth = GameData.skydiverClosedSheet.getWidth() / 2;
      frameHeight = GameData.skydiverClosedSheet.getHeight();
      GameData.skydiverClosedA = BitmapUtils.transform(GameData.skydiverClosedSheet, frameWidth * 0, 0, frameWidth, frameHeight, 0);
      GameData.skydiverClosedB = BitmapUtils.transform(GameData.skydiverClosedSheet, frameWidth * 1, 0, frameWidth, frameHeight, 0);
      GameData.skydiverClosedSheet = null;
      GameData.cloudLightning = BitmapUtils.loadImage("/game/cloud_lightning.png");
      GameData.crackImage = BitmapUtils.loadImage("/game/crack.png");
      GameData.shipSmokeSheet = BitmapUtils.loadImage("/intro/ship_smoke.png");
      GameData.shipSmokeFrames = new SpriteImage[12];
      frameWidth = GameData.shipSmokeSheet.getWidth() / 6;
      frameHeight = GameData.shipSmokeSheet.getHeight() / 2;
      frameIndex = 0;

      for (int row = 0; row < 2; row++) {
         for (int column = 0; column < 6; column++) {
            GameData.shipSmokeFrames[frameIndex] = BitmapUtils.transform(GameData.shipSmokeSheet, column * frameWidth, row * frameHeight, frameWidth, frameHeight, 0);
            frameIndex++;
         }
      }

      GameData.shipSmokeSheet = null;
      GameData.planeSmokeSheet = BitmapUtils.loadImage("/game/plane_smoke.png");
      frameHeight = GameData.planeSmokeSheet.getHeight() / 3;
      frameWidth = GameData.planeSmokeSheet.getWidth();

      for (int i = 0; i < GameData.planeSmokeFrames.length; i++) {
         GameData.planeSmokeFrames[i] = BitmapUtils.transform(GameData.planeSmokeSheet, i / 3 * frameWidth, i % 3 * frameHeight, frameWidth, frameHeight, 0);
      }

      GameData.planeSmokeSheet = null;
      GameData.lifeIconsSheet = BitmapUtils.loadImage("/intro/lifeicons.png");
      GameData.lifeFull = BitmapUtils.transform(GameData.lifeIconsSheet, 0, 0, 11, 11, 0, 44, 22);
      GameData.lifeEmpty = BitmapUtils.transform(GameData.lifeIconsSheet, 11, 0, 11, 11, 0, 44, 22);
      GameData.lifeMany = BitmapUtils.transform(GameData.lifeIconsSheet, 0, 11, 33, 11, 0, 44, 22);
      GameData.lifeSmall = BitmapUtils.transform(GameData.lifeIconsSheet, 35, 12, 9, 9, 0, 44, 22);
      GameData.shipBigSheet = BitmapUtils.loadImage("/intro/ship_big.png");
      GameData.shipBigFrames = new SpriteImage[2];
      frameWidth = GameData.shipBigSheet.getWidth();
      frameHeight = GameData.shipBigSheet.getHeight() / 2;

      for (int i = 0; i < 2; i++) {
         GameData.shipBigFrames[i] = BitmapUtils.transform(GameData.shipBigSheet, 0, i * frameHeight, frameWidth, frameHeight, 0);
      }

      GameData.helicopterSheet = BitmapUtils.loadImage("/intro/helicopter.png");
      frameWidth = GameData.helicopterSheet.getWidth() / 2;
      helicopterHeight = GameData.helicopterSheet.getHeight() / 2;
      helicopterWidth = frameWidth;
      GameData.helicopterFrames = new SpriteImage[4];
      GameData.helicopterFramesMirrored = new SpriteImage[4];

      for (int i = 0; i < GameData.helicopterFrames.length; i++) {
         GameData.helicopterFrames[i] = BitmapUtils.transform(GameData.helicopterSheet, i % 2 * helicopterWidth, i / 2 * helicopterHeight, helicopterWidth, helicopterHeight, 0);
         GameData.helicopterFramesMirrored[i] = BitmapUtils.transform(
            GameData.helicopterSheet, i % 2 * helicopterWidth, i / 2 * helicopterHeight, helicopterWidth, helicopterHeight, 2
         );
      }

      GameData.helicopterSheet = null;
      GameData.bloodSheet = BitmapUtils.loadImage("/game/blood.png");
      GameData.bloodFrames = new SpriteImage[7];
      frameWidth = GameData.bloodSheet.getWidth() / 2;
      frameHeight = GameData.bloodSheet.getHeight() / 4;

      for (int i = 0; i < GameData.bloodFrames.length; i++) {
         GameData.bloodFrames[i] = BitmapUtils.transform(GameData.bloodSheet, i % 2 * frameWidth, i / 2 * frameHeight, frameWidth, frameHeight, 0);
      }

      GameData.bloodSheet = null;
      GameData.ufoSheet = BitmapUtils.loadImage("/intro/ufo.png");
      Assets.ufoGameFrames = new SpriteImage[8];
      frameWidth = GameData.ufoSheet.getWidth() / 4;
      frameHeight = GameData.ufoSheet.getHeight() / 2;
      frameIndex = 0;

      for (int row = 0; row < 2; row++) {
         for (int column = 0; column < 4; column++) {
            Assets.ufoGameFrames[frameIndex] = BitmapUtils.transform(GameData.ufoSheet, column * frameWidth, row * frameHeight, frameWidth, frameHeight, 0);
            frameIndex++;
         }
      }

      GameData.ufoBeamSheet = BitmapUtils.loadImage("/intro/ufo_beam.png");
      GameData.ufoBeamIntroFrames = new SpriteImage[12];
      frameWidth = GameData.ufoBeamSheet.getWidth() / 4;
      frameHeight = GameData.ufoBeamSheet.getHeight() / 3;
      frameIndex = 0;

      for (int row = 0; row < 3; row++) {
         for (int column = 0; column < 4; column++) {
            GameData.ufoBeamIntroFrames[frameIndex] = BitmapUtils.transform(GameData.ufoBeamSheet, column * frameWidth, row * frameHeight, frameWidth, frameHeight, 0);
            frameIndex++;
         }
      }

      GameData.musicSheet = BitmapUtils.loadImage("/intro/options/music.png");
      GameData.musicFrames = new SpriteImage[5];
      frameWidth = GameData.musicSheet.getWidth() / 5;
      frameHeight = GameData.musicSheet.getHeight();

      for (int i = 0; i < 5; i++) {
         GameData.musicFrames[i] = BitmapUtils.transform(GameData.musicSheet, i * frameWidth, 0, frameWidth, frameHeight, 0);
      }

      // The last music frame doubles as the music-off icon; the music-on icon cycles through
      // frames 0–3 in drawOverlay.
      GameData.musicOffImage = GameData.musicFrames[4];
      GameData.optionOneImage = BitmapUtils.loadImage("/intro" + MenuScreen.languagePath + "/options/one.png");
      GameData.optionTwoImage = BitmapUtils.loadImage("/intro" + MenuScreen.languagePath + "/options/two.png");
      GameData.cursorBigA = BitmapUtils.loadImage("/intro/options/cur1big.png");
      GameData.cursorBigB = BitmapUtils.loadImage("/intro/options/cur2big.png");
      GameData.cursorSmallA = BitmapUtils.loadImage("/intro/options/cur1small.png");
      GameData.cursorSmallB = BitmapUtils.loadImage("/intro/options/cur2small.png");
      GameData.pauseButtonImage = BitmapUtils.loadImage("/game/pause.png");
      GameData.quitButtonImage = BitmapUtils.loadImage("/intro" + MenuScreen.languagePath + "/pause/quit.png");
      GameData.menuButtonImage = BitmapUtils.loadImage("/intro" + MenuScreen.languagePath + "/pause/menu.png");
      GameData.resumeButtonImage = BitmapUtils.loadImage("/intro" + MenuScreen.languagePath + "/pause/resume.png");
   }

   /**
    * In touch mode keys set the wind only when keysBlowWind is on. They then set keyWindBlowing,
    * so drawScene shows the wind on the skydivers and swipes are ignored until clearWind.
    */
   public void setKeyWind(int wind) {
      if (!SoundManager.keypadMode) {
         if (!SoundManager.keysBlowWind) {
            return;
         }

         this.keyWindBlowing = true;
      }

      this.currentWind = wind;
   }

   /**
    * Handles one buffered press. Hitting the pause button does not end the call. The same tap
    * still opens chutes and hits flyers beneath it, and because paused is now true the second
    * block also runs, though hit id 38 matches none of its ids.
    */
   public void handlePointer(int x, int y) {
      HitRegions.findHit(x, y);
      if (!this.paused) {
         if (HitRegions.getLastHitId() == 38) {
            this.paused = true;
            SoundManager.waitForAll();
            this.initOverlay();
         }

         for (int i = 0; i < this.skydivers.length; i++) {
            if (this.skydivers[i] != null
               && this.skydivers[i].freeFalling
               && !this.skydivers[i].frantic
               && HitTest.contains(
                  x,
                  y,
                  this.skydivers[i].x - (this.skydivers[i].width >> 1),
                  this.skydivers[i].y - (this.skydivers[i].height >> 1),
                  this.skydivers[i].width,
                  this.skydivers[i].height
               )) {
               // tapHit marks the press as taken by a skydiver. The matching release then skips
               // swipe handling and clears the flag.
               this.tapHit = true;
               this.skydivers[i].freeFalling = false;
               this.skydivers[i].fallSpeed = this.skydivers[i].fallSpeed / 2;
               this.skydivers[i].opening = true;
               if (this.skydivers[i].isNearGround()) {
                  this.skydivers[i].lateOpening = true;
               }
            }
         }

         for (int i = 0; i < this.flyers.length; i++) {
            if (this.flyers[i] != null
               && HitTest.contains(x, y, this.flyers[i].posX - this.flyers[i].width / 2, this.flyers[i].posY - this.flyers[i].height / 2, this.flyers[i].width, this.flyers[i].height)) {
               this.flyers[i].showMarker = true;
               this.flyers[i].hitX = x;
               this.flyers[i].hitY = y;
               this.flyers[i].hp = this.flyers[i].hp > 0 ? this.flyers[i].hp - 1 : 0;
            }
         }

         for (int i = 0; i < this.flyingEnemies.length; i++) {
            if (this.flyingEnemies[i] != null
               && HitTest.contains(
                  x,
                  y,
                  this.flyingEnemies[i].posX - this.flyingEnemies[i].width / 2,
                  this.flyingEnemies[i].posY - this.flyingEnemies[i].height / 2,
                  this.flyingEnemies[i].width,
                  this.flyingEnemies[i].height
               )) {
               this.flyingEnemies[i].showMarker = true;
               this.flyingEnemies[i].hitX = x;
               this.flyingEnemies[i].hitY = y;
               this.flyingEnemies[i].hp = this.flyingEnemies[i].hp > 0 ? this.flyingEnemies[i].hp - 1 : 0;
               if (this.flyingEnemies[i].hp == 0
                  && this.flyingEnemies[i].carriedIndex >= 0
                  && this.skydivers[this.flyingEnemies[i].carriedIndex] != null
                  && this.skydivers[this.flyingEnemies[i].carriedIndex].abducted) {
                  Avatar carried = this.skydivers[this.flyingEnemies[i].carriedIndex];
                  carried.abducted = false;
                  carried.lifted = false;
                  carried.finished = false;
               }
            }
         }

         // The swipe start is recorded only when no skydiver was tapped; tapping a flyer still
         // starts a swipe.
         if (!this.tapHit) {
            this.downX = x;
            this.downY = y;
         }
      }

      if (this.paused) {
         // Hit ids come from the HitRegions.drawImage calls: 33/34 are yes/no in drawQuitConfirm,
         // 35 resume, 36 the quit image, 37 the menu image, 39/40 music on/off, 41/42 tune
         // one/two.
         if (quitConfirmShown) {
            if (HitRegions.getLastHitId() == 33) {
               quitConfirmOpen = false;
               quitConfirmed = true;
            } else if (HitRegions.getLastHitId() == 34) {
               quitConfirmOpen = false;
               quitConfirmed = false;
            }
         } else if (HitRegions.getLastHitId() == 35) {
            this.menuButtonHidden = true;
            this.quitRequested = false;
            this.panelOpen = false;
            this.resumePending = true;
         } else if (HitRegions.getLastHitId() == 36) {
            this.showQuitConfirm();
         } else if (HitRegions.getLastHitId() == 37) {
            this.quitButtonHidden = true;
            this.panelOpen = false;
            this.quitRequested = false;
            this.helpRequested = true;
            GameData.selectFirst = false;
         } else if (HitRegions.getLastHitId() == 40) {
            Assets.audioSwitch = false;
         } else if (HitRegions.getLastHitId() == 39) {
            Assets.audioSwitch = true;
         } else if (HitRegions.getLastHitId() == 41) {
            Assets.tuneIndex = 0;
         } else if (HitRegions.getLastHitId() == 42) {
            Assets.tuneIndex = 1;
         }
      }
   }

   /**
    * Draws the current wind animation beside every open-chute skydiver, offset by half the
    * open-chute size against the wind direction. The animation advances only at the last array
    * index, so it steps once per call however many skydivers share it. The second switch below
    * covers that index when its slot is empty or its chute is not open.
    */
   public void drawWindOnSkydivers(Painter g) {
      for (int i = 0; i < this.skydivers.length; i++) {
         if (this.skydivers[i] != null && this.skydivers[i].chuteOpen) {
            switch (this.currentWind) {
               case 1:
                  if (!this.windLeftAnim.isLastFrame()) {
                     this.windLeftAnim.draw(g, this.skydivers[i].x + (skydiverOpenWidth >> 1), this.skydivers[i].y, 3);
                     if (i == this.skydivers.length - 1) {
                        this.windLeftAnim.advance();
                     }
                     break;
                  }

                  // Once the last frame is reached the wind ends. clearWind also ends a key-driven
                  // wind in touch mode.
                  this.clearWind();
                  break;
               case 2:
                  if (!this.windUpLeftAnim.isLastFrame()) {
                     this.windUpLeftAnim.draw(g, this.skydivers[i].x + (skydiverOpenWidth >> 1), this.skydivers[i].y + (skydiverOpenHeight >> 1), 3);
                     if (i == this.skydivers.length - 1) {
                        this.windUpLeftAnim.advance();
                     }
                     break;
                  }

                  this.clearWind();
                  break;
               case 3:
                  if (!this.windUpAnim.isLastFrame()) {
                     this.windUpAnim.draw(g, this.skydivers[i].x, this.skydivers[i].y + (skydiverOpenHeight >> 1), 3);
                     if (i == this.skydivers.length - 1) {
                        this.windUpAnim.advance();
                     }
                     break;
                  }

                  this.clearWind();
                  break;
               case 4:
                  if (!this.windUpRightAnim.isLastFrame()) {
                     this.windUpRightAnim.draw(g, this.skydivers[i].x - (skydiverOpenWidth >> 1), this.skydivers[i].y + (skydiverOpenHeight >> 1), 3);
                     if (i == this.skydivers.length - 1) {
                        this.windUpRightAnim.advance();
                     }
                     break;
                  }

                  this.clearWind();
                  break;
               case 5:
                  if (!this.windRightAnim.isLastFrame()) {
                     this.windRightAnim.draw(g, this.skydivers[i].x - (skydiverOpenWidth >> 1), this.skydivers[i].y, 3);
                     if (i == this.skydivers.length - 1) {
                        this.windRightAnim.advance();
                     }
                     break;
                  }

                  this.clearWind();
                  break;
               case 6:
                  if (!this.windDownRightAnim.isLastFrame()) {
                     this.windDownRightAnim.draw(g, this.skydivers[i].x - (skydiverOpenWidth >> 1), this.skydivers[i].y - (skydiverOpenHeight >> 1), 3);
                     if (i == this.skydivers.length - 1) {
                        this.windDownRightAnim.advance();
                     }
                     break;
                  }

                  this.clearWind();
                  break;
               case 7:
                  if (!this.windDownAnim.isLastFrame()) {
                     this.windDownAnim.draw(g, this.skydivers[i].x, this.skydivers[i].y - (skydiverOpenHeight >> 1), 3);
                     if (i == this.skydivers.length - 1) {
                        this.windDownAnim.advance();
                     }
                     break;
                  }

                  this.clearWind();
                  break;
               case 8:
                  if (!this.windDownLeftAnim.isLastFrame()) {
                     this.windDownLeftAnim.draw(g, this.skydivers[i].x + (skydiverOpenWidth >> 1), this.skydivers[i].y - (skydiverOpenHeight >> 1), 3);
                     if (i == this.skydivers.length - 1) {
                        this.windDownLeftAnim.advance();
                     }
                     break;
                  }

                  this.clearWind();
                  break;
               default:
                  break;
            }
         }

         // animations still advance once per pass even when no skydiver is floating
         if (this.skydivers[i] == null || !this.skydivers[i].chuteOpen)
         switch (this.currentWind) {
            case 1:
               if (!this.windLeftAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windLeftAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            case 2:
               if (!this.windUpLeftAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windUpLeftAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            case 3:
               if (!this.windUpAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windUpAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            case 4:
               if (!this.windUpRightAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windUpRightAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            case 5:
               if (!this.windRightAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windRightAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            case 6:
               if (!this.windDownRightAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windDownRightAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            case 7:
               if (!this.windDownAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windDownAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            case 8:
               if (!this.windDownLeftAnim.isLastFrame()) {
                  if (i == this.skydivers.length - 1) {
                     this.windDownLeftAnim.advance();
                  }
                  break;
               }

               this.clearWind();
               break;
            default:
               break;
         }
      }
   }

   /**
    * previousBest keeps the best score as it stood before this game. The average is a running
    * halving, not a true mean: an average of 100 followed by a game of 50 gives 75.
    */
   public void recordScore() {
      if (GameData.easyMode) {
         previousBestEasy = GameData.bestScoreEasy;
         if (GameData.bestScoreEasy < this.gameScore) {
            GameData.bestScoreEasy = this.gameScore;
         }

         GameData.lastScoreEasy = this.gameScore;
         GameData.averageScoreEasy = (GameData.averageScoreEasy + this.gameScore) / 2;
         GameData.gamesPlayedEasy++;
         GameData.totalScoreEasy += this.gameScore;
      } else {
         previousBestNormal = GameData.bestScoreNormal;
         if (GameData.bestScoreNormal < this.gameScore) {
            GameData.bestScoreNormal = this.gameScore;
         }

         GameData.lastScoreNormal = this.gameScore;
         GameData.averageScoreNormal = (GameData.averageScoreNormal + this.gameScore) / 2;
         GameData.gamesPlayedNormal++;
         GameData.totalScoreNormal += this.gameScore;
      }
   }

   public void drawWalkers(Painter g) {
      for (int i = 0; i < this.walkers.length; i++) {
         if (this.walkers[i] != null) {
            this.walkers[i].draw(g);
         }
      }
   }

   /**
    * Lays out the yes/no dialog and starts it one screen height below its place. updateQuitConfirm
    * slides it up to offset 0. The text is wrapped to 5/8 of the screen width.
    */
   public void showQuitConfirm() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      confirmYesX = Assets.yesButton.getWidth() >> 1;
      confirmNoX = width - (Assets.noButton.getWidth() >> 1);
      confirmButtonY = height - Assets.yesButton.getHeight();
      confirmTextY = height >> 1;
      confirmTopY = height / 6;
      confirmOffsetY = height;
      confirmLines = Widget.wrapText(MainEngine.getWord(85), width * 5 / 8);
      quitConfirmShown = true;
      quitConfirmOpen = true;
      quitConfirmed = false;
   }

   public void initWaterSlide() {
      this.waveSpeed = 0;
      this.waveY = MainEngine.getScreenHeight() - GameData.waveImages[0].getHeight();
   }

   public void initHudSlide() {
      this.hudSpeed = 0;
      this.hudY = -15;
   }

   /**
    * Moves waveY up toward waterTopY. It accelerates by 3 per frame while more than 10 px away,
    * then moves 1 px per frame, and never ends above waterTopY.
    */
   public void updateWaterSlide() {
      if (this.waveY + this.waveSpeed > waterTopY + 10) {
         this.waveSpeed -= 3;
      } else {
         this.waveSpeed = -1;
      }

      if (this.waveY > waterTopY) {
         this.waveY += this.waveSpeed;
      } else {
         this.waveY = waterTopY;
      }
   }

   /**
    * Slides the HUD down from -15 to 0: -15 → -12 → -6 → -5 → -4 … → 0. It moves fast at first,
    * then one pixel per frame, and clamps at 0.
    */
   public void updateHudSlide() {
      if (this.hudY + this.hudSpeed < -5) {
         this.hudSpeed += 3;
      } else {
         this.hudSpeed = 1;
      }

      if (this.hudY < 0) {
         this.hudY += this.hudSpeed;
      } else {
         this.hudY = 0;
      }
   }

   /**
    * Stats are committed before saveGame so the save includes this game. The view then switches to
    * the menu's game-over screen.
    */
   public void checkGameEnd() {
      if (this.lives <= 0) {
         this.gameOver = true;
         this.endingFlag = true;
         MainEngine.menuState.gameLoading = false;
         GameData.playing = false;
         this.commitScore();
         MainEngine.saveManager.saveGame();
         MainEngine.menuState.openGameOver();
         GameScreen.switchView(MainEngine.menuState, false, false, true);
      }
   }

   public void drawFlyingEnemies(Painter g) {
      for (int i = 0; i < this.flyingEnemies.length; i++) {
         if (this.flyingEnemies[i] != null) {
            this.flyingEnemies[i].draw(g);
         }
      }
   }

   /**
    * Counts 0..2000 and wraps to 0, so every modulo period in the wave tables is measured against
    * this range, and frame 0 triggers all of them in the same tick. 2000 and 0 are both even, so
    * parity-driven frames repeat once at the wrap.
    */
   public void advanceFrame() {
      this.frameCounter = this.frameCounter < 2000 ? this.frameCounter + 1 : 0;
   }

   public void clearWind() {
      if (!SoundManager.keypadMode && SoundManager.keysBlowWind) {
         this.keyWindBlowing = false;
      }

      this.currentWind = 0;
   }

   /**
    * Grants one life when the score equals exactly 50, 150, 300, 500 or 1000. It also raises the
    * stored bonus for the current mode to that milestone's rank (1–5) if lower; it never lowers
    * it. resetLevel adds this bonus to the starting lives. Each call made at a milestone score
    * adds another life.
    */
   public void awardMilestoneLife() {
      int bonusLives = GameData.easyMode ? GameData.livesBonusEasy : GameData.livesBonusNormal;
      if (this.gameScore == 50 || this.gameScore == 150 || this.gameScore == 300 || this.gameScore == 500 || this.gameScore == 1000) {
         this.lives++;
         int reached = this.gameScore == 50 && bonusLives < 1 ? 1 : bonusLives;
         reached = this.gameScore == 150 && bonusLives < 2 ? 2 : reached;
         reached = this.gameScore == 300 && bonusLives < 3 ? 3 : reached;
         reached = this.gameScore == 500 && bonusLives < 4 ? 4 : reached;
         bonusLives = this.gameScore == 1000 && bonusLives < 5 ? 5 : reached;
      }

      if (GameData.easyMode) {
         GameData.livesBonusEasy = bonusLives;
      } else {
         GameData.livesBonusNormal = bonusLives;
      }
   }

   /**
    * Scales from a 240 px reference width. Screens up to 128 px wide get twice that, and touch
    * mode doubles the result again; e.g. width 480 in touch mode turns 10 into 20 and then 40.
    */
   public int scaleByWidth(int value) {
      if (MainEngine.getScreenWidth() <= 128) {
         value = value * 2 * MainEngine.getScreenWidth() / 240;
      } else {
         value = MainEngine.getScreenWidth() * value / 240;
      }

      if (!SoundManager.keypadMode) {
         value *= 2;
      }

      return value;
   }

   /**
    * Adds this game's death counts to the mode's totals and stores them as the last game's counts,
    * then records the score.
    */
   public void commitScore() {
      if (GameData.easyMode) {
         GameData.totalSharkDeathsEasy += this.sharkDeathsEasy;
         GameData.totalCrashDeathsEasy += this.crashDeathsEasy;
         GameData.totalHelicopterDeathsEasy += this.helicopterDeathsEasy;
         GameData.totalUfoDeathsEasy += this.ufoDeathsEasy;
         GameData.totalLightningDeathsEasy += this.lightningDeathsEasy;
         GameData.lastSharkDeathsEasy = this.sharkDeathsEasy;
         GameData.lastCrashDeathsEasy = this.crashDeathsEasy;
         GameData.lastHelicopterDeathsEasy = this.helicopterDeathsEasy;
         GameData.lastUfoDeathsEasy = this.ufoDeathsEasy;
         GameData.lastLightningDeathsEasy = this.lightningDeathsEasy;
         GameData.lastSharkDeathsEasy = this.sharkDeathsEasy;
      } else {
         GameData.totalSharkDeathsNormal += this.sharkDeathsNormal;
         GameData.totalCrashDeathsNormal += this.crashDeathsNormal;
         GameData.totalHelicopterDeathsNormal += this.helicopterDeathsNormal;
         GameData.totalUfoDeathsNormal += this.ufoDeathsNormal;
         GameData.totalLightningDeathsNormal += this.lightningDeathsNormal;
         GameData.lastSharkDeathsNormal = this.sharkDeathsNormal;
         GameData.lastCrashDeathsNormal = this.crashDeathsNormal;
         GameData.lastHelicopterDeathsNormal = this.helicopterDeathsNormal;
         GameData.lastUfoDeathsNormal = this.ufoDeathsNormal;
         GameData.lastLightningDeathsNormal = this.lightningDeathsNormal;
         GameData.lastSharkDeathsNormal = this.sharkDeathsNormal;
      }

      this.recordScore();
   }

   public void drawFlyers(Painter g) {
      for (int i = 0; i < this.flyers.length; i++) {
         if (this.flyers[i] != null) {
            this.flyers[i].draw(g);
         }
      }
   }

   /**
    * Nulls the sprite references so the images can be collected while the scene is hidden.
    * loadSprites rebuilds them on the next onShow, and loadImages reloads any cached ship and
    * plane frames it finds null.
    */
   public void releaseImages() {
      GameData.fishSheet = null;
      GameData.fishSheetB = null;
      GameData.fishRisingFrames = null;
      GameData.fishFramesC = null;
      GameData.fishFramesD = null;
      GameData.fishFramesE = null;
      GameData.fishSheetC = null;
      GameData.fishFallingFrames = null;
      GameData.fishFramesF = null;
      GameData.fishFramesG = null;
      GameData.fishFramesH = null;
      GameData.storkSheet = null;
      GameData.storkFrames = null;
      GameData.shipBigFrames = null;
      GameData.shipBigSheet = null;
      GameData.shipSmokeSheet = null;
      GameData.shipSmokeFrames = null;
      GameData.planeSmokeFrames = null;
      this.sharkFrames = null;
      this.skydiverFrantic = null;
      this.skydiverShip = null;
      this.electrocuteFrames = null;
      this.launchFrames = null;
      this.openingFrames = null;
      this.blowLeftFrames = null;
      this.blownLeftFrames = null;
      this.blowLeftMirrored = null;
      this.blownLeftMirrored = null;
      this.openLandingFrames = null;
      this.openWaterFrames = null;
      this.shredFrames = null;
      this.splashFrames = null;
      this.ufoBeamFrames = null;
      this.warningArrows = null;
      this.warningArrowsMirrored = null;
      this.warningMarks = null;
      this.windRightFrames = null;
      this.windLeftFrames = null;
      this.windUpFrames = null;
      this.windDownFrames = null;
      this.windUpRightFrames = null;
      this.windUpLeftFrames = null;
      this.windDownLeftFrames = null;
      this.windDownRightFrames = null;
      this.windLeftAnim = null;
      this.windRightAnim = null;
      this.windUpAnim = null;
      this.windDownAnim = null;
      this.windUpLeftAnim = null;
      this.windUpRightAnim = null;
      this.windDownLeftAnim = null;
      this.windDownRightAnim = null;
      GameData.bonusImageA = null;
      GameData.bonusImageB = null;
      GameData.bonusImageC = null;
      GameData.bonusImageD = null;
      Assets.smokeImage = null;
      GameData.cloudBlack = null;
      GameData.cloudBlack2 = null;
      GameData.planeSheet = null;
      GameData.planeFrames = null;
      GameData.shipSmallSheet = null;
      GameData.shipSmallFrames = null;
      GameData.skydiverClosedA = null;
      GameData.skydiverClosedB = null;
      GameData.cloudLightning = null;
      GameData.crackImage = null;
      GameData.fishPuffedSheet = null;
      GameData.fishPuffedFrames = null;
      GameData.fishPuffedFramesB = null;
      GameData.fishPuffedFramesC = null;
      GameData.fishPuffedSheet = null;
      GameData.helicopterSheet = null;
      GameData.helicopterFrames = null;
      GameData.helicopterFramesB = null;
      GameData.helicopterFramesMirrored = null;
      GameData.bloodSheet = null;
      GameData.bloodFrames = null;
      GameData.ufoSheet = null;
      Assets.ufoGameFrames = null;
      GameData.ufoBeamSheet = null;
      GameData.ufoBeamIntroFrames = null;
      GameData.musicSheet = null;
      GameData.musicFrames = null;
      GameData.musicOffImage = null;
      GameData.optionOneImage = null;
      GameData.optionTwoImage = null;
      GameData.cursorBigA = null;
      GameData.cursorBigB = null;
      GameData.cursorSmallA = null;
      GameData.cursorSmallB = null;
      GameData.pauseButtonImage = null;
      GameData.quitButtonImage = null;
      GameData.menuButtonImage = null;
      GameData.resumeButtonImage = null;
      J2MEProxy.noOp();
   }

   @Override
   public void pointerReleased(int x, int y) {
      pendingReleaseX = x;
      pendingReleaseY = y;
   }

   /**
    * Plays the swipe wind once at the swipe origin, with diagonal ones shifted by the swipe
    * offsets. When the animation ends only currentWind is reset; keyWindBlowing is left unchanged.
    */
   public void drawSwipeWind(Painter g) {
      switch (this.currentWind) {
         case 1:
            if (!this.windLeftAnim.isLastFrame()) {
               this.windLeftAnim.drawAndAdvance(g, this.windOriginX, this.windOriginY, 10);
               break;
            }

            this.currentWind = 0;
            break;
         case 2:
            if (!this.windUpLeftAnim.isLastFrame()) {
               this.windUpLeftAnim.drawAndAdvance(g, this.windOriginX + swipeWindOffsetX, this.windOriginY + swipeWindOffsetY, 40);
               break;
            }

            this.currentWind = 0;
            break;
         case 3:
            if (!this.windUpAnim.isLastFrame()) {
               this.windUpAnim.drawAndAdvance(g, this.windOriginX, this.windOriginY, 33);
               break;
            }

            this.currentWind = 0;
            break;
         case 4:
            if (!this.windUpRightAnim.isLastFrame()) {
               this.windUpRightAnim.drawAndAdvance(g, this.windOriginX - swipeWindOffsetX, this.windOriginY + swipeWindOffsetY, 36);
               break;
            }

            this.currentWind = 0;
            break;
         case 5:
            if (!this.windRightAnim.isLastFrame()) {
               this.windRightAnim.drawAndAdvance(g, this.windOriginX, this.windOriginY, 6);
               break;
            }

            this.currentWind = 0;
            break;
         case 6:
            if (!this.windDownRightAnim.isLastFrame()) {
               this.windDownRightAnim.drawAndAdvance(g, this.windOriginX - swipeWindOffsetX, this.windOriginY - swipeWindOffsetY, 20);
               break;
            }

            this.currentWind = 0;
            break;
         case 7:
            if (!this.windDownAnim.isLastFrame()) {
               this.windDownAnim.drawAndAdvance(g, this.windOriginX, this.windOriginY, 17);
               break;
            }

            this.currentWind = 0;
            break;
         case 8:
            if (!this.windDownLeftAnim.isLastFrame()) {
               this.windDownLeftAnim.drawAndAdvance(g, this.windOriginX + swipeWindOffsetX, this.windOriginY - swipeWindOffsetY, 24);
               break;
            }

            this.currentWind = 0;
      }
   }

   @Override
   public void onKeyTap(int keyCode) {
      this.pendingKeyCode = keyCode;
      this.hasPendingKey = true;
   }

   /**
    * Order matters. Wave start and spawning come first, then updates, then collisions (which also
    * move the skydivers), then removal of finished objects, then the end-of-game check. Buffered
    * pointer events are applied last, after the logic, and HitRegions is then cleared.
    */
   public void updateRound() {
      this.updateSlides();
      if (this.paused) {
         this.updatePausePanel();
         updateMusic(true);
      } else {
         updateMusic(true);
         this.tryStartNextWave();
         if (this.landingsLeft > 0) {
            this.spawnPlane();
            // Each hazard spawn picks one of three kinds with equal chance.
            if (this.frameCounter % this.hazardPeriods[this.waveNumber - 1] == 0) {
               this.randomChoice = Math.abs(this.random.nextInt()) % 3;
               switch (this.randomChoice) {
                  case 0:
                     this.spawnFlyer();
                     break;
                  case 1:
                     this.spawnFlyingEnemy();
                     break;
                  case 2:
                     this.spawnWalker();
               }
            }

            if (this.frameCounter % this.creatureIntervals[this.waveNumber - 1] == 0) {
               this.randomSide = Math.abs(this.random.nextInt()) % 2;
               this.spawnCreature();
            }
         }

         this.updateObstacles();
         this.updateSpawners();
         this.checkCollisions();
         this.updateFlyers();
         this.updateFlyingEnemies();
         this.updateWalkers();
         this.updateCreatures();
         this.removeDoneCreatures();
         this.removeDeadPlanes();
         this.removeExpiredFlyers();
         this.removeFinishedWalkers();
         this.removeDoneFlyingEnemies();
         this.checkGameEnd();
         // In demo mode the round ends once the score reaches 10.
         if (MenuScreen.demoMode && this.gameScore >= 10) {
            this.finishLevel();
         }
      }

      // In keypad mode the pending pointer fields are neither read nor reset, and HitRegions is
      // not cleared here.
      if (!SoundManager.keypadMode) {
         if (pendingPointerX != -1) {
            this.handlePointer(pendingPointerX, pendingPointerY);
         }

         pendingPointerX = -1;
         pendingPointerY = -1;
         if (pendingReleaseX != -1) {
            this.onPointerReleased(pendingReleaseX, pendingReleaseY);
         }

         pendingReleaseX = -1;
         pendingReleaseY = -1;
         HitRegions.clear();
      }
   }

   /**
    * Clears the quit and menu button hiding set by a selection, on any key release.
    */
   @Override
   public void onKeyReleased(int keyCode) {
      this.quitButtonHidden = false;
      this.menuButtonHidden = false;
   }

   /**
    * Turns a press and release pair into a swipe. The drag must reach a tenth of the screen width;
    * e.g. width 240 needs moveDistSq ≥ 576, i.e. 24 px. Only divers in the wind path from the
    * press point are pushed, left or right by horizontal direction alone. A purely vertical drag
    * (same x) sets no wind.
    */
   public void onPointerReleased(int x, int y) {
      if (!this.paused) {
         int width = MainEngine.getScreenWidth();
         if (!this.tapHit) {
            // A key-driven wind that is still playing blocks swipes.
            if (SoundManager.keysBlowWind && this.keyWindBlowing) {
               return;
            }

            this.pointerX = x;
            this.pointerY = y;
            this.moveDistSq = this.distanceSquared(this.downX, this.downY, this.pointerX, this.pointerY);
            if (this.moveDistSq >= width * width / 100) {
               this.windOriginX = this.downX;
               this.windOriginY = this.downY;
               if (this.downX > this.pointerX) {
                  this.currentWind = this.directionOf(this.pointerX - this.downX, this.pointerY - this.downY);

                  for (int i = 0; i < this.skydivers.length; i++) {
                     if (this.skydivers[i] != null && this.skydivers[i].isInWindPath(this.windOriginX, this.windOriginY)) {
                        this.skydivers[i].pushedLeft = true;
                     }
                  }
               }

               if (this.downX < this.pointerX) {
                  this.currentWind = this.directionOf(this.pointerX - this.downX, this.pointerY - this.downY);

                  for (int i = 0; i < this.skydivers.length; i++) {
                     if (this.skydivers[i] != null && this.skydivers[i].isInWindPath(this.windOriginX, this.windOriginY)) {
                        this.skydivers[i].pushedRight = true;
                     }
                  }
               }

               if (this.currentWind != 0) {
                  this.windLeftAnim.reset();
                  this.windRightAnim.reset();
                  this.windUpAnim.reset();
                  this.windDownAnim.reset();
                  this.windUpLeftAnim.reset();
                  this.windDownLeftAnim.reset();
                  this.windUpRightAnim.reset();
                  this.windDownRightAnim.reset();
               }
            }
         }
      }

      // Reset on every release, paused or not, so one tap never carries over to the next press.
      this.quitButtonHidden = false;
      this.menuButtonHidden = false;
      this.tapHit = false;
   }

   /**
    * Only the ship slots used by the current wave are drawn; this needs waveNumber ≥ 1.
    */
   public void drawObstacles(Painter g) {
      for (int i = 0; i < this.waveShipCounts[this.waveNumber - 1]; i++) {
         if (this.obstacles[i] != null) {
            this.obstacles[i].draw(g);
         }
      }
   }

   /**
    * Ends a demo round: the same teardown as checkGameEnd, but it shows the scrolling text instead
    * of the game-over screen.
    */
   public void finishLevel() {
      SoundManager.waitForAll();
      this.gameOver = true;
      this.endingFlag = true;
      MainEngine.menuState.gameLoading = false;
      GameData.playing = false;
      MenuScreen.hintShown = true;
      this.commitScore();
      MainEngine.saveManager.saveGame();
      MainEngine.menuState.showScrollText();
      GameScreen.switchView(MainEngine.menuState, false, false, true);
   }

   public void drawCreatures(Painter g) {
      for (int i = 0; i < this.creatures.length; i++) {
         if (this.creatures[i] != null) {
            this.creatures[i].draw(g);
         }
      }
   }

   /**
    * The overlay layout is built before paused is set, so drawOverlay and the keypad cursor have
    * coordinates on the next paint.
    */
   @Override
   public void onPause() {
      this.initOverlay();
      this.paused = true;
      SoundManager.waitForAll();
   }

   @Override
   public void onResume() {
   }

   public void openHelp() {
      this.gameOver = true;
      MainEngine.menuState.gameLoading = false;
      GameData.playing = false;
      MainEngine.menuState.loadIntroImages();
      MenuScreen.helpFromMenu = false;
      MainEngine.menuState.openHelp(1);
      GameScreen.switchView(MainEngine.menuState, false, false, false);
   }

   /**
    * Up to five lives are shown as full or empty icons. Above five, one icon is followed by "+N";
    * e.g. 7 lives show "+2".
    */
   public void drawHud(Painter g) {
      int lineHeight = MainEngine.font.getHeight();
      String scoreText = MainEngine.getWord(92) + ":" + this.formatScore(this.gameScore) + "/ ";
      MainEngine.font.drawTextLine(g, scoreText, 2, this.hudY, 20, 0);
      String bestText = MainEngine.getWord(93) + ":" + this.formatScore(GameData.easyMode ? GameData.bestScoreEasy : GameData.bestScoreNormal);
      MainEngine.font.drawTextLine(g, bestText, 2, this.hudY + MainEngine.font.getHeight(), 20, 0);
      int iconX = MainEngine.largeFont.measureWidth(scoreText, 1);
      if (this.lives > 5) {
         g.drawImage(GameData.lifeMany, iconX, this.hudY + (lineHeight >> 1), 6);
         MainEngine.font.drawText(g, "+" + (this.lives - 5), GameData.lifeMany.getWidth() + iconX, this.hudY, 20);
      } else {
         for (int i = 0; i < this.lives; i++) {
            g.drawImage(GameData.lifeFull, GameData.lifeFull.getWidth() * i + iconX, this.hudY + (lineHeight >> 1), 6);
         }

         for (int i = this.lives; i < 5; i++) {
            g.drawImage(GameData.lifeEmpty, GameData.lifeFull.getWidth() * i + iconX, this.hudY + (lineHeight >> 1), 6);
         }
      }

      if (this.paused) {
         this.drawOverlay(g);
      }
   }

   @Override
   public void onShow() {
      this.loadSprites();
   }

   /**
    * Everything is offset by confirmOffsetY so the dialog can slide. The second fill starts 2 px
    * lower, leaving a band of the first colour along the top.
    */
   public void drawQuitConfirm(Painter g) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      g.setColor(234909951);
      g.fillRect(0, confirmTopY + confirmOffsetY, width, height);
      g.setColor(16777215);
      g.fillRect(0, confirmTopY + confirmOffsetY + 2, width, height);

      for (int i = 0; i < confirmLines.length; i++) {
         int baseY = confirmTextY + confirmOffsetY;
         MainEngine.font.drawText(g, confirmLines[i], width >> 1, MainEngine.font.getHeight() * i + baseY, 3);
      }

      HitRegions.drawImage(g, Assets.yesButton, confirmYesX, confirmOffsetY + confirmButtonY, 17, 33, 0);
      HitRegions.drawImage(g, Assets.noButton, confirmNoX, confirmOffsetY + confirmButtonY, 17, 34, 0);
   }

   @Override
   public void onHide() {
      this.releaseImages();
   }

   /**
    * The panel is drawn at pausePanelX - width, so it sits off the left edge when pausePanelX is 0
    * and in place when it reaches its target, width. Buttons and options are shifted by
    * panelOffsetX, which slides from width to 0.
    */
   public void drawOverlay(Painter g) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      g.setColor(234909951);
      g.fillRect(this.pausePanelX - width, this.pausePanelY - height / 3 - 2, width, height * 2 / 3 + 4);
      if (MenuScreen.plainBackground) {
         g.setColor(16777215);
         g.fillRect(this.pausePanelX - width, this.pausePanelY - height / 3, width, height * 2 / 3);
      } else {
         MenuScreen.drawScrollingPanel(g, this.pausePanelX - width, this.pausePanelY - height / 3, width, height * 2 / 3);
      }

      String title = MainEngine.getWord(82).toUpperCase();
      int boxWidth = MainEngine.largeFont.measureWidth(title, 1) * 3 >> 1;
      int boxHeight = MainEngine.largeFont.getHeight() * 3 >> 1;
      int boxX = width - boxWidth >> 1;
      int boxY = this.pausePanelY - height / 3 - 3 - (boxHeight >> 1);
      g.setColor(234909951);
      g.fillRect(boxX - 1 + this.panelOffsetX, boxY - 1, boxWidth + 2, boxHeight + 2);
      if (MenuScreen.plainBackground) {
         g.setColor(251658239);
         g.fillRect(boxX + 1 + this.panelOffsetX, boxY + 1, boxWidth - 2, boxHeight - 2);
      } else {
         MenuScreen.drawScrollingPanel(g, boxX + 1 + this.panelOffsetX, boxY + 1, boxWidth - 2, boxHeight - 2);
      }

      MainEngine.largeFont.drawText(g, title, (width >> 1) + this.panelOffsetX, boxY + (boxHeight >> 1), 3);
      if (!this.quitButtonHidden) {
         HitRegions.drawImage(g, GameData.quitButtonImage, (width >> 1) + this.panelOffsetX + 1, this.quitButtonY, 3, 36, 0);
      }

      if (!this.menuButtonHidden) {
         HitRegions.drawImage(g, GameData.menuButtonImage, (width >> 1) + this.panelOffsetX + 1, this.menuButtonY, 3, 37, 0);
      }

      HitRegions.drawImage(g, GameData.musicFrames[this.frameCounter % 4], this.panelOffsetX + this.rightOptionX, this.optionRowY, 3, 39, 0);
      HitRegions.drawImage(g, GameData.musicOffImage, this.panelOffsetX + this.leftOptionX, this.leftOptionY, 3, 40, 0);
      HitRegions.drawImage(g, GameData.optionOneImage, this.panelOffsetX + this.oneOptionX, this.oneOptionY, 3, 41, 0);
      HitRegions.drawImage(g, GameData.optionTwoImage, this.panelOffsetX + this.twoOptionX, this.twoOptionY, 3, 42, 0);
      if (Assets.audioSwitch) {
         g.drawImage(GameData.cursorBigA, this.rightOptionX + this.panelOffsetX, this.optionRowY, 3);
      } else {
         g.drawImage(GameData.cursorBigA, this.leftOptionX + this.panelOffsetX, this.leftOptionY, 3);
      }

      if (Assets.tuneIndex == 0) {
         g.drawImage(GameData.cursorSmallA, this.oneOptionX + this.panelOffsetX, this.oneOptionY, 3);
      } else {
         g.drawImage(GameData.cursorSmallA, this.twoOptionX + this.panelOffsetX, this.twoOptionY, 3);
      }

      // The keypad cursor reads cursorLayouts[8], filled by initOverlay, and is not shifted by
      // panelOffsetX.
      if (SoundManager.keypadMode) {
         g.drawImage(
            Assets.cursorImage,
            MainEngine.menuState.cursorLayouts[8][GameData.cursorIndex][0] + 1,
            MainEngine.menuState.cursorLayouts[8][GameData.cursorIndex][1],
            0
         );
      }

      HitRegions.drawImage(g, GameData.resumeButtonImage, width, height, 40, 35, 0);
      if (quitConfirmShown) {
         this.drawQuitConfirm(g);
      }

      // One frame of backdrop before leaving for quit or help; see updatePausePanel.
      if (MenuScreen.loadingFrameShown) {
         MenuScreen.drawBackdrop(g);
      }
   }

   /**
    * Two-ship waves use the two fixed lanes with target slots 1 and 2. Single-ship waves put one
    * ship at screen centre in slot 0 only.
    */
   public void placeShips() {
      if (this.waveShipCounts[this.waveNumber - 1] == 2) {
         this.obstacles[0] = new Obstacle(this, startLaneX, laneY);
         this.obstacles[1] = new Obstacle(this, altLaneX, laneY);
         this.obstacles[0].targetSlot = 1;
         this.obstacles[1].targetSlot = 2;
      } else {
         this.obstacles[0] = new Obstacle(this, centerX, laneY);
      }
   }

   /**
    * Moves the water by up to width/60 per frame along the sine table. Width 240 gives 4 * 1023 /
    * 1024 = 3 px at the peak and 4 * 51 / 1024 = 0 near the ends. The offset is wrapped into
    * 0..width; while paused the water only jitters one pixel with frame parity.
    */
   public void updateWaves(Painter g) {
      int width = MainEngine.getScreenWidth();
      if (!this.paused) {
         if (++sineIndex >= sineTable.length) {
            sineIndex = 0;
            waveDirection *= -1;
         }

         waveOffset = waveOffset + waveDirection * (width / 60) * sineTable[sineIndex] / 1024;
         if (waveOffset < 0) {
            waveOffset = width + waveOffset;
         } else if (waveOffset > width) {
            waveOffset %= width;
         }

         this.drawWater(g, waveOffset);
      } else {
         this.drawWater(g, waveOffset + this.frameCounter % 2);
      }
   }

   /**
    * Same slot limit and waveNumber ≥ 1 requirement as drawObstacles.
    */
   public void updateObstacles() {
      for (int i = 0; i < this.waveShipCounts[this.waveNumber - 1]; i++) {
         if (this.obstacles[i] != null) {
            this.obstacles[i].update();
         }
      }
   }

   public void updateSpawners() {
      for (int i = 0; i < this.spawners.length; i++) {
         if (this.spawners[i] != null) {
            this.spawners[i].update();
         }
      }
   }

   /**
    * Adds a plane at the wave's interval, or when a wave start forced one. No plane is added while
    * any existing plane's posX is greater than spawnX + width - planeWidth. spawnPending is
    * cleared either way, so a blocked forced spawn is dropped, not retried. With all 30 slots
    * taken nothing is added.
    */
   public void spawnPlane() {
      int width = MainEngine.getScreenWidth();
      if (this.frameCounter % this.planeIntervals[this.waveNumber - 1] == 0 || this.spawnPending) {
         for (int i = 0; i < this.spawners.length; i++) {
            if (this.spawners[i] != null && spawnX + width < this.spawners[i].posX + GameData.planeWidth) {
               this.spawnPending = false;
               return;
            }
         }

         for (int i = 0; i < this.spawners.length; i++) {
            if (this.spawners[i] == null) {
               this.spawners[i] = new Spawner(this, spawnX, spawnY);
               break;
            }
         }

         this.spawnPending = false;
      }
   }

   public void removeDeadPlanes() {
      for (int i = 0; i < this.spawners.length; i++) {
         if (this.spawners[i] != null && this.spawners[i].isOffscreen()) {
            this.spawners[i] = null;
         }
      }
   }

   /**
    * Updates each active skydiver and resolves its contacts. A diver that is already finished or
    * off screen has its slot freed here instead. Helicopters, lightning and the beam only affect a
    * diver whose chute is opening or open.
    */
   public void checkCollisions() {
      for (int i = 0; i < this.skydivers.length; i++) {
         if (this.skydivers[i] != null) {
            if (!this.skydivers[i].finished && !this.skydivers[i].offScreen) {
               Avatar diver = this.skydivers[i];
               diver.update();

               for (int j = 0; j < this.flyers.length; j++) {
                  if (this.flyers[j] != null
                     && this.flyers[j].hp >= 0
                     && this.flyers[j].deathTimer == 0
                     && this.flyers[j].collidesWith(diver.x, diver.y + diver.height / 2, 0, diver.height / 4)
                     && (diver.opening || diver.chuteOpen)) {
                     diver.hitByHelicopter = true;
                  }
               }

               for (int j = 0; j < this.walkers.length; j++) {
                  if (this.walkers[j] != null
                     && this.walkers[j].charged
                     && this.walkers[j].collidesWith(diver.x, diver.y - diver.height / 2, 0, 2)
                     && (diver.opening || diver.chuteOpen)) {
                     diver.struckByLightning = true;
                     this.walkers[j].showLightning = true;
                     // The charge is consumed, so each charge strikes at most one diver.
                     this.walkers[j].charged = false;
                  }
               }

               boolean carried = false;

               for (int j = 0; j < this.flyingEnemies.length; j++) {
                  if (this.flyingEnemies[j] != null && this.flyingEnemies[j].carriedIndex == i) {
                     carried = true;
                     break;
                  }
               }

               // Drops an abduction that no flying enemy still claims through carriedIndex.
               if (!carried && diver.abducted) {
                  diver.lifted = false;
                  diver.finished = false;
                  diver.abducted = false;
               }

               for (int j = 0; j < this.flyingEnemies.length; j++) {
                  // The beam catches only after 11 beam frames, and each enemy catches at most one
                  // diver in its life, since carryCount is never lowered here.
                  if (this.flyingEnemies[j] != null
                     && this.flyingEnemies[j].beamFrames >= 11
                     && this.flyingEnemies[j].collidesWith(diver.x, diver.y - diver.height / 2, 0, 2)
                     && this.flyingEnemies[j].carryCount < 1
                     && !diver.abducted
                     && this.flyingEnemies[j].hp > 0
                     && (diver.opening || diver.chuteOpen)) {
                     diver.abducted = true;
                     this.flyingEnemies[j].carryCount++;
                     this.flyingEnemies[j].carriedIndex = i;
                     // Stops scanning after a catch, so lifting starts on the next update.
                     break;
                  }

                  if (this.flyingEnemies[j] != null && this.flyingEnemies[j].carriedIndex == i && diver.abducted && this.flyingEnemies[j].hp > 0) {
                     // The diver is lifted 6 px and pulled 2 px toward the enemy's x each frame
                     // until within 10 px below it. At that point the diver is lost and costs a
                     // life, with lives floored at 0.
                     if (diver.y > this.flyingEnemies[j].posY + 10) {
                        diver.lifted = true;
                        this.flyingEnemies[j].lifting = true;
                        diver.y -= 6;
                        if (diver.x > this.flyingEnemies[j].posX) {
                           diver.x -= 2;
                        }

                        if (diver.x < this.flyingEnemies[j].posX) {
                           diver.x += 2;
                        }
                     } else {
                        diver.abducted = false;
                        diver.finished = true;
                        this.flyingEnemies[j].lifting = false;
                        this.flyingEnemies[j].beamFrames = 22;
                        this.lives = this.lives > 0 ? this.lives - 1 : 0;
                        if (GameData.easyMode) {
                           this.ufoDeathsEasy++;
                        } else {
                           this.ufoDeathsNormal++;
                        }
                     }
                  }
               }

               for (int j = 0; j < this.creatures.length; j++) {
                  if (this.creatures[j] != null) {
                     if (this.creatures[j].mode == 0
                        && this.creatures[j].collides(null, diver.x, diver.y, diver.width / 2, diver.height / 2)
                        && !this.creatures[j].splashing) {
                        this.creatures[j].fishTouched = true;
                     }

                     if (this.creatures[j].mode == 1 && this.creatures[j].hitTest(null, diver.x, diver.y, 2, 2)) {
                        this.creatures[j].storkTouched = true;
                     }
                  }
               }
            } else {
               this.skydivers[i] = null;
            }
         }
      }
   }

   /**
    * Fills the first free slot, entering from the left or right with equal chance. It starts
    * helicopterWidth + 20 beyond the edge at a y in the middle third of the screen;
    * helicopterWidth comes from loadSprites.
    */
   public void spawnFlyer() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();

      for (int i = 0; i < this.flyers.length; i++) {
         if (this.flyers[i] != null) {
            continue;
         }

         if (Math.abs(this.random.nextInt()) % 4 < 2) {
            this.flyers[i] = new Flyer(this, (helicopterWidth + 20) * -1, height / 3 + Math.abs(this.random.nextInt()) % (height / 3));
         } else {
            this.flyers[i] = new Flyer(this, width + (helicopterWidth + 20), height / 3 + Math.abs(this.random.nextInt()) % (height / 3));
         }
         break;
      }
   }

   public void updateFlyers() {
      for (int i = 0; i < this.flyers.length; i++) {
         if (this.flyers[i] != null) {
            this.flyers[i].update();
         }
      }
   }

   public void removeExpiredFlyers() {
      for (int i = 0; i < this.flyers.length; i++) {
         if (this.flyers[i] != null && this.flyers[i].removed) {
            this.flyers[i] = null;
         }
      }
   }

   /**
    * Like spawnFlyer, but the walker starts 50 px beyond the edge.
    */
   public void spawnWalker() {
      int width = MainEngine.getScreenWidth();
      int band = MainEngine.getScreenHeight() / 3;

      for (int i = 0; i < this.walkers.length; i++) {
         if (this.walkers[i] != null) {
            continue;
         }

         if (Math.abs(this.random.nextInt()) % 4 < 2) {
            this.walkers[i] = new Walker(this, -50, band + Math.abs(this.random.nextInt()) % band);
         } else {
            this.walkers[i] = new Walker(this, width + 50, band + Math.abs(this.random.nextInt()) % band);
         }
         break;
      }
   }

   public void updateWalkers() {
      for (int i = 0; i < this.walkers.length; i++) {
         if (this.walkers[i] != null) {
            this.walkers[i].update();
         }
      }
   }

   public void removeFinishedWalkers() {
      for (int i = 0; i < this.walkers.length; i++) {
         if (this.walkers[i] != null && this.walkers[i].offscreen) {
            this.walkers[i] = null;
         }
      }
   }

   /**
    * The side choice is the reverse of spawnFlyer's: the lower draw starts the enemy on the right.
    */
   public void spawnFlyingEnemy() {
      int width = MainEngine.getScreenWidth();
      int band = MainEngine.getScreenHeight() / 3;

      for (int i = 0; i < this.flyingEnemies.length; i++) {
         if (this.flyingEnemies[i] != null) {
            continue;
         }

         if (Math.abs(this.random.nextInt()) % 4 < 2) {
            this.flyingEnemies[i] = new FlyingEnemy(this, width + 50, band + Math.abs(this.random.nextInt()) % band);
         } else {
            this.flyingEnemies[i] = new FlyingEnemy(this, -50, band + Math.abs(this.random.nextInt()) % band);
         }
         break;
      }
   }

   public void updateFlyingEnemies() {
      for (int i = 0; i < this.flyingEnemies.length; i++) {
         if (this.flyingEnemies[i] != null) {
            this.flyingEnemies[i].update();
         }
      }
   }

   public void removeDoneFlyingEnemies() {
      for (int i = 0; i < this.flyingEnemies.length; i++) {
         if (this.flyingEnemies[i] != null && this.flyingEnemies[i].dead) {
            this.flyingEnemies[i] = null;
         }
      }
   }

   /**
    * Side 0 enters from the bottom at an x in [width/10, width/10 + width*8/10), e.g. 24..215 for
    * width 240. Side 1 enters 50 px right of the screen at a y in the middle third.
    */
   public void spawnCreature() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      int band = MainEngine.getScreenHeight() / 3;

      for (int i = 0; i < this.creatures.length; i++) {
         if (this.creatures[i] != null) {
            continue;
         }

         if (this.randomSide == 0) {
            this.creatures[i] = new Creature(this, width / 10 + Math.abs(this.random.nextInt()) % (width * 8 / 10), height, this.randomSide);
         } else if (this.randomSide == 1) {
            this.creatures[i] = new Creature(this, width + 50, band + Math.abs(this.random.nextInt()) % band, this.randomSide);
         }
         break;
      }
   }

   public void updateCreatures() {
      for (int i = 0; i < this.creatures.length; i++) {
         if (this.creatures[i] != null) {
            this.creatures[i].update();
         }
      }
   }

   public void removeDoneCreatures() {
      for (int i = 0; i < this.creatures.length; i++) {
         if (this.creatures[i] != null && this.creatures[i].dead) {
            this.creatures[i] = null;
         }
      }
   }

   /**
    * Skipped entirely when motionDisabled is set; resetLevel skips the matching init in that case
    * too.
    */
   public void updateSlides() {
      if (!GameData.motionDisabled) {
         this.updateWaterSlide();
         this.updateHudSlide();
      }
   }

   /**
    * Sets up the pause panel to slide in from the left (pausePanelX 0 → width) while the buttons
    * slide in from the right (panelOffsetX width → 0), and publishes the keypad cursor stops. It
    * needs quitButtonImage, cursorBigA and optionOneImage from loadSprites.
    */
   public void initOverlay() {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      this.panelOpen = true;
      this.pausePanelTargetX = width;
      this.pausePanelY = height / 2;
      this.pausePanelX = -width + this.pausePanelTargetX;
      this.panelOffsetX = width;
      // Vertical spacing uses the quit image's width: quit sits 1.5 widths above the centre, and
      // the menu button lands exactly at the centre.
      this.quitButtonY = (height >> 1) - GameData.quitButtonImage.getWidth() * 3 / 2;
      this.menuButtonY = this.quitButtonY + GameData.quitButtonImage.getWidth() * 3 / 2;
      this.optionRowY = (height >> 1) + GameData.cursorBigA.getHeight() * 6 / 5;
      this.leftOptionY = this.optionRowY;
      this.rightOptionX = (width >> 1) + GameData.cursorBigA.getWidth() * 2 / 3;
      this.leftOptionX = (width >> 1) - GameData.cursorBigA.getWidth() * 2 / 3;
      this.oneOptionX = this.rightOptionX + (GameData.cursorBigA.getWidth() >> 1) + GameData.optionOneImage.getWidth();
      this.oneOptionY = this.optionRowY - (GameData.cursorBigA.getWidth() >> 2);
      this.twoOptionX = this.oneOptionX;
      this.twoOptionY = this.optionRowY + (GameData.cursorBigA.getWidth() >> 2);
      // The entry order here is the cursorIndex meaning used in handleInput: 0 quit, 1 menu, 2
      // music off, 3 music on, 4 tune one, 5 tune two. Reordering one side without the other
      // breaks the keypad menu.
      int[][] layout = new int[][]{
         {width / 2, this.quitButtonY},
         {width / 2, this.menuButtonY},
         {this.leftOptionX, this.leftOptionY},
         {this.rightOptionX, this.optionRowY},
         {this.oneOptionX, this.oneOptionY},
         {this.twoOptionX, this.twoOptionY}
      };
      MainEngine.menuState.cursorLayouts[8] = layout;
   }

   /**
    * Runs every paused frame. It slides the panel toward open or closed and, once closed, resumes,
    * quits to the main menu or opens help.
    */
   public void updatePausePanel() {
      boolean opening = this.panelOpen;
      this.pausePanelX = this.pausePanelX + MenuScreen.scrollOffset(this.pausePanelX, this.pausePanelTargetX, opening, -1);
      this.panelOffsetX = this.panelOffsetX + MenuScreen.scrollOffset(this.panelOffsetX, 0, opening, 1);
      // Set to true before the checks below; the MenuScreen calls in between decide the value that
      // is read afterwards.
      MenuScreen.transitionDone = true;
      if (MenuScreen.isPastTarget(this.pausePanelX, this.pausePanelTargetX, opening, -1)) {
         this.pausePanelX = MenuScreen.scaledOffset(this.pausePanelTargetX, opening, -1);
      }

      if (MenuScreen.isPastTarget(this.panelOffsetX, 0, opening, 1)) {
         this.panelOffsetX = MenuScreen.scaledOffset(0, opening, 1);
      }

      // With showLoadingFrame set, closing for quit or help takes one extra frame. The first pass
      // sets loadingFrameShown and returns, so drawOverlay paints the backdrop. The next pass
      // clears the flag and carries on below.
      if (SoundManager.showLoadingFrame) {
         if (!this.panelOpen && MenuScreen.transitionDone && (this.quitRequested || this.helpRequested) && !MenuScreen.loadingFrameShown) {
            MenuScreen.loadingFrameShown = true;
            return;
         }

         MenuScreen.loadingFrameShown = false;
      }

      if (!this.panelOpen && MenuScreen.transitionDone) {
         if (this.resumePending) {
            this.paused = false;
            this.resumePending = false;
         }

         this.panelOpen = false;
         // If quitRequested and helpRequested were both set, neither branch would run.
         if (this.quitRequested && !this.helpRequested) {
            this.gameOver = true;
            GameData.gameActive = false;
            GameData.playing = false;
            MainEngine.menuState.gameLoading = false;
            Assets.firstItemEnabled = true;
            this.paused = false;
            GameScreen.switchView(MainEngine.menuState, false, false, true);
            MainEngine.menuState.openMainMenu();
         } else if (!this.quitRequested && this.helpRequested) {
            this.helpRequested = false;
            this.openHelp();
         }
      }

      // The quit dialog is advanced only from here, so it moves only while paused.
      if (quitConfirmShown) {
         this.updateQuitConfirm();
      }
   }

   /**
    * Slides the dialog to offset 0 while open and back down when closed. Once the close finishes,
    * the dialog is hidden. On yes, the panel closes with quitRequested set, so updatePausePanel
    * leaves for the main menu.
    */
   public void updateQuitConfirm() {
      boolean opening = quitConfirmOpen;
      confirmOffsetY = confirmOffsetY + MenuScreen.scrollOffset(confirmOffsetY, 0, opening, 1);
      MenuScreen.transitionDone = true;
      if (MenuScreen.isPastTarget(confirmOffsetY, 0, opening, 1)) {
         confirmOffsetY = MenuScreen.scaledOffset(0, opening, 1);
      }

      if (MenuScreen.transitionDone && !opening) {
         quitConfirmShown = false;
         if (quitConfirmed) {
            this.quitButtonHidden = true;
            this.panelOpen = false;
            this.quitRequested = true;
            GameData.selectFirst = false;
            // selectFirst was just set to false, so cursorIndex always ends as 1.
            GameData.cursorIndex = GameData.selectFirst ? 0 : 1;
         }
      }
   }
}
