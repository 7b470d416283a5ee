/*
 * Steps through an array of sprite frames in time with the scene's frame counter, moving one frame
 * every period ticks and either wrapping to the first frame or holding on the last; callers call
 * drawAndAdvance each tick, or pair draw with advance, and use reset and isLastFrame to restart or
 * detect a finished run.
 */
package unnamed;

class Animation {
    final SkydiverScene world;
    int period;
    int index;
    SpriteImage[] frames;
    boolean looping;

    public Animation(SkydiverScene world, SpriteImage[] frames, int period, boolean loop) {
        this.world = world;
        this.period = period;
        this.frames = frames;
        this.looping = loop;
        index = 0;
    }

    public void reset() {
        index = 0;
    }

    public void drawAndAdvance(Painter g, int x, int y, int anchor) {
        g.drawImage(frames[index], x, y, anchor);
        // A period of zero makes the modulo throw; with period 3, index moves when frameCounter is
        // 0, 3, 6 and so on.
        if (world.frameCounter % period == 0 && index < frames.length) {
            if (looping) {
                index = index < frames.length - 1 ? index + 1 : 0;
            } else {
                index = index < frames.length - 1 ? index + 1 : frames.length - 1;
            }
        }
    }

    public void advance() {
        if (world.frameCounter % period == 0 && index < frames.length) {
            if (looping) {
                index = index < frames.length - 1 ? index + 1 : 0;
            } else {
                index = index < frames.length - 1 ? index + 1 : frames.length - 1;
            }
        }
    }

    public void draw(Painter g, int x, int y, int anchor) {
        g.drawImage(frames[index], x, y, anchor);
    }

    public boolean isLastFrame() {
        return index == frames.length - 1;
    }
}
