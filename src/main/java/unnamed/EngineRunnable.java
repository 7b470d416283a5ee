/*
 * Runs the display's callback and prints any exception it throws, so the exception does not
 * propagate out of run.
 */
package unnamed;

class EngineRunnable implements Runnable {

    final DisplayManager display;

    EngineRunnable(DisplayManager display) {
        this.display = display;
    }

    @Override
    public void run() {
        try {
            display.callback.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
