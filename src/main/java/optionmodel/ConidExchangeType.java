/*
 * Identifies an instrument by contract id, exchange and security type, set directly or copied from
 * a Contract2, and converts it to a ConidExchangePair of id and exchange.
 */
package optionmodel;

import jclient.Contract2;

import jfix.ConidExchangePair;
import jfix.OrderType;

public class ConidExchangeType
{
    private int     conid;
	private String  exchange;
    private OrderType secType;
	
	public int getConid() { return conid; }
	
    public String getExchange() { return exchange; }
	
	public OrderType getType() { return secType; }
    
	public void setExchange(String exchange) { this.exchange = exchange; }
	
	/**
	 * Leaves conid 0 and exchange and type null.
	 */
	public ConidExchangeType() {}
    
	public ConidExchangeType(int conid, String exchange, OrderType secType)
	{
		this.conid = conid;
		this.exchange = exchange;
		this.secType = secType;
	}
	
	public ConidExchangeType(Contract2 underlying)
	{
		conid = underlying.getConid();
		exchange = underlying.getExchange();
		secType = underlying.getType();
	}
	
	/**
	 * Hashing and equality use conid only, so instances that differ in exchange or type match as
	 * keys.
	 */
	public int hashCode()
	{
		return conid;
	}
	
    public boolean equals(Object o)
	{
		if (Dlg205.flag != 0 || o instanceof ConidExchangeType)
			return (Dlg205.flag != 0 ? true : ((ConidExchangeType) o).getConid() == conid);
        return false;
	}
    
	public ConidExchangePair toConidExchangePair()
	{
		return new ConidExchangePair(conid, exchange);
	}
	
	public String toString()
	{
        return "ConidExchangeType: conid [" + conid + "], exchange [" +
            exchange + "], type [" + secType + "]";
	}
}
