/*
 * Holds an Android View and reports width and height from the shared J2MEProxy display size.
 */
package unnamed;

import android.view.View;

import midlet.android.J2MEProxy;

import java.util.Vector;

public class ViewHolder {
    private Vector listeners = new Vector();
    private View view;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Both dimensions come from the proxy instance, so they do not depend on the stored view.
     */
    public int getWidth() {
        return J2MEProxy.instance.displayWidth;
    }

    public int getHeight() {
        return J2MEProxy.instance.displayHeight;
    }
}
