package unnamed;

public class Avatar {
	final SkydiverScene game;
	int prevX;
	int x;
	int y;
	int halfHeight;
	boolean running;
	boolean mounted;
	boolean idle;
	boolean finished;
	boolean acting;
	boolean attacking;
	boolean hurt;
	boolean downed;
	boolean spawning;
	Animation idleAnim;
	Animation runAnim;
	Animation jumpAnim;
	Animation spawnAnim;
	Animation standAnim;
	Animation leftAnim;
	Animation rightAnim;
	Animation leftAttackAnim;
	Animation rightAttackAnim;
	Animation attackAnim;
	Animation deathAnim;
	Animation shootAnim;
	Animation hurtAnim;
	Animation throwAnim;
	Animation explodeAnim;
	Animation smashAnim;
	Animation bonusAnim;
	int moveStep;
	boolean falling;
	boolean sliding;
	int verticalSpeed;
	int chargeFrames;
	boolean charging;
	boolean dying;
	boolean rising;
	boolean exploded;
	boolean offScreen;
	boolean leftPressed;
	boolean rightPressed;
	boolean movingLeft;
	boolean movingRight;
	int variant;
	int width;
	int height;
	int hitIndex;
	int spawnDelay;

	public Avatar(SkydiverScene game, int x, int y) {
		this.game = game;
		this.spawnDelay = 0;
		this.prevX = x;
		this.x = x;
		this.y = y;
		this.halfHeight = 0;
		this.running = false;
		this.mounted = false;
		this.idle = true;
		this.finished = false;
		this.acting = false;
		this.attacking = false;
		this.hurt = false;
		this.downed = false;
		this.spawning = true;
		this.idleAnim = new Animation(game, game.skydiverFrantic, 1, true);
		this.runAnim = new Animation(game, game.skydiverShip, 1, false);
		this.jumpAnim = new Animation(game, game.electrocuteFrames, 1, true);
		this.spawnAnim = new Animation(game, game.launchFrames, 1, true);
		this.standAnim = new Animation(game, MainEngine.menuState.skydiverOpenFrames, 1, true);
		this.leftAnim = new Animation(game, game.blowLeftFrames, 1, false);
		this.rightAnim = new Animation(game, game.blowLeftMirrored, 1, false);
		this.leftAttackAnim = new Animation(game, game.blownLeftFrames, 1, true);
		this.rightAttackAnim = new Animation(game, game.blownLeftMirrored, 1, true);
		this.attackAnim = new Animation(game, game.openingFrames, 1, false);
		this.deathAnim = new Animation(game, MainEngine.menuState.skydiverFranticFrames, 1, true);
		this.shootAnim = new Animation(game, game.openLandingFrames, 1, false);
		this.hurtAnim = new Animation(game, game.openWaterFrames, 1, true);
		this.throwAnim = new Animation(game, game.shredFrames, 1, false);
		this.explodeAnim = new Animation(game, game.sharkFrames, 1, false);
		this.smashAnim = new Animation(game, GameData.bloodFrames, 1, false);

		if (!MenuScreen.useCutArrows) {
			this.bonusAnim = new Animation(game, game.splashFrames, 1, true);
		} else {
			this.spawnDelay = 0;
		}

		this.updateAnims();
		this.moveStep = 0;
		this.variant = game.scaleForScreen(4);
	}

	public void drift() {
		if (this.x > -100) {
			this.x += this.game.scrollDelta;
		} else {
			this.offScreen = true;
		}

	}

