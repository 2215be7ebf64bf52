package obtator.jutils;

import java.io.File;

public class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * A missing file counts as deleted.
     */
    public static boolean delete(String path) {
        File f = new File(path);
        return !f.exists() || f.delete();
    }
}
