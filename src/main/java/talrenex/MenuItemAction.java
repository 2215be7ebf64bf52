package talrenex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jfix.CharUtils;

import jutils.Logger;

import obtator.jutils.StringSink;

/**
 * The calculator of a legacy account's position in one contract: a legacy book keeps no trades,
 * so each figure is worked out on the call from the position's opening and the session's execution
 * reports of that account and contract (average cost over the fills in the order the registry holds them). Double.MAX_VALUE
 * marks a figure that is not known.
 */
public class MenuItemAction {
    private final int conId;
    private final AccountSpec account;
    /** The position whose opening (the account's snapshot) and its cost the fills start from. */
    private final ContractTrades owner;

    private double opening;
    private double position;
    private double avgCost;
    private double realizedPnl;
    private double commissions;
    private double todaysValue;
    private double multiplier = 1;

    public MenuItemAction(int conId, AccountSpec account, ContractTrades owner) {
        this.conId = conId;
        this.account = account;
        this.owner = owner;
    }

    /** The executions of this account and contract (the default account's take those that name none). */
    private List executions() {
        final List result = new ArrayList();
        final String accountName = account == null ? null : account.getAcctOrGroup();
        for (final Iterator i = AppContext.getInstance().getRegistry().getOrders().iterator(); i.hasNext();) {
            final Object value = i.next();
            if (!(value instanceof ExecReportElement))
                continue;
            final ExecReportElement exec = (ExecReportElement) value;
            // a fill that names no account is the default account's
            final String fillAccount = Logger.isNotEmpty(exec.getAccount()) ? exec.getAccount() : AppContext.getInstance().getDefaultAccount();
            if (exec.getConId() == conId && jutils.StringUtils.safeEquals(accountName, fillAccount))
                result.add(exec);
        }
        return result;
    }

    /** Runs the fills through the average cost from the opening at its cost (none counts as flat): a fill against the position realizes its P&L. */
    private synchronized List calculate() {
        final List fills = executions();
        opening = Logger.isValid(owner.getOpeningPosition()) ? owner.getOpeningPosition() : 0;
        position = opening;
        avgCost = opening != 0 && Logger.isValid(owner.getPositionCost()) ? owner.getPositionCost() : 0;
        realizedPnl = 0;
        commissions = 0;
        todaysValue = 0;
        for (final Iterator i = fills.iterator(); i.hasNext();) {
            final ExecReportElement exec = (ExecReportElement) i.next();
            final double price = exec.getPrice();
            if (!Logger.isValid(price))
                continue;
            final double size = CharUtils.isBuy(exec.getSide()) ? exec.getQuantity() : -exec.getQuantity();
            multiplier = exec.getMultiplierValue();
            todaysValue += size * price;
            final Commission commission = exec.getCommission();
            if (commission != null && Logger.isValid(commission.getAmount()))
                commissions += commission.getAmount();
            if (position != 0 && (position > 0) != (size > 0)) {
                final double closed = Math.min(Math.abs(size), Math.abs(position));
                realizedPnl += (price - avgCost) * closed * Math.signum(position) * multiplier;
                final double left = position + size;
                if (left != 0 && (left > 0) != (position > 0))
                    avgCost = price;
                position = left;
                if (position == 0)
                    avgCost = 0;
            } else {
                avgCost = (avgCost * position + price * size) / (position + size);
                position += size;
            }
        }
        return fills;
    }

    /** The opening position (the account's before this session's fills, from its snapshot; none counts as flat) plus the fills' net. */
    public double getPositionTotal(double opening) {
        return (Logger.isValid(opening) ? opening : 0) + getTodaysPosition();
    }

    public synchronized double getRealizedPnl() {
        calculate();
        return realizedPnl;
    }

    /** The P&L of the open position when the price moves by increasePct percent from its average cost. */
    public synchronized double getPnlAt(double increasePct) {
        calculate();
        return position == 0 ? Double.MAX_VALUE : avgCost * increasePct / 100 * position * multiplier;
    }

    /** The P&L of the open position at stockPrice, with contractMultiplier as the contract's multiplier. */
    public synchronized double getPnlFor(double stockPrice, double contractMultiplier) {
        calculate();
        if (position == 0 || !Logger.isValid(stockPrice) || !Logger.isValid(contractMultiplier))
            return Double.MAX_VALUE;
        return (stockPrice - avgCost) * position * contractMultiplier;
    }

    /** Realized plus unrealized P&L at last; with includeBroker the commissions paid are taken off. */
    public synchronized double getPnl(double last, boolean includeBroker) {
        calculate();
        if (!Logger.isValid(last))
            return Double.MAX_VALUE;
        final double pnl = realizedPnl + (last - avgCost) * position * multiplier;
        return includeBroker ? pnl - commissions : pnl;
    }

    public synchronized double getTodaysPosition() {
        calculate();
        return position - opening;
    }

    /** The signed size of the fills on the given side. */
    public double getTodaysSizeByType(char tradeType) {
        double size = 0;
        for (final Iterator i = executions().iterator(); i.hasNext();) {
            final ExecReportElement exec = (ExecReportElement) i.next();
            if (exec.getSide() == tradeType)
                size += CharUtils.isBuy(tradeType) ? exec.getQuantity() : -exec.getQuantity();
        }
        return size;
    }

    /** A legacy book gets no snapshot, so every fill counts as one since the snapshot. */
    public double getSnapshotSizeByType(char tradeType) {
        return getTodaysSizeByType(tradeType);
    }

    public synchronized double getTodaysValue() {
        calculate();
        return todaysValue;
    }

    /** The cost of the open position. */
    public synchronized double getPositionLimit() {
        calculate();
        return avgCost * position * multiplier;
    }

    public boolean hasNoTrades() {
        return executions().isEmpty();
    }

    /** The open position at its average cost, per unit of the multiplier. */
    public synchronized double getValuePerUnit() {
        calculate();
        return position == 0 ? Double.MAX_VALUE : avgCost * position;
    }

    public synchronized void dump(StringSink out) {
        final int fills = calculate().size();
        out.println("MenuItemAction account=" + account + " conid=" + conId + " fills=" + fills
                + " position=" + position + " avgCost=" + avgCost + " realized=" + realizedPnl);
    }
}
