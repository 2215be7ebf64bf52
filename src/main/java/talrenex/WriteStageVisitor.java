package talrenex;

import feature.optionhedger.write.HedgeRow;
import feature.optionhedger.write.PositionWriter;

import jclient.Contract2;
import jclient.MarketData;

import jutils.Logger;

/** The write stage: the options of the run's right already held on the writer's stock count as written. */
public class WriteStageVisitor implements ClientVisitor {
    private final PositionBook book;
    private final WriteState state;
    private final PositionWriter writer;

    public WriteStageVisitor(PositionBook book, WriteState state, PositionWriter writer) {
        this.book = book;
        this.state = state;
        this.writer = writer;
    }

    public void visit(MarketData bar, TradeSource item) {
        final Contract2 contract = bar.getContract();
        final double total = item.getPositionTotal();
        if (state.isWrittenOn(writer, contract) && Logger.isValid(total))
            ((HedgeRow) writer).addSharesOrdered((int) Math.round(total));
    }
}
