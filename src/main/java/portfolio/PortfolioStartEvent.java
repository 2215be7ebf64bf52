package portfolio;

/**
 * A portfolio starts loading its positions; the count is how many it expects.
 */
public class PortfolioStartEvent extends PortfolioChangeEvent {
    private final int count;

    public PortfolioStartEvent(Object source) {
        this(source, 0);
    }

    public PortfolioStartEvent(Object source, int count) {
        super(source, EventType.s_PORTFOLIO_UPDATE, null);
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    /** The positions the portfolio holds as it starts loading (none for another source). */
    public java.util.List getSnapshot() {
        java.util.List positions = new java.util.ArrayList();
        if (getSource() instanceof app.portfolio.Portfolio) {
            for (java.util.Iterator it = ((app.portfolio.Portfolio) getSource()).positionIterator(); it.hasNext();)
                positions.add(it.next());
        }
        return positions;
    }
}
