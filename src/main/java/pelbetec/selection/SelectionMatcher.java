package pelbetec.selection;

/**
 * Tests a whole selection against a predicate.
 */
public class SelectionMatcher {
    /**
     * @return true when every selection matches, so also for an empty array
     */
    public static boolean matches(Selection[] selections, SelectionPredicate predicate) {
        for (int i = 0; selections != null && i < selections.length; i++) {
            if (!predicate.matches(selections[i]))
                return false;
        }
        return true;
    }
}
