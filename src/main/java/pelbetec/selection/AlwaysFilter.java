/*
 * Predicate that accepts every selection, including blank ones.
 */
package pelbetec.selection;

class AlwaysFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return true;
    }
}
