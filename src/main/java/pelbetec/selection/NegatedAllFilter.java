package pelbetec.selection;

public class NegatedAllFilter implements SelectionPredicate {
    /**
     * The negation of ALWAYS: accepts nothing.
     */
    public boolean matches(Selection selection) {
        return !ALWAYS.matches(selection);
    }
}
