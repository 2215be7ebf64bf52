package obtator.jutils;

/** What a server told of a resource: its time of last change and its size. */
public class ResourceInfoImpl implements ResourceInfo {
    private final long lastModified;
    private final long contentLength;

    public ResourceInfoImpl(long lastModified, int contentLength) {
        this.lastModified = lastModified;
        // an unknown length (-1) counts as not known
        this.contentLength = Math.max(0, contentLength);
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getContentLength() {
        return contentLength;
    }
}