	public void draw(Painter painter) {
		if (this.spawning) {
			if (!this.spawnAnim.isLastFrame()) {
				this.spawnAnim.drawAndAdvance(painter, this.x, this.y, 3);
			} else {
				this.spawnAnim.drawAndAdvance(painter, this.x, this.y, 3);
				this.spawning = false;
			}
		} else {
			int finalX;
			int finalY;
			if (this.downed && !this.finished) {
				finalX = this.x - (SkydiverScene.sharkFrameWidth >> 3);
				finalY = SkydiverScene.minCloudY - (SkydiverScene.sharkFrameHeight >> 2);
				this.explodeAnim.drawAndAdvance(painter, finalX, finalY, 3);
				if (this.explodeAnim.index > 12) {
					this.exploded = true;
				}

				if (this.explodeAnim.isLastFrame()) {
					this.downed = false;
					this.finished = true;
					if (GameData.isModeOne) {
						++this.game.scoreBonusA;
					} else {
						++this.game.altScoreA;
					}

					this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
				}
			}

			if (this.running && !this.mounted && !this.idle && !this.finished && !this.hurt && !this.exploded
					&& !this.dying) {
				if (!this.attackAnim.isLastFrame()) {
					this.attackAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.running = false;
					this.mounted = true;
					this.acting = false;
				}
			}

			if (this.idle && !this.mounted && !this.finished && !this.attacking && !this.hurt && !this.running
					&& !this.exploded && !this.dying) {
				if (this.acting) {
					this.idleAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.game.drawAlternating(painter, GameData.skydiverClosedA, GameData.skydiverClosedB, this.x, this.y, 3);
				}
			}

			if (this.mounted && !this.idle && !this.finished && !this.hurt && !this.running && !this.attacking
					&& !this.exploded && !this.falling && !this.sliding && !this.dying) {
				if (this.acting) {
					this.deathAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else if (!this.movingLeft && !this.movingRight) {
					this.standAnim.drawAndAdvance(painter, this.x, this.y, 3);
				}
			}

			if (this.mounted && this.movingLeft && !this.movingRight && !this.acting && !this.idle && !this.finished
					&& !this.attacking && !this.hurt && !this.running && !this.exploded && !this.falling
					&& !this.sliding && !this.dying) {
				if (!this.leftAnim.isLastFrame()) {
					this.leftAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.leftAttackAnim.drawAndAdvance(painter, this.x, this.y, 3);
				}
			}

			if (this.mounted && this.movingRight && !this.movingLeft && !this.acting && !this.idle && !this.finished
					&& !this.attacking && !this.hurt && !this.running && !this.exploded && !this.falling
					&& !this.sliding && !this.dying) {
				if (!this.rightAnim.isLastFrame()) {
					this.rightAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.rightAttackAnim.drawAndAdvance(painter, this.x, this.y, 3);
				}
			}

			if (this.attacking && !this.exploded && !this.falling && !this.sliding && !this.dying && !this.finished) {
				if (this.charging) {
					this.chargeFrames = this.chargeFrames > -10 ? this.chargeFrames - 1 : -10;
					if (this.chargeFrames > -10) {
						painter.drawImage(GameData.bonusImageD, this.x, this.y + this.chargeFrames, 33);
					} else {
						this.chargeFrames = 0;
						this.charging = false;
						++this.game.zOrder;
						this.game.updateLevelProgress();
						this.game.waveDelay = this.game.waveDelay > 0 ? this.game.waveDelay - 1 : 0;
					}
				}

				if (!this.shootAnim.isLastFrame()) {
					if (MenuScreen.useCutArrows) {
						if (this.game.frameCounter % 2 == 0) {
							this.shootAnim.drawAndAdvance(painter, this.x, this.y, 3);
						}
					} else {
						this.shootAnim.drawAndAdvance(painter, this.x, this.y, 3);
					}
				} else if (!this.charging) {
					this.finished = true;
					++this.game.zOrder;
					++Assets.boostCount;
					this.game.updateLevelProgress();
					this.game.waveDelay = this.game.waveDelay > 0 ? this.game.waveDelay - 1 : 0;
				}
			}

			if (this.hurt && !this.exploded && !this.falling && !this.sliding && !this.dying && !this.finished) {
				if (!this.runAnim.isLastFrame()) {
					this.runAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					if (MenuScreen.useCutArrows || this.bonusAnim.isLastFrame()) {
						this.finished = true;
						this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
						if (GameData.isModeOne) {
							++this.game.scoreBonusB;
						} else {
							++this.game.altScoreB;
						}
					} else {
						finalX = this.x + 10;
						finalY = SkydiverScene.minCloudY - 8;
						this.bonusAnim.drawAndAdvance(painter, finalX, finalY, 3);
					}
				}
			}

			if (this.falling && !this.finished) {
				if (!this.smashAnim.isLastFrame()) {
					if (!this.throwAnim.isLastFrame()) {
						this.throwAnim.drawAndAdvance(painter, this.x, this.y, 3);
					}

					this.smashAnim.drawAndAdvance(painter, this.x, this.y, 3);
				} else {
					this.finished = true;
					this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
					if (GameData.isModeOne) {
						++this.game.scoreBonusC;
					} else {
						++this.game.altScoreC;
					}
				}
			}

			if (this.sliding && !this.finished) {
				if (!this.jumpAnim.isLastFrame()) {
					this.jumpAnim.drawAndAdvance(painter, this.x, this.y + 10, 3);
				} else {
					this.finished = true;
					this.game.lives = this.game.lives > 0 ? this.game.lives - 1 : 0;
					if (GameData.isModeOne) {
						++this.game.scoreBonusE;
					} else {
						++this.game.altScoreE;
					}
				}
			}

			if (this.dying && !this.finished) {
				this.deathAnim.drawAndAdvance(painter, this.x, this.y, 3);
			}

		}
	}

	public boolean isInWindPath(int px, int py) {
		return this.mounted && this.game.currentWind != 0
				&& HitTest.contains(px, py, this.x - (this.width + 100) / 2, this.y - (this.height + 100) / 2,
						this.width + 100, this.height + 100);
	}

	public void updateAnims() {
		if (!MenuScreen.useCutArrows) {
			this.bonusAnim.reset();
		}

		this.idleAnim.reset();
		this.runAnim.reset();
		this.jumpAnim.reset();
		this.spawnAnim.reset();
		this.standAnim.reset();
		this.attackAnim.reset();
		this.deathAnim.reset();
		this.shootAnim.reset();
		this.hurtAnim.reset();
		this.throwAnim.reset();
		this.smashAnim.reset();
	}

	public boolean touchesTarget() {
		boolean hit = false;

		for (int i = 0; i < 2; ++i) {
			if (this.game.obstacles[i] != null) {
				if (this.game.obstacles[i].kind == 1 && this.x >= this.game.obstacles[i].x
						- SkydiverScene.bigShipWidth / 2
						&& this.x <= this.game.obstacles[i].x + SkydiverScene.bigShipWidth / 2) {
					this.hitIndex = i;
					hit = true;
				}

				if (this.game.obstacles[i].kind == 2) {
					if (this.x >= this.game.obstacles[i].x - SkydiverScene.bigShipWidth / 2
							&& this.x <= this.game.obstacles[i].x + SkydiverScene.bigShipWidth / 2
							|| this.game.obstacles[i].wrapped && this.x >= this.game.obstacles[i].wrapX
									- SkydiverScene.bigShipWidth / 2
									&& this.x <= this.game.obstacles[i].wrapX + SkydiverScene.bigShipWidth / 2) {
						this.hitIndex = i;
						hit = true;
					}
				}

				if (this.game.obstacles[i].kind == 3 && this.x >= this.game.obstacles[i].x
						- SkydiverScene.shipWidth / 2
						&& this.x <= this.game.obstacles[i].x + SkydiverScene.shipWidth / 2) {
					this.hitIndex = i;
					hit = true;
				}

				if (this.game.obstacles[i].kind == 4 && this.x >= this.game.obstacles[i].x - SkydiverScene.shipWidth / 2
						&& this.x <= this.game.obstacles[i].x + SkydiverScene.shipWidth / 2
						|| this.game.obstacles[i].wrapped && this.x >= this.game.obstacles[i].wrapX
								- SkydiverScene.shipWidth / 2
								&& this.x <= this.game.obstacles[i].wrapX + SkydiverScene.shipWidth / 2) {
					this.hitIndex = i;
					hit = true;
				}
			}
		}

		return hit;
	}

	public void applyMovement() {
		int width = MainEngine.getScreenWidth();
		this.handleInput();
		if (!this.attacking && !this.hurt && !this.downed && !this.sliding) {
			int horizontalStep = this.game.scaleByWidth(this.moveStep);
			int maxStep = width / 60;
			if (horizontalStep > maxStep) {
				horizontalStep = maxStep;
			} else if (horizontalStep < -maxStep) {
				horizontalStep = -maxStep;
			}

			this.x = horizontalStep + this.x;
			int verticalDelta = this.game.scaleForScreen(this.variant) + this.game.scaleNoSmall(this.verticalSpeed);
			if (verticalDelta <= 1) {
				verticalDelta = 1;
			}

			this.y = verticalDelta / 2 + this.y;
			if (this.x > width + 10) {
				this.x = -10;
			}

			if (this.x < -10) {
				this.x = width + 10;
			}
		}

		if (this.attacking) {
			if (this.game.obstacles[this.hitIndex].kind == 2 || this.game.obstacles[this.hitIndex].kind == 4) {
				this.x += this.game.obstacles[this.hitIndex].speed;
			}
		}

		this.prevX = this.x;
	}

	public boolean isNearGround() {
		return this.y + this.halfHeight > SkydiverScene.laneY - this.halfHeight - Assets.unitSize / 2;
	}

	public void handleInput() {
		boolean forceResume = false;
		boolean resumeRequested = false;
		if (!SoundManager.mixing) {
			int halfWidth = MainEngine.getScreenWidth() >> 1;
			int halfHeight = MainEngine.getScreenHeight() >> 1;
			int boostWidth = halfWidth * 4 / 6;
			int boostHeight = halfHeight * 4 / 6;
			int resumeWidth = halfWidth * 2 / 6;
			int resumeHeight = halfHeight * 2 / 6;
			resumeRequested = HitTest.contains(this.game.pointerX, this.game.pointerY, this.x - boostWidth / 2,
					this.y - boostHeight / 2, boostWidth, boostHeight);
			forceResume = HitTest.contains(this.game.pointerX, this.game.pointerY, this.x - resumeWidth / 2,
					this.y - resumeHeight / 2, resumeWidth, resumeHeight);
		} else {
			resumeRequested = true;
			forceResume = false;
		}

		if (SoundManager.prefetchEnabled && this.game.waitingForTouch) {
			resumeRequested = true;
		}

		if (this.mounted && this.game.currentWind != 0 && resumeRequested) {
			switch (this.game.currentWind) {
			case 1:
				this.movingRight = false;
				this.movingLeft = true;
				if (this.leftPressed) {
					if (this.moveStep <= 0) {
						if (this.moveStep > -3) {
							--this.moveStep;
						}
					} else {
						this.moveStep = -1;
					}

					this.leftPressed = false;
				}
				break;
			case 2:
				this.movingRight = false;
				this.movingLeft = true;
				if (this.leftPressed) {
					if (this.moveStep <= 0) {
						if (this.moveStep > -3) {
							--this.moveStep;
						}
					} else {
						this.moveStep = -1;
					}

					this.leftPressed = false;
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
				if (this.rightPressed) {
					if (this.moveStep >= 0) {
						if (this.moveStep < 3) {
							++this.moveStep;
						}
					} else {
						this.moveStep = 1;
					}

					this.rightPressed = false;
				}

				this.verticalSpeed = -1;
				break;
			case 5:
				this.movingLeft = false;
				this.movingRight = true;
				if (this.rightPressed) {
					if (this.moveStep >= 0) {
						if (this.moveStep < 3) {
							++this.moveStep;
						}
					} else {
						this.moveStep = 1;
					}

					this.rightPressed = false;
				}
				break;
			case 6:
				this.movingLeft = false;
				this.movingRight = true;
				if (this.rightPressed) {
					if (this.moveStep >= 0) {
						if (this.moveStep < 3) {
							++this.moveStep;
						}
					} else {
						this.moveStep = 1;
					}

					this.rightPressed = false;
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
				if (this.leftPressed) {
					if (this.moveStep <= 0) {
						if (this.moveStep > -3) {
							--this.moveStep;
						}
					} else {
						this.moveStep = -1;
					}

					this.leftPressed = false;
				}

				this.verticalSpeed = 1;
			}
		}

		// a touch close to the avatar speeds up its movement
		if (forceResume) {
			if (this.moveStep < 3) {
				this.moveStep = this.moveStep * 3 / 2;
			}

			if (this.verticalSpeed < 3) {
				this.verticalSpeed = this.verticalSpeed * 3 / 2;
			}
		}

	}

	public void update() {
		if (this.game.waveDelay > 0 || !this.game.active) {
			if (this.mounted) {
				this.width = this.game.openLandingFrames[0].getWidth();
				this.height = this.game.openLandingFrames[0].getHeight();
				this.halfHeight = this.height >> 1;
			} else if (this.idle) {
				this.width = this.game.skydiverFrantic[0].getWidth();
				this.height = this.game.skydiverFrantic[0].getHeight();
				this.halfHeight = this.height >> 1;
			} else if (this.running) {
				this.height = this.game.openingFrames[0].getHeight();
				this.halfHeight = this.height >> 1;
			}

			if (!this.dying) {
				this.applyMovement();
			}

			if (this.isAtFloor() && (!this.mounted || !this.touchesTarget())) {
				this.acting = true;
			}

			if (this.y + this.halfHeight >= SkydiverScene.laneY && this.touchesTarget()) {
				if (this.mounted) {
					this.attacking = true;
				}

				if (this.idle || this.running) {
					this.hurt = true;
				}
			} else if (this.isLow()) {
				if (!this.touchesTarget()) {
					this.downed = true;
				} else {
					this.finished = true;
				}
			}

		} else {
			this.drift();
		}
	}

	public boolean isAtFloor() {
		return this.y + this.halfHeight > SkydiverScene.laneY - Assets.unitSize / 2;
	}

	public boolean isLow() {
		return this.y + this.halfHeight > SkydiverScene.minCloudY;
	}
}
