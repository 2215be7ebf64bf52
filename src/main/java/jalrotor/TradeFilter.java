package jalrotor;

import app.portfolio.Trade;

/**
 * Decides which trades a view shows.
 */
public abstract class TradeFilter {
    public abstract boolean accept(Trade trade);
}
