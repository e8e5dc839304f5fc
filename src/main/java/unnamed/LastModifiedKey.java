package unnamed;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Cache key built from a file's last-modified time, so a changed file is not served from cache
 */
public final class LastModifiedKey implements Key {

    private long timestamp;

    public LastModifiedKey(final long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof LastModifiedKey) {
            final LastModifiedKey other = (LastModifiedKey) o;
            // Two keys match only when their millisecond timestamps are identical.
            return timestamp == other.timestamp;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Keeps only the low 32 bits. Equal timestamps still give equal hashes, which is all that
        // equals requires.
        return (int) timestamp;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        // Only the first 8 of the 64 bytes are filled, but all 64 are fed into the digest.
        // Changing the buffer size would therefore change every disk cache key.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(64).putLong(timestamp);
        messageDigest.update(byteBuffer.array());
    }
}
