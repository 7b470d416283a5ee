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

    private void enqueueKey(boolean pressed, int keyCode, int flags) {
        if (worker == null) {
            worker = new Thread(new EventQueueRunner(this));
            worker.setPriority(1);
            worker.setName("Key Worker");
            worker.start();
        }
        if (eventQueue.size() < 64 && flags > 0) {
            synchronized (eventQueue) {
                eventQueue.add(new Setting(pressed, keyCode, flags));
            }
        } else if (pressed) {
            onKeyPressed(keyCode);
        } else {
            onKeyReleased(keyCode);
        }
    }

    public int getKeyCode(int i) {
        return i;
    }

    public final void keyPressed(int keyCode, int flags) {
        enqueueKey(true, keyCode, flags);
    }

    protected void onKeyPressed(int i) {
    }

    protected void onKeyReleased(int i) {
    }

    public final void keyReleased(int i, int i1) {
        enqueueKey(false, i, i1);
    }

    protected void onKeyTap(int i) {
    }

    public final void keyTapped(int i) {
        onKeyTap(i);
    }

    protected void onPaint(Painter g) {
    }

    public final void paint(Painter g) {
        onPaint(g);
    }

    protected void onPointerDragged(int i, int j) {
    }

    public final void pointerDragged(int i, int j) {
        onPointerDragged(i, j);
    }

    protected void onPointerPressed(int i, int j) {
    }

    public final void pointerPressed(int i, int j) {
        onPointerPressed(i, j);
    }

    protected void onPointerReleased(int i, int j) {
    }

    public final void pointerReleased(int i, int j) {
        onPointerReleased(i, j);
    }

    protected void onStart() {
    }

    public final void start() {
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
        while (!J2MEProxy.isViewIdle()) {
            try {
                Thread.yield();
                Thread.sleep(16);
            } catch (InterruptedException interruptedexception) {
            }
        }
    }

    public final void flushDisplay() {
        J2MEProxy.clearView();
    }

}
