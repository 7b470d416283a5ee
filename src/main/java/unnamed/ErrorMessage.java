/*
 * Exception subtype of AppException, built with or without a message.
 */
package unnamed;

public class ErrorMessage extends AppException {
    public ErrorMessage() {
    }

    public ErrorMessage(final String message) {
        super(message);
    }
}
