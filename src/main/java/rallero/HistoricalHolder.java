package rallero;

import java.util.List;

import jclient.Contract2;
import jclient.RequestList2;

import jutils.StringUtils;

import obtator.jutils.MessagePool;

/**
 * Stand-in for the eSignal data feed, an outside server this program does not have. Started
 * (its feature on and its settings enabled), it would take the requests it serves out of the
 * lists it is handed; here it takes none, so every request goes to the session's own market
 * data services.
 */
public class HistoricalHolder
{
	private MessagePool messagePool;
	private boolean started;

	public void setMessagePool( MessagePool messagePool)
	{
		this.messagePool = messagePool;
	}

	public void start()
	{
		started = true;
		StringUtils.log( "No eSignal data feed in this program: its requests go to the market data services");
	}

	public void reset()
	{
		started = false;
	}

	/** Takes none of the list's requests. */
	public void request( RequestList2 requestList)
	{
	}

	public void modify( RequestList2 requestList)
	{
	}

	/** Takes none of the contracts. */
	public void requestData( List contracts, char exchangeRequest, int markDataType, RequestListener listener)
	{
	}

	/** False: the feed serves no contract's ticks. */
	public boolean tryRequest( Contract2 contract, boolean snapshot)
	{
		return false;
	}

	public void clear()
	{
	}
}
