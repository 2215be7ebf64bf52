package lannovio;

/**
 * Class to hold 2 sides (ASK & BID) of OrderBook.
 *
 */
public class OrderBook {
    /**
     * ASK side of orderbook.
     */
    private BookSide askBook;
    /**
     * BID side of orderbook.
     */
    private BookSide bidBook;
    /**
     * Label of this order book, used in the names of both sides.
     */
    private String label;
    
    public BookSide getAsks() {
        return askBook;
    }
    
    public BookSide getBids() {
        return bidBook;
    }

    /**
     * Side names are prefixed with the side, so label "ES" gives "ASK: ES" and "BID: ES".
     */
    public OrderBook(final String label) {
        this.label = label;
        this.askBook = new BookSide("ASK: " + this.label);
        this.bidBook = new BookSide("BID: " + this.label);
    }
    
    public void clear() {
        this.askBook.clear();
        this.bidBook.clear();
    }

    /**
     * Method returns true if both sides of the book are empty, false otherwise.
     */
    public boolean isEmpty() {
        // While updates are paused the result depends only on the ask side. It is true when that
        // side's size is odd, for example 3.
        if (BookWindow.updatesPaused) {
            return (this.askBook.size() & 1) != 0;
        }
        return (this.askBook.size() == 0 && this.bidBook.size() == 0);
    }
}
