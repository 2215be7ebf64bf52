package pelbetec.selection;

public class SelectionRules {
    /**
     * @return true when every selection matches, so also for an empty array
     */
    public static boolean matches(Selection[] selections, SelectionPredicate predicate) {
        return SelectionMatcher.matches(selections, predicate);
    }
}
