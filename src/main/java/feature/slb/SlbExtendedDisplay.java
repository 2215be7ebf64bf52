package feature.slb;

/**
 * The auction borrow and lend values of a stock loan contract, each with the label its column
 * shows.
 */
public class SlbExtendedDisplay {
    private final Object borrowValue;
    private final String borrowLabel;
    private final Object lendValue;
    private final String lendLabel;

    public SlbExtendedDisplay(Object borrowValue, String borrowLabel, Object lendValue, String lendLabel) {
        this.borrowValue = borrowValue;
        this.borrowLabel = borrowLabel;
        this.lendValue = lendValue;
        this.lendLabel = lendLabel;
    }

    public Object getBorrowValue() {
        return borrowValue;
    }

    public String getBorrowLabel() {
        return borrowLabel;
    }

    public Object getLendValue() {
        return lendValue;
    }

    public String getLendLabel() {
        return lendLabel;
    }
}
