package jalrotor.base;

/**
 * Settings keys of the account window's tables.
 */
public class AccountTableUtils {
    /**
     * The key of a table shown for an account mode and a section: the page key of the mode, then
     * the section, so each section of each mode keeps its own settings.
     */
    public static String settingsKey(String name, Object format, Object section) {
        String key = ObfuscationFlags.buildKey(name, format);
        return section == null ? key : key + "." + section;
    }
}
