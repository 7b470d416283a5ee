/*
 * Canvas base that forwards input and paint calls to overridable hooks that do nothing by default.
 * Key presses and releases with a positive delay are queued as Setting entries for a low-priority
 * worker thread started on first use. Other input is handled on the calling thread. The
 * constructor and start set the running flag, and stop clears it.
 */
package unnamed;

import midlet.android.J2MEProxy;

import java.util.ArrayList;

public class GameCanvas extends ViewHolder {

    boolean running = false;
    boolean ready = false;
    ArrayList eventQueue;
    private Thread worker;

    protected GameCanvas() {
        setView(J2MEProxy.surfaceView);
        eventQueue = new ArrayList();
        running = true;
    }

    private void enqueueKey(boolean pressed, int keyCode, int delay) {
        // The worker is created on the first key event with priority 1 and is reused after that.
        if (worker == null) {
            worker = new Thread(new EventQueueRunner(this));
            worker.setPriority(1);
            worker.setName("Key Worker");
            worker.start();
        }
        // A key goes straight to its hook when the delay is zero or negative, or when 64 entries
        // are already queued.
        if (eventQueue.size() < 64 && delay > 0) {
            synchronized (eventQueue) {
                eventQueue.add(new Setting(pressed, keyCode, delay));
            }
        } else if (pressed) {
            onKeyPressed(keyCode);
        } else {
            onKeyReleased(keyCode);
        }
    }

    public int getKeyCode(int gameAction) {
        // Each game action maps to the same number as its key code.
        return gameAction;
    }

    public final void keyPressed(int keyCode, int delay) {
        enqueueKey(true, keyCode, delay);
    }

    protected void onKeyPressed(int keyCode) {
    }

    protected void onKeyReleased(int keyCode) {
    }

    public final void keyReleased(int keyCode, int delay) {
        enqueueKey(false, keyCode, delay);
    }

    protected void onKeyTap(int keyCode) {
    }

    public final void keyTapped(int keyCode) {
        onKeyTap(keyCode);
    }

    protected void onPaint(Painter g) {
    }

    public final void paint(Painter g) {
        onPaint(g);
    }

    protected void onPointerDragged(int x, int y) {
    }

    public final void pointerDragged(int x, int y) {
        onPointerDragged(x, y);
    }

    protected void onPointerPressed(int x, int y) {
    }

    public final void pointerPressed(int x, int y) {
        onPointerPressed(x, y);
    }

    protected void onPointerReleased(int x, int y) {
    }

    public final void pointerReleased(int x, int y) {
        onPointerReleased(x, y);
    }

    protected void onStart() {
    }

    public final void start() {
        // running is set before onStart runs and cleared before onStop runs, so the hooks see the
        // new value.
        running = true;
        onStart();
    }

    public void onRunningChanged(boolean flag) {
    }

    protected void onStop() {
    }

    public final void stop() {
        running = false;
        onStop();
    }

    public final void waitForReady() {
        // Polls every 16 ms until the view is idle; an interrupt is ignored and the wait goes on.
        while (!J2MEProxy.isViewIdle()) {
            try {
                Thread.yield();
                Thread.sleep(16);
            } catch (InterruptedException e) {
            }
        }
    }

    public final void flushDisplay() {
        J2MEProxy.clearView();
    }

}
