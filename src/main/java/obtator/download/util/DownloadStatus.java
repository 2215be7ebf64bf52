package obtator.download.util;

/**
 * How far one download has come: the bytes received and the size of the whole file (0 when
 * unknown).
 */
public class DownloadStatus {
    private final long bytesDone;
    private final long totalBytes;

    public DownloadStatus(long bytesDone, long totalBytes) {
        this.bytesDone = bytesDone;
        this.totalBytes = totalBytes;
    }

    public long getBytesDone() {
        return bytesDone;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
