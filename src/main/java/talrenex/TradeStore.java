package talrenex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

/**
 * The trades the positions have booked, by execution key, and the way to the execution reports
 * behind them (the session's execution registry).
 */
public class TradeStore {
    private final Map trades = new HashMap();
    private final PositionSink positionSink = new PositionSink();

    public synchronized void register(Trade trade) {
        trades.put(trade.getExecKey(), trade);
    }

    /** The trades with the latest registered copy of each in place of the one given. */
    public synchronized List merge(List list) {
        List result = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            Trade trade = (Trade) list.get(i);
            Trade registered = (Trade) trades.get(trade.getExecKey());
            result.add(registered != null ? registered : trade);
        }
        return result;
    }

    private static Map executions() {
        return AppContext.getInstance().getRegistry().getByKey();
    }

    public boolean contains(ExecKey key) {
        return executions().containsKey(key);
    }

    public boolean hasExecution(Trade trade) {
        return contains(trade.getExecKey());
    }

    public ExecReportElement getExecution(ContractStore contracts, ExecKey key) {
        return (ExecReportElement) executions().get(key);
    }

    public ExecReportElement findExecution(ContractStore contracts, Trade trade) {
        return getExecution(contracts, trade.getExecKey());
    }

    /** The trade takes the commission its execution report carries. */
    public void applyCommission(Trade trade, ExecReportElement execution) {
        trade.setCommission(execution.getCommission());
    }

    /** Where the positions go when position sync is on. */
    public PositionSink getPositionSink() {
        return positionSink;
    }

    /** The trades of the contract in the account: its position in the account's position book, or null. */
    public TradeSource getTrades(AccountSpec spec, int conid) {
        PositionBook book = AppContext.getInstance().getPositionBooks().getPositionBook(spec);
        return book != null ? book.getPosition(conid) : null;
    }
}
