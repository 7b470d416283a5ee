/*
 * Opens sound playback for a stream and MIME type; also holds an empty three-argument hook.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {

    public static void noop(final int i, final int j, final int k) {
    }

    /**
     * Exceptions from the SoundPlayer constructor propagate to the caller.
     */
    public static Lifecycle open(final InputStream inputStream, final String mimeType) throws IOException, BundleException {
        return new SoundPlayer(inputStream, mimeType);
    }
}
