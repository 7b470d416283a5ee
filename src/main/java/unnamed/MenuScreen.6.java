package unnamed;

import midlet.android.J2MEProxy;

public class MenuScreen extends Widget {
	public static boolean paused;

	static int level;

	static boolean animating;

	public static boolean buttonPressed;

	public static String languagePath;

	public static boolean soundOn = true;

	public static boolean musicEnabled = true;

	public static boolean useCutArrows = true;

	public static int selectedIndex = 0;
	public static boolean acted = true;

	static boolean hasSave = true;

	public static int defaultFrame = 2;

	int frameIndex;

	int blinkCounter;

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

	public int lineHeight;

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

	SpriteImage[] difficultyFrames;

	int baseY;

	boolean facingRight;

	boolean rightFacing;

	int colOffset;

	int colLimit;

	boolean pendingExit;

	boolean leftSwipeSet;

	int titleY;

	int menuTopY;

	int bottomLimit;

	int statsY;

	int bottomY;

	int statsStartY;

	int listStartX;

	int contentTop;

	int leftLimit;

	int footerRowY;

	int centerX;

	int footerX;

	int yesX;

	int noX;

	int itemsOffsetY;

	boolean dropFlag;

	boolean flagB;

	boolean flagC;

	boolean flagD;

	boolean resetPending;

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

	boolean leftToggled;

	boolean rightToggled;

	String[] menuItems;

	int itemTargetX;

	int bounceX;

	int bounceTargetX;

	int bounceY;

	int bounceTargetY;

	int riseY;

	int riseTargetY;

	int dropY;

	int dropTargetY;

	boolean newGameFlag;

	boolean loadGameFlag;

	boolean tapped;

	int fontSize;

	int yesButtonX;

	int noButtonX;

	int itemsX;

	boolean continueFlag;

	private boolean active2;

	private int spriteX;

	private int spriteY;

	private String[] menuLabels;
	
	int animTick;
	
	int frameCount;
	
	int colCount;
	
	int pageCount;

	boolean shown = false;

	public int languageIndex = 0;

	int holdDelay = 40;

	public boolean visible = true;

	int scrollOffset2 = 0;

	int scrollMin = 0;

	int scrollStep = 0;

	@Override
	public void pointerDown(int px, int py) {
		if (holdDelay == 4 && active2) {
			int sw = MainEngine.getScreenWidth();
			if (!moveLocked) {
				selectedRow = px;
				lastIndex = py;
				swipeDistance = squaredDistance(lastX, lastY, selectedRow, lastIndex);
				// a swipe counts once it is at least a tenth of the screen width long
				if (swipeDistance >= sw * sw / 100) {
					if (lastX > selectedRow) {
						if (level < 7) {
							leftSwipeSet = true;
							confirmPressed = true;
							facingRight = true;
							cancelPressed = false;
							active2 = false;
							moveLocked = true;
							lastX = selectedRow;
							animating = true;
						}
					}
					if (lastX < selectedRow) {
						if (level > 1) {
							rightFacing = true;
							confirmPressed = false;
							facingRight = false;
							cancelPressed = true;
							active2 = false;
							moveLocked = true;
							lastX = selectedRow;
							animating = true;
						}
					}
				}
			}
		}
		if (holdDelay == 71) {
			int sw = MainEngine.getScreenWidth();
			if (!moveLocked) {
				selectedRow = px;
				lastIndex = py;
				swipeDistance = squaredDistance(lastX, lastY, selectedRow, lastIndex);
				if (swipeDistance >= sw * sw / 100) {
					if (lastY > lastIndex) {
						scrollOffset2 -= scrollStep / 2;
						if (scrollOffset2 < scrollMin)
							scrollOffset2 = scrollMin;
						moveLocked = true;
					}
					if (lastY < lastIndex) {
						scrollOffset2 += scrollStep / 2;
						if (scrollOffset2 > 0)
							scrollOffset2 = 0;
						moveLocked = true;
					}
				}
			}
		}
		pendingExit = false;
		leftSwipeSet = false;
		rightFacing = false;
		leftToggled = false;
		rightToggled = false;
		dropFlag = false;
		flagB = false;
		flagD = false;
		flagC = false;
		if (resetPending) {
			buttonPressed = false;
			resetPending = false;
		}
		tapped = false;
		newGameFlag = false;
		loadGameFlag = false;

	}

