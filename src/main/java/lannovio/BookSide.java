package lannovio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import norveza.BookSummary;
import norveza.PriceRange;

import jclient.Contract2;

import jutils.StringUtils;

/**
 * A container for either the market maker bids or offers.
 */
public class BookSide {
    /**
     * Prevents flooding the Log window.
     */
    private static final int MAX_ERRORS = 100;
    /**
     * Counts the number of logged errors.
     */
    private static int errorCount = 0;
    /**
     * Ordered list of BookLevel rows. Every method that reads or changes it holds this object's
     * lock, so a copy or a scan sees the list at one instant.
     */
    private ArrayList rows;
    /**
     * The name of the component. Used only for debugging.
     */
    private String name;
    /**
     * Dirty flag.
     */
    private boolean dirty;
    /**
     * Set while the source reported the side as stale; the next top-level update starts it anew.
     */
    private boolean stale;

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public synchronized boolean isStale() {
        return stale;
    }

    public synchronized void setStale(boolean stale) {
        this.stale = stale;
    }

    /**
     * Ends a batch of changes: levels left without size are dropped and the side is marked dirty,
     * so views redraw it.
     */
    public synchronized void commit() {
        purgeEmptyRows();
        dirty = true;
    }

    /**
     * Create a container with the specified name.
     */
    public BookSide(String name) {
        this.name = name;
        rows = new ArrayList();
    }

    /**
     * The source's lock is held while copying, so the new container gets the source's rows at one
     * instant. The BookLevel objects are shared rather than cloned, and the dirty flag starts
     * false.
     */
    public BookSide(BookSide src) {
        synchronized (src) {
            this.name = src.name;
            this.rows = new ArrayList(src.rows);
        }
    }

    /**
     * @param src book to copy rows from
     */
    public void copyRowsFrom(BookSide src) {
        // Replaces the whole contents. The BookLevel objects are shared with src, not copied.
        List copy;
        synchronized (src) {
            copy = new ArrayList(src.rows);
        }
        synchronized (this) {
            rows.clear();
            rows.addAll(copy);
        }
    }

    /**
     * Get the number of orders in this container.
     *
     * @return number of orders
     */
    public synchronized int size() {
        return rows.size();
    }

    /**
     * Get the index of the specified order.
     *
     * @return index of the order, or -1 if not in the container
     */
    public synchronized int indexOfRow(BookLevel order) {
        return rows.indexOf(order);
    }

    /**
     * Remove all orders from the container.
     */
    public synchronized void clear() {
        StringUtils.log("ShortRowContainer.clear() called for " + name);
        rows.clear();
    }

    /**
     * Add a order at the specified index.
     */
    public synchronized void addRowAt(int index, BookLevel order) {
          // An index equal to size appends at the end. Any other out-of-range index is logged and
          // ignored rather than thrown.
          if (index >= 0 && index <= rows.size()) {
            rows.add(index, order);
        } else {
            // The log counter is static and never reset. After 100 rejected calls across all
            // BookSide instances, further bad indexes are dropped with no log line.
            if (errorCount < MAX_ERRORS) {
                StringUtils.log("ShortRowContainer.addOrderAt Exception " + rows.size() + " " + index + " " + name);
                errorCount++;
            }
        }
    }

    /**
     * Remove all rows whose size is zero.
     */
    public synchronized void purgeEmptyRows() {
        StringUtils.log("ShortRowContainer.purgeUserEntries() called for " + name);

        // Rows are removed through the iterator, so the scan can delete while walking without
        // skipping rows or getting a ConcurrentModificationException.
        ListIterator i = rowIterator();

        while (i.hasNext()) {
            BookLevel depthOrder = (BookLevel) i.next();

            if (depthOrder.getSize() == 0) {
                i.remove();
            }
        }
    }

    /**
     * Remove a order at the specified index.
     */
    public synchronized void removeRowAt(int index) {
         // Unlike addRowAt, the index must be strictly below size here.
         if (index >= 0 && index < rows.size()) {
            rows.remove(index);
        } else {
            if (errorCount < MAX_ERRORS) {
                StringUtils.log("ShortRowContainer.removeOrderAt Exception " + rows.size() + " " + index + " " + name);
                errorCount++;
            }
        }
    }

    /**
     * Get the order stored at the specified index.
     *
     * @return the order, or null if the index is out of range
     */
    public synchronized BookLevel getRow(int index) {
        if (index < 0) {
            return null;
        } else if (index < rows.size()) {
            return ((BookLevel) rows.get(index));
        } else {
            return null;
        }
    }

    /**
     * Sets the order stored at the specified index.
     */
    public synchronized void setRow(int index, BookLevel order) {
        // An out-of-range index is a silent no-op, so setRow never grows the list.
        if (index < 0) {
            return;
        } else if (index < rows.size()) {
            rows.set(index, order);
        }
    }

    /**
     * Look for a order that matches the specified price and, if given, market maker.
     *
     * @return the first order that matches, or null if no match found
     */
    public synchronized BookLevel findRow(double price, String userId, Contract2 security) {
        // Prices match when the contract's comparator returns 0, not by double ==.
        for (ListIterator i = rowIterator(); i.hasNext();) {
            BookLevel row = (BookLevel) i.next();
            if (security.getPriceComparator().compare(price, row.getPrice()) == 0) {
                // A null userId matches any market maker, so the first row at that price is
                // returned.
                if (userId == null) {
                    return row;
                }

                if (StringUtils.isEqual(row.getMarketMaker(), userId)) {
                    return row;
                }
            }
        }

        //no match found
        return null;
    }

