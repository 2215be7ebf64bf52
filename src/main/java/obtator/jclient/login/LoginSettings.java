package obtator.jclient.login;

/**
 * The jts directory and the paths of the files in it.
 */
public interface LoginSettings {
    /**
     * The path of the named file in the jts directory.
     */
    String getValue(String fileName);

    /**
     * Sets the jts directory.
     */
    void setValue(String jtsDir);

    String getCurrentValue();
}
