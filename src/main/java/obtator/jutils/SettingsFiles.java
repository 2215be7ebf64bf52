package obtator.jutils;

import java.io.File;

public class SettingsFiles {
    /**
     * Deletes the stored settings file of the key: the key's own path when absolute, else the file
     * of that name in the settings folder. False when nothing was deleted.
     */
    public static boolean delete(String key) {
        File file = new File(key);
        if (!file.isAbsolute()) {
            file = new File(jclient.AppContext.getUserDir(), key);
        }
        return file.delete();
    }
}
