package talrenex;

import java.util.List;

import feature.optionhedger.write.HedgeRow;
import feature.optionhedger.write.PositionWriter;
import feature.optionhedger.write.WriteRow;

/** Turns each account line of a stock position's breakdown into a row of the position to write options on. */
public class WriteTradeCollector implements TradeVisitor {
    private final PositionBook book;
    private final List items;
    private final PositionWriter sink;

    public WriteTradeCollector(PositionBook book, List items, PositionWriter sink) {
        this.book = book;
        this.items = items;
        this.sink = sink;
    }

    public void visit(ReportDetailItem detail) {
        items.add(new WriteRow((HedgeRow) sink, detail.getName(), (int) Math.round(detail.getValue())));
    }
}
