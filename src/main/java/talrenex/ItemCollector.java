package talrenex;

import java.util.List;

import jclient.MarketData;

/** Adds each position of the book that the filter accepts to the result. */
public class ItemCollector implements ClientVisitor {
    private final PositionBook book;
    private final ItemFilter filter;
    private final List result;

    public ItemCollector(PositionBook book, ItemFilter filter, List result) {
        this.book = book;
        this.filter = filter;
        this.result = result;
    }

    public void visit(MarketData bar, TradeSource item) {
        if (filter == null || filter.accept(bar, item))
            result.add(item);
    }
}
