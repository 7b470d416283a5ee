/*
 * Records a view in the shared J2MEProxy.contentView field, then shows it on the activity,
 * printing any exception instead of throwing it.
 */
package midlet.android;

import android.view.View;

final class ViewSetter implements Runnable {
	final J2MEProxy activity;
	final View view;
	ViewSetter(J2MEProxy a, View v) { 
		activity = a;
		view = v;
	}

    @Override
    public void run() {
    	try {
    		J2MEProxy.contentView = view;
    		activity.setContentView(view);
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
	}
}
