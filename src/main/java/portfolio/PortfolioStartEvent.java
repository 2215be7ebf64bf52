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
        super(source);
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
