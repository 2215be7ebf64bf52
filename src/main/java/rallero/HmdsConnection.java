/*
 * Decodes binary historical-data (hmds) updates: each buffer starts with a 9-byte header of ticker
 * id, time in seconds and factor length, followed by that many factor bytes. handleIncoming hands
 * the factor bytes, with a millisecond timestamp, to the five-second bar router registered for the
 * ticker. When no router is registered, it sends a cancel query for that ticker through the
 * session instead. Bytes after the first message are returned as a remainder; null means nothing
 * is left or the header could not be read.
 */
package rallero;

import solleza.update.FiveSecBarRouter;
import solleza.update.FiveSecRouterRegistry;
import solleza.xml.CancelQuery;
import solleza.xml.QueryEncoder;

import java.util.List;
import java.util.Vector;
import java.util.logging.Level;

import teltelio.AuthSession;

import jccp.BitInputStream;
import jccp.BitStreamException;

import jconnection.ServiceManager;

import jfix.OrderType;

import jutils.ChartLogWriter;
import jutils.DebugLog;

/**
 * uses MarketDataDispatcher and adds capability of handling
 * messages for generic tick connection (hmds). This class
 * handles binary encoded server messages
 *
 */
public class HmdsConnection extends MarketDataDispatcher
{
	/**
	 * The header is a 4-byte ticker id, a 4-byte time and a 1-byte factor length, so HEADER_LENGTH
	 * is 9 bytes and ID_BITS covers one 4-byte field.
	 */
	private static final int ID_BITS = 32, HEADER_LENGTH = 4 + 4 + 1;
	
	private final FiveSecRouterRegistry router = new FiveSecRouterRegistry();
	
	public FiveSecRouterRegistry getRouter()
	{
		return router;
	}
	
	protected HmdsConnection( Object dispatchTab, ServiceManager connection, ClientConnection session, AuthSession authenticator)
	{
		super( "HmdsDispatcher", dispatchTab, connection, session, authenticator);
	}
	
	@Override
	protected byte[] handleIncoming( byte[] data)
	{
		DebugLog.log( ChartLogWriter.DebugArea.UPDATE, Level.FINEST, this, new Object[]{"Handling incoming data (generic tick)"});
	    getSession().onActivity();
	    BitInputStream bis = null;
	    byte[] remainder = null;
	    
	    // The stream is bounded in bits, so a 12-byte buffer gives 96 readable bits.
	    bis = new BitInputStream( data, Byte.SIZE*data.length);
	    
	    Integer tickerId = null;
	    int timeSeconds = 0;
	    int factorLength = 0;
	    try
	    {
	    	tickerId = new Integer( bis.readBits( ID_BITS));
	    	timeSeconds = bis.readBits( ID_BITS);
	    	factorLength = bis.readBits( Byte.SIZE);
	    }
	    catch ( BitStreamException ex)
	    {
	    	DebugLog.log( ChartLogWriter.DebugArea.UPDATE, Level.SEVERE, this, new Object[]{ex});
	    	// A header that cannot be read drops the whole buffer, including any trailing message,
	    	// because null means no remainder.
	    	return null;
	    }
	    
	    // Example: a factor length of 6 gives a total of 15 bytes; a 20-byte buffer then leaves 5
	    // bytes of remainder.
	    final int totalLength = HEADER_LENGTH + factorLength;
	    
	    if( data.length >= totalLength)
	    {
	    	FiveSecBarRouter r = router.getRouter(tickerId);
	    	
	    	if( r != null)
	    	{
	    		byte[] factors = new byte[factorLength];
	    		System.arraycopy( data, HEADER_LENGTH, factors, 0, factorLength);
	    		// The header time is in seconds, and the router is given milliseconds; multiplying
	    		// by 1000L avoids int overflow.
	    		r.update( timeSeconds * 1000L, factors);
	    	}
	    	else
	    	{
	    		// Updates for a ticker with no registered router are not delivered; instead, the
	    		// server is asked to cancel that ticker.
	    		sendCancelQuery( tickerId.toString());
	    	}
	    	
	    	 /*
	    	  * Sometimes msg that we received
	    	  * can contain two messages
	    	  */	    	
	        final int remainingCount = data.length - totalLength;	    	
	        
	        if( remainingCount > 0)
	        {
	        	remainder = new byte[remainingCount];
	        	System.arraycopy( data, totalLength, remainder, 0, remainingCount);
	        }
	    }
	    else
	    {
	    	DebugLog.log( ChartLogWriter.DebugArea.UPDATE, Level.SEVERE, this, new Object[]{"Not enough data (got " + data.length + ", expected " + totalLength + ")"});
	    }
	    // This is non-null only when the buffer held the full first message and more bytes
	    // followed it; a short buffer is logged and yields null.
	    return remainder;
	}

	private void sendCancelQuery( final String tickerId)
	{
		DebugLog.log( ChartLogWriter.DebugArea.UPDATE, Level.INFO, this, new Object[]{"5sec router not found, sending cancel query", "tickerId=" + tickerId});
		// The query carries only the ticker id and is wrapped in a one-element list for the
		// encoder.
		CancelQuery q = new CancelQuery( tickerId, "", -1, OrderType.DEFAULT, "");
		DebugLog.log( ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[]{q});
		List queries = new Vector();
		queries.add( q);
		QueryEncoder queryEncoder = new QueryEncoder( queries, 'Z');
		String message = queryEncoder.encode( 0);
		try
    	{
			// A send failure is logged and swallowed, so the decoding path never throws because of
			// a failed cancel.
			getSession().send( message);
		}
    	catch (Exception ex)
		{
    		DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.INFO, this, new Object[]{"Failed to send cancel query", "tickerId=" + tickerId, ex});
		}
    	
	}
}
