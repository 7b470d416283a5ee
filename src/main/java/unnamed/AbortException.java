/*
 * Checked exception that carries an optional message and adds no state.
 */
package unnamed;

public class AbortException extends Exception {
	public AbortException() {}
	public AbortException(String text) { super(text); }
}
