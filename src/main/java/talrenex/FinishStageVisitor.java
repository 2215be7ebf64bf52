/*
 * For each visited position whose contract the write state marks as written on by this writer,
 * hands every detail line of that position's report to the writer as an account name and a whole
 * quantity. A position on another contract, or one with no report details or no item list, adds
 * nothing.
 */
package talrenex;

import java.util.Iterator;
import java.util.List;

import feature.optionhedger.write.HedgeRow;
import feature.optionhedger.write.PositionWriter;

import jclient.Contract2;
import jclient.MarketData;

/** The finish stage: the options written on the writer's stock go to the accounts that hold them. */
public class FinishStageVisitor implements ClientVisitor {
    private final PositionBook book;
    private final WriteState state;
    private final PositionWriter writer;

    public FinishStageVisitor(PositionBook book, WriteState state, PositionWriter writer) {
        this.book = book;
        this.state = state;
        this.writer = writer;
    }

    public void visit(MarketData bar, TradeSource item) {
        final Contract2 contract = bar.getContract();
        if (!state.isWrittenOn(writer, contract))
            return;
        final ReportDetails details = item.getReportDetails();
        final List lines = details == null ? null : details.getItems();
        if (lines == null)
            return;
        // Each line's value is rounded half up before the int cast, so 2.5 gives 3 and -2.5 gives
        // -2.
        for (final Iterator i = lines.iterator(); i.hasNext();) {
            final ReportDetailItem line = (ReportDetailItem) i.next();
            ((HedgeRow) writer).addToAccount(line.getName(), (int) Math.round(line.getValue()));
        }
    }
}
