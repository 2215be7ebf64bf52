/*
 * Dispatches realtime market data for one session. Text messages are parsed into FuseEvents and
 * routed by their tag 35 type to the session callbacks or to the service manager's handlers.
 * Binary payloads go to the authenticator. Last-info strings and ticks update contracts or generic
 * ticks, and batched deep data is published per contract. The static create factory returns the
 * hmds subclass for the historical data service and this class for every other service type.
 */
package rallero;

import java.util.StringTokenizer;

import generictick.GenericTick;
import generictick.GenericTickSet;

import teltelio.AuthSession;

import jccp.DeepDataMessage;
import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract;
import jclient.Contract2;
import jclient.UniqueId;

import jconnection.ServiceManager;
import jconnection.service.ServiceType;

import jfix.FuseEvent;

import jutils.StringUtils;

/**
 * dispatches market data for realtime feed
 *
 */
class MarketDataDispatcher extends DispatcherBase
{
	private ServiceManager m_connection;
	private ClientConnection m_session;
	private AuthSession m_authenticator;
	
	protected ClientConnection getSession()
	{
		return m_session;
	}

	protected MarketDataDispatcher( String name, Object dispatchTab, ServiceManager connection, ClientConnection session, AuthSession authenticator)
	{
		// The base dispatcher is given the session's own dispatch target, so the session must be
		// non-null here.
		super( name, dispatchTab, session.getDispatchTarget() );
		
		m_connection = connection;
		m_session = session;
		m_authenticator = authenticator;
	}

    public static MarketDataDispatcher create(String name, Object dispatchTab, ServiceManager connection, ClientConnection session, AuthSession authenticator)
    {
    	if ( session.getServiceType() != ServiceType.HISTORICAL_DATA)
    	{
    		return new MarketDataDispatcher( name, dispatchTab, connection, session, authenticator);
    	}
    	else
    	{
    		return new HmdsConnection( dispatchTab, connection, session, authenticator);
    	}
    }
    
	@Override
	public void handleBinary(byte[] buf, int pos, int fullLength)
	{
		// The binary payload follows a 5-byte header. With pos 10 and fullLength 20, bytes 15 to
		// 34 are copied, so buf must hold pos + 5 + fullLength bytes.
		final int headerLength = 5;
		
		int length = fullLength;  
		
		byte msg[] = new byte[length];
		
		System.arraycopy( buf, pos + headerLength, msg, 0, length);
		m_authenticator.onData( length, msg);

	}
	
	@Override
	public void handleMessage(String str, byte[] message, int length)
	{
		FuseEvent event = new FuseEvent( str); 
		// Tag 35 holds the message type that selects the branch below.
		String msgtype = event.getField( 35);
		boolean logging = m_session.getRoute().isLogging();
		
		if ( logging)
		{
			m_session.getRoute().log( str);
		}			
		
		// A heartbeat returns before onReset, and a test request skips it, so only the other
		// message types mark session activity here.
		if ( msgtype.equals( "0")) // Heartbeat
		{
			return;
		}
		else if ( ! msgtype.equals( "1")) // test request
		{
			onReset();
		}
		
		if ( msgtype.equals( "1"))
		{
			m_session.onTestRequest( event);
		}
		else if ( msgtype.equals( "3")) // Request Reject
		{
			// A reject is handled under the shared StringUtils mutex, the same lock that guards
			// the primary, secondary and tertiary sends.
			synchronized ( StringUtils.getMutex())
			{
				m_session.onReject( event);
			}
		}
		else if ( msgtype.equals( "A")) // Logon
		{
			m_session.onLogon( event);
		}
		else if ( msgtype.equals( "W")) // market data
		{
			sendDirect( event);
		}
		else if ( msgtype.equals( "U"))
		{
			// Type U is rebuilt with the raw bytes as well as the text, then routed by tag 6040.
			dispatchMessage( new FuseEvent( str, message));
		}
	}
	
	private void dispatchMessage( FuseEvent event)
	{
		// Values 10002 and 10005 go to the primary handler, 10012 to the secondary and 10022 to
		// the tertiary; any other value is dropped without logging.
		switch ( event.getIntField( 6040)) 
		{
		case 10002:
		case 10005:
			sendPrimary( event);
			break;
			
		case 10012:
			sendSecondary( event);
			break;
			
		case 10022: 
			sendTertiary( event);
			break;

		default:
			break;
		}
	}

	@Override
	protected void logRaw(byte[] buf, int pos, int length)
	{	
		if ( m_session.getRoute().isLogging())
		{
			// The logged text runs from the start of the buffer, not from pos, to pos + length,
			// capped at the buffer size. With pos 4, length 10 and a 12-byte buffer, all 12 bytes
			// are logged.
			m_session.getRoute().log( new String( buf, 0, Math.min( pos + length, buf.length)));
		}
	}
	
