/*
 * A plane that enters from the right and moves left 4 px per update until it reaches
 * SkydiverScene.planeExitX. On the way it drops skydivers into free slots of the scene's skydivers
 * array. How many it drops and how often depend on the current wave. After the landings run out it
 * scrolls away with the scene instead.
 */
package unnamed;

public class Spawner {
    final SkydiverScene scene;
    int posX;
    int posY;
    int lastX;
    int speed;
    boolean dead;
    int threshold;
    int diversLeft;
    int interval;

    public Spawner(final SkydiverScene scene, final int startX, final int startY) {
        this.scene = scene;
        final int screenWidth = MainEngine.getScreenWidth();
        // Resetting autoOpenIndex to -1 means no diver opens early until dropSkydiver picks one.
        scene.autoOpenIndex = -1;
        this.posX = screenWidth + startX;
        this.posY = startY;
        this.speed = -4;
        // The drop interval is 15 to 24 frames minus waveNumber, and at least 1. For example, wave
        // 3 with a random value of 5 gives 17, so later waves drop more often.
        this.interval = Math.max(1, Math.abs(scene.random.nextInt()) % 10 + 15 - scene.waveNumber);
        // threshold is still 0 at this point, so it is set to two thirds of the screen width (160
        // for a 240 px width) whenever screenWidth - planeWidth/2 is positive.
        if (this.threshold < screenWidth - (GameData.planeWidth >> 1)) {
            this.threshold = screenWidth * 2 / 3;
        }
        // waveNumber is 1-based. Waves that need more than 4 landings give the plane 1 to 4
        // divers, and other waves give it 1.
        if (scene.waveLandings[scene.waveNumber - 1] > 4) {
            this.diversLeft = Math.abs(scene.random.nextInt()) % 4 + 1;
        } else {
            this.diversLeft = 1;
        }
        this.lastX = startX;
    }

    public void advance() {
        if (this.posX > -100) {
            this.posX += this.scene.scrollDelta;
        } else {
            this.dead = true;
        }
    }

    public void draw(final Painter painter) {
        // The smoke is placed three quarters of the plane's width right of posX.
        final int shadowOffset = GameData.planeFrames[0].getWidth() - (GameData.planeFrames[0].getWidth() >> 2);
        this.scene.drawAlternating(painter, GameData.planeFrames[0], GameData.planeFrames[1], this.posX, this.posY, 3);
        painter.drawImage(GameData.planeSmokeFrames[this.scene.frameCounter % 3], this.posX + shadowOffset, this.posY, 3);
    }

    public void update() {
        if (this.scene.landingsLeft <= 0 && this.scene.active) {
            this.advance();
        } else {
            this.updateX();
            // randomOffset is always below a positive posX and is 0 otherwise, so that test
            // amounts to posX > 0. Drops also need posX at or left of threshold, divers remaining,
            // and a frame that is a multiple of interval.
            if (this.randomOffset() < this.posX && this.posX <= this.threshold && this.diversLeft > 0 && this.scene.frameCounter % this.interval == 0) {
                this.dropSkydiver();
            }
        }
    }

    /**
     * The plane moves only while it is right of the exit x, and lastX follows posX.
     */
    public void updateX() {
        if (this.posX > SkydiverScene.planeExitX) {
            this.posX += this.speed;
        }
        this.lastX = this.posX;
    }

    public boolean isOffscreen() {
        return this.posX < SkydiverScene.planeExitX;
    }

    public int randomOffset() {
        return (this.posX > 0) ? Math.abs(this.scene.random.nextInt()) % this.posX : 0;
    }

    /**
     * The new diver goes into the first null slot. If every slot is full, nothing happens and
     * diversLeft is unchanged. With 4 or more divers remaining, a random index below diversLeft is
     * chosen. The diver whose slot equals that index opens its parachute at once and falls at half
     * speed.
     */
    public void dropSkydiver() {
        if (this.scene.waveLandings[this.scene.waveNumber - 1] > 0) {
            for (int i = 0; i < this.scene.skydivers.length; ++i) {
                if (this.scene.skydivers[i] == null) {
                    this.scene.skydivers[i] = new Avatar(this.scene, this.posX, this.posY + 20);
                    if (this.diversLeft >= 4) {
                        this.scene.autoOpenIndex = Math.abs(this.scene.random.nextInt()) % this.diversLeft;
                    }
                    if (this.scene.autoOpenIndex == i) {
                        this.scene.skydivers[i].freeFalling = false;
                        this.scene.skydivers[i].opening = true;
                        this.scene.skydivers[i].fallSpeed /= 2;
                    }
                    --this.diversLeft;
                    break;
                }
            }
        }
    }
}
