package rallero;

import jccp.MarketDataType;

/**
 * Receives market data messages of a line: its status, and each message with its field mask.
 */
public interface Dispatcher
{
	int getStatus();

	int dispatch( int mask, byte[] mdMsg, MarketDataType mdType);
}
