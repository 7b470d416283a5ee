package unnamed;

class EngineRunnable implements Runnable {

    final DisplayManager engine;

    EngineRunnable(DisplayManager engine) {
        this.engine = engine;
    }

    @Override
    public void run() {
        try {
            engine.callback.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
