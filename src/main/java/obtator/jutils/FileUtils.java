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

    /**
     * Moves the file to the new path, replacing a file that is there; false when it could not.
     */
    public static boolean rename(String from, String to) {
        File source = new File(from);
        File target = new File(to);
        if (!source.exists())
            return false;
        if (target.exists() && !target.delete())
            return false;
        return source.renameTo(target);
    }
}