	@Override
	protected void handleLastInfo(String lastinfo)
	{	
		// The expected format is semicolon-separated entries of conid,price,size, for example
		// 123,45.5,7;456,1.0,2. Entries that are empty, have the wrong count or hold bad numbers
		// are skipped, with a log line for the last two cases.
		StringTokenizer tokens = new StringTokenizer( lastinfo, ";");
		
		try
		{
			while ( tokens.hasMoreElements())
			{
				String tickerInfo = (String)tokens.nextElement();
				if ( tickerInfo == null || tickerInfo.length() <= 0)
				{
					continue;
				}						
				StringTokenizer tokensinfo = new StringTokenizer( tickerInfo, ",");
				if ( tokensinfo.countTokens() != 3)
				{									
					StringUtils.logError( "Wrong number of elements in last info, "+tickerInfo);
					continue;
				}						
				Integer contractId;
				Double price;
				Integer sizeTicker;
				try
				{
					contractId = Integer.valueOf( (String)tokensinfo.nextElement());
					price = Double.valueOf( (String)tokensinfo.nextElement());
					sizeTicker = Integer.valueOf( (String)tokensinfo.nextElement());
				}
				catch ( NumberFormatException e)
				{
					StringUtils.logError( "Wrong element in last info, "+tickerInfo+", "+e);
					continue;
				}
								
				Contract contract = m_connection.findContract( contractId.intValue());
				if ( contract == null)
				{						
					StringUtils.logError( "Error: can't find contract for conid "+contractId);
				}
				else
				{	
					// The size goes to the two-argument handleTick before the last price is stored
					// on the contract; an unknown conid is only logged.
					handleTick( sizeTicker.intValue(), contract);
					contract.setLastPrice( price.doubleValue());
				}
			}
		}
		catch ( Exception e)
		{
			// Any other exception ends the loop, so the entries after the failing one are not
			// processed.
			StringUtils.logError( "Exception caught in handle last info, "+e);
		}
		
	}
		
	@Override
	protected void handleTick( int serverTag, UniqueId localTag, double value)
	{
		// A local tag with no tick info is ignored without logging.
		TickInfo tickInfo = m_session.getRoute().getTickInfo( localTag);
		if ( tickInfo == null)
		{
			return;
		}
				
		TickTarget tgt = tickInfo.getTarget();
		
		if ( tgt == null)
		{
			StringUtils.logError( "Error: no EC or gen tick for local tag "+localTag +" and server tag "+serverTag);
		}
		else if ( tgt instanceof Contract2) 
		{
			Contract2 contract = (Contract2)tgt;
			contract.addTick( localTag, tickInfo.getMarketDataType(), tickInfo.getSource());
			if ( (tickInfo.getMarketDataType() == MarketDataType.CONSOLIDATED_TOP))
			{
				contract.setConsolidatedValue( value);
			}
			else
			{
				contract.setValue( value);
			}
			
			if ( (tickInfo.getMarketDataType() == MarketDataType.DEEP))
			{
				contract.getDeepBook().refresh();
			}
			
			// Contracts are collected per server tag; the list is created on the first tick for
			// that tag, with the market data type and request id of that tick.
			ContractList list = (ContractList)getTickData( serverTag);
			if ( list == null)
			{
				list = new ContractList( tickInfo.getMarketDataType(), tickInfo.getRequestId());
				setTickData( serverTag, list);
			}
			list.add( contract);
		}
		else if ( tgt instanceof GenericTick) 
		{
			GenericTick gen = (GenericTick)tgt;
			
			// The server tag is written only when the tick info is not already server-tagged.
			if ( ! tickInfo.isServerTagged())
			{
				gen.setServerTag( serverTag);
			}
			
			gen.setValue( value);

			// The generic tick is forwarded with the request id after its value has been set.
			handleGenericTick( serverTag, gen, tickInfo.getRequestId());
		}
		else
		{
			StringUtils.logError( "Error: unknown type "+tgt.getClass());
		}
	}
	
	@Override
	protected void handleTickBatch( DeepDataMessage deepMd)
	{
		// A batch whose data is not yet set is ignored.
		ContractList cl = (ContractList)deepMd.getData(); 
		if ( cl == null)
		{
			return;
		}
		for ( Contract2 contract : (Iterable<Contract2>)cl) 
		{
			// The same message object is reused: its contract is reassigned before each publish,
			// so each publish sees the current contract only.
			deepMd.setContract( contract);
			m_connection.publish( deepMd);
		}
	}
	
	@Override
	protected void onReset()
	{
		// Resetting here only records activity on the session.
		m_session.onActivity();
	}

	@Override
	protected void reportStatus( String msg)
	{
		AppContext.getInstance().getServices().reportStatus( msg, m_session.getServiceType());
	}

	@Override
	public void forward( MarketDataListener listener)
	{
		m_connection.forward(listener);
	}

	private void sendPrimary( FuseEvent event)
	{
		synchronized ( StringUtils.getMutex())
		{
			m_connection.handlePrimary( event);
		}
	}

	private void sendSecondary( FuseEvent event)
	{
		synchronized ( StringUtils.getMutex())
		{
			m_connection.handleSecondary( event);
		}
	}

	private void sendTertiary( FuseEvent event)
	{
		synchronized ( StringUtils.getMutex())
		{
			m_connection.handleTertiary( event);
		}
	}

	private void sendDirect( FuseEvent event)
	{
		m_connection.handleDirect( event);
	}

	void processTicks( Contract2 contract)
	{
    	// Each generic tick of the contract is completed before the contract itself.
    	GenericTickSet addData = contract.getGenericTicks();
		if ( addData != null)
		{
			for ( Object data: addData.getTicks())
			{
				completeTick( (GenericTick) data);
			}
		}
		complete( contract);
	}
}
