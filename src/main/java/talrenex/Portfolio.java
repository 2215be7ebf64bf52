package talrenex;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jalrotor.AccountSummary;
import jalrotor.def.AccountSpec;

import jclient.ClientState;

import jutils.StringUtils;

/**
 * The money figures of the session's account as the account feed sends them: one AccountSummary
 * per currency (BASE for the totals in the base currency) and the net liquidation value.
 */
public class Portfolio extends trader.portfolio.PortfolioModel {
    private final Map summaries = new HashMap();
    private double netValue = Double.MAX_VALUE;

    /** The feed's entry: keeps the summary of its currency in place of the one before. */
    public synchronized void update(AccountSummary summary) {
        summaries.put(summary.getCurrency(), summary);
    }

    public synchronized double getNetValue() {
        return netValue;
    }

    /** The summary of the currency (BASE for the base totals); null when the feed has sent none. */
    public synchronized AccountSummary getSummary(String currency) {
        return (AccountSummary) summaries.get(currency);
    }

    /** The currency that trades at 1 to the base, i.e. the base currency's code; null until known. */
    public synchronized String getBaseCurrency() {
        for (Iterator i = summaries.values().iterator(); i.hasNext();) {
            AccountSummary summary = (AccountSummary) i.next();
            if (summary.isSettlement()) {
                return summary.getCurrency();
            }
        }
        return null;
    }

    /** The value in the currency turned into the base currency; Double.MAX_VALUE when no rate is known. */
    public double convert(double value, String currency) {
        if (!StringUtils.isValid(value)) {
            return Double.MAX_VALUE;
        }
        if (StringUtils.isEqual(currency, getBaseCurrency())) {
            return value;
        }
        AccountSummary summary = getSummary(currency);
        double rate = summary == null ? Double.MAX_VALUE : summary.getExchangeRate();
        return StringUtils.isValid(rate) ? value * rate : Double.MAX_VALUE;
    }

    /** How the trades view shows money amounts (totals, amounts). */
    public static final DecimalFormat AMOUNT_FORMAT = new DecimalFormat("#,##0.00");

    /** The position of the contract in the account, as the account's position book keeps it; null when there is none. */
    public TradeSource getPosition(AccountSpec account, int conid) {
        return ClientState.getInstance().getTradeStore().getTrades(account, conid);
    }

    /** The position of the contract in the session's portfolio (the one the portfolio manager keeps); null when there is none. */
    public app.portfolio.Position getPosition(int conid) {
        return app.portfolio.PortfolioManager.getInstance().getPortfolio().getPosition(conid);
    }

    /** Sets the quantity of the contract's position in the session's portfolio, adding the position when there is none. */
    public void updatePosition(int conid, double quantity) {
        app.portfolio.PortfolioModel model = app.portfolio.PortfolioManager.getInstance().getPortfolio();
        app.portfolio.Position position = model.getPosition(conid);
        if (position == null) {
            model.addPosition(new app.portfolio.Position(conid, quantity));
            return;
        }
        position.setPosition(quantity);
        model.modifyPosition(position);
    }

    /** The activity source the portfolio view shows, whose filter chooses the executions it keeps; nothing in the code chooses one. */
    public trader.common.activity.ActivitySource getSelection() {
        return null;
    }
}
