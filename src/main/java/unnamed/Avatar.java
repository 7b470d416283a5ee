/*
 * Simulates and draws one skydiver. update applies wind and touch input, moves the diver, sizes it
 * from the current pose's frame, and uses its height and the scene's obstacles to decide whether
 * it lands, crashes or is taken by the shark. draw plays the animation for whichever state flags
 * are set. When a fatal or landing animation ends, draw sets finished and adjusts the scene's
 * lives, score, landingsLeft and death counters. State is held in independent booleans, so each
 * drawing branch lists the flags that exclude it. Once no landings remain during active play,
 * update only drifts the diver by the scene's scrollDelta, which Obstacle also changes.
 */
package unnamed;

public class Avatar {
	final SkydiverScene game;
	/**
	 * Copied from x at the end of each applyMovement call.
	 */
	int prevX;
	int x;
	int y;
	/**
	 * Half the height of the current pose's first frame, set in update; the floor, ground and
	 * water tests add it to y, so y is treated as the sprite's vertical centre.
	 */
	int halfHeight;
	boolean opening;
	boolean chuteOpen;
	boolean freeFalling;
	boolean finished;
	boolean frantic;
	boolean landed;
	boolean crashed;
	boolean sharkAttacked;
	boolean spawning;
	Animation franticAnim;
	Animation crashAnim;
	Animation electrocuteAnim;
	Animation launchAnim;
	Animation openAnim;
	Animation blowLeftAnim;
	Animation blowRightAnim;
	Animation blownLeftAnim;
	Animation blownRightAnim;
	Animation openingAnim;
	Animation openFranticAnim;
	Animation landingAnim;
	Animation openWaterAnim;
	Animation shredAnim;
	Animation sharkAnim;
	Animation bloodAnim;
	Animation splashAnim;
	/**
	 * Horizontal step before screen scaling; wind pushes keep it within -3..3, and a close touch
	 * then scales it by 3/2.
	 */
	int moveStep;
	boolean hitByHelicopter;
	boolean struckByLightning;
	/**
	 * Set to -1 or 1 by six of the wind codes and added, after scaleNoSmall, to the per-frame
	 * fall.
	 */
	int verticalSpeed;
	/**
	 * Vertical offset of the late-opening bonus image; it counts from 0 down to -10, one per drawn
	 * frame.
	 */
	int lateBonusOffset;
	boolean lateOpening;
	boolean abducted;
	boolean lifted;
	boolean swallowed;
	boolean offScreen;
	boolean pushedLeft;
	boolean pushedRight;
	boolean movingLeft;
	boolean movingRight;
	int fallSpeed;
	int width;
	int height;
	/**
	 * Slot in game.obstacles of the ship last matched by isOverShip; applyMovement uses it to
	 * carry a landed diver.
	 */
	int shipIndex;
	int spawnDelay;

	/**
	 * Starts in the spawning state so draw plays launchAnim first; splashAnim is created only when
	 * useCutImageFiles is off and stays null otherwise, which resetAnims and the crash branch of
	 * draw both check before touching it.
	 */
	public Avatar(SkydiverScene game, int x, int y) {
		this.game = game;
		this.spawnDelay = 0;
		this.prevX = x;
		this.x = x;
		this.y = y;
		this.halfHeight = 0;
		this.opening = false;
		this.chuteOpen = false;
		this.freeFalling = true;
		this.finished = false;
		this.frantic = false;
		this.landed = false;
		this.crashed = false;
		this.sharkAttacked = false;
		this.spawning = true;
		this.franticAnim = new Animation(game, game.skydiverFrantic, 1, true);
		this.crashAnim = new Animation(game, game.skydiverShip, 1, false);
		this.electrocuteAnim = new Animation(game, game.electrocuteFrames, 1, true);
		this.launchAnim = new Animation(game, game.launchFrames, 1, true);
		this.openAnim = new Animation(game, MainEngine.menuState.skydiverOpenFrames, 1, true);
		this.blowLeftAnim = new Animation(game, game.blowLeftFrames, 1, false);
		this.blowRightAnim = new Animation(game, game.blowLeftMirrored, 1, false);
		this.blownLeftAnim = new Animation(game, game.blownLeftFrames, 1, true);
		this.blownRightAnim = new Animation(game, game.blownLeftMirrored, 1, true);
		this.openingAnim = new Animation(game, game.openingFrames, 1, false);
		this.openFranticAnim = new Animation(game, MainEngine.menuState.skydiverFranticFrames, 1, true);
		this.landingAnim = new Animation(game, game.openLandingFrames, 1, false);
		this.openWaterAnim = new Animation(game, game.openWaterFrames, 1, true);
		this.shredAnim = new Animation(game, game.shredFrames, 1, false);
		this.sharkAnim = new Animation(game, game.sharkFrames, 1, false);
		this.bloodAnim = new Animation(game, GameData.bloodFrames, 1, false);

		if (!MenuScreen.useCutImageFiles) {
			this.splashAnim = new Animation(game, game.splashFrames, 1, true);
		} else {
			this.spawnDelay = 0;
		}

		this.resetAnims();
		this.moveStep = 0;
		this.fallSpeed = game.scaleForScreen(4);
	}

