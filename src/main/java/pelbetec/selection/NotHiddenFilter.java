/*
 * Accepts selections whose ticker is not hidden; the ticker must be non-null.
 */
package pelbetec.selection;

class NotHiddenFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return !selection.getTicker().isHidden();
    }
}
