/*
 * Keeps one DisplayManager per MidletActivity in a static map and holds the current ViewHolder,
 * whose view is shown through J2MEProxy. pauseAndRun acts only when that display is a GameCanvas:
 * it waits for the canvas to be ready, stores the runnable in callback, then starts an
 * EngineRunnable for this manager on a new thread.
 */
package unnamed;

import android.view.View;

import midlet.android.J2MEProxy;

import java.util.HashMap;
import java.util.Map;

public class DisplayManager {
    /** Per-context display instances */
    private static Map instances = new HashMap();
    Runnable callback;
    private ViewHolder display;
    private Runnable pending;
    
    
    public DisplayManager(MidletActivity midletActivity) {
    }

    public static DisplayManager forContext(MidletActivity midletActivity) {
        DisplayManager dm = (DisplayManager) instances.get(midletActivity);
        if (dm == null) {
            dm = new DisplayManager(midletActivity);
            instances.put(midletActivity, dm);
        }
        return dm;
    }    

    public ViewHolder getDisplay() {
        return display;
    }
    
    public void pauseAndRun(Runnable runnable) {
        try {
            if (display != null) {
                if (display instanceof GameCanvas) {
                    ((GameCanvas) display).waitForReady();

                    // Assigned before the thread starts, so it is already set when the
                    // EngineRunnable begins running.
                    callback = runnable;
                    pending = new EngineRunnable(this);
                    Thread t = new Thread(pending);
                    t.start();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDisplay(ViewHolder viewHolder) {
        View view = viewHolder.getView();
        J2MEProxy.instance.showView(view);
        this.display = viewHolder;
    }    
    
    
}
