/*
 * Holds an option's bid, ask, last and mid prices and formats them through Formatter. A new
 * no-argument instance sets every price to Double.MAX_VALUE, but reset sets them to 0, so the two
 * give different starting values.
 */
package optionmodel;

import formatting.Formatter;

import jclient.Contract2;

public class OptionPrices implements Cloneable
{
	private double bid, ask, last, mid;
	
	public double getBid() { return bid; }
	
	public double getAsk() { return ask; }
	
	public double getLast() { return last; }
	
	public double getMid() { return mid; }
	
	public OptionPrices()
	{
		bid = Double.MAX_VALUE;
		ask = Double.MAX_VALUE;
		last = Double.MAX_VALUE;
		mid = Double.MAX_VALUE;
	}
    
	/**
	 * The arguments come in the order bid, ask, mid, last, which is not the field order, and clone
	 * relies on that order.
	 */
	public OptionPrices(double bid, double ask, double mid, double last)
	{
		this.bid = bid;
		this.ask = ask;
		this.last = last;
		this.mid = mid;
	}
	
	public void copyFrom(OptionPrices other)
	{
		bid = other.bid;
		ask = other.ask;
		last = other.last;
		mid = other.mid;
	}
    
	public void reset()
	{
		bid = 0;
		ask = 0;
		last = 0;
		mid = 0;
	}

	public Object clone()
	{
		OptionPrices ret = new OptionPrices(bid, ask, mid, last); 
		return ret;
	}

    public String formatBid()
	{
		return Formatter.formatBid(bid);
	}
	
	public String formatAsk()
	{
		return Formatter.formatAsk(ask);
	}
	
    /**
     * Last and mid are formatted with the underlying contract, while bid and ask are not.
     */
    public String formatLast(Contract2 underlying)
	{
		return Formatter.formatLast(underlying, last);
	}

	public String formatMid(Contract2 underlying)
	{
		return Formatter.formatMid(underlying, mid);
	}

}
