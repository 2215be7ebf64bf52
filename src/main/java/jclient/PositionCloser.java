package jclient;

import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jalrotor.AccountSummary;
import ji18n.Language;
import jutils.StringUtils;
import talrenex.ContractTrades;
import trader.common.TraderException;
import trader.order.TradeAction;

/**
 * Closes positions and currency balances: each gets a market order for the opposite side, sent
 * through the session's order service.
 */
public class PositionCloser {
    private static final char BUY = '1';
    private static final char SELL = '2';

    /** Closes each open position of the list (the books' ContractTrades, the account feed's Position) for its whole size. */
    public static void close(JFrame frame, List positions, TradeAction action) {
        closePortion(positions, 1.0);
    }

    /** Closes the part of every position of the session that the user asks for, in percent, once the user confirms it. */
    public static void close(JFrame frame, TradeAction action) {
        String answer = JOptionPane.showInputDialog(frame, Language.get("Close_Positions_Percent"), "100");
        if (answer == null)
            return;
        double percent;
        try {
            percent = Double.parseDouble(answer.trim());
        } catch (NumberFormatException e) {
            return;
        }
        if (percent > 0 && percent <= 100 && feature.messages.Messages.CONFIRM_CLOSE_ALL_POSITIONS.confirm())
            closePortion(AppContext.getInstance().allPositions(), percent / 100);
    }

    /** Closes the currency balance of the row against the base currency. */
    public void closeCurrency(JFrame frame, AccountSummary row) {
        if (row == null || row.isBase() || row.getCashBalance() == 0 || row.getCashBalance() == Double.MAX_VALUE)
            return;
        Contract2 pair = new Contract2();
        pair.setSymbol(row.getCurrency());
        pair.setCurrency(AppContext.getInstance().getPortfolio().getBaseCurrency());
        pair.setSecType(jfix.OrderType.CASH);
        pair.setExchange("IDEALPRO");
        String account = row.getAccountSpec() == null ? null : row.getAccountSpec().getAcctOrGroup();
        send(pair, account, row.getCashBalance());
    }

    public void closeCurrencies(JFrame frame, AccountSummary[] rows) {
        for (int i = 0; i < rows.length; i++)
            closeCurrency(frame, rows[i]);
    }

    private static void closePortion(List positions, double portion) {
        if (positions == null)
            return;
        for (Iterator it = positions.iterator(); it.hasNext();) {
            Object item = it.next();
            // a book's position (this session's fills) or the account feed's (AppContext.positionsOf)
            int conid;
            double held;
            String account;
            if (item instanceof ContractTrades) {
                conid = ((ContractTrades) item).getConId();
                held = ((ContractTrades) item).getPositionTotal();
                account = ((ContractTrades) item).getAccountId();
            } else if (item instanceof app.portfolio.Position) {
                conid = ((app.portfolio.Position) item).getConId();
                held = ((app.portfolio.Position) item).getPosition();
                account = ((app.portfolio.Position) item).getAccountId();
            } else
                continue;
            Contract2 contract = AppContext.getInstance().getContractCache().getContract(conid);
            if (contract == null) {
                contract = new Contract2();
                contract.setConid(conid);
            }
            send(contract, account, Math.rint(held * portion));
        }
    }

    /** A market order that takes the held amount (long: sell, short: buy) to zero; none for a flat one. */
    private static void send(Contract2 contract, String account, double held) {
        int size = (int) Math.abs(held);
        if (size == 0)
            return;
        Order order = new Order();
        order.setContract(contract);
        order.setAccount(account);
        order.setSide(held > 0 ? SELL : BUY);
        order.setQuantity(size);
        order.applySettings(jibtypes.OrderType.MARKET);
        try {
            AppContext.getInstance().getOrderService().transmit(order);
        } catch (TraderException e) {
            StringUtils.logWarning(e.getMessage());
            e.show(AppContext.getMainFrame());
        }
    }
}
