package obtator.jutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Keeps one open append stream per log directory.
 */
public class LogFileManager {
    private static final LogFileManager instance = new LogFileManager();
    private final HashMap streams = new HashMap();

    public static LogFileManager getInstance() {
        return instance;
    }

    /**
     * The stream of the directory is opened on first use; later calls return it whatever the file
     * name.
     */
    public synchronized FileOutputStream openStream(String dir, String fileName) throws IOException {
        FileOutputStream stream = (FileOutputStream) streams.get(dir);
        if (stream == null) {
            stream = new FileOutputStream(new File(dir, fileName), true);
            streams.put(dir, stream);
        }
        return stream;
    }

    public synchronized void closeStream(String dir) {
        FileOutputStream stream = (FileOutputStream) streams.remove(dir);
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                AppLog.error("Error closing log stream - " + e);
            }
        }
    }

    public String getLineSeparator() {
        return System.getProperty("line.separator");
    }
}
