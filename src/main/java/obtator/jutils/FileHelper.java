package obtator.jutils;

import java.io.File;

public class FileHelper {
    private FileHelper() {
    }

    /**
     * True only for an existing file, not for a directory.
     */
    public static boolean fileExists(String fileName) {
        return fileName != null && new File(fileName).isFile();
    }
}