	public void drawFdgAnimation(Painter painter) {
		Assets.fdgFrames = new SpriteImage[2];
		if (Assets.fdgImage == null)
			Assets.fdgImage = BitmapUtils.loadImage("/loadonce/fdg.png");
		int frameWidth = Assets.fdgImage.getWidth() / 2;
		int frameHeight = Assets.fdgImage.getHeight();
		for (int i = 0; i < Assets.fdgFrames.length; i++)
			Assets.fdgFrames[i] = BitmapUtils.transform(Assets.fdgImage, i * frameWidth, 0, frameWidth, frameHeight,
					0);
		painter.drawImage(Assets.fdgFrames[frameIndex % 2], spriteX, spriteY, 3);
	}

	public void updatePhysics() {
		MainEngine.getScreenWidth();
		if (Assets.shakeActive) {
			Assets.shakeX = Assets.shakeX > -30 ? Assets.shakeX - 2 : -30;
			Assets.shakeY = Assets.shakeY > -20 ? Assets.shakeY - 2 : -20;
		} else {
			Assets.shakeX = Assets.shakeX < 0 ? Assets.shakeX + 2 : 0;
			Assets.shakeY = Assets.shakeY < 0 ? Assets.shakeY + 2 : 0;
		}
		boolean canMove;
		if (!animating)
			canMove = true;
		else
			canMove = false;
		slideX += scrollOffset(slideX, slideTargetX, canMove, -1);
		slideY += scrollOffset(slideY, itemTargetX, canMove, -1);
		bounceX += scrollOffset(bounceX, bounceTargetX, canMove, 1);
		dropY += scrollOffset(dropY, dropTargetY, canMove, 1);
		riseY += scrollOffset(riseY, riseTargetY, canMove, 1);
		bounceY += scrollOffset(bounceY, bounceTargetY, canMove, 1);
		colOffset += scrollOffset(colOffset, colLimit, canMove, -1);
		acted = true;
		if (isPastTarget(colOffset, colLimit, canMove, -1))
			colOffset = scaledOffset(colLimit, canMove, -1);
		if (isPastTarget(slideX, slideTargetX, canMove, -1))
			slideX = scaledOffset(slideTargetX, canMove, -1);
		if (isPastTarget(slideY, itemTargetX, canMove, -1))
			slideY = scaledOffset(itemTargetX, canMove, -1);
		if (isPastTarget(bounceX, bounceTargetX, canMove, 1))
			bounceX = scaledOffset(bounceTargetX, canMove, 1);
		if (isPastTarget(dropY, dropTargetY, canMove, 1))
			dropY = scaledOffset(dropTargetY, canMove, 1);
		if (isPastTarget(riseY, riseTargetY, canMove, 1))
			riseY = scaledOffset(riseTargetY, canMove, 1);
		if (isPastTarget(bounceY, bounceTargetY, canMove, 1))
			bounceY = scaledOffset(bounceTargetY, canMove, 1);
		if (acted) {
			active2 = true;
			if (animating) {
				if (continueFlag) {
					continueGame();
				} else {
					startNewGame();
				}
			}
		}
	}

	public void exitScreen() {
		layoutScreen();
		holdDelay = 999;
		animating = false;
	}

	public void layoutScreen() {
		loadGameOverImages();
		int sw = MainEngine.getScreenWidth();
		if (Assets.playStartSound) {
			SoundManager.waitForAll();
			SoundManager.playSound(defaultFrame, 1);
		}
		bottomLimit = 2;
		bottomY = sw - 2;
		centerX = sw / 2;
		titleY = armFrames[0].getHeight() / 5;
		menuTopY = titleY + (armFrames[0].getHeight() * 6) / 5;
		if (SoundManager.mixing) {
			statsY = MainEngine.getScreenHeight() - Assets.footerLabel.getHeight();
			statsStartY = statsY;
			footerX = menuTopY + menuLabels.length * MainEngine.u.getHeight();
		} else {
			statsY = menuTopY + (menuLabels.length + 2) * MainEngine.u.getHeight();
			statsStartY = statsY;
			footerX = statsStartY + Assets.footerLabel.getHeight();
		}
		if (MainEngine.getScreenWidth() <= 128)
			footerX += 3;
		listStartX = 0;
		contentTop = footerX;
		leftLimit = sw;
		footerRowY = footerX;
		leftBound = -sw + sw / 2;
		offsetY1 = -sw + bottomLimit;
		minY2 = bottomY + sw;
		offsetY2 = -sw + listStartX;
		bottomBound = leftLimit + sw;
		minX2 = -sw + sw / 2;
		maxX = sw + sw / 2;
	}

