package midlet.android;

/**
 * Base class for pausing and resuming an activity.
 *
 */
public abstract class LifecycleHandler {

	protected abstract void onResume();

	protected abstract void onPause();

	/**
	 * Called when an activity is resuming so it can restore any resources it
	 * placed in hibernation and reactivate.
	 */
	public final void resume() {
		// Final, so subclasses change behaviour only through onResume and onPause.
		onResume();
	}

	/**
	 * Called when an activity is suspending so it should place itself in
	 * hibernation.
	 */
	public final void pause() {
		onPause();
	}
}
