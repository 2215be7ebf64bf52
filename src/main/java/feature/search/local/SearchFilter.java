package feature.search.local;

/**
 * Decides which names the settings search indexes.
 */
public class SearchFilter {

    /**
     * A name is indexed when it holds some text.
     */
    public static boolean accepts(String name) {
        return name != null && name.trim().length() > 0;
    }
}
