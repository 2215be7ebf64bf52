package obtator.jutils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

/**
 * Keeps one open append stream per log directory, and one open append writer per log id.
 */
public class LogFileManager {
    private static final LogFileManager instance = new LogFileManager();
    private final HashMap streams = new HashMap();
    private final HashMap writers = new HashMap();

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

    /**
     * The writer of the id, opened on first use on the file, for appending; later calls return it
     * whatever the file name.
     */
    public synchronized PrintWriter openWriter(String id, String fileName) throws IOException {
        PrintWriter writer = (PrintWriter) writers.get(id);
        if (writer == null) {
            writer = new PrintWriter(new FileWriter(fileName, true));
            writers.put(id, writer);
        }
        return writer;
    }

    public PrintWriter getWriter(String id, String fileName) throws IOException {
        return openWriter(id, fileName);
    }

    /** Closes the writer of the id, so its file may be moved or deleted. */
    public synchronized void close(String id) {
        PrintWriter writer = (PrintWriter) writers.remove(id);
        if (writer != null)
            writer.close();
    }
}