    /**
     * Get a snapshot of all BookSide orders.
     *
     * @return an array of current BookSide orders
     */
    public synchronized BookLevel[] toArray() {
        // The array is a snapshot of the list, but the BookLevel objects in it are shared with
        // this container.
        return (BookLevel[]) rows.toArray(new BookLevel[rows.size()]);
    }

    /**
     * Get an iterator that iterates over BookSide orders in collection order.
     *
     * @return list iterator for orders
     */
    private synchronized ListIterator rowIterator() {
        return rows.listIterator();
    }

    /**
     * Get an iterator that iterators over BookSide orders in reverse collection order.
     *
     * @return list iterator for orders
     */
    private synchronized ListIterator reverseIterator() {
        return rows.listIterator(rows.size());
    }

    /**
     * Create a summary for all quotes above some price
     *
     * @param c             security to inspect
     * @param price         reference price
     * @param cents         price range
     * @param includeNames if true then market maker names are included in the summary's name field
     */
    public BookSummary summarizeAbove(Contract2 c, double price, double cents, boolean includeNames) {

        Set names = new HashSet();
        int volume = 0;

        List orders;
        // The rows are copied under the lock and then scanned unlocked, so the scan does not block
        // updates.
        synchronized (this) {
            orders = new ArrayList(this.rows);
        }

        // This walks from the last row toward the first. The early break assumes that rows nearer
        // the end are not priced lower.
        int i = orders.size() - 1;
        while (i >= 0)
        {

            BookLevel quote = (BookLevel) orders.get(i);
            double quotePrice = quote.getPrice();
            String key;

            //get market maker name or exchange
            if (includeNames) {
                // An empty market maker falls back to the contract's exchange, or to null for
                // aggregated contracts. joinNames later drops null and empty keys.
                key = (StringUtils.isEmpty(quote.getMarketMaker()) ? (c.isAggregated() ? null : c.getExchange()) : quote.getMarketMaker());
            } else {

                //no need to look up market maker when names and exchange are not needed
                key = quote.getMarketMaker();
            }

            /*stop summarizing once out of range*/
            if (price - quotePrice > cents) {
                break;
            }

            // A row inside the break limit still counts only if isInRange accepts it. For example,
            // with price 10.00 and cents 0.05, a quote at 9.94 is 0.06 below and ends the walk,
            // while 9.96 is still tested.
            if (PriceRange.isInRange(quotePrice, price, cents)) {
                volume += quote.getSize();
                if (includeNames) {
                    // The set keeps each name once, however many rows share it.
                    names.add(key);
                }
            }
            i--;
        }

        // The name field is null when includeNames is false or no usable name was collected.
        return new BookSummary(volume, includeNames ? joinNames(names) : null);
    }

    /**
     * Create a summary for all quotes below some price
     *
     * @param c             security to inspect
     * @param price         reference price
     * @param cents         price range
     * @param includeNames if true then market maker names are included in the summary's name field
     */
    public BookSummary summarizeBelow(Contract2 c, double price, double cents, boolean includeNames) {
        Set names = new HashSet();
        int volume = 0;

        List orders;
        synchronized (this) {
            orders = new ArrayList(this.rows);
        }

        // This mirrors summarizeAbove, walking from the last row and stopping at the first row
        // more than cents above price. For example, with price 10.00 and cents 0.05, a quote at
        // 10.06 stops the walk.
        int i = orders.size() - 1;
        while (i >= 0)
        {

            BookLevel quote = (BookLevel) orders.get(i);
            double quotePrice = quote.getPrice();
            String key;

            //exchange is used if no market maker available
            if (includeNames) {
                key = StringUtils.isEmpty(quote.getMarketMaker()) ? (c.isAggregated() ? null : c.getExchange()) : quote.getMarketMaker();
            } else {

                //no need to look up market maker when names and exchange are not needed
                key = quote.getMarketMaker();
            }

            //stop summarizing once out of range
            if (quotePrice - price > cents) {
                break;
            }

            if (PriceRange.isInRange(quotePrice, price, cents)) {
                volume += quote.getSize();

                if (includeNames) {
                    names.add(key);
                }
            }

            i--;
        }

        return new BookSummary(volume, includeNames ? joinNames(names) : null);
    }

    /**
     * Generate a comma separated list of names for the BookSummary.
     */
    public static String joinNames(Collection names) {
        // Returns null rather than an empty string when the collection is empty or holds only null
        // or empty names. The order follows the collection's iteration, which for a HashSet is
        // unspecified.
        if (names.isEmpty()) {
            return null;
        } else {
            StringBuilder joined = new StringBuilder();
            int count = 0;
            for (Iterator i = names.iterator(); i.hasNext();)
            {

                String name = (String) i.next();

                //avoid including any empty names
                if (StringUtils.isNotEmpty(name)) {
                    // count advances only for kept names, so the result never starts with a comma.
                    joined.append(count++ == 0 ? "" : ",").append(name);
                }
            }

            if (count == 0) {
                return null;
            } else {
                return joined.toString();
            }
        }
    }

    /**
     * Get a detailed, multi-line description of all BookSide orders. Used for debugging.
     */
    @Override
    public synchronized String toString() {
        StringBuffer buffer = new StringBuffer("SRC:");

        for (ListIterator i = rowIterator(); i.hasNext();)
        {
            BookLevel row = (BookLevel) i.next();
            buffer.append("\n\t" + row.getMarketMaker() + "\t" + row.getOrderId() + "\t" + row.getSize() + "\t" +
                          row.getPrice());
        }

        return buffer.toString();
    }
}
