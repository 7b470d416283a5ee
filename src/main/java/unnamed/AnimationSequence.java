/*
 * Draws one frame of a sprite sequence and steps to the next only on ticks where the owning menu
 * screen's frameIndex is a multiple of frameInterval. Looping sequences wrap back to frame 0,
 * while others stay on the last frame until reset is called.
 */
package unnamed;

class AnimationSequence {
    int frameInterval;
    SpriteImage[] frames;
    boolean looping;
    int frameIndex;
    
    public AnimationSequence(MenuScreen menuScreen, SpriteImage[] frames, int frameInterval, boolean looping) {
    	this.owner=  menuScreen;
        this.frameInterval = frameInterval;
        this.frames = frames;
        this.looping = looping;
        frameIndex = 0;
    }

    public int getFrameWidth(int n) {
        return frames[n].getWidth();
    }

    public void reset() {
        frameIndex = 0;
    }

    public void draw(Painter g, int x, int y, int anchor) {
        g.drawImage(frames[frameIndex], x, y, anchor);
        // frameInterval must be non-zero or the modulo throws ArithmeticException; with an
        // interval of 3 the frame advances when the owner's counter is 0, 3, 6 and so on.
        if (owner.frameIndex%frameInterval == 0) {

            if (frameIndex < (frames.length)) {
                if (looping) {	
                    frameIndex = frameIndex < (frames.length - 1) ? ++frameIndex : 0;
                } else {
                    frameIndex = frameIndex < (frames.length - 1) ? ++frameIndex : (frames.length - 1);
                }
            }
        }
    }

    public int getFrameHeight(int n) {
        return frames[n].getHeight();
    }
    
    
    
    final MenuScreen owner; 
}
