/*
 * Moves and draws one ship the diver can land on. It enters from the right and slides left to a
 * stopping point chosen by the wave's ship count; after that, moving kinds 2 and 4 keep scrolling
 * and wrap around through a second copy at wrapX. The slide and the exit both work by changing the
 * scene's shared scrollDelta, which Avatar.drift also adds, so a retreating ship and drifting
 * divers move together. Once no landings remain during active play, retreat carries the ship off
 * the left edge and sets gone.
 */
package unnamed;

public class Obstacle {
	int x;
	int y;
	int speed;
	boolean reachedStop;
	int kind;
	boolean wrapped;
	int wrapX;
	int size;
	int prevX;
	boolean gone;
	int targetSlot;
	int targetX;
	final SkydiverScene game;

	/**
	 * waveNumber must be at least 1, since it indexes the wave tables from 0. Moving kinds take
	 * the negated wave speed, and kinds outside 1..4 keep size 0.
	 */
	public Obstacle(SkydiverScene game, int x, int y) {
		this.game = game;
		this.x = MainEngine.getScreenWidth() + x;
		this.y = y;
		this.kind = game.waveShipKinds[game.waveNumber - 1];
		if (this.kind == 2 || this.kind == 4) {
			this.speed = -game.waveShipSpeeds[game.waveNumber - 1];
		} else {
			this.speed = 0;
		}
		this.reachedStop = false;
		if (this.kind <= 2) {
			this.size = SkydiverScene.bigShipWidth;
		} else if (this.kind <= 4) {
			this.size = SkydiverScene.shipWidth;
		}
		this.prevX = x;
	}

	/**
	 * When the left edge passes 0, a copy starts at wrapStartX and moves at the same speed; once
	 * the copy is half a ship inside the right edge, the ship jumps to it and the copy ends.
	 */
	public void scroll() {
		int width = MainEngine.getScreenWidth();
		this.x += this.speed;

		if (this.x - this.size / 2 < 0 && !this.wrapped) {
			this.wrapX = SkydiverScene.wrapStartX;
			this.wrapped = true;
		}

		if (this.wrapped) {
			this.wrapX += this.speed;
			if (this.wrapX <= width - this.size / 2) {
				this.wrapped = false;
				this.x = this.wrapX;
			}
		}

		this.prevX = this.x;
	}

	public void draw(Painter painter) {
		// Smoke offsets are fixed fractions of the ship images' sizes; the smoke cycles through 12
		// frames and is drawn for the main ship only, not for the wrapped copy.
		int smallSmokeX = GameData.shipSmallWidth * 25 / 84;
		int bigSmokeX = GameData.shipBigWidth * 45 / 125;
		int smokeY = Assets.shipSmallHeight * 40 / 43;
		if (this.kind == 1 || this.kind == 2) {
			this.game.drawAlternating(painter, GameData.shipBigFrames[this.game.frameCounter % 2],
					GameData.shipBigFrames[this.game.frameCounter % 2], this.x + 1, this.y, 3);
			painter.drawImage(GameData.shipSmokeFrames[this.game.frameCounter % 12], this.x + bigSmokeX, this.y - smokeY, 3);
			if (this.wrapped) {
				this.game.drawAlternating(painter, GameData.shipBigFrames[this.game.frameCounter % 2],
						GameData.shipBigFrames[this.game.frameCounter % 2], this.wrapX + 1, this.y, 3);
			}
		}

		if (this.kind == 3 || this.kind == 4) {
			this.game.drawAlternating(painter, GameData.shipSmallFrames[this.game.frameCounter % 2],
					GameData.shipSmallFrames[this.game.frameCounter % 2], this.x + 1, this.y, 3);
			painter.drawImage(GameData.shipSmokeFrames[this.game.frameCounter % 12], this.x + smallSmokeX, this.y - smokeY, 3);
			if (this.wrapped) {
				this.game.drawAlternating(painter, GameData.shipSmallFrames[this.game.frameCounter % 2],
						GameData.shipSmallFrames[this.game.frameCounter % 2], this.wrapX + 1, this.y, 3);
			}
		}

	}

	/**
	 * Speeds up leftward, subtracting 4 from scrollDelta per frame while the next position would
	 * be more than 10 px left of prevX, and otherwise resets it to -1. A static ship is gone once
	 * x reaches -100; a moving one is gone only when both x and wrapX are at or past -100.
	 */
	public void retreat() {
		if (this.kind != 2 && this.kind != 4) {
			if (this.x > -100) {
				if (this.x + this.game.scrollDelta < this.prevX - 10) {
					this.game.scrollDelta -= 4;
				} else {
					this.game.scrollDelta = -1;
				}

				this.x += this.game.scrollDelta;
			} else {
				this.gone = true;
			}
		} else {
			// moving kinds also carry the wrapped-around copy off screen
			if (this.wrapX > -100) {
				this.wrapX += this.game.scrollDelta;
			}

			if (this.x > -100) {
				if (this.x + this.game.scrollDelta < this.prevX - 10) {
					this.game.scrollDelta -= 4;
				} else {
					this.game.scrollDelta = -1;
				}

				this.x += this.game.scrollDelta;
			}

			if (this.x <= -100 && this.wrapX <= -100) {
				this.gone = true;
			}
		}

	}

	/**
	 * One-ship waves stop at centerX and two-ship waves at startLaneX or altLaneX by targetSlot;
	 * other counts do nothing. scrollDelta drops by 5 per frame while more than 10 px from the
	 * target, then creeps at -1. From x 300 with scrollDelta 0 and target 240, x goes 295, 285,
	 * 270, 250, then 249 and down by one to 240, where the step that would pass it snaps x and
	 * sets reachedStop.
	 */
	public void slideToStop() {
		if (this.game.waveShipCounts[this.game.waveNumber - 1] == 1) {
			if (this.x + this.game.scrollDelta > SkydiverScene.centerX + 10) {
				this.game.scrollDelta -= 5;
			} else {
				this.game.scrollDelta = -1;
			}

			if (this.x + this.game.scrollDelta > SkydiverScene.centerX) {
				this.x += this.game.scrollDelta;
			} else {
				this.x = SkydiverScene.centerX;
				this.reachedStop = true;
			}
		}

		if (this.game.waveShipCounts[this.game.waveNumber - 1] == 2) {
			if (this.targetSlot == 1) {
				this.targetX = SkydiverScene.startLaneX;
			}

			if (this.targetSlot == 2) {
				this.targetX = SkydiverScene.altLaneX;
			}

			if (this.x + this.game.scrollDelta > this.targetX + 10) {
				this.game.scrollDelta -= 5;
			} else {
				this.game.scrollDelta = -1;
			}

			if (this.x + this.game.scrollDelta > this.targetX) {
				this.x += this.game.scrollDelta;
			} else {
				this.x = this.targetX;
				this.reachedStop = true;
				// Only the two-ship case zeroes scrollDelta on arrival.
				this.game.scrollDelta = 0;
			}
		}

	}

	/**
	 * Slides in until stopped, after which only kinds 2 and 4 keep moving; with no landings left
	 * during active play, the ship retreats instead.
	 */
	public void update() {
		if (this.game.landingsLeft > 0 || !this.game.active) {
			if (!this.reachedStop) {
				this.slideToStop();
			} else if (this.kind == 2 || this.kind == 4) {
				this.scroll();
			}
		} else {
			this.retreat();
		}

	}
}
