package unnamed;

public class MenuScreen extends Widget {
   public static int startFlag;
   static int isMI;
   static boolean selectedOption;
   public static int bgOffsetX;
   public static int bgOffsetY;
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
   static boolean hasSave = true;
   static boolean hasLoad = true;
   static boolean useSoundService = false;
   static boolean demoMode = true;
   boolean selecting;
   int frameIndex;
   int blinkCounter;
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
   public boolean isActive;
   boolean isLoaded;
   int selectedItem;
   boolean confirmPressed;
   boolean cancelPressed;
   SpriteImage[] buttonRow3;
   SpriteImage[] buttonRow1;
   SpriteImage[] blownLeftFrames;
   int baseY;
   int countC;
   int slotX1;
   boolean facingRight;
   int slotY1;
   int slotY2;
   int slotY3;
   int slotY4;
   int slotX2;
   int slotX3;
   int slotIndex;
   int slotX4;
   int slotX5;
   int slotCount;
   int slotX6;
   int slotSpare;
   int[][] cursorPositions;
   int cursorCount;
   int scrollOffset;
   int maxLimit;
   int pendingY;
   int xLimitA;
   int centerY;
   int xLimitB;
   int leftX;
   int xLimitC;
   int leftEdge;
   int xLimitD;
   int rightEdge;
   int slotLimitA;
   int slotBaseX;
   int slotEdgeX;
   int slotLimitC;
   int slotEdgeY;
   int slotLimitB;
   int slotBaseY;
   int slotTopY;
   int slotLimitD;
   int slotBaseX2;
   int slotLimitE;
   int slotBaseX3;
   int slotLimitF;
   int midY;
   int animFrame;
   int fontSize;
   String[] wrappedLines;
   int gridB;
   private int logoY1;
   private int logoY2;
   private int panelX;
   private int panelY;
   private int introY;
   private String dotsText;
   private String[] menuLabels;
   private String[] labels8;
   private String[] labelKeys;
   private String[] currentLabel;
   private int introTicks;
   int animTick;
   int heightB;
   int heightC;
   int heightD;
   int frameCount;
   int pendingKey = 0;
   boolean started = false;
   boolean pointerPending = false;
   boolean ready = false;
   public int languageIndex = 0;
   int holdDelay = 40;
   public boolean visible2 = true;

   public void layoutForLevel(int level) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      if(height > 400) {
         this.selectedItem = this.maxLimit + this.blownLeftFrames[0].getHeight() + Resources.iconSprites[0].getHeight() * 3 / 2;
      } else {
         this.selectedItem = this.maxLimit + this.blownLeftFrames[0].getHeight() + Resources.iconSprites[0].getHeight();
      }

