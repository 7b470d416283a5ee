/*
 * Runs the frame loop on its own thread after starting a TickerTask thread. Each pass records
 * frameStartMillis and waits for the screen to be ready. It flushes the display unless
 * SoundManager.runLoopOnDisplay is set, then sleeps out the rest of the frame. The loop ends once
 * Engine.exitRequested is set, and the app is then destroyed and exited.
 */
package unnamed;

public class GameRunner implements Runnable {

    private GameScreen screen;
    public static long frameStartMillis;
    public static long lastFrameMillis;
    public static long totalFrameMillis;

    public GameRunner(GameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        new Thread(new TickerTask()).start();
        do {
            frameStartMillis = System.currentTimeMillis();

            screen.waitForReady();

            if (!SoundManager.runLoopOnDisplay) {

                screen.flushDisplay();
            }

            // aim for one frame every 60 ms, sleeping at least 5 ms
            long sleepTime = 60 - (System.currentTimeMillis() - frameStartMillis);

            // A 58 ms frame leaves 2 ms, which is raised to 5; a 30 ms frame sleeps 30.
            if (sleepTime < 5) {
                sleepTime = 5;
            }

            try {
                Thread.sleep(sleepTime);

            } catch (InterruptedException e) {
            }

        } while (Engine.exitRequested == false);

        MainEngine.mainEngine.onDestroyed(true);
        MainEngine.mainEngine.exitApp();
        return;
    }
}
