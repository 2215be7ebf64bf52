/*
 * Accepts any selection that carries an order, whatever its ticker.
 */
package pelbetec.selection;

public class OrderOnlyFilter implements SelectionPredicate {
    public boolean matches(Selection selection) {
        return selection.hasOrder();
    }
}
