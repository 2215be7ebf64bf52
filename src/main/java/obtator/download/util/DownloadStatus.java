package obtator.download.util;

public class DownloadStatus {
}
