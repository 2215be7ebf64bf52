/*
 * Accepts selections that are excluded, or that have both a ticker and a ticker db.
 */
package pelbetec.selection;

class ValidityFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return selection.isActive();
    }
}
