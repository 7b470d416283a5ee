/*
 * Plays one sound through Android's MediaPlayer. The stream's bytes are written to an app-private
 * file named by J2MEProxy.crc32 plus an extension taken from the MIME type, and that file's path
 * becomes the player's data source. The BasePlayer do* overrides map lifecycle steps onto
 * MediaPlayer: doRealize sets the data source, doPrefetch prepares, doStart and doPause start and
 * pause, and doDeallocate swaps in a freshly realized MediaPlayer. On completion the sound replays
 * while loops remain, and otherwise rewinds and stops.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import midlet.android.J2MEProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SoundPlayer extends BasePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private String cacheName;
    private File cacheFile;
    private MediaPlayer player;


    public SoundPlayer(InputStream stream, String mimeType) throws IOException, BundleException {
        // The whole stream is read so the hash covers every byte; the same data and type give the
        // same cache name and reuse the file already written.
        byte[] data = J2MEProxy.readAll(stream, 4096);
        int hash = J2MEProxy.crc32(data);
        String extension = null;

        if (mimeType.equals("audio/x-mid") || mimeType.equals("audio/x-midi") || mimeType.equals("audio/midi")) {
            extension = ".midi";
        } else if (mimeType.equals("audio/x-wav")) {
            extension = ".wav";
        } else if (mimeType.equals("audio/mpeg")) {
            extension = ".mp3";
        } else if (mimeType.equals("audio/ogg")) {
            extension = ".ogg";
        }
        // Only MIDI, WAV, MPEG and OGG types are accepted; any other type, such as audio/amr,
        // throws.
        if (extension == null)
            throw new BundleException("Unknow mime type " + mimeType);
        cacheName = hash + extension;
        cacheFile = J2MEProxy.instance.getFileStreamPath(cacheName);
        if (!cacheFile.exists())
            writeCache(cacheFile, data);
        player = new MediaPlayer();
        player.setVolume(1.0f, 1.0f);
    }

    private void writeCache(File file, byte[] data) throws IOException {
        // With no data, cacheFile becomes null, so doRealize sets no data source.
        if (data == null || data.length == 0) {
            Log.w("SoundProxy()", "Audio file is 0 length " + data);
            cacheFile = null;
        } else {
            Log.i("SoundProxy.cacheSoundFile()", "Caching " + cacheName);
            // Mode 0 is Context.MODE_PRIVATE; the file is written where getFileStreamPath pointed.
            FileOutputStream fos = J2MEProxy.instance.openFileOutput(cacheName, 0);
            try {
                fos.write(data);
            } finally {
                fos.close();
            }
            file.deleteOnExit();
        }
    }

    public void setVolume(float volume) {
        System.out.println("sound volume " + volume + " :" + cacheFile);
        player.setVolume(volume, volume);
    }

    /**
     * Answers any type ending in VolumeControl with a new wrapper around this player and notifies
     * listeners with volumeChanged on each lookup. Other types go to BasePlayer, and after doClose
     * this returns null.
     */
    @Override
    public Control findControl(String type) {
        if (player == null)
            return null;
        else if (type.endsWith("VolumeControl")) {
            notifyListeners("volumeChanged");
            return new VolumeControl(this);
        } else
            return super.findControl(type);
    }

    /**
     * The released native player is replaced and set up again by doRealize, so it still needs
     * prefetching before it can start.
     */
    @Override
    protected void doDeallocate() {
        if (player != null) {
            System.out.println("sound deallocate " + cacheFile);
            player.release();
            // a deallocated player is realized again, on a new MediaPlayer
            player = new MediaPlayer();
            doRealize();
        }
    }

    /**
     * Registers this object as the completion and prepare listener and sets the cached file as the
     * source; errors are printed, not thrown.
     */
    @Override
    protected void doRealize() {
        try {
            if (cacheFile != null) {
                System.out.println("sound realise " + cacheFile);
                player.setOnCompletionListener(this);
                player.setOnPreparedListener(this);
                player.setDataSource(cacheFile.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the reference; afterwards findControl returns null, doStart and doPause do nothing,
     * and doPrefetch fails.
     */
    @Override
    protected void doClose() {
        if (player != null) {
            System.out.println("sound closed " + cacheFile);
            player = null;
        }
    }

    /**
     * Prepares synchronously; any failure, including a missing data source or player, is rethrown
     * as IllegalStateException.
     */
    @Override
    protected void doPrefetch() {
        try {
            System.out.println("sound prefetch " + cacheFile);
            player.prepare();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void doStart() {
        if (player != null) {
            System.out.println("sound start " + cacheFile);
            player.start();
        }
    }

    @Override
    protected void doPause() {
        if (player != null) {
            System.out.println("sound stop " + cacheFile);
            player.pause();
        }
    }

    /**
     * A loopCount of -1 repeats forever, and a count above 1 is decremented and the sound
     * restarted. So a count of 3 plays three times in all before stop is called.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        notifyListeners("endOfMedia");
        if (loopCount > 1 || loopCount == -1) {
            if (loopCount != -1)
                loopCount--;
            System.out.println("loopSound" + loopCount);
            try {
                mp.seekTo(0);
                mp.start();
            } catch (Exception e) {
                // ignore
            }
        } else {
            // back to prefetched at the start, ready to be started again
            mp.seekTo(0);
            try {
                stop();
            } catch (BundleException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        System.out.println("sound prefetch complete " + cacheFile);
    }
}
