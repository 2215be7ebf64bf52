/*
 * Computes a position's profit-and-loss figures at a market price: P&L against cost, unrealized
 * P&L of the quantity beyond a base quantity, a book value, and P&L as a percent of cost. The
 * constructor and reset set the figures from a value and an average price at lastPrice, which
 * starts at 0. The getters then move the figures to the requested price through update, which adds
 * the price change times quantity times the multiplier instead of recomputing. Double.MAX_VALUE
 * stands for unavailable, both in inputs and in returned figures.
 */
package talrenex;

import jutils.StringUtils;

/**
 * Profit and loss values of a position at a given price.
 */
public class ValueCalc
{
    /**
     * Fixed at construction; a zero baseValue makes bookPnl simply follow unrealized.
     */
    private final double baseQty;
    private final double baseValue;
    private final EcData ecData;

    private double quantity;
    private double cost;
    /**
     * Price the current figures correspond to; while it is 0, the first valid update applies the
     * whole price as the change.
     */
    private double lastPrice = 0.0;

    private double pnl;
    private double bookPnl;
    private double unrealized;
    private double percent;

    
    public ValueCalc(double quantity, 
                     double value,
                     double avgPrice,
                     double baseQty,
                     double basePrice,
                     EcData ecData)
    {
        this.quantity = quantity;
        this.ecData = ecData;
        this.baseQty = baseQty;
        // computeCost reads baseQty, so baseQty must be assigned first; recalc in turn needs
        // baseValue.
        this.baseValue = computeCost(basePrice);

        recalc(value, avgPrice);
    }

    /**
     * Ignores a price equal to lastPrice, MAX_VALUE, NaN or infinity, leaving lastPrice and every
     * figure untouched.
     */
    private synchronized void update(double price)    
    {
        // values are updated incrementally from the last price.
        if (lastPrice == price)
        {
            return;
        }
        else if (price == Double.MAX_VALUE)
        {
            return; 
        } 
        else if (Double.isNaN(price))
        {
            return;    
        }
        else if (Double.isInfinite(price))
        {
            return;    
        }
        // For example, going from 5 to 5.5 with quantity 10 and multiplier 100 adds 500 to pnl.
        double change = price - lastPrice;
        lastPrice = price;
        double tradeChange = quantity * change * ecData.getMultiplier();
        pnl += tradeChange;
        // Only the quantity beyond baseQty moves unrealized: quantity 10, baseQty 4, change 0.5
        // and multiplier 100 add 300.
        unrealized += 
            currentValue() * change * ecData.getMultiplier();
        if (StringUtils.isZero(baseValue))
        {
            bookPnl = unrealized;
        }
        else if (hasPrice())
        {
            bookPnl += tradeChange;
        }
        else
        {
            // Without a price source, MAX_VALUE marks book P&L as unavailable.
            bookPnl = Double.MAX_VALUE;
        }
        updatePercent();
    }
    /**
     * Replaces the quantity and recomputes at the current lastPrice; baseQty and baseValue stay as
     * they were set at construction.
     */
    public void reset(double quantity, 
                      double value,
                      double avgPrice)
    {
        this.quantity = quantity;
        recalc(value, avgPrice);
    }
    
    private synchronized void recalc(double value, double avgPrice)
    {
        // A MAX_VALUE average price means the cost is unknown: pnl becomes 0, percent becomes
        // unavailable, and cost keeps its previous value.
        if (avgPrice != Double.MAX_VALUE)
        {
            cost = quantity * avgPrice;
            pnl = 
                quantity * lastPrice * ecData.getMultiplier() - cost;
            updatePercent();
        }
        else
        {
            pnl = 0;
            percent = Double.MAX_VALUE;
        }

        unrealized = 
            currentValue() * lastPrice * 
            ecData.getMultiplier() - (value - baseValue);
        if (StringUtils.isZero(baseValue))
        {
            bookPnl = unrealized;
        }
        else if (hasPrice())
        {
            bookPnl = quantity * lastPrice * ecData.getMultiplier() - value;
        }
        else
        {
            bookPnl = Double.MAX_VALUE;
        }
    }

    /**
     * Dividing by the absolute cost keeps the sign of pnl: pnl 50 on cost -200 gives 25. A zero
     * cost or a non-finite result gives MAX_VALUE.
     */
    private void updatePercent()
    {
        if (StringUtils.isZero(cost))
        {
            percent = Double.MAX_VALUE;
        }
        else
        {
            percent = pnl * 100 / Math.abs(cost);
        }
        if (Double.isInfinite(percent) || Double.isNaN(percent))
        {
            percent = Double.MAX_VALUE;
        }
    }
    
    private final double computeCost(double basePrice)
    {
        return this.baseQty * basePrice * ecData.getMultiplier();
    }

    private final boolean hasPrice()
    {
        return StringUtils.isNotEmpty(ecData.getPriceSource());
    }
    
    private double currentValue()
    {
        return this.quantity - baseQty; 
    }
    
    /**
     * An invalid price returns MAX_VALUE without moving the figures; with zero quantity the pnl is
     * passed through ContractTrades.normalizeValue.
     */
    public double getPnl(double price)
    {
        if (!StringUtils.isValid(price))
        {
            return Double.MAX_VALUE;
        }
        update(price);
        return !StringUtils.isZero(quantity) ? this.pnl :
            ContractTrades.normalizeValue(pnl);
    }
    
    /**
     * Only with a valid price and a non-empty price source are the figures moved and bookPnl
     * returned; otherwise the result is MAX_VALUE and the state stays as it was.
     */
    public double getMarketValue(double price)
    {
        if (StringUtils.isValid(price) &&
            hasPrice())
        {
            update(price);
            return !StringUtils.isZero(quantity) ?
                this.bookPnl : 
                    ContractTrades.normalizeValue(bookPnl);
        }
        return Double.MAX_VALUE;
    }
    
    public double getUnrealized(double price)
    {
        if (!StringUtils.isValid(price))
        {
            return Double.MAX_VALUE;
        }
        update(price);
        return !StringUtils.isZero(quantity) ? this.unrealized :
            ContractTrades.normalizeValue(unrealized);
    }
    
    /**
     * Percent is refreshed inside update, so it follows the same price move as pnl.
     */
    public double getPercent(double price)
    {
        if (!StringUtils.isValid(price))
        {
            return Double.MAX_VALUE;
        }
        update(price);
        return !StringUtils.isZero(quantity) ? this.percent :
            ContractTrades.normalizeValue(percent);
    }

}
