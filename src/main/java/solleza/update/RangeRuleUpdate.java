/*
 * Builds bar values from quote midpoints. prepare seeds a new bar from the current midpoint, or
 * from MAX_VALUE when the quote is unusable. applyUpdate then moves close, widens high and low,
 * and adds each previous midpoint to a sum weighted by how long it was in effect.
 */
package solleza.update;

import java.util.Date;

import jutils.DateCalendar;
import jutils.StringUtils;

class RangeRuleUpdate extends UpdateRule
{
    RangeRuleUpdate()
    {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void prepare(FeedMode it)
    {
        if (BaseGraphUpdater.debugMode || !it.getQuote().isReady() || !StringUtils.isValid(it.getQuote().getBidPrice()) || !StringUtils.isValid(it.getQuote().getAskPrice())) {
            it.setOpen(Double.MAX_VALUE);
        } else {
            it.setOpen((it.getQuote().getBidPrice() + it.getQuote().getAskPrice()) / 2);
        }
        // Close, high and low all start equal to the seeded open.
        it.setClose(it.getOpen());
        it.setHigh(it.getOpen());
        it.setLow(it.getOpen());
        it.setOpen(it.getClose());
        // The weighted sum restarts at zero, with the open as the value currently in effect.
        it.setWeightedSum(0);
        it.setWeightValue(it.getOpen());
        // The rule stays inactive until an update is accepted.
        this.active = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void applyUpdate(FeedMode it)
    {
        if (BaseGraphUpdater.debugMode) {
            if (!it.getQuote().isRealtime()) {
                return;
            }
        } else {
            // Only ready realtime or delayed quotes with valid bid and ask are used, and only once
            // a last update time exists, since the elapsed time is measured from it.
            if ((!it.getQuote().isRealtime() && !it.getQuote().isDelayed()) || !it.getQuote().isReady()) {
                return;
            }

            if (!StringUtils.isValid(it.getQuote().getBidPrice()) || !StringUtils.isValid(it.getQuote().getAskPrice())) {
                return;
            }

            if (FeedMode.lastUpdateOf(it) == null) {
                return;
            }

            this.active = true;
        }

        double newValue = (it.getQuote().getBidPrice() + it.getQuote().getAskPrice()) / 2;
        it.setClose(newValue);
        // High is raised when the midpoint exceeds it or when it is not valid; low follows the
        // same rule downward, and open is set only when it is not valid.
        if (BaseGraphUpdater.debugMode || it.getHigh() < newValue || !StringUtils.isValid(it.getHigh())) {
            it.setHigh(newValue);
        }
        if (BaseGraphUpdater.debugMode || it.getLow() > newValue || !StringUtils.isValid(it.getLow())) {
            it.setLow(newValue);
        }
        if (BaseGraphUpdater.debugMode || !StringUtils.isValid(it.getOpen())) {
            it.setOpen(newValue);
        }
        Date now = new Date(DateCalendar.currentTime());
        // Example: a previous midpoint of 10.0 in effect for 2000 ms adds 20000 to the weighted
        // sum.
        long elapsed = now.getTime() - FeedMode.lastUpdateOf(it).getTime();
        // accumulate the previous value weighted by the time it was in effect; a bar prepared
        // without a usable quote counts its first midpoint from the bar's start
        double weight = StringUtils.isValid(it.getWeightValue()) ? it.getWeightValue() : newValue;
        it.setWeightedSum(
            it.getWeightedSum() + (elapsed * weight)
        );
        it.setWeightValue(newValue);
        it.setLastUpdate(now);
    }
}
