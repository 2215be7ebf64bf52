package ixnorel;

/**
 * Names the incoming API messages for the log.
 */
public class ItemAction {
    public static String nameOf(int id) {
        return "type " + id;
    }
}
