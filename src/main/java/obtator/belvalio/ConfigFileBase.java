package obtator.belvalio;

/**
 * An ini file of the program; by default jts.ini at the configured path.
 */
public class ConfigFileBase extends JtsSettings {

    public static String getDefaultPath() {
        return defaultFilePath();
    }

    public boolean load(String filename) {
        return loadFile(filename);
    }

    public boolean load(String filename, boolean issueErrorMessage) {
        return readFile(filename, issueErrorMessage);
    }

    /**
     * Reads the file without warning when it is missing.
     */
    public boolean read(String filename) {
        return readFile(filename, false);
    }

    public boolean save(String filename) {
        return writeFile(filename);
    }

    public String getString(String sectionName, String name) {
        return getValue(sectionName, name);
    }
}
