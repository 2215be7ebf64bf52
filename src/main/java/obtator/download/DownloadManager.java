package obtator.download;

import obtator.download.util.DownloadSession;
import obtator.jutils.AppLog;

/**
 * Holds the download session. Nothing is downloaded yet, so init opens the session on the
 * application's own class loader.
 */
public class DownloadManager {
    private static DownloadSession session;

    private DownloadManager() {
    }

    public static synchronized void init() {
        if (session == null) {
            session = new DownloadSession(DownloadManager.class.getClassLoader());
            AppLog.info("Download session opened");
        }
    }

    /**
     * Null before init.
     */
    public static synchronized DownloadSession getSession() {
        return session;
    }
}
