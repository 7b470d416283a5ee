package unnamed;

import midlet.android.J2MEProxy;

public class MenuScreen extends Widget {
   public static int firstButtonValue = 0;
   static int level = 0;
   static boolean animating = false;
   public static boolean buttonPressed = false;
   public static boolean musicEnabled = true;
   public static boolean featureEnabled = true;
   public static boolean debugOn = false;
   public static int mode = 0;
   static boolean canOpen = true;
   static boolean hasSave = true;
   static boolean hasLoad = true;
   static boolean hasNetwork = true;
   boolean hovered = false;
   boolean sideSelected = false;
   boolean confirmPressed = false;
   boolean cancelPressed = false;
   boolean moveLocked = false;
   int lastX;
   int lastY;
   int lastIndex;
   AnimationSequence cursor;
   int baseY;
   boolean facingRight = false;
   boolean rightFacing = false;
   int minX;
   boolean pendingExit = false;
   boolean leftSwipeSet = false;
   boolean dropFlag = false;
   boolean flagB = false;
   boolean flagD = false;
   boolean editing = false;
   boolean editingRight = false;
   boolean editingLeft = false;
   boolean leftToggled = false;
   boolean rightToggled = false;
   boolean newGameFlag = false;
   boolean loadGameFlag = false;
   int fontSize;
   boolean continueFlag = false;
   private int nextScreen;
   private boolean active2;
   private boolean confirmExit = false;
   private String[] labels8;
   private String[] currentLabel;
   private int labelIndex = 0;
   int frameCount;
   int introTimer;
   public int languageIndex = 0;
   int holdDelay = 40;
   public boolean visible2 = true;
   private int pressCount = 0;
   int soundMode = 2;
   int scrollOffset2 = 0;
   int scrollMin = 0;
   int scrollStep = 0;
   String saveName = "";

