package rallero;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.Contract2;

import jconnection.service.FeedType;
import jconnection.service.PendingTask;
import jconnection.service.Route;
import jconnection.service.RouteRequest;
import jconnection.service.ServiceConnection.ServiceConnectionState;
import jconnection.service.ServiceType;

import jfix.OrderType;

import jutils.StringUtils;

import solleza.xml.QueryBase;

/**
 * The routes of a market data service. The session knows no server beyond the ccp (the login
 * host), so every request of the service takes the service's one route through it, once the
 * session has the ccp; its connection is made with the first use. Work that needs the service
 * waits until the route's connection is authenticated.
 */
public class RouteManager
{
	private final MarketDataBase owner;
	private Route route;
	private RouteConnection connection;
	private final List retries = new ArrayList();
	private final Map listeners = new HashMap();

	RouteManager( MarketDataBase owner)
	{
		this.owner = owner;
	}

	/** The service's route; null while the session has no ccp. */
	public synchronized Route lookupRoute( RouteRequest request)
	{
		if ( ! AppContext.getInstance().getConnectionConfig().supports( owner.getServiceType()))
		{
			return null;
		}
		if ( route == null)
		{
			route = new Route( owner.getServiceType() == ServiceType.HISTORICAL_DATA ? "hmds" : "md");
		}
		return route;
	}

	Route lookupRoute( Contract2 contract, FeedType feed)
	{
		return lookupRoute( new RouteRequest( contract.getExchange(), contract.getSecType(), contract.getCurrency(), feed));
	}

	/** The route's connection, made with the first use; null for no route. */
	synchronized RouteConnection getConnection( Route route)
	{
		if ( route == null || route != this.route)
		{
			return null;
		}
		if ( connection == null)
		{
			connection = new RouteConnection( owner, route);
		}
		return connection;
	}

	synchronized List getConnections()
	{
		return connection == null ? Collections.EMPTY_LIST : Collections.singletonList( connection);
	}

	/** Whether the type's service is connected and authenticated. */
	public synchronized boolean hasService( ServiceType type)
	{
		return type == owner.getServiceType() && connection != null && connection.isActive();
	}

	/** The task runs once the service is there; the service's connection starts when it is not. */
	public void scheduleRetry( PendingTask task)
	{
		synchronized ( this)
		{
			if ( ! hasService( owner.getServiceType()))
			{
				retries.add( task);
				RouteConnection conn = getConnection( lookupRoute( (RouteRequest) null));
				if ( conn != null && conn.getService().getState() == ServiceConnectionState.UNCONNECTED)
				{
					conn.getService().connect();
				}
				return;
			}
		}
		task.run();
	}

	void runRetries()
	{
		List tasks;
		synchronized ( this)
		{
			tasks = new ArrayList( retries);
			retries.clear();
		}
		for ( int i = 0; i < tasks.size(); i++)
		{
			((PendingTask) tasks.get( i)).run();
		}
	}

	/** The listener hears of the answers that come on the route. */
	public synchronized void addListener( Route route, RequestListener listener)
	{
		List list = (List) listeners.get( route);
		if ( list == null)
		{
			list = new ArrayList();
			listeners.put( route, list);
		}
		if ( ! list.contains( listener))
		{
			list.add( listener);
		}
	}

	/** The listeners of every route. */
	public synchronized List getListeners()
	{
		List all = new ArrayList();
		for ( java.util.Iterator it = listeners.values().iterator(); it.hasNext();)
		{
			all.addAll( (List) it.next());
		}
		return all;
	}

	/** The listener hears of no more answers. */
	public synchronized void removeListener( RequestListener listener)
	{
		for ( java.util.Iterator it = listeners.values().iterator(); it.hasNext();)
		{
			((List) it.next()).remove( listener);
		}
	}

	AllServiceStatus getStatus()
	{
		RouteConnection conn;
		synchronized ( this)
		{
			conn = connection;
		}
		if ( conn == null)
		{
			return AllServiceStatus.UNDEFINED;
		}
		return conn.isActive() ? AllServiceStatus.ALL_GOOD : AllServiceStatus.ALL_DISCONNECTED;
	}

	/** Stops the route's connection for good. */
	void close()
	{
		RouteConnection conn;
		synchronized ( this)
		{
			conn = connection;
			connection = null;
		}
		if ( conn != null)
		{
			conn.getService().markDestroyed();
			conn.getService().stop( 0);
		}
	}

	public void reportScannerRouteError( boolean missing, String id)
	{
		StringUtils.logError( "Scanner request " + id + ( missing ? " has no route" : " has more than one route"));
	}

	public void reportRouteError( List exchanges, OrderType secType, QueryBase query, String id)
	{
		StringUtils.logError( "Request " + id + " for " + secType + " on " + exchanges + " has no single route");
	}
}
