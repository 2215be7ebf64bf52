package talrenex;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import jalrotor.def.AccountSpec;

/** The session's position books: one per account spec, made on first use. */
public class PositionBooks {
    private final ConcurrentMap books = new ConcurrentHashMap();

    /** The spec's one book (forSpec). */
    public PositionBook getPositionBook(AccountSpec spec) {
        return forSpec(spec);
    }

    /** The book of the account or group of that name; for none, the empty spec's book, where fills naming no account go. */
    public PositionBook getPortfolio(String account) {
        return forSpec(account == null ? AccountSpec.EMPTY : new AccountSpec(account));
    }

    /** The spec's one book, made on first use; the shared empty book for no spec. */
    public PositionBook forSpec(AccountSpec spec) {
        if (spec == null) {
            return PositionBook.EMPTY;
        }
        PositionBook book = (PositionBook) books.get(spec);
        if (book == null) {
            books.putIfAbsent(spec, new PositionBook(spec, false));
            book = (PositionBook) books.get(spec);
        }
        return book;
    }

    private PositionBook allPositions;

    /** The book over the ALL filter: every configured account's positions. */
    public synchronized PositionBook getAllPositions() {
        if (allPositions == null) allPositions = new PositionBook();
        return allPositions;
    }

    public PositionBook getPositions(AccountSpec spec) {
        return forSpec(spec);
    }

    /**
     * A new fill goes to the position of its contract in its account's book (the default account's
     * when the fill names none), made on first use: the position takes it as a new trade.
     */
    public void addExecution(ExecReportElement exec, AccountSpec defaultSpec) {
        String account = exec.getAccount();
        TradeSource item = getPositionBook(account == null || account.length() == 0 ? defaultSpec : new AccountSpec(account))
                .getOrCreateItem(exec.getConid());
        if (item instanceof ContractTrades) {
            jutils.TimeStamp time = exec.getTransactTime();
            ((ContractTrades) item).updateTrade(new Trade(new ExecKey(exec.getExecKeyId(), exec.getExecTime()), null,
                    exec.getSide(), exec.getQuantity(), exec.getPrice(), time == null ? 0L : time.getTimeInMillis(),
                    exec.getCommission(), 0.0, exec.getExchange(), exec.getSourceText()), exec, true);
        }
    }
}
