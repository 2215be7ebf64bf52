package pelbetec.selection;

public class KeyedPositionFilter implements SelectionPredicate {
    /**
     * Accepts selections made with a default or named key.
     */
    public boolean matches(Selection selection) {
        return selection.getKey() != null;
    }
}
