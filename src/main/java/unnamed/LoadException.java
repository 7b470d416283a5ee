/*
 * IOException subtype with an optional message, so IOException handlers also catch it.
 */
package unnamed;

import java.io.IOException;

public class LoadException extends IOException {
    public LoadException() {}
    public LoadException(String message) { super(message); }
}
