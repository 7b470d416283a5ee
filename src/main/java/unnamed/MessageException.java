/*
 * Exception subtype of AppException, built with or without a message.
 */
package unnamed;

public class MessageException extends AppException {
    public MessageException() {
    }

    public MessageException(final String message) {
        super(message);
    }
}
