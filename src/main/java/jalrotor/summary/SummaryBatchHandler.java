package jalrotor.summary;

import jalrotor.AccountRow;
import jalrotor.AccountSummary;

import jutils.thread.ItemHandler;

/**
 * Hands the batched items of a summary table model to it on the worker's thread: trade rows,
 * order summaries, and tasks (the clear task) run in their turn.
 */
class SummaryBatchHandler implements ItemHandler {
    final SummaryTableModel model;

    /**
     * The second argument only tells this constructor apart; it is not used.
     */
    SummaryBatchHandler(SummaryTableModel model, Object marker) {
        this.model = model;
    }

    public boolean matches(Object obj) {
        return obj instanceof AccountRow[] || obj instanceof AccountSummary[] || obj instanceof Runnable;
    }

    public void accept(Object obj) {
        if (obj instanceof AccountRow[]) {
            AccountRow[] rows = (AccountRow[]) obj;
            if (rows.length > 0) {
                SummaryTableModel.forwardTrades(model, rows);
            }
        } else if (obj instanceof AccountSummary[]) {
            AccountSummary[] summaries = (AccountSummary[]) obj;
            if (summaries.length > 0) {
                SummaryTableModel.forwardOrders(model, summaries);
            }
        } else {
            ((Runnable) obj).run();
        }
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onStop() {
    }
}
