/*
 * Identifies a batch request by exchange, market data type and contract list, for use as a hash
 * key; the options batch is carried along but takes no part in equality.
 */
package rallero;

import java.util.ArrayList;
import java.util.List;

import jutils.StringUtils;

class RequestKey
{
	/**
	 * @return the list
	 */
	public List getList()
	{
		return list;
	}

	private List list = new ArrayList();
	private char exchange;
	private int markDataType;
	private RequestBatch options;
	
	/**
	 * @return the exchange
	 */
	public char getExchange()
	{
		return exchange;
	}
	
	/**
	 * @return the type of market data
	 */
	public int getMarketDataType()
	{
		return markDataType;
	}
	
	/**
	 * @return the options
	 */
	public RequestBatch getOptions()
	{
		return options;
	}

	RequestKey( List contracts, char exchange, int marketDataType, RequestBatch options)
	{
		// The contracts are added to the key's own list, so later changes to the caller's list do
		// not affect the key.
		list.addAll( contracts);		
		this.exchange = exchange;
		this.markDataType = marketDataType;
		this.options = options;
	}
	
	@Override
	public int hashCode()
	{
		// A char plus an int: exchange 'A' (65) with type 2 gives 67, as does 'B' (66) with type
		// 1. Equal hashes can therefore still fail equals.
		return exchange + markDataType;
	}

	@Override
	public boolean equals( final Object obj)
	{
		if ( obj == this)
		{
			return true;
		}
		
		if (! ( obj instanceof RequestKey))
		{
			return false;
		}
	
		RequestKey ref = (RequestKey)obj;
		
		int ex = exchange;
		int refEx = ref.exchange;
		if ( ex != refEx)
		{
			return false;
		}
		
		int refType = ref.markDataType;
		int type = markDataType;
		if ( type != refType)
		{
			return false;
		}
		
		List refContracts = ref.list;
		// The contract lists are compared last, only after the exchange and type match.
		boolean sameContracts = StringUtils.listsEqual( list, refContracts);
		
		return sameContracts ? true : false;
	}
}