      switch(isMI) {
      case 1:
         this.cancelPressed = false;
         this.confirmPressed = false;
         selectedOption = false;
         this.scrollOffset = width >> 1;
         this.xLimitA = width >> 1;
         this.centerY = this.maxLimit + (height >> 1) >> 1;
         if(!this.facingRight) {
            width = -width;
         }

         this.slotX1 = this.xLimitA + width;
         this.scrollOffset = width + this.scrollOffset;
         break;
      case 2: {
         this.cancelPressed = false;
         this.confirmPressed = false;
         selectedOption = false;
         this.xLimitB = width / 2;
         this.leftX = this.maxLimit;
         this.xLimitC = width / 2;
         this.leftEdge = this.leftX + this.blownLeftFrames[0].getHeight();
         this.xLimitD = this.xLimitC + Resources.iconSprites[0].getWidth() * 45 / 125;
         this.rightEdge = this.leftEdge;
         int offset;
         if(!this.facingRight) {
            offset = -width;
         } else {
            offset = width;
         }

         this.slotY1 = this.xLimitB + offset;
         this.slotY2 = this.xLimitC + offset;
         this.slotY3 = this.xLimitD + offset;
         this.scrollOffset = offset + width / 2;
         if(MainEngine.getScreenWidth() <= 128) {
            this.leftX += -9;
            this.leftEdge += -14;
            this.rightEdge += -14;
            this.selectedItem += -9;
         } else if(MainEngine.getScreenWidth() <= 240) {
            this.leftX += -25;
            this.leftEdge += -25;
            this.rightEdge += -25;
            this.selectedItem += -15;
         }
         break;
      }
      case 3:
         this.cancelPressed = false;
         this.confirmPressed = false;
         selectedOption = false;
         this.slotIndex = 0;
         this.slotLimitA = width >> 2;
         this.slotBaseX = this.maxLimit;
         this.slotEdgeX = this.maxLimit + Resources.logoFrameA.getHeight() - Resources.panelSprite.getHeight() / 5;
         this.slotBaseY = width >> 2;
         this.slotTopY = this.maxLimit + Resources.logoFrameA.getHeight() + Resources.panelSprite.getHeight();
         this.slotEdgeY = (width >> 2) * 3;
         this.slotLimitB = this.maxLimit;
         this.slotLimitC = this.maxLimit + Resources.optionSprites[0].getHeight();
         this.scrollOffset = width >> 1;
         if(!this.facingRight) {
            width = -width;
         }

         this.slotX2 = this.slotLimitA + width;
         this.slotX3 = this.slotEdgeY + width;
         this.slotY4 = this.slotBaseY + width;
         this.scrollOffset = width + this.scrollOffset;
         if(MainEngine.getScreenWidth() <= 128) {
            this.selectedItem += -17;
         } else if(MainEngine.getScreenWidth() <= 176) {
            this.selectedItem += -42;
         } else if(MainEngine.getScreenWidth() <= 240) {
            this.selectedItem += -15;
         }
         break;
      case 4:
         this.cancelPressed = false;
         this.confirmPressed = false;
         selectedOption = false;
         this.slotCount = 0;
         this.cursorCount = 0;
         this.countC = 0;
         this.slotLimitD = width >> 2;
         this.slotBaseX2 = this.maxLimit;
         this.slotLimitE = (width >> 2) * 3;
         this.slotBaseX3 = this.maxLimit;
         this.scrollOffset = width >> 1;
         if(!this.facingRight) {
            width = -width;
         }

         this.slotX4 = this.slotLimitD + width;
         this.slotX5 = this.slotLimitE + width;
         this.scrollOffset = width + this.scrollOffset;
         if(MainEngine.getScreenWidth() <= 128) {
            this.selectedItem += -8;
         }
         break;
      case 5: {
         this.cancelPressed = false;
         this.confirmPressed = false;
         selectedOption = false;
         this.cursorCount = 0;
         this.slotSpare = 0;
         this.countC = 0;
         int offset;
         if(!this.facingRight) {
            offset = -width;
         } else {
            offset = width;
         }

         this.slotLimitF = width / 2;
         this.midY = this.maxLimit + (height >> 1) >> 1;
         this.cursorPositions = new int[3][];

         for(int row = 0; row < 3; ++row) {
            this.cursorPositions[row] = new int[2];
         }

         this.cursorPositions[0][0] = width / 3;
         this.cursorPositions[0][1] = this.maxLimit;
         this.cursorPositions[1][0] = width * 2 / 3;
         this.cursorPositions[1][1] = (height >> 1) + this.maxLimit >> 1;
         this.cursorPositions[2][0] = width >> 1;
         this.cursorPositions[2][1] = this.cursorPositions[0][1] + this.cursorPositions[1][1] >> 1;
         this.scrollOffset = width >> 1;
         this.slotX6 = this.slotLimitF + offset;
         this.scrollOffset += offset;
         break;
      }
      case 6: {
         this.cancelPressed = false;
         this.confirmPressed = false;
         selectedOption = false;
         int offset = !this.facingRight ? -width : width;
         this.selectedItem = this.getMenuBottom();
         this.scrollOffset = width >> 1;
         this.scrollOffset = offset + this.scrollOffset;
         if(MainEngine.getScreenWidth() <= 128) {
            this.selectedItem += -8;
         } else if(MainEngine.getScreenWidth() <= 240) {
            this.selectedItem -= MainEngine.font.getHeight() << 1;
         }
         break;
      }
      case 7: {
         this.cancelPressed = false;
         this.confirmPressed = false;
         selectedOption = false;
         this.selectedItem = this.getMenuBottom();
         int offset = !this.facingRight ? -width : width;
         this.scrollOffset = width >> 1;
         this.scrollOffset = offset + this.scrollOffset;
         if(MainEngine.getScreenWidth() <= 128) {
            this.selectedItem += -8;
         }
         break;
      }
      default:
         break;
      }

   }

   @Override
   public void keyPressed(int code, int action) {
   }

   @Override
   public void paint(Painter painter) {
      this.updateLogic();
      this.updateAnimation();
      this.paintContent(painter);
      if(this.started) {
         this.handleKey(this.pendingKey);
         this.started = false;
      }

      if(this.pointerPending) {
         this.handlePointer(this.baseY, this.pendingY);
         this.pointerPending = false;
      }

      Renderer.flush();
   }

   public String[] localizeAll(String[] texts) {
      for(int index = 0; index < texts.length; ++index) {
         texts[index] = this.localize(texts[index]);
      }

      return texts;
   }

   public void setLanguagePT() {
      languagePath = "/POR";
   }

   public void drawTitle(Painter painter) {
      int line = 0;
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      painter.drawImage(Resources.logoFrameA, width / 3, this.logoY1, 17);
      painter.drawImage(Resources.logoFrameB, width * 2 / 3, this.logoY2, 17);
      if(this.frameIndex % 2 == 0) {
         painter.drawImage(this.buttonRow1[this.frameIndex % 2], this.panelX, this.panelY + this.animFrame, 17);
      } else {
         painter.drawImage(this.buttonRow1[this.frameIndex % 2], this.panelX + 1, this.panelY + this.animFrame, 17);
      }

      if(!this.isActive) {
         if(this.frameIndex % 30 < 10) {
            this.dotsText = this.helpText + ".";
         } else if(this.frameIndex % 30 < 20) {
            this.dotsText = this.helpText + "..";
         } else if(this.frameIndex % 30 < 30) {
            this.dotsText = this.helpText + "...";
         }

         MainEngine.font.drawText(painter, this.dotsText, width / 2, height / 2, 17);

         while(line < this.currentLabel.length) {
            MainEngine.largeFont.drawText(painter, this.currentLabel[line], width / 2, MainEngine.largeFont.getHeight() * (line + 1) + height / 2, 17);
            ++line;
         }

         this.drawIntroLogo(painter);
         this.updateIntro();
      } else if(this.introY == -113) {
         if(this.introTicks < 15) {
            ++this.introTicks;
         } else {
            this.introTicks = 0;
            this.holdDelay = 2;
            if(SoundManager.mixing) {
               Resources.soundState = Resources.soundOn?0:1;
            }

            this.createMenuButtons();
            Resources.loadingFrames = null;
            Resources.introFrames = null;
         }
      } else {
         this.drawHud(painter);
      }

   }

   public void loadTexts() {
      this.titleText = Engine.getWord(0);
      this.labelText = Engine.getWord(1);
      this.footerText = Engine.getWord(2);
      String labelSource = Engine.getWord(3);
      if(labelSource != null && labelSource.indexOf(" ") > 0) {
         this.labelTexts = new String[2];
         this.labelTexts[0] = labelSource.substring(0, labelSource.indexOf(" "));
         this.labelTexts[1] = labelSource.substring(labelSource.indexOf(" "), labelSource.length());
      } else {
         this.labelTexts = new String[1];
         this.labelTexts[0] = labelSource;
      }

      this.hintText = Engine.getWord(4);
      this.helpText = Engine.getWord(5);
      this.textValue = Engine.getWord(6);
      this.titleText2 = Engine.getWord(7);
      this.subtitleText = Engine.getWord(8);
      String[] menuWords = new String[4];

      for(int index = 0; index < 4; ++index) {
         menuWords[index] = Engine.getWord(index + 9);
      }

      String[] optionWords = new String[19];

      for(int index = 0; index < 19; ++index) {
         optionWords[index] = Engine.getWord(index + 15);
      }

      String version = MainEngine.getAppProperty("MIDlet-Version");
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

      buyLabel = MainEngine.getBuyLabel(this.languageIndex);
      if(buyLabel == null || buyLabel.length() == 0) {
         if(demoMode) {
            buyLabel = MainEngine.getWord(63);
         } else {
            buyLabel = MainEngine.getWord(64);
         }
      }

      // The '%' placeholder in the last text is replaced by the buy label, or dropped
      int placeholderIndex = keyWords[6].lastIndexOf('%');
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

      this.menuLabels = menuWords;
      this.optionNames = optionWords;
      this.labels8 = labelWords;
      this.labelKeys = keyWords;
      this.menuLabels = this.localizeAll(menuWords);
      this.optionNames = this.localizeAll(optionWords);
      this.labels8 = this.localizeAll(labelWords);
      this.labelKeys = this.localizeAll(keyWords);
   }

   public void drawIntroLogo(Painter painter) {
      int width = MainEngine.getScreenWidth();
      this.backButton.draw(painter, width >> 1, this.introY, 3);
   }

   public void setLanguageFR() {
      languagePath = "/FRA";
   }

   public void openScreen(int level) {
      this.init();
      this.layoutForLevel(level);
      this.holdDelay = 4;
      selectedOption = false;
   }

   @Override
   public void keyReleased(int x, int y) {
      this.baseY = x;
      this.pendingY = y;
      this.pointerPending = true;
      if(MainEngine.debugMode) {
         MainEngine.debugMode = false;
         this.pointerPending = false;
      }
   }

   public void paintContent(Painter painter) {
      int width = MainEngine.getScreenWidth();
      int height = MainEngine.getScreenHeight();
      painter.setColor(0xFFFFFF);
      painter.fillRect(0, 0, width, height);
      if(!debugOn) {
         smoothScroll();
         drawScrollingBackground(painter, bgOffsetX, bgOffsetY);
      }

      if(MainEngine.debugMode) {
         if(!useSoundService) {
            this.wrappedLines = this.wrapText(MainEngine.getWord(88), width / 2);

            for(int line = 0; line < this.wrappedLines.length; ++line) {
               MainEngine.font.drawText(painter, this.wrappedLines[line], width / 2, MainEngine.font.getHeight() * line + height / 2, 3);
            }
         }
      } else {
         if(this.selecting) {
            MainEngine.font.drawText(painter, this.helpText + "...", width / 2, height / 2, 3);
         }

         switch(this.holdDelay) {
         case 0:
            this.onKey(painter);
            break;
         case 1:
            this.drawTitle(painter);
            break;
         case 2:
            if(!this.selecting) {
               this.draw(painter);
            }
            break;
         case 4:
            this.drawMenu2(painter);
            break;
         case 5:
            this.drawGame(painter);
            break;
         case 7:
            this.drawOverlay(painter);
            break;
         case 10:
            this.drawFdgAnimation(painter);
            break;
         case 40:
            this.drawEnding(painter);
            break;
         case 71:
            this.drawCredits(painter);
            break;
         case 99:
            this.drawSoftButtons(painter);
            break;
         case 665:
            if(!this.selecting) {
               this.drawMenu(painter);
            }
            break;
         case 667:
            this.drawMenuItems(painter);
            break;
         case 668:
            this.drawStatLabels(painter);
            break;
         case 669:
         case 670:
            this.drawHeader(painter);
            break;
         case 671:
            this.drawFooter(painter);
            break;
         case 999:
            if(!this.selecting) {
               this.drawHelp(painter);
            }
            break;
         case 1000:
            if(!this.selecting) {
               this.drawPause(painter);
            }
            break;
         default:
            break;
         }

         drawSelectionIcons(painter);
         if(demoMode && (this.holdDelay == 2 || this.holdDelay == 665)) {
            MainEngine.font.drawText(painter, "DEMO", this.blinkCounter % 2 + 1 + 1, 2, 20);
         }
      }

   }

   public void setLanguageDE() {
      languagePath = "/GER";
   }
}
