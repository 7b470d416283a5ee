/*
 * MIDlet-style lifecycle helpers on an Android host: exiting, destroying, reading properties and
 * opening URLs through J2MEProxy.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import midlet.android.J2MEProxy;
import midlet.android.LifecycleHandler;

public abstract class MidletActivity extends LifecycleHandler {
    protected MidletActivity() {
    }

    protected abstract void onDestroyed(boolean continueUnconditional);

    public final void destroyApp() {
        try {
            System.out.println("onDestroy");
            // Subclass cleanup runs with true, and any exception it throws is swallowed.
            onDestroyed(true);
        } catch (Exception e) {
        }
    }

    public final void exitApp() {
        // The suspended flag makes only the first call act. Unless noSystemExit is set, the
        // activity is finished between short sleeps and the process then exits; otherwise it is
        // only finished.
        if (!J2MEProxy.suspended) {
            J2MEProxy.suspended = true;
            if (J2MEProxy.instance != null) {
                if (!J2MEProxy.noSystemExit) {
                    try {
                        Thread.sleep(200);
                        Thread.yield();
                        J2MEProxy.instance.finish();
                        Thread.sleep(500);
                        Thread.yield();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    System.exit(0);
                } else {
                    J2MEProxy.instance.finish();
                }
            }
        }
    }

    public final String getAppProperty(String key) {
        // Properties come from resource strings named "property." followed by the key.
        String value = J2MEProxy.getResourceString("property." + key);
        Log.v("MIDlet.getAppProperty()", key + ": " + value);
        return value;
    }

    public final boolean platformRequest(String url) {
        // Opens the URL with a VIEW intent and returns true whenever startActivity returns without
        // throwing.
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        viewIntent.setData(Uri.parse(url));
        J2MEProxy.instance.startActivity(viewIntent);
        return true;
    }
}
