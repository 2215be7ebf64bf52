/*
 * Visits a position book and builds a hedge row for each position whose contract the write state
 * accepts as a stock and whose total is valid and nonzero. Each row is registered with the state
 * under its contract id, given the book's writes for that position, and then added to the caller's
 * list.
 */
package talrenex;

import java.util.List;

import feature.optionhedger.write.HedgeGroup;
import feature.optionhedger.write.HedgeRow;

import jclient.Contract2;
import jclient.MarketData;

import jutils.Logger;

/**
 * Makes a position writer for each stock position of the book that holds shares, with the rows of
 * its accounts.
 */
public class WriteCollector implements ClientVisitor {
    private final PositionBook book;
    private final WriteState state;
    private final char optionType;
    private final HedgeGroup group;
    private final List writers;

    public WriteCollector(PositionBook book, WriteState state, char optionType, HedgeGroup group, List writers) {
        this.book = book;
        this.state = state;
        this.optionType = optionType;
        this.group = group;
        this.writers = writers;
    }

    public void visit(MarketData bar, TradeSource item) {
        final Contract2 contract = bar.getContract();
        if (!state.acceptsStock(contract))
            return;
        final double total = item.getPositionTotal();
        if (!Logger.isValid(total) || Logger.isZero(total))
            return;
        // The total is rounded to whole shares, so 99.6 becomes 100.
        final HedgeRow writer = new HedgeRow(contract, book.getSpec(), (int) Math.round(total), optionType, group);
        state.register(writer, contract.getConId());
        book.collectWrites(item, writer);
        writers.add(writer);
    }
}
