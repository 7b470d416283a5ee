/*
 * Checked exception that carries an optional message and adds no state.
 */
package unnamed;

public class BundleException extends Exception {
	public BundleException() {}
	public BundleException(String text) { super(text); }
}
