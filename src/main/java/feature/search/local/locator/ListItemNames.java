package feature.search.local.locator;

/**
 * The names that the items of a settings list are found under in the search.
 */
public class ListItemNames {

    /**
     * The name the list shows for the item: its text, trimmed; no item gives an empty name.
     */
    public static String getName(Object item) {
        return item == null ? "" : String.valueOf(item).trim();
    }
}
