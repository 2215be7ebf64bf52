package jclient;

import java.text.NumberFormat;

import talrenex.PositionBook;

/** The position of a row's contract in the row's position book, valued at the view's last price. */
public class PositionData {
    private final PositionBook book;
    private final Contract2 contract;

    public PositionData(PositionBook book, Contract2 contract) {
        this.book = book;
        this.contract = contract;
    }

    /** The position as the view (key) prices it. */
    public Position getEntry(TopView key) {
        int conid = contract.getConid();
        double last = contract.getMarketData() == null ? Double.MAX_VALUE : contract.getMarketData().getQuote(key).getLast();
        double pnl = MarketData.isValid(last) ? book.getPnl(conid, last, false) : Double.MAX_VALUE;
        return new Position(book.getPositionTotal(conid), last, contract.multiplier(), pnl);
    }

    /** The percent or the amount, in the format; null while not known. */
    public String formatPnl(boolean percent, double pnlPercent, double pnl, NumberFormat format) {
        double v = percent ? pnlPercent : pnl;
        if (v == Double.MAX_VALUE) return null;
        return percent ? format.format(v) + "%" : format.format(v);
    }

    /** "P&L of quantity at last price", the amount then the percent. */
    public String describePnl(boolean percent, TopView key) {
        Position p = getEntry(key);
        double amount = p.getPnl(false);
        if (amount == Double.MAX_VALUE) return null;
        double pct = p.getPnl(true);
        String a = jutils.StringUtils.formatValue(amount);
        String b = pct == Double.MAX_VALUE ? "" : jutils.StringUtils.formatPercent(pct);
        return contract.getSymbol() + " " + jutils.StringUtils.formatValue(p.getQuantity()) + ": "
                + (percent ? b + " (" + a + ")" : a + (b.length() > 0 ? " (" + b + ")" : ""));
    }
}
