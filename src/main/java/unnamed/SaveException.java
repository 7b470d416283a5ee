/*
 * Declares an AppException subtype with a no-argument constructor and one that takes text.
 */
package unnamed;

public class SaveException extends AppException {
	public SaveException() {}
	public SaveException(String text) {}
}
