/*
 * A game canvas that forwards painting and every pointer and key event to one current view widget,
 * held statically. The constructor starts the game loop, either on the display or on a worker
 * thread. onStop and onStart pause and resume the view and save and restore Assets.active.
 */
package unnamed;

import midlet.android.J2MEProxy;

public class GameScreen extends GameCanvas {

    /**
     * The game thread that owns the screen is stored statically, so the last constructed screen
     * overwrites it.
     */
    private static GameThread gameThread;

    private static Widget view;
    /**
     * The worker thread is static and is created only while it is null, so later screens reuse the
     * loop already running.
     */
    private static Thread workerThread;

    public static boolean isSupported() {
        return true;
    }

    public GameScreen() {
    }

    public GameScreen(final Widget startScreen, final GameThread owner) {
        GameScreen.gameThread = owner;
        // Running is flagged before the runner is created and started.
        onRunningChanged(true);
        final GameRunner runner = new GameRunner(this);
        view = startScreen;

        if (SoundManager.runLoopOnDisplay) {
            DisplayManager.forContext(MainEngine.instance)
                    .pauseAndRun(runner);
        }
        else if (workerThread == null) {
            workerThread = new Thread(runner);
            workerThread.start();
        }
    }

    /**
     * Replaces the view that receives painting and input. The previous view is hidden only when
     * hideCurrent is true.
     */
    public static void switchView(final Widget target, final boolean animate,
                                  final boolean force, final boolean hideCurrent) {
        if (hideCurrent) {
            view.hide();
        }
        view = target;
        J2MEProxy.noOp();
    }

    @Override
    public void onPaint(final Painter painter) {
        // Shows the view lazily the first time it is painted while hidden.
        if (!view.isVisible()) {
            view.show();
        }

        // When the reorientation hint is drawn, the view's own frame is skipped for this paint.
        if (SoundManager.drawReorientHint(this, painter)) {
            return;
        }

        view.renderFrame(painter);
    }

    @Override
    protected void onPointerPressed(final int x, final int y) {
        view.pointerPressed(x, y);
    }

    @Override
    protected void onPointerReleased(final int x, final int y) {
        view.pointerReleased(x, y);
    }

    @Override
    protected void onPointerDragged(final int x, final int y) {
        view.pointerDragged(x, y);
    }

    @Override
    protected void onKeyPressed(final int keyCode) {
        view.onKeyTap(keyCode);
    }

    @Override
    protected void onKeyReleased(final int keyCode) {
        view.onKeyReleased(keyCode);
    }

    @Override
    public void onStop() {
        // Waits for sounds before saving the active flag and pausing the view. onStart restores
        // that saved flag.
        SoundManager.waitForAll();
        Assets.savedActive = Assets.active;
        Assets.active = false;
        view.onPause();
    }

    @Override
    public void onStart() {
        Assets.active = Assets.savedActive;
        view.onResume();
    }
}