   public void onKey(int keyCode) {
      int rawKey = SoundManager.hasValue(Engine.currentScreen, keyCode);
      int action = MainEngine.mapKeyCode(Engine.currentScreen, rawKey);
      boolean softKeyValid = false;
      if (action == 5 && getSelectButtonHint(holdDelay) != -1) {
         softKeyValid = true;
      } else if (action == 6 && getButtonHint(holdDelay) != -1) {
         softKeyValid = true;
      } else {
         softKeyValid = false;
      }

      if (SoundManager.mixing || softKeyValid) {
         if (holdDelay == 1) {
            this.labelIndex = this.labelIndex < this.labels8.length - 1 ? this.labelIndex + 1 : 0;
            this.currentLabel = wrapText(this.labels8[this.labelIndex], this.fontSize);
         }

         if (holdDelay == 99) {
            if (action == 0 || action == 5 || action == 53) {
               this.hovered = true;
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

         if (holdDelay == 4 && this.active2) {
            if ((action == 1 || action == 52) && level > 1) {
               this.rightFacing = true;
               this.cancelPressed = true;
               this.confirmPressed = false;
               this.facingRight = false;
               this.active2 = false;
               animating = true;
            } else if ((action == 2 || action == 5 || action == 53 || action == 54) && level < 7) {
               this.leftSwipeSet = true;
               this.confirmPressed = true;
               this.facingRight = true;
               this.cancelPressed = false;
               this.active2 = false;
               animating = true;
            } else if (action == 6) {
               animating = true;
               this.pendingExit = true;
               this.active2 = false;
               this.confirmPressed = false;
               this.cancelPressed = false;
               this.pressCount = 0;
               Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
            }
         }

         if (holdDelay == 5 && this.active2 && !buttonPressed) {
            int lastItem = menuItems[4].length - 1;
            if (this.editing && !this.editingRight && !this.editingLeft) {
               lastItem = menuItems[5].length - 1;
            }

            if (this.editing && (this.editingRight || this.editingLeft)) {
               lastItem = menuItems[6].length - 1;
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
                  MainEngine.settingsStore.save();
                  animating = true;
                  this.pendingExit = true;
                  this.active2 = false;
                  this.pressCount = 0;
                  Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
               }
            } else {
               switch (Assets.menuSelection) {
                  case 0:
                     if (!this.sideSelected) {
                        this.sideSelected = true;
                        this.leftToggled = true;
                        this.updateStatsText();
                        this.updateTextCache();
                     }
                     break;
                  case 1:
                     if (!this.rightToggled) {
                        this.sideSelected = false;
                        this.rightToggled = true;
                        this.updateStatsText();
                        this.updateTextCache();
                     }
                     break;
                  case 2:
                     if (Assets.alternateOption) {
                        Assets.alternateOption = false;
                        this.updateTextCache();
                     }
                     break;
                  case 3:
                     if (!Assets.alternateOption) {
                        Assets.alternateOption = true;
                        this.updateTextCache();
                     }
                     break;
                  case 4:
                     if (this.editing) {
                        if (this.editingLeft) {
                           this.editing = false;
                           this.editingRight = false;
                           this.editingLeft = false;
                           this.resetCurrentStats();
                           this.updateStatsText();
                        }

                        if (this.editingRight) {
                           this.editing = false;
                           this.editingRight = false;
                           this.editingLeft = false;
                           this.resetAllStats();
                           this.updateStatsText();
                           this.updateTextCache();
                        }

                        if (this.editing && !this.editingRight && !this.editingLeft) {
                           Assets.menuSelection = 5;
                           this.dropFlag = true;
                           this.editingRight = true;
                           int itemLimit = menuItems[6].length - 1;
                        }
                     } else {
                        this.flagD = true;
                        this.editing = true;
                        int itemLimit = menuItems[5].length - 1;
                     }
                     break;
                  case 5:
                     if (this.editing && (this.editingLeft || this.editingRight)) {
                        this.editing = false;
                        this.editingRight = false;
                        this.editingLeft = false;
                        Assets.menuSelection = menuItems[4].length - 1;
                     }

                     if (this.editing && !this.editingLeft) {
                        this.flagB = true;
                        this.editingLeft = true;
                        int itemLimit = menuItems[6].length - 1;
                     }
                     break;
               }
            }
         }

         if (holdDelay == 7 && this.active2 && !buttonPressed) {
            if (action != 0 && action != 5 && action != 53) {
               if (action == 1 || action == 3 || action == 50 || action == 52) {
                  if (Assets.menuSelection > 0) {
                     --Assets.menuSelection;
                  } else {
                     Assets.menuSelection = menuItems[7].length - 1;
                  }
               } else if (action == 2 || action == 4 || action == 54 || action == 56) {
                  if (Assets.menuSelection < menuItems[7].length - 1) {
                     ++Assets.menuSelection;
                  } else {
                     Assets.menuSelection = 0;
                  }
               } else if (action == 6) {
                  MainEngine.settingsStore.save();
                  animating = true;
                  this.pendingExit = true;
                  this.active2 = false;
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
                     Assets.optionMode = 0;
                     break;
                  case 3:
                     Assets.optionMode = 1;
                     break;
                  case 4:
                     this.soundMode = 0;
                     Assets.primaryMode = true;
                     Assets.combinedMode = false;
                     break;
                  case 5:
                     this.soundMode = 1;
                     Assets.primaryMode = false;
                     Assets.combinedMode = false;
                     break;
                  case 6:
                     this.soundMode = 2;
                     Assets.combinedMode = true;
               }
            }
         }

         if (holdDelay == 71 && this.active2) {
            if (action != 0 && action != 6) {
               if (action != 3 && action != 50) {
                  if (action == 4 || action == 56) {
                     this.scrollOffset2 -= this.scrollStep / 2;
                     if (this.scrollOffset2 < this.scrollMin) {
                        this.scrollOffset2 = this.scrollMin;
                     }
                  }
               } else {
                  this.scrollOffset2 += this.scrollStep / 2;
                  if (this.scrollOffset2 > 0) {
                     this.scrollOffset2 = 0;
                  }
               }
            } else {
               animating = true;
               this.pendingExit = true;
               this.active2 = false;
               Assets.menuSelection = 0;
            }
         }

         if (holdDelay == 72 && this.active2 && action == 0) {
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         }

         if (holdDelay == 999 && this.active2) {
            if (action == 5) {
               this.active2 = false;
               animating = true;
               this.confirmExit = false;
               Assets.menuSelection = 1;
            }

            if (action == 6) {
               this.active2 = false;
               animating = true;
               this.confirmExit = true;
            }
         }

         if (holdDelay == 1000 && this.active2) {
            if (action == 0 || action == 5 || action == 53) {
               if (Assets.menuSelection == 0) {
                  Assets.startPending = true;
                  this.continueFlag = false;
                  animating = true;
                  Assets.primaryMode = true;
                  this.soundMode = 0;
                  this.newGameFlag = true;
                  this.active2 = false;
               } else if (Assets.menuSelection == 1) {
                  Assets.startPending = true;
                  this.continueFlag = false;
                  animating = true;
                  Assets.primaryMode = false;
                  this.soundMode = 1;
                  this.loadGameFlag = true;
                  this.active2 = false;
               } else if (Assets.menuSelection == 2) {
                  this.soundMode = 2;
                  Assets.combinedMode = !Assets.combinedMode;
                  if (!Assets.combinedMode) {
                     this.soundMode = 1;
                  }

                  this.active2 = false;
               }
            } else if (action == 3 || action == 50) {
               if (Assets.menuSelection > 0) {
                  --Assets.menuSelection;
               } else {
                  Assets.menuSelection = menuItems[3].length - 1;
               }
            } else if (action == 4 || action == 56) {
               if (Assets.menuSelection < menuItems[3].length - 1) {
                  ++Assets.menuSelection;
               } else {
                  Assets.menuSelection = 0;
               }
            } else if (action == 6) {
               this.continueFlag = true;
               MainEngine.settingsStore.save();
               animating = true;
               this.pendingExit = true;
               this.active2 = false;
               this.pressCount = 0;
               Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
            }
         }

         if (holdDelay == 2 && this.active2) {
            if (action == 0 || action == 5 || action == 53) {
               switch (Assets.menuSelection) {
                  case 0:
                     this.nextScreen = 9;
                     this.active2 = false;
                     Assets.startPending = true;
                     Assets.firstItemEnabled = false;
                     break;
                  case 1:
                     this.nextScreen = 1;
                     this.active2 = false;
                     if (!Assets.combinedMode) {
                        Assets.startPending = true;
                        Assets.firstItemEnabled = false;
                     }

                     Assets.menuSelection = 0;
                     break;
                  case 2:
                     this.nextScreen = 2;
                     this.active2 = false;
                     Assets.menuSelection = 0;
                     break;
                  case 3:
                     this.nextScreen = 3;
                     this.active2 = false;
                     Assets.menuSelection = 0;
                     break;
                  case 4:
                     this.nextScreen = 5;
                     this.active2 = false;
                     Assets.menuSelection = 0;
               }
            } else if (action == 3 || action == 50) {
               if (Assets.menuSelection > (Assets.firstItemEnabled ? 0 : 1)) {
                  --Assets.menuSelection;
               }
            } else if (action == 4 || action == 56) {
               if (Assets.menuSelection < menuItems[1].length - 1) {
                  ++Assets.menuSelection;
               } else {
                  this.nextScreen = 20;
                  this.active2 = false;
                  Assets.menuSelection = 0;
               }
            }
         }

         if (holdDelay == 665 && this.active2) {
            if (action == 0 || action == 5 || action == 53) {
               switch (Assets.menuSelection) {
                  case 0:
                     this.nextScreen = 71;
                     this.active2 = false;
                     break;
                  case 1:
                     this.nextScreen = 21;
                     Assets.menuSelection = 0;
                     break;
                  case 2:
                     this.nextScreen = 22;
                     this.active2 = false;
                     Assets.menuSelection = 0;
               }
            } else if (action == 3 || action == 50) {
               if (Assets.menuSelection > 0) {
                  --Assets.menuSelection;
               } else {
                  this.nextScreen = 0;
                  this.active2 = false;
                  Assets.menuSelection = 4;
               }

               if ((!hasSave || !hasLoad) && Assets.menuSelection == 1) {
                  Assets.menuSelection = 0;
               }
            } else if (action == 4 || action == 56) {
               if (Assets.menuSelection < menuItems[10].length - 1) {
                  ++Assets.menuSelection;
               }

               if ((!hasSave || !hasLoad) && Assets.menuSelection == 1) {
                  Assets.menuSelection = 2;
               }
            }
         }

         if (holdDelay == 667) {
            if (action == 5) {
               if (this.saveName.length() == 0) {
                  return;
               }

               setErrorMessage(this.saveName);
            } else if (action == 6) {
               this.nextScreen = 20;
               Assets.menuSelection = 1;
               this.active2 = false;
            }
         }

         if (holdDelay == 668) {
            if (action == 5) {
               Assets.audioSwitch = true;
               animating = true;
            } else if (action == 6) {
               Assets.audioSwitch = false;
               animating = true;
            }
         }

         if (holdDelay == 669) {
            if (action == 5) {
               this.nextScreen = 23;
            } else if (action == 6) {
               this.nextScreen = 20;
            }
         }

         if (holdDelay == 670 && hasSave && hasNetwork) {
            if (action == 5) {
               setErrorMessage(this.saveName);
            } else if (action == 6) {
               MainEngine.quitRequested = true;
            }
         }

         if (holdDelay == 671) {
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

   public void onPointer(int pointerX, int pointerY) {
      this.hitRegions.findHit(pointerX, pointerY);
      MainEngine.getScreenWidth();
      MainEngine.getScreenHeight();
      if (this.hitRegions.getLastHitId() == 43) {
         this.onKey(1000);
      }

      if (this.hitRegions.getLastHitId() == 44) {
         this.onKey(1001);
      }

      if (holdDelay == 1) {
         this.labelIndex = this.labelIndex < this.labels8.length - 1 ? this.labelIndex + 1 : 0;
         this.currentLabel = wrapText(this.labels8[this.labelIndex], this.fontSize);
      }

      if (holdDelay == 99 && this.hitRegions.getLastHitId() == 1 && this.hitRegions.getLastHitData() >= 0) {
         this.languageIndex = Assets.languageOrder[this.hitRegions.getLastHitData()];
         this.hovered = true;
      }

      if (holdDelay == 670 && hasSave && hasNetwork) {
         if (this.hitRegions.getLastHitId() == 53) {
            MainEngine.quitRequested = true;
         }

         if (this.hitRegions.getLastHitId() == 54) {
            setErrorMessage(this.saveName);
         }
      }

      if (holdDelay == 4) {
         this.moveLocked = false;
      }

      if (holdDelay == 4 && this.active2) {
         if (this.hitRegions.getLastHitId() == 50) {
            if (level > 1) {
               this.rightFacing = true;
               this.cancelPressed = true;
               this.confirmPressed = false;
               this.facingRight = false;
               this.active2 = false;
               animating = true;
            }

            this.moveLocked = true;
         }

         if (this.hitRegions.getLastHitId() == 51) {
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            this.confirmPressed = false;
            this.cancelPressed = false;
            this.pressCount = 0;
            this.moveLocked = true;
         }

         if (this.hitRegions.getLastHitId() == 52 && level < 7) {
            this.leftSwipeSet = true;
            this.confirmPressed = true;
            this.facingRight = true;
            this.cancelPressed = false;
            this.active2 = false;
            animating = true;
            this.moveLocked = true;
         }

         if (!this.moveLocked) {
            this.lastX = pointerX;
            this.lastY = pointerY;
         }
      }

      if (holdDelay == 5 && this.active2 && !buttonPressed) {
         if (this.hitRegions.getLastHitId() == 51) {
            MainEngine.settingsStore.save();
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 32) {
            MainEngine.settingsStore.save();
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 23) {
            if (!this.sideSelected) {
               this.sideSelected = true;
               this.leftToggled = true;
               this.updateStatsText();
               this.updateTextCache();
            }
         } else if (this.hitRegions.getLastHitId() == 24) {
            if (!this.rightToggled) {
               this.sideSelected = false;
               this.rightToggled = true;
               this.updateStatsText();
               this.updateTextCache();
            }
         } else if (this.hitRegions.getLastHitId() == 25) {
            if (Assets.alternateOption) {
               Assets.alternateOption = false;
               this.updateTextCache();
            }
         } else if (this.hitRegions.getLastHitId() == 26) {
            if (!Assets.alternateOption) {
               Assets.alternateOption = true;
               this.updateTextCache();
            }
         } else if (this.hitRegions.getLastHitId() == 27) {
            this.editing = true;
            this.editingLeft = false;
            this.editingRight = false;
         } else if (this.hitRegions.getLastHitId() == 31) {
            this.editing = true;
            this.editingLeft = true;
            this.editingRight = false;
         } else if (this.hitRegions.getLastHitId() == 30) {
            this.editing = true;
            this.editingLeft = false;
            this.editingRight = true;
         } else if (this.hitRegions.getLastHitId() == 28) {
            if (this.editing) {
               if (this.editingLeft) {
                  this.editing = false;
                  this.editingRight = false;
                  this.editingLeft = false;
                  this.resetCurrentStats();
                  this.updateStatsText();
               }

               if (this.editingRight) {
                  this.editing = false;
                  this.editingRight = false;
                  this.editingLeft = false;
                  this.resetAllStats();
                  this.updateStatsText();
                  this.updateTextCache();
               }

               if (this.editing && !this.editingRight && !this.editingLeft) {
                  this.dropFlag = true;
                  this.editingRight = true;
               }
            } else {
               this.flagD = true;
               this.editing = true;
            }
         } else if (this.hitRegions.getLastHitId() == 29) {
            if (this.editing && (this.editingLeft || this.editingRight)) {
               this.editing = false;
               this.editingRight = false;
               this.editingLeft = false;
            }

            if (this.editing && !this.editingLeft) {
               this.flagB = true;
               this.editingLeft = true;
            }
         }
      }

      if (holdDelay == 7 && this.active2 && !buttonPressed) {
         if (this.hitRegions.getLastHitId() == 51) {
            MainEngine.settingsStore.save();
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 22) {
            MainEngine.settingsStore.save();
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            this.pressCount = 0;
            Assets.menuSelection = Assets.firstItemEnabled ? 0 : 1;
         } else if (this.hitRegions.getLastHitId() == 15) {
            Assets.audioSwitch = true;
         } else if (this.hitRegions.getLastHitId() == 16) {
            Assets.audioSwitch = false;
            Assets.audioLevel = 10;
         } else if (this.hitRegions.getLastHitId() == 17) {
            Assets.optionMode = 0;
         } else if (this.hitRegions.getLastHitId() == 18) {
            Assets.optionMode = 1;
         } else if (this.hitRegions.getLastHitId() == 19) {
            this.soundMode = 0;
            Assets.primaryMode = true;
            Assets.combinedMode = false;
         } else if (this.hitRegions.getLastHitId() == 20) {
            this.soundMode = 1;
            Assets.primaryMode = false;
            Assets.combinedMode = false;
         } else if (this.hitRegions.getLastHitId() == 21) {
            this.soundMode = 2;
            Assets.combinedMode = true;
         }
      }

      if (holdDelay == 71 && this.active2) {
         this.moveLocked = false;
         if (this.hitRegions.getLastHitId() == 51) {
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            Assets.menuSelection = 0;
            this.moveLocked = true;
         }

         if (this.hitRegions.getLastHitId() == 12) {
            animating = true;
            this.pendingExit = true;
            this.active2 = false;
            Assets.menuSelection = 0;
            this.moveLocked = true;
         } else if (this.hitRegions.getLastHitId() == 14) {
            this.scrollOffset2 += this.scrollStep / 2;
            if (this.scrollOffset2 > 0) {
               this.scrollOffset2 = 0;
            }

            this.moveLocked = true;
         } else if (this.hitRegions.getLastHitId() == 13) {
            this.scrollOffset2 -= this.scrollStep / 2;
            if (this.scrollOffset2 < this.scrollMin) {
               this.scrollOffset2 = this.scrollMin;
            }

            this.moveLocked = true;
         }

         if (!this.moveLocked) {
            this.lastX = pointerX;
            this.lastY = pointerY;
         }
      }

      if (holdDelay == 668 && this.active2) {
         if (this.hitRegions.getLastHitId() == 33) {
            Assets.audioSwitch = true;
            animating = true;
         } else if (this.hitRegions.getLastHitId() == 34) {
            Assets.audioSwitch = false;
            animating = true;
         }
      }

      if (holdDelay == 667 && this.active2) {
         if (this.hitRegions.getLastHitId() == 33) {
            setErrorMessage(this.saveName);
         } else if (this.hitRegions.getLastHitId() == 34) {
            this.nextScreen = 20;
            Assets.menuSelection = 1;
            this.active2 = false;
         }
      }

      if (holdDelay == 999 && this.active2) {
         if (this.hitRegions.getLastHitId() == 49) {
            this.active2 = false;
            animating = true;
            this.confirmExit = false;
         }

         if (this.hitRegions.getLastHitId() == 48) {
            this.active2 = false;
            animating = true;
            this.confirmExit = true;
         }
      }

      if (holdDelay == 1000 && this.active2) {
         if (this.hitRegions.getLastHitId() == 51) {
            animating = true;
            this.continueFlag = true;
            this.pendingExit = true;
            this.active2 = false;
            Assets.menuSelection = 0;
         }

         if (this.hitRegions.getLastHitId() == 45) {
            Assets.startPending = true;
            this.continueFlag = false;
            animating = true;
            Assets.primaryMode = true;
            this.soundMode = 0;
            this.newGameFlag = true;
            this.active2 = false;
         }

         if (this.hitRegions.getLastHitId() == 46) {
            Assets.startPending = true;
            this.continueFlag = false;
            animating = true;
            Assets.primaryMode = false;
            this.soundMode = 1;
            this.loadGameFlag = true;
            this.active2 = false;
         }

         if (this.hitRegions.getLastHitId() == 47) {
            this.soundMode = 2;
            Assets.combinedMode = !Assets.combinedMode;
            if (!Assets.combinedMode) {
               this.soundMode = 1;
            }

            this.active2 = false;
         }
      }

      if (holdDelay == 2 && this.active2) {
         if (Assets.firstItemEnabled && this.hitRegions.getLastHitId() == 6) {
            this.nextScreen = 9;
            this.active2 = false;
            Assets.startPending = true;
            Assets.firstItemEnabled = false;
         } else if (this.hitRegions.getLastHitId() == 2) {
            this.nextScreen = 1;
            this.active2 = false;
            if (!Assets.combinedMode) {
               Assets.startPending = true;
               Assets.firstItemEnabled = false;
            }
         } else if (this.hitRegions.getLastHitId() == 3) {
            this.nextScreen = 2;
            this.active2 = false;
         } else if (this.hitRegions.getLastHitId() == 4) {
            this.nextScreen = 5;
            this.active2 = false;
         } else if (this.hitRegions.getLastHitId() == 7) {
            this.nextScreen = 20;
            this.active2 = false;
            Assets.menuSelection = 0;
         } else if (this.hitRegions.getLastHitId() == 5) {
            this.nextScreen = 3;
            this.active2 = false;
            Assets.menuSelection = 0;
         }
      } else if (holdDelay == 665 && this.active2) {
         if (this.hitRegions.getLastHitId() == 8) {
            this.nextScreen = 71;
            this.active2 = false;
         } else if (this.hitRegions.getLastHitId() == 9) {
            this.nextScreen = 21;
            Assets.menuSelection = 0;
            this.active2 = false;
         } else if (this.hitRegions.getLastHitId() == 10) {
            this.nextScreen = 23;
            this.openBuyMore();
         } else if (this.hitRegions.getLastHitId() == 11) {
            this.nextScreen = 0;
            this.active2 = false;
            Assets.menuSelection = 4;
         }
      } else if (holdDelay == 669 && this.active2) {
         if (this.hitRegions.getLastHitId() == 33) {
            this.nextScreen = 23;
         } else if (this.hitRegions.getLastHitId() == 34) {
            this.nextScreen = 20;
         }
      }

   }

   public void paint2(Painter painter) {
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
         holdDelay = 10;
         Assets.splashImage = null;
         J2MEProxy.S();
      }

   }

   public void release() {
   }
}
