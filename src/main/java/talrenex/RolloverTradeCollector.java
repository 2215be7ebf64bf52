package talrenex;

import java.util.List;

import feature.optionhedger.rollover.RolloverGroup;
import feature.optionhedger.rollover.RolloverRow;
import feature.optionhedger.rollover.RolloverWriter;

/** Turns each account line of a position's breakdown into a row of the rollover underlying. */
public class RolloverTradeCollector implements TradeVisitor {
    private final PositionBook book;
    private final List items;
    private final RolloverWriter sink;

    public RolloverTradeCollector(PositionBook book, List items, RolloverWriter sink) {
        this.book = book;
        this.items = items;
        this.sink = sink;
    }

    /** The row's index is the account's quantity. */
    public void visit(ReportDetailItem detail) {
        items.add(new RolloverRow((RolloverGroup) sink, detail.getName(), (int) Math.round(detail.getValue())));
    }
}
