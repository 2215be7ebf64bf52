package rallero;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract;
import jclient.Contract2;
import jclient.DeepRequest;
import jclient.RequestList2;

import jconnection.ServiceManager;
import jconnection.service.FeedType;
import jconnection.service.Route;
import jconnection.service.ServiceListener;
import jconnection.service.ServiceType;

import jutils.StringUtils;

import obtator.jutils.MessagePool;

import teltelio.AuthenticationResult;

/**
 * Base of the market data services (live and historical): the service type it serves, its
 * routes and their connections, and the live requests sent on them. A request goes as a market
 * data request (35=V): the request's fields, its id (262) and the local tags of its ticks; its
 * cancel names the same id. Until start, and after reset, nothing is sent.
 */
public class MarketDataBase
{
	private final ServiceType serviceType;
	private final RouteManager routeManager = new RouteManager( this);
	/** The live requests by record key: the route connection and the request's id. */
	private final Map subscriptions = new LinkedHashMap();
	private final List lastRequestIds = new ArrayList();
	private ServiceManager serviceManager;
	private ServiceListener serviceListener;
	private String messagePoolName;
	private MessagePool messagePool;
	private boolean started;
	private int nextRequestId = 1;

	public MarketDataBase(ServiceType serviceType)
	{
		this.serviceType = serviceType;
	}

	public ServiceType getServiceType()
	{
		return serviceType;
	}

	public ServiceManager getServiceManager()
	{
		return serviceManager;
	}

	public void setServiceManager( ServiceManager serviceManager)
	{
		this.serviceManager = serviceManager;
	}

	public void setServiceListener( ServiceListener serviceListener)
	{
		this.serviceListener = serviceListener;
	}

	public void setMessagePool( String name, MessagePool messagePool)
	{
		this.messagePoolName = name;
		this.messagePool = messagePool;
	}

	/** The session this service works for. */
	public AppContext getController()
	{
		return AppContext.getInstance();
	}

	public RouteManager getRouteManager()
	{
		return routeManager;
	}

	public RouteManager getErrorReporter()
	{
		return routeManager;
	}

	public RouteConnection getRouteConnection( Route route)
	{
		return routeManager.getConnection( route);
	}

	public List getRouteConnections()
	{
		return routeManager.getConnections();
	}

	public void sendRequest( Route route, String request)
	{
		getRouteConnection( route).send( request);
	}

	public synchronized void start()
	{
		started = true;
	}

	public synchronized boolean isStarted()
	{
		return started;
	}

	/** Forgets the live requests; what comes for them is no longer taken. */
	public void reset( int contractMapping)
	{
		synchronized ( this)
		{
			started = false;
			for ( Iterator it = subscriptions.values().iterator(); it.hasNext();)
			{
				Object[] sub = (Object[]) it.next();
				((RouteConnection) sub[0]).removeTicks( ((Integer) sub[1]).intValue());
			}
			subscriptions.clear();
		}
		onReset();
	}

	/** The live requests are gone. */
	void onReset()
	{
		StringUtils.log( "Market data " + serviceType + " reset" + ( messagePoolName != null ? " (" + messagePoolName + ")" : ""));
	}

	/** Stops the routes' connections. */
	public void close()
	{
		routeManager.close();
	}

	/** How the service's routes stand. */
	AllServiceStatus getStatus()
	{
		return routeManager.getStatus();
	}

	/** Hands the forwarded authentication to the route connection it is meant for; false when none is. */
	public boolean handleAuthentication( AuthenticationResult result)
	{
		for ( Iterator it = getRouteConnections().iterator(); it.hasNext();)
		{
			RouteConnection conn = (RouteConnection) it.next();
			if ( conn.getService().getGroup().getName().equals( result.getTarget()))
			{
				conn.getService().forwardSimpleAuth( result);
				return true;
			}
		}
		return false;
	}

	/** A contract's definition came: its live requests go again, as it now defines them. */
	public void onContract( Contract2 contract)
	{
		RequestList2 again = new RequestList2();
		synchronized ( this)
		{
			for ( Iterator it = subscriptions.values().iterator(); it.hasNext();)
			{
				DeepRequest request = (DeepRequest) ((Object[]) it.next())[2];
				if ( request.getContract().getConid() == contract.getConid())
				{
					again.add( request);
				}
			}
		}
		modify( again);
	}

	public void onContractUpdate( Contract contract)
	{
		if ( contract instanceof Contract2)
		{
			onContract( (Contract2) contract);
		}
	}

	/** The requests go again: cancelled, then asked for as they are now. */
	public void modify( RequestList2 requestList)
	{
		cancel( requestList);
		request( requestList);
	}

	/** Sends each request not yet live on the route of its contract. */
	public void request( RequestList2 requestList)
	{
		synchronized ( this)
		{
			lastRequestIds.clear();
		}
		for ( Iterator it = requestList.iterator(); it.hasNext();)
		{
			DeepRequest request = (DeepRequest) it.next();
			Contract2 contract = request.getContract();
			String key = contract.getRecordKey( request.getType());
			RouteConnection conn;
			int requestId;
			synchronized ( this)
			{
				if ( ! started || subscriptions.containsKey( key))
				{
					continue;
				}
				conn = routeManager.getConnection( routeManager.lookupRoute( contract, FeedType.MARKET_DATA));
				if ( conn == null)
				{
					StringUtils.logError( "No route for market data of " + key);
					continue;
				}
				requestId = nextRequestId++;
				subscriptions.put( key, new Object[] { conn, Integer.valueOf( requestId), request});
				lastRequestIds.add( Integer.valueOf( requestId));
			}
			request.setRefreshFlag( '1');
			conn.send( "35=V\u0001" + request.toFixString() + "262=" + requestId + "\u0001"
					+ conn.addTicks( requestId, contract, request.getType()));
		}
	}

	/** The ids the last request list went out under are added to the set. */
	public synchronized void setRequestIds( Set requestIds)
	{
		requestIds.addAll( lastRequestIds);
	}

	/** Ends each live request of the list: its route hears the cancel (263=2) under its id. */
	public void cancel( RequestList2 requestList)
	{
		for ( Iterator it = requestList.iterator(); it.hasNext();)
		{
			DeepRequest request = (DeepRequest) it.next();
			Object[] sub;
			synchronized ( this)
			{
				sub = (Object[]) subscriptions.remove( request.getContract().getRecordKey( request.getType()));
			}
			if ( sub == null)
			{
				continue;
			}
			RouteConnection conn = (RouteConnection) sub[0];
			conn.removeTicks( ((Integer) sub[1]).intValue());
			request.setRefreshFlag( '2');
			conn.send( "35=V\u0001" + request.toFixString() + "262=" + sub[1] + "\u0001");
		}
	}

	/**
	 * A route's connection is authenticated: the work waiting for it runs on the event thread, as
	 * requests are sent there, not under the connection's lock (a request sent meanwhile holds the
	 * router while it waits for that lock).
	 */
	void onConnected( RouteConnection connection)
	{
		StringUtils.runLater( new Runnable()
		{
			public void run()
			{
				routeManager.runRetries();
			}
		});
	}
}