	/**
	 * Moves the diver with the scene's scrollDelta once play has ended; once x is at or left of
	 * -100 it stops moving and only raises offScreen.
	 */
	public void drift() {
		if (this.x > -100) {
			this.x += this.game.scrollDelta;
		} else {
			this.offScreen = true;
		}

	}

	/**
	 * Called each frame; it both renders and advances the state machine, so landings and deaths
	 * complete only through these calls. The blocks are separate ifs checked in order, and a block
	 * that sets finished or changes flags affects the blocks after it in the same call.
	 */
	public void draw(Painter painter) {
		// Nothing else is drawn until the launch animation reaches its last frame; that frame is
		// drawn once, then spawning clears.
		if (this.spawning) {
			if (!this.launchAnim.isLastFrame()) {
				this.launchAnim.drawAndAdvance(painter, this.x, this.y, 3);
			} else {
				this.launchAnim.drawAndAdvance(painter, this.x, this.y, 3);
				this.spawning = false;
			}
		} else {
			int finalX;
			int finalY;
			if (this.sharkAttacked && !this.finished) {
				// The shark sprite sits left of the diver by an eighth of its width, and a quarter
				// of its height above the water line.
				finalX = this.x - (SkydiverScene.sharkFrameWidth >> 3);
				finalY = SkydiverScene.waterTopY - (SkydiverScene.sharkFrameHeight >> 2);
				this.sharkAnim.drawAndAdvance(painter, finalX, finalY, 3);
				// From frame 13 on, swallowed hides every other pose of the diver while the shark
				// keeps playing.
				if (this.sharkAnim.index > 12) {
					this.swallowed = true;
				}

				// At the shark's last frame the death is counted for the current difficulty and
				// lives drop by one, never below 0.
				if (this.sharkAnim.isLastFrame()) {
					this.sharkAttacked = false;
					this.finished = true;
					if (GameData.easyMode) {
						++this.game.sharkDeathsEasy;
					} else {
						++this.game.sharkDeathsNormal;
					}

					this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
				}
			}

			// Opening ends by switching to chuteOpen and clearing frantic; the open-chute blocks
			// below run later in this same call, so the open pose draws without a blank frame.
			if (this.opening && !this.chuteOpen && !this.freeFalling && !this.finished && !this.crashed && !this.swallowed
					&& !this.abducted) {
				if (!this.openingAnim.isLastFrame()) {
					this.openingAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.opening = false;
					this.chuteOpen = true;
					this.frantic = false;
				}
			}

			// Free fall shows the frantic animation once update has set frantic, and otherwise
			// alternates the two closed-chute images.
			if (this.freeFalling && !this.chuteOpen && !this.finished && !this.landed && !this.crashed && !this.opening
					&& !this.swallowed && !this.abducted) {
				if (this.frantic) {
					this.franticAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.game.drawAlternating(painter, GameData.skydiverClosedA, GameData.skydiverClosedB, this.x, this.y, 3);
				}
			}

			if (this.chuteOpen && !this.freeFalling && !this.finished && !this.crashed && !this.opening && !this.landed
					&& !this.swallowed && !this.hitByHelicopter && !this.struckByLightning && !this.abducted) {
				if (this.frantic) {
					this.openFranticAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else if (!this.movingLeft && !this.movingRight) {
					this.openAnim.drawAndAdvance(painter, this.x, this.y, 3);
				}
			}

			if (this.chuteOpen && this.movingLeft && !this.movingRight && !this.frantic && !this.freeFalling && !this.finished
					&& !this.landed && !this.crashed && !this.opening && !this.swallowed && !this.hitByHelicopter
					&& !this.struckByLightning && !this.abducted) {
				// blowLeftAnim plays through to its last frame, then blownLeftAnim is shown for as
				// long as the left push lasts.
				if (!this.blowLeftAnim.isLastFrame()) {
					this.blowLeftAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.blownLeftAnim.drawAndAdvance(painter, this.x, this.y, 3);
				}
			}

			if (this.chuteOpen && this.movingRight && !this.movingLeft && !this.frantic && !this.freeFalling && !this.finished
					&& !this.landed && !this.crashed && !this.opening && !this.swallowed && !this.hitByHelicopter
					&& !this.struckByLightning && !this.abducted) {
				if (!this.blowRightAnim.isLastFrame()) {
					this.blowRightAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.blownRightAnim.drawAndAdvance(painter, this.x, this.y, 3);
				}
			}

			if (this.landed && !this.swallowed && !this.hitByHelicopter && !this.struckByLightning && !this.abducted && !this.finished) {
				// The offset falls by one per frame, so from 0 the image rises through -1..-9 over
				// nine frames. On the tenth, at -10, the bonus point, milestone check and
				// landingsLeft decrease are applied and the offset resets.
				if (this.lateOpening) {
					this.lateBonusOffset = this.lateBonusOffset > -10 ? this.lateBonusOffset - 1 : -10;
					if (this.lateBonusOffset > -10) {
						painter.drawImage(GameData.bonusImageD, this.x, this.y + this.lateBonusOffset, 33);
					} else {
						this.lateBonusOffset = 0;
						this.lateOpening = false;
						++this.game.gameScore;
						this.game.awardMilestoneLife();
						this.game.landingsLeft = this.game.landingsLeft > 0 ? this.game.landingsLeft - 1 : 0;
					}
				}

				// With cut image files the landing animation advances only on even frame counts,
				// so it plays at half rate.
				if (!this.landingAnim.isLastFrame()) {
					if (MenuScreen.useCutImageFiles) {
						if (this.game.frameCounter % 2 == 0) {
							this.landingAnim.drawAndAdvance(painter, this.x, this.y, 3);
						}
					} else {
						this.landingAnim.drawAndAdvance(painter, this.x, this.y, 3);
					}
				} else if (!this.lateOpening) {
					this.finished = true;
					++this.game.gameScore;
					++Assets.landingCount;
					this.game.awardMilestoneLife();
					this.game.landingsLeft = this.game.landingsLeft > 0 ? this.game.landingsLeft - 1 : 0;
				}
			}

			if (this.crashed && !this.swallowed && !this.hitByHelicopter && !this.struckByLightning && !this.abducted && !this.finished) {
				if (!this.crashAnim.isLastFrame()) {
					this.crashAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					// The short-circuit keeps the null splashAnim of the cut-image case from being
					// touched; otherwise the splash plays at the water line after the crash
					// animation, and only then is the crash counted.
					if (MenuScreen.useCutImageFiles || this.splashAnim.isLastFrame()) {
						this.finished = true;
						this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
						if (GameData.easyMode) {
							++this.game.crashDeathsEasy;
						} else {
							++this.game.crashDeathsNormal;
						}
					} else {
						finalX = this.x + 10;
						finalY = SkydiverScene.waterTopY - 8;
						this.splashAnim.drawAndAdvance(painter, finalX, finalY, 3);
					}
				}
			}

			if (this.hitByHelicopter && !this.finished) {
				// Shred plays until its last frame and then stops drawing, while blood keeps
				// playing; the death is counted when blood ends.
				if (!this.bloodAnim.isLastFrame()) {
					if (!this.shredAnim.isLastFrame()) {
						this.shredAnim.drawAndAdvance(painter, this.x, this.y, 3);
					}

					this.bloodAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.finished = true;
					this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
					if (GameData.easyMode) {
						++this.game.helicopterDeathsEasy;
					} else {
						++this.game.helicopterDeathsNormal;
					}
				}
			}

			if (this.struckByLightning && !this.finished) {
				if (!this.electrocuteAnim.isLastFrame()) {
					// Drawn 10 pixels lower than the other poses.
					this.electrocuteAnim.drawAndAdvance(painter, this.x, this.y + 10, 3);
				} else {
					this.finished = true;
					this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
					if (GameData.easyMode) {
						++this.game.lightningDeathsEasy;
					} else {
						++this.game.lightningDeathsNormal;
					}
				}
			}

			if (this.abducted && !this.finished) {
				// This block never sets finished; the abducted pose repeats on every call while
				// abducted holds.
				this.openFranticAnim.drawAndAdvance(painter, this.x, this.y, 3);
			}

		}
	}

	/**
	 * True when the chute is open, some wind is active and the point lies in a box 100 px wider
	 * and taller than the diver, centred on x,y. With width 40 and height 60 the box is 140 by
	 * 160, starting at x-70, y-80.
	 */
	public boolean isInWindPath(int px, int py) {
		return this.chuteOpen && this.game.currentWind != 0
				&& HitTest.contains(px, py, this.x - (this.width + 100) / 2, this.y - (this.height + 100) / 2,
						this.width + 100, this.height + 100);
	}

	/**
	 * Rewinds the listed animations and skips splashAnim in the null case; the blow and shark
	 * animations are not included.
	 */
	public void resetAnims() {
		if (!MenuScreen.useCutImageFiles) {
			this.splashAnim.reset();
		}

		this.franticAnim.reset();
		this.crashAnim.reset();
		this.electrocuteAnim.reset();
		this.launchAnim.reset();
		this.openAnim.reset();
		this.openingAnim.reset();
		this.openFranticAnim.reset();
		this.landingAnim.reset();
		this.openWaterAnim.reset();
		this.shredAnim.reset();
		this.bloodAnim.reset();
	}

	/**
	 * Tests the diver's x against the first two obstacle slots. Each slot is a span of the ship
	 * width centred on the obstacle's x, ends included: kinds 1 and 2 use bigShipWidth, 3 and 4
	 * use shipWidth. A ship at x 200 with width 100 gives 150..250. Each match records its slot in
	 * shipIndex, so when both slots match, slot 1 wins.
	 */
	public boolean isOverShip() {
		boolean hit = false;

		for (int i = 0; i < 2; ++i) {
			if (this.game.obstacles[i] != null) {
				if (this.game.obstacles[i].kind == 1 && this.x >= this.game.obstacles[i].x
						- SkydiverScene.bigShipWidth / 2
						&& this.x <= this.game.obstacles[i].x + SkydiverScene.bigShipWidth / 2) {
					this.shipIndex = i;
					hit = true;
				}

				// Kind 2 also matches the wrapped copy at wrapX while the ship is crossing the
				// screen edge.
				if (this.game.obstacles[i].kind == 2) {
					if (this.x >= this.game.obstacles[i].x - SkydiverScene.bigShipWidth / 2
							&& this.x <= this.game.obstacles[i].x + SkydiverScene.bigShipWidth / 2
							|| this.game.obstacles[i].wrapped && this.x >= this.game.obstacles[i].wrapX
									- SkydiverScene.bigShipWidth / 2
									&& this.x <= this.game.obstacles[i].wrapX + SkydiverScene.bigShipWidth / 2) {
						this.shipIndex = i;
						hit = true;
					}
				}

				if (this.game.obstacles[i].kind == 3 && this.x >= this.game.obstacles[i].x
						- SkydiverScene.shipWidth / 2
						&& this.x <= this.game.obstacles[i].x + SkydiverScene.shipWidth / 2) {
					this.shipIndex = i;
					hit = true;
				}

				if (this.game.obstacles[i].kind == 4 && this.x >= this.game.obstacles[i].x - SkydiverScene.shipWidth / 2
						&& this.x <= this.game.obstacles[i].x + SkydiverScene.shipWidth / 2
						|| this.game.obstacles[i].wrapped && this.x >= this.game.obstacles[i].wrapX
								- SkydiverScene.shipWidth / 2
								&& this.x <= this.game.obstacles[i].wrapX + SkydiverScene.shipWidth / 2) {
					this.shipIndex = i;
					hit = true;
				}
			}
		}

		return hit;
	}

	/**
	 * Reads input first so the new moveStep and verticalSpeed apply this frame; the diver stops
	 * moving itself once landed, crashed, taken by the shark or struck.
	 */
	public void applyMovement() {
		int width = MainEngine.getScreenWidth();
		this.handleInput();
		if (!this.landed && !this.crashed && !this.sharkAttacked && !this.struckByLightning) {
			int horizontalStep = this.game.scaleByWidth(this.moveStep);
			// The horizontal step is clamped to a sixtieth of the screen width, e.g. 8 px on a 480
			// px screen.
			int maxStep = width / 60;
			if (horizontalStep > maxStep) {
				horizontalStep = maxStep;
			} else if (horizontalStep < -maxStep) {
				horizontalStep = -maxStep;
			}

			this.x = horizontalStep + this.x;
			int verticalDelta = this.game.scaleForScreen(this.fallSpeed) + this.game.scaleNoSmall(this.verticalSpeed);
			// The downward delta is at least 1 before halving, so y never moves up; a delta of 1
			// adds 0 and a delta of 7 adds 3.
			if (verticalDelta <= 1) {
				verticalDelta = 1;
			}

			this.y = verticalDelta / 2 + this.y;
			// Leaving either side by more than 10 px wraps the diver to the other side.
			if (this.x > width + 10) {
				this.x = -10;
			}

			if (this.x < -10) {
				this.x = width + 10;
			}
		}

		// A landed diver rides along at the speed of a moving ship (kinds 2 and 4), in the slot
		// found by isOverShip.
		if (this.landed) {
			if (this.game.obstacles[this.shipIndex].kind == 2 || this.game.obstacles[this.shipIndex].kind == 4) {
				this.x += this.game.obstacles[this.shipIndex].speed;
			}
		}

		this.prevX = this.x;
	}

	/**
	 * Same test as isAtFloor but with the line raised by a further halfHeight, so it turns true
	 * sooner during the fall.
	 */
	public boolean isNearGround() {
		return this.y + this.halfHeight > SkydiverScene.laneY - this.halfHeight - Assets.shipSmallHeight / 2;
	}

	/**
	 * Decides whether the wind reaches the diver and whether the pointer is close, then applies
	 * the current wind code to moveStep, verticalSpeed and the movingLeft and movingRight pose
	 * flags.
	 */
	public void handleInput() {
		boolean touchedClose = false;
		boolean inWindReach = false;
		if (!SoundManager.keypadMode) {
			int halfWidth = MainEngine.getScreenWidth() >> 1;
			int halfHeight = MainEngine.getScreenHeight() >> 1;
			// Touch zones are centred on the diver: reach spans a third of the screen on each
			// axis, close a sixth. On a 480 by 800 screen the reach box is 160 by 266 and the
			// close box 80 by 133.
			int reachWidth = halfWidth * 4 / 6;
			int reachHeight = halfHeight * 4 / 6;
			int closeWidth = halfWidth * 2 / 6;
			int closeHeight = halfHeight * 2 / 6;
			inWindReach = HitTest.contains(this.game.pointerX, this.game.pointerY, this.x - reachWidth / 2,
					this.y - reachHeight / 2, reachWidth, reachHeight);
			touchedClose = HitTest.contains(this.game.pointerX, this.game.pointerY, this.x - closeWidth / 2,
					this.y - closeHeight / 2, closeWidth, closeHeight);
		} else {
			// With keypad input the wind always reaches the diver and no touch counts as close.
			inWindReach = true;
			touchedClose = false;
		}

		if (SoundManager.keysBlowWind && this.game.keyWindBlowing) {
			inWindReach = true;
		}

		// Codes 1, 2 and 8 push left, 4, 5 and 6 push right, and 3 and 7 stop sideways motion.
		// Codes 2 to 4 set verticalSpeed to -1 and 6 to 8 set it to 1, while 1 and 5 leave it
		// unchanged.
		if (this.chuteOpen && this.game.currentWind != 0 && inWindReach) {
			switch (this.game.currentWind) {
			case 1:
				this.movingRight = false;
				this.movingLeft = true;
				// Each push is used once. A push in the current direction grows the step by one,
				// up to -3 here; a push against the current motion restarts at -1.
				if (this.pushedLeft) {
					if (this.moveStep <= 0) {
						if (this.moveStep > -3) {
							--this.moveStep;
						}
					} else {
						this.moveStep = -1;
					}

					this.pushedLeft = false;
				}
				break;
			case 2:
				this.movingRight = false;
				this.movingLeft = true;
				if (this.pushedLeft) {
					if (this.moveStep <= 0) {
						if (this.moveStep > -3) {
							--this.moveStep;
						}
					} else {
						this.moveStep = -1;
					}

					this.pushedLeft = false;
				}

				this.verticalSpeed = -1;
				break;
			case 3:
				this.moveStep = 0;
				this.verticalSpeed = -1;
				this.movingRight = false;
				this.movingLeft = false;
				break;
			case 4:
				this.movingLeft = false;
				this.movingRight = true;
				if (this.pushedRight) {
					if (this.moveStep >= 0) {
						if (this.moveStep < 3) {
							++this.moveStep;
						}
					} else {
						this.moveStep = 1;
					}

					this.pushedRight = false;
				}

				this.verticalSpeed = -1;
				break;
			case 5:
				this.movingLeft = false;
				this.movingRight = true;
				if (this.pushedRight) {
					if (this.moveStep >= 0) {
						if (this.moveStep < 3) {
							++this.moveStep;
						}
					} else {
						this.moveStep = 1;
					}

					this.pushedRight = false;
				}
				break;
			case 6:
				this.movingLeft = false;
				this.movingRight = true;
				if (this.pushedRight) {
					if (this.moveStep >= 0) {
						if (this.moveStep < 3) {
							++this.moveStep;
						}
					} else {
						this.moveStep = 1;
					}

					this.pushedRight = false;
				}

				this.verticalSpeed = 1;
				break;
			case 7:
				this.moveStep = 0;
				this.verticalSpeed = 1;
				this.movingLeft = false;
				this.movingRight = false;
				break;
			case 8:
				this.movingRight = false;
				this.movingLeft = true;
				if (this.pushedLeft) {
					if (this.moveStep <= 0) {
						if (this.moveStep > -3) {
							--this.moveStep;
						}
					} else {
						this.moveStep = -1;
					}

					this.pushedLeft = false;
				}

				this.verticalSpeed = 1;
			}
		}

		// a touch close to the avatar speeds up its movement
		if (touchedClose) {
			// Integer scaling by 3/2 truncates toward zero: 2 becomes 3, -2 becomes -3, and 1 and
			// -1 stay the same.
			if (this.moveStep < 3) {
				this.moveStep = this.moveStep * 3 / 2;
			}

			if (this.verticalSpeed < 3) {
				this.verticalSpeed = this.verticalSpeed * 3 / 2;
			}
		}

	}

	/**
	 * Runs the full update while landings remain or the game is inactive; otherwise the diver only
	 * drifts. Sizes come from the first frame of the current pose before moving, and the opening
	 * pose updates only the height.
	 */
	public void update() {
		if (this.game.landingsLeft > 0 || !this.game.active) {
			if (this.chuteOpen) {
				this.width = this.game.openLandingFrames[0].getWidth();
				this.height = this.game.openLandingFrames[0].getHeight();
				this.halfHeight = this.height >> 1;
			} else if (this.freeFalling) {
				this.width = this.game.skydiverFrantic[0].getWidth();
				this.height = this.game.skydiverFrantic[0].getHeight();
				this.halfHeight = this.height >> 1;
			} else if (this.opening) {
				this.height = this.game.openingFrames[0].getHeight();
				this.halfHeight = this.height >> 1;
			}

			if (!this.abducted) {
				this.applyMovement();
			}

			// frantic is set near the floor unless the chute is open over a ship; isOverShip also
			// updates shipIndex as a side effect.
			if (this.isAtFloor() && (!this.chuteOpen || !this.isOverShip())) {
				this.frantic = true;
			}

			// Over a ship, reaching the lane lands an open chute and crashes a closed or opening
			// one. Below the water line away from any ship the shark takes the diver; over a ship
			// the diver simply finishes.
			if (this.y + this.halfHeight >= SkydiverScene.laneY && this.isOverShip()) {
				if (this.chuteOpen) {
					this.landed = true;
				}

				if (this.freeFalling || this.opening) {
					this.crashed = true;
				}
			} else if (this.isLow()) {
				if (!this.isOverShip()) {
					this.sharkAttacked = true;
				} else {
					this.finished = true;
				}
			}

		} else {
			this.drift();
		}
	}

	public boolean isAtFloor() {
		return this.y + this.halfHeight > SkydiverScene.laneY - Assets.shipSmallHeight / 2;
	}

	/**
	 * True once the diver's bottom edge is below the water's top.
	 */
	public boolean isLow() {
		return this.y + this.halfHeight > SkydiverScene.waterTopY;
	}
}
