package obtator.jutils;

/**
 * Information about a resource (e.g. size, modification time).
 */
public interface ResourceInfo
{
    /**
     * Get time last modified.
     *
     * @return Time the resource was last modified, or <code>0</code> if not
     *         known
     */
    public long getLastModified();

    /**
     * Gets the resource size in bytes.
     *
     * @return The size in bytes, or <code>0</code> if not known
     */
    public long getContentLength();
}
