/*
 * Background loop that every 25 ms releases the activity's held trackball direction key once 150
 * ms pass without trackball movement, and resets trackDirection so the next movement presses
 * again.
 */
package midlet.android;

class TrackballReleaser implements Runnable {
	boolean stopped;
	final J2MEProxy activity;

	TrackballReleaser(J2MEProxy a) {
		activity = a;
	}

	@Override
	public void run() {
		while (!stopped) {
			if ((System.currentTimeMillis() - activity.lastTrackTime) > 150) {
				if (activity.trackDirection != 0 && activity.getCanvas() != null) {
					activity.getCanvas().keyReleased(activity.trackDirection, 0) ;
					activity.trackDirection = 0;
				}
			}
			
			try {
				Thread.sleep(25);
				Thread.yield();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
