/*
 * Accepts ticker-only selections whose ticker info key is defined; others are rejected.
 */
package pelbetec.selection;

class PositionKeyFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return (selection.isTicker()) ? selection.getTicker().getInfo().getKey().isDefined() : false;
    } 
    
}
