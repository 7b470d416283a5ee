/*
 * Exception subtype of AppException, built with or without a message.
 */
package unnamed;

public class MessageError extends AppException {
    public MessageError() {
    }

    public MessageError(final String message) {
        super(message);
    }
}