	public void useSpanResources() {
		languagePath = "/SPAN";
	}

	@Override
	public void onKeyReleased(int k) {
		pendingExit = false;
		leftSwipeSet = false;
		rightFacing = false;
		leftToggled = false;
		rightToggled = false;
		dropFlag = false;
		flagB = false;
		flagD = false;
		flagC = false;
		if (resetPending) {
			buttonPressed = false;
			resetPending = false;
		}
		tapped = false;
		newGameFlag = false;
		loadGameFlag = false;
	}

	public void drawSoftButtons(Painter p) {
		if (Assets.iconCount > 1) {
			int sw = MainEngine.getScreenWidth();
			int sh = MainEngine.getScreenHeight();
			for (int i = 0; i < Assets.iconCount; i++)
				HitRegions.drawImage(p, Assets.iconImages[i], sw / 2, Assets.iconYs[i], 3, 1, i);
			if (SoundManager.mixing) {
				p.drawImage(Assets.backgroundImage,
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

	public void drawStatLabels(Painter p) {
		int dx = blinkCounter % 2;
		lineHeight = MainEngine.u.getHeight();
		for (int i = 0; i < menuItems.length; i++)
			MainEngine.u.drawText(p, menuItems[i], itemsX + dx, itemsOffsetY + lineHeight * i, 17);

		HitRegions.drawImage(p, Assets.yesButton, yesButtonX + dx, yesX, 17, 33, 0);
		HitRegions.drawImage(p, Assets.noButton, noButtonX - dx, noX, 17, 34, 0);
	}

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
		easyButton = new AnimationSequence(this, easyFrames, 1, true);
		normalButton = new AnimationSequence(this, normalFrames, 1, true);
	}

	public void unloadDifficultyScreen() {
		Assets.difficultyAsk1 = null;
		Assets.difficultyAsk2 = null;
		Assets.difficultyImage = null;
		difficultyFrames = null;
		Assets.difficultyHint = null;
		easyButton = null;
		normalButton = null;
	}

	public void loadStatsImages() {
		String tempLanguagePath = languagePath;

		Assets.dividerImage = BitmapUtils.loadImage("/intro/divider.png");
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
		Assets.easySelected = BitmapUtils.loadImage("/intro" + tempLanguagePath
				+ "/stats/easysel.png");
		Assets.normalSelected = BitmapUtils.loadImage("/intro" + tempLanguagePath
				+ "/stats/normalsel.png");
		Assets.easyUnselected = BitmapUtils.loadImage("/intro" + tempLanguagePath
				+ "/stats/easyunsel.png");
		Assets.normalUnselected = BitmapUtils.loadImage("/intro" + tempLanguagePath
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

	public void loadGameOverImages() {
		booFrames = new SpriteImage[2];
		feedMoreFrames = new SpriteImage[2];
		hungryFrames = new SpriteImage[2];
		wingFrames = new SpriteImage[2];

		if (!useCutArrows) {
			Assets.yummyImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/yummy.png");
			Assets.feedMoreImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/feedmore.png");
			Assets.booHooImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/boo-hoo.png");
			Assets.hungryImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/hungry.png");

			int frameWidth = Assets.yummyImage.getWidth() / 2;
			int frameHeight = Assets.yummyImage.getHeight();
			int frameWidth2 = Assets.feedMoreImage.getWidth() / 2;
			int frameHeight2 = Assets.feedMoreImage.getHeight();
			int frameWidth3 = Assets.booHooImage.getWidth() / 2;
			int frameHeight3 = Assets.booHooImage.getHeight();
			int frameWidth4 = Assets.hungryImage.getWidth() / 2;
			int frameHeight4 = Assets.hungryImage.getHeight();

			for (int i = 0; i < wingFrames.length; i++)
				wingFrames[i] = BitmapUtils.transform(Assets.yummyImage, i * frameWidth, 0, frameWidth, frameHeight,
						0);
			Assets.yummyImage = null;
			for (int i = 0; i < feedMoreFrames.length; i++)
				feedMoreFrames[i] = BitmapUtils.transform(Assets.feedMoreImage, i * frameWidth2, 0, frameWidth2,
						frameHeight2, 0);
			Assets.feedMoreImage = null;
			for (int i = 0; i < booFrames.length; i++)
				booFrames[i] = BitmapUtils.transform(Assets.booHooImage, i * frameWidth3, 0, frameWidth3, frameHeight3,
						0);
			Assets.booHooImage = null;
			for (int i = 0; i < hungryFrames.length; i++)
				hungryFrames[i] = BitmapUtils.transform(Assets.hungryImage, i * frameWidth4, 0, frameWidth4, frameHeight4,
						0);
			Assets.hungryImage = null;

		} else {
			wingFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/yummy.png");
			for (int i = 1; i < wingFrames.length; i++)
				wingFrames[i] = wingFrames[0];
			feedMoreFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/feedmore.png");
			for (int i = 1; i < feedMoreFrames.length; i++)
				feedMoreFrames[i] = feedMoreFrames[0];
			booFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/boo-hoo.png");
			for (int i = 1; i < booFrames.length; i++)
				booFrames[i] = booFrames[0];
			hungryFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/hungry.png");
			for (int i = 1; i < hungryFrames.length; i++)
				hungryFrames[i] = hungryFrames[0];
		}

		Assets.footerLabel = new TiledLabel(MainEngine.getTextById(90), MainEngine.u, Assets.tileSprites,
				MainEngine.getScreenWidth() >> 1);
		Assets.headerLabel = new TiledLabel(MainEngine.getTextById(91), MainEngine.u, Assets.tileSprites,
				MainEngine.getScreenWidth() >> 1);

		armFrames = new SpriteImage[2];
		if (!useCutArrows) {
			Assets.titleImage = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/title.png");
			int frameWidth = Assets.titleImage.getWidth();
			int frameHeight = Assets.titleImage.getHeight() / 2;
			for (int i = 0; i < armFrames.length; i++)
				armFrames[i] = BitmapUtils.transform(Assets.titleImage, 0, i * frameHeight, frameWidth, frameHeight,
						0);
			Assets.titleImage = null;
		} else {
			armFrames[0] = BitmapUtils.loadImage("/intro" + languagePath + "/gameover/title_cut.png");
			for (int i = 1; i < armFrames.length; i++)
				armFrames[i] = armFrames[0];
		}

		bodyFrames = new SpriteImage[4];
		if (!useCutArrows) {
			Assets.sharkSmileImage = BitmapUtils.loadImage("/intro/gameover/shark_smile.png");
			int frameWidth = Assets.sharkSmileImage.getWidth() / 4;
			int frameHeight = Assets.sharkSmileImage.getHeight();
			for (int i = 0; i < bodyFrames.length; i++)
				bodyFrames[i] = BitmapUtils.transform(Assets.sharkSmileImage, i * frameWidth, 0, frameWidth, frameHeight,
						0);
			Assets.sharkSmileImage = null;
		} else {
			bodyFrames[0] = BitmapUtils.loadImage("/intro/gameover/shark_smile_cut.png");
			for (int i = 1; i < bodyFrames.length; i++)
				bodyFrames[i] = bodyFrames[0];
		}

		smileButton = new AnimationSequence(this, bodyFrames, 1, true);

		cryFrames = new SpriteImage[4];
		if (!useCutArrows) {
			Assets.sharkCryImage = BitmapUtils.loadImage("/intro/gameover/shark_cry.png");
			int frameWidth = Assets.sharkCryImage.getWidth() / 4;
			int frameHeight = Assets.sharkCryImage.getHeight();
			for (int i = 0; i < cryFrames.length; i++)
				cryFrames[i] = BitmapUtils.transform(Assets.sharkCryImage, i * frameWidth, 0, frameWidth, frameHeight,
						0);
			Assets.sharkCryImage = null;
		} else {
			cryFrames[0] = BitmapUtils.loadImage("/intro/gameover/shark_cry_cut.png");
			for (int i = 1; i < cryFrames.length; i++)
				cryFrames[i] = cryFrames[0];
		}
		cryButton = new AnimationSequence(this, cryFrames, 2, true);
	}

	public void unloadGameOverImages() {
		Assets.yummyImage = null;
		Assets.feedMoreImage = null;
		Assets.booHooImage = null;
		Assets.hungryImage = null;
		booFrames = null;
		feedMoreFrames = null;
		hungryFrames = null;
		wingFrames = null;
		Assets.footerLabel = null;
		Assets.headerLabel = null;
		Assets.titleImage = null;
		armFrames = null;
		Assets.sharkSmileImage = null;
		smileButton = null;
		bodyFrames = null;
		Assets.sharkCryImage = null;
		cryButton = null;
		cryFrames = null;
	}
}
