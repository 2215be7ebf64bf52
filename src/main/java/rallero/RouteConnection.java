package rallero;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;
import jclient.UniqueId;

import jconnection.service.CcpServiceConnection;
import jconnection.service.Route;
import jconnection.service.ServiceOptions;
import jconnection.service.ServiceQuery;
import jconnection.service.ServiceSettings;

import jutils.StringUtils;

import obtator.jconnection.Dispatcher;

/**
 * The connection of one route of a market data service: a service connection through the ccp
 * (the login host), made on the first request, and what the requests sent on it asked for: each
 * local tag a request's ticks come under, with the contract and field it stands for.
 */
public class RouteConnection
{
	/** The fields of the top of book a TOP request asks for, one local tag each. */
	public static final String[] TOP_FIELDS = { "BID", "ASK", "LAST", "BID_SIZE", "ASK_SIZE", "LAST_SIZE",
			"VOLUME", "HIGH", "LOW", "CLOSE" };

	private final Route route;
	private final CcpServiceConnection service;
	private final Map tickInfos = new HashMap();
	private final Map requestTags = new HashMap();

	RouteConnection( final MarketDataBase owner, Route route)
	{
		this.route = route;
		ServiceSettings settings = new ServiceSettings( ServiceQuery.ROOT, true, AppContext.getInstance().getLoginConfig(), null);
		service = new CcpServiceConnection( owner.getServiceType(), route.getDestination(), settings, new ServiceOptions())
		{
			@Override
			public Dispatcher createDispatcher( ClientConnection connection)
			{
				connection.setRoute( RouteConnection.this);
				// makes the session's authentication, which the connection sends its logon with
				super.createDispatcher( connection);
				return MarketDataDispatcher.create( getGroup().getName() + "Dispatcher", null, owner.getServiceManager(),
						connection, connection.getAuthenticator());
			}

			@Override
			protected void onConnected( boolean upgraded)
			{
				super.onConnected( upgraded);
				owner.onConnected( RouteConnection.this);
			}
		};
	}

	public Route getRoute()
	{
		return route;
	}

	public CcpServiceConnection getService()
	{
		return service;
	}

	/** Authenticated and connected. */
	public boolean isActive()
	{
		return service.isConnected();
	}

	/** Sends the message's fields; while not connected they wait, and the connection starts. */
	public void send( String message)
	{
		if ( isLogging())
		{
			log( "out: " + message);
		}
		service.send( message);
	}

	public TickInfo getTickInfo( UniqueId localTag)
	{
		synchronized ( tickInfos)
		{
			return (TickInfo) tickInfos.get( localTag);
		}
	}

	/**
	 * Gives the request a local tag for each field of its type (none for the book, which comes
	 * whole) and returns them as its fields: 267 the count, then per field 278 the tag and 269
	 * its name.
	 */
	String addTicks( int requestId, Contract2 contract, MarketDataType type)
	{
		String[] fields = type == MarketDataType.DEEP ? new String[0] : TOP_FIELDS;
		List tags = new ArrayList();
		StringBuffer sb = new StringBuffer();
		sb.append( "267=").append( fields.length).append( '\u0001');
		synchronized ( tickInfos)
		{
			for ( int i = 0; i < fields.length; i++)
			{
				UniqueId tag = UniqueId.create();
				tickInfos.put( tag, new TickInfo( contract, type, fields[i], requestId, false));
				tags.add( tag);
				sb.append( "278=").append( tag).append( '\u0001').append( "269=").append( fields[i]).append( '\u0001');
			}
			requestTags.put( Integer.valueOf( requestId), tags);
		}
		return sb.toString();
	}

	/** The request's ticks are no longer expected. */
	void removeTicks( int requestId)
	{
		synchronized ( tickInfos)
		{
			List tags = (List) requestTags.remove( Integer.valueOf( requestId));
			if ( tags != null)
			{
				for ( Iterator it = tags.iterator(); it.hasNext();)
				{
					tickInfos.remove( it.next());
				}
			}
		}
	}

	/** Whether the route's messages go to the log: while the service log is on. */
	public boolean isLogging()
	{
		return service.isLogEnabled();
	}

	public void log( String text)
	{
		StringUtils.log( route.getDestination() + ": " + text);
	}

	@Override
	public String toString()
	{
		return "RouteConnection " + route.getDestination() + ( isActive() ? " active" : " inactive");
	}
}
