package pelbetec.selection;

/**
 * Accepts order selections whose order is active and whose provider is in the blotter context
 */
class BlotterFilter implements SelectionPredicate {
    /**
     * Needs a non-null provider for order selections, or the context check throws.
     */
    public boolean matches(Selection selection) {
        return selection.hasOrder() && selection.getOrder().isActive() && (selection.getProvider().getContext() == Context.BLOTTER);
    }
}
