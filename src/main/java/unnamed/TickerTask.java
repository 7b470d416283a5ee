/*
 * Polls every 300 ms forever, calling SoundManager.waitForAll only in debug mode or while paused.
 */
package unnamed;

public class TickerTask implements Runnable {

    @Override
    public void run() {
        while (true) {
            // Every exception, interrupts included, is swallowed, so the loop never ends.
            try {
                Thread.sleep(300L);
                if (!MainEngine.debugMode) {
                    if (!MainEngine.gameState.paused) {
                        continue;
                    }
                }
                SoundManager.waitForAll();
            } catch (Exception e) {
            }
        }
    }
}
