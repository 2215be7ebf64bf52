package talrenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ClientState;

import jfa.groups.Group;

import jutils.Logger;

import obtator.jutils.StringSink;

/**
 * The position of one contract in a group or in the virtual all-accounts book: each figure is the
 * sum of the figures of the member accounts' books that know it (Double.MAX_VALUE when none does).
 */
public class PositionItem implements TradeSource {
    private final int conId;
    private final AccountSpec spec;
    private final boolean virtual;
    private final Group group;
    /** The model the members' books are read with; null for the accounts' own books. */
    private final String model;

    public PositionItem(int conId, AccountSpec spec, boolean virtual, Group group) {
        this.conId = conId;
        this.spec = spec;
        this.virtual = virtual;
        this.group = group;
        this.model = null;
    }

    /**
     * A model's position over the spec's group (the configured accounts for the ALL filter): each
     * member's book of the model, or the member's own book for a shared model or with useLegacy.
     */
    public PositionItem(int conId, AccountSpec spec, boolean shared, boolean virtual, boolean useLegacy) {
        this.conId = conId;
        this.spec = spec;
        this.virtual = virtual;
        this.group = virtual ? null : spec.getGroup();
        this.model = shared || useLegacy ? null : spec.getModel();
    }

    /** The books of the member accounts: the configured accounts for the virtual book (or a model over the ALL filter), else the group's members. */
    private List books() {
        final List names = virtual || group == null && spec.hasModel()
                ? ClientState.getInstance().getAccountConfig().names()
                : group == null ? null : group.getMembers();
        final List books = new ArrayList();
        if (names != null) {
            for (final Iterator i = names.iterator(); i.hasNext();)
                books.add(AppContext.getInstance().getPositionBooks().getPositionBook(new AccountSpec((String) i.next(), model)));
        }
        return books;
    }

    private static double add(final double sum, final double value) {
        if (!Logger.isValid(value))
            return sum;
        return (sum == Double.MAX_VALUE ? 0 : sum) + value;
    }

    public int getConId() {
        return conId;
    }

    public double getPositionTotal() {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getPositionTotal(conId));
        return sum;
    }

    public double getPositionLimit() {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getPositionLimit(conId));
        return sum;
    }

    /** The same for every member: the first member's figure that is known. */
    public double getValuePerUnit() {
        for (final Iterator i = books().iterator(); i.hasNext();) {
            final double value = ((PositionBook) i.next()).getPositionRisk(conId);
            if (Logger.isValid(value))
                return value;
        }
        return Double.MAX_VALUE;
    }

    public double getTodaysSizeByType(char tradeType) {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getTodaysSizeByType(conId, tradeType));
        return sum;
    }

    public double getSnapshotSizeByType(char tradeType) {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getSnapshotSizeByType(conId, tradeType));
        return sum;
    }

    public double getRealizedPnl() {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getRealizedPnl(conId));
        return sum;
    }

    public double getPnl(double last, boolean includeBroker) {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getPnl(conId, last, includeBroker));
        return sum;
    }

    public double getPnlAt(double price) {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getPnlAt(conId, price));
        return sum;
    }

    public double getPnlFor(double startingPrice) {
        double sum = Double.MAX_VALUE;
        for (final Iterator i = books().iterator(); i.hasNext();)
            sum = add(sum, ((PositionBook) i.next()).getPnlFor(conId, startingPrice));
        return sum;
    }

    /** True when no member book holds a trade of this contract. */
    public boolean hasNoTrades() {
        for (final Iterator i = books().iterator(); i.hasNext();) {
            final ContractTrades position = ((PositionBook) i.next()).getPosition(conId);
            if (position != null && !position.hasNoTrades())
                return false;
        }
        return true;
    }

    /** The breakdown of the sum: a line for each member account that holds the position, with its quantity. */
    public ReportDetails getReportDetails() {
        final ReportDetails details = new ReportDetails(spec == null ? null : spec.getAcctOrGroup());
        for (final Iterator i = books().iterator(); i.hasNext();) {
            final PositionBook book = (PositionBook) i.next();
            final double total = book.getPositionTotal(conId);
            if (Logger.isValid(total) && !Logger.isZero(total))
                details.getItems().add(new ReportDetailItem(book.getSpec().getAcctOrGroup(), total));
        }
        return details;
    }

    public void dump(StringSink out) {
        out.println("PositionItem " + spec + " conid=" + conId + " total=" + getPositionTotal()
                + " realized=" + getRealizedPnl());
    }
}
