package rallero;

import java.util.HashMap;
import java.util.Map;

import jccp.DeepDataMessage;

import jclient.UniqueId;

/**
 * Base of the dispatchers of one market data line: the hooks a line's messages are handed to,
 * and the data gathered per server tag while a batch of ticks is read.
 */
public abstract class DispatcherBase
{
	private final Map tickData = new HashMap();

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

	public abstract void handleBinary(byte[] buf, int pos, int fullLength);

	public abstract void handleMessage(String str, byte[] message, int length);

	protected abstract void logRaw(byte[] buf, int pos, int length);

	protected abstract void handleLastInfo(String lastinfo);

	protected abstract void handleTick( int serverTag, UniqueId localTag, double value);

	protected abstract void handleTickBatch( DeepDataMessage deepMd);

	protected abstract void onReset();

	protected abstract void reportStatus( String msg);

	public abstract void forward( MarketDataListener listener);
}
