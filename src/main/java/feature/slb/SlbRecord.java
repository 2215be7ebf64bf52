package feature.slb;

/**
 * The stock loan record of a contract as the borrow column shows it: the borrow value and its
 * display text.
 */
public class SlbRecord {
    private final Object borrow;
    private final String borrowText;

    public SlbRecord(Object borrow, String borrowText) {
        this.borrow = borrow;
        this.borrowText = borrowText;
    }

    public Object getBorrow() {
        return borrow;
    }

    public String getBorrowText() {
        return borrowText;
    }
}
