/*
 * Wraps another stream in a BufferedInputStream buffer. Most of the reading, marking and skipping
 * methods are overridden with synchronized versions that simply delegate to the superclass, so
 * each call holds this stream's lock.
 */
package midlet.android;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

class ResourceInputStream extends BufferedInputStream {

	/**
	 * Creates an InputStream using the default buffer size.
	 * 
	 * @param in
	 */
	public ResourceInputStream(InputStream in) {
		super(in);
	}

	/**
	 * BufferedInputStream rejects a size of zero or less with IllegalArgumentException.
	 */
	public ResourceInputStream(InputStream in, int size) {
		super(in, size);
	}

	@Override
	public synchronized int available() throws IOException {
		return super.available();
	}

	@Override
	public synchronized void close() throws IOException {
		super.close();
	}

	@Override
	public synchronized void mark(int readlimit) {
		super.mark(readlimit);
	}

	@Override
	public synchronized int read() throws IOException {
		return super.read();
	}

	/**
	 * This stays unsynchronized because the inherited implementation calls the three-argument
	 * read, which takes the lock.
	 */
	@Override
	public int read(byte[] buffer) throws IOException {
		return super.read(buffer);
	}

	@Override
	public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
		return super.read(buffer, offset, length);
	}

	@Override
	public synchronized void reset() throws IOException {
		super.reset();
	}

	@Override
	public synchronized long skip(long n) throws IOException {
		return super.skip(n);
	}
}
