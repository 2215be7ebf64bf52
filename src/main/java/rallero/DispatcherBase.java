package rallero;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import generictick.GenericTick;

import jccp.DeepDataMessage;
import jccp.MarketDataType;

import jclient.Contract;
import jclient.Contract2;
import jclient.MarketData;
import jclient.Trade;
import jclient.UniqueId;

import jutils.StringUtils;

import obtator.jconnection.Dispatcher;

/**
 * Base of the dispatchers of one market data line: it reads the line's market data messages and
 * hands their parts to the hooks, gathering per server tag the contracts a batch of ticks went to.
 * A message is a type byte, then
 * <ul>
 * <li>TICKS ('T'): the server tag (int), the count (int), then per tick the local tag (int) and
 * the value (double): a batch, complete at its end;</li>
 * <li>LAST_INFO ('L'): the length (int) of the text that follows, "conid,price,size" per trade,
 * separated by ';'.</li>
 * </ul>
 * Numbers are most significant byte first.
 */
public abstract class DispatcherBase extends Dispatcher
{
	public static final byte TICKS = 'T';
	public static final byte LAST_INFO = 'L';

	private final Map tickData = new HashMap();
	private final List genericTicks = new ArrayList();
	private final List trades = new ArrayList();

	public DispatcherBase(String name, Object dispatchTab, Object dispatchTarget)
	{
	}

	/** The data gathered for the server tag so far; null when none. */
	protected synchronized Object getTickData( int serverTag)
	{
		return tickData.get( Integer.valueOf( serverTag));
	}

	protected synchronized void setTickData( int serverTag, Object data)
	{
		tickData.put( Integer.valueOf( serverTag), data);
	}

	@Override
	protected byte[] handleIncoming( byte[] data)
	{
		logRaw( data, 0, data.length);
		onReset();
		DataInputStream in = new DataInputStream( new ByteArrayInputStream( data));
		try
		{
			byte type = in.readByte();
			if ( type == TICKS)
			{
				int serverTag = in.readInt();
				int count = in.readInt();
				for ( int i = 0; i < count; i++)
				{
					int localTag = in.readInt();
					handleTick( serverTag, new UniqueId( localTag), in.readDouble());
				}
				completeBatch( serverTag);
			}
			else if ( type == LAST_INFO)
			{
				byte[] text = new byte[in.readInt()];
				in.readFully( text);
				handleLastInfo( new String( text, "UTF-8"));
				completeTrades();
			}
			else
			{
				reportStatus( "Unknown market data message type " + type);
				return null;
			}
			int left = in.available();
			if ( left == 0)
			{
				return null;
			}
			byte[] rest = new byte[left];
			System.arraycopy( data, data.length - left, rest, 0, left);
			return rest;
		}
		catch ( IOException e)
		{
			reportStatus( "Incomplete market data message (" + data.length + " bytes)");
			return null;
		}
	}

	/** The ticks of the batch are in: each generic tick and each contract the batch reached is complete. */
	private void completeBatch( int serverTag)
	{
		List ticks;
		synchronized ( this)
		{
			ticks = new ArrayList( genericTicks);
			genericTicks.clear();
		}
		for ( Iterator it = ticks.iterator(); it.hasNext();)
		{
			completeTick( (GenericTick) it.next());
		}
		ContractList list = (ContractList) getTickData( serverTag);
		if ( list != null)
		{
			setTickData( serverTag, null);
			handleTickBatch( new DeepDataMessage( list, list.getMarketDataType()));
		}
	}

	/** A generic tick that came in a batch; it completes at the batch's end. */
	protected synchronized void handleGenericTick( int serverTag, GenericTick tick, int requestId)
	{
		if ( ! genericTicks.contains( tick))
		{
			genericTicks.add( tick);
		}
	}

	/** A generic tick's new value is in: it holds it from now on. */
	protected void completeTick( GenericTick tick)
	{
		StringUtils.logDetail( "Generic tick " + tick + " is " + tick.getValue());
	}

	/** The contract's new values are in: its listeners are told. */
	protected void complete( Contract2 contract)
	{
		ContractList list = new ContractList( MarketDataType.TOP, 0);
		list.add( contract);
		handleTickBatch( new DeepDataMessage( list, MarketDataType.TOP));
	}

	/** A trade of the size in the contract; its price is the contract's last price once the message is read. */
	protected synchronized void handleTick( int size, Contract contract)
	{
		trades.add( new Object[] { contract, Integer.valueOf( size)});
	}

	/** The trades of the message become prints at their price, for the listeners of their contract's market data. */
	private void completeTrades()
	{
		List done;
		synchronized ( this)
		{
			done = new ArrayList( trades);
			trades.clear();
		}
		long time = System.currentTimeMillis();
		for ( Iterator it = done.iterator(); it.hasNext();)
		{
			Object[] trade = (Object[]) it.next();
			MarketData md = ((Contract) trade[0]).getMarketData();
			if ( md == null)
			{
				StringUtils.logError( "No market data for trade in " + trade[0]);
				continue;
			}
			md.notifyListeners( new Trade( time, md.getLastPrice(), ((Integer) trade[1]).intValue()));
		}
	}

	public abstract void handleMessage(String str, byte[] message, int length);

	public abstract void handleBinary(byte[] buf, int pos, int fullLength);

	protected abstract void logRaw(byte[] buf, int pos, int length);

	protected abstract void handleLastInfo(String lastinfo);

	protected abstract void handleTick( int serverTag, UniqueId localTag, double value);

	protected abstract void handleTickBatch( DeepDataMessage deepMd);

	protected abstract void onReset();

	protected abstract void reportStatus( String msg);

	public abstract void forward( MarketDataListener listener);
}
