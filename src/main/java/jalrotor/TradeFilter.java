package jalrotor;

import app.portfolio.Trade;

/**
 * Decides which trades a view shows; an activity pane takes it as its account filter.
 */
public abstract class TradeFilter extends AccountFilter {
    public abstract boolean accept(Trade trade);
}
