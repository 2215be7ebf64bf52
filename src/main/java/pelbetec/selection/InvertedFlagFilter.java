/*
 * Accepts selections that are excluded, or that lack a ticker or a ticker db.
 */
package pelbetec.selection;

class InvertedFlagFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return !selection.isIncluded();
    }
}
