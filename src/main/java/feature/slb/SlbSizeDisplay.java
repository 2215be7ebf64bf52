package feature.slb;

/**
 * The auction borrow and lend sizes of a stock loan contract.
 */
public class SlbSizeDisplay {
    private final Object borrowSizeValue;
    private final Object lendSizeValue;

    public SlbSizeDisplay(Object borrowSizeValue, Object lendSizeValue) {
        this.borrowSizeValue = borrowSizeValue;
        this.lendSizeValue = lendSizeValue;
    }

    public Object getBorrowSizeValue() {
        return borrowSizeValue;
    }

    public Object getLendSizeValue() {
        return lendSizeValue;
    }
}
