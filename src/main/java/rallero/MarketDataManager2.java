/*
 * Owns the market data connection, the historical holder and the historical data router, creating
 * each lazily on first access. Configuration, reset and close calls fan out to them. Requests are
 * ignored silently until start sets the started flag. Tasks given to addTask are queued and run
 * when start is next called.
 */
package rallero;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import feature.selector.FeatureCatalog;

import teltelio.AuthenticationResult;

import jclient.AppContext;
import jclient.Contract;
import jclient.Contract2;
import jclient.RequestList2;

import jconnection.ServiceManager;
import jconnection.service.ContractKey;
import jconnection.service.DataMode;
import jconnection.service.PendingTask;
import jconnection.service.ServiceListener;
import jconnection.service.ServiceType;
import jconnection.service.SessionName;

import jutils.StringUtils;

import obtator.jutils.MessagePool;

public class MarketDataManager2
{
	private MarketDataBase connection;
	private HistoricalHolder historical;
	private HistoricalDataRouter dispatcher;
	private boolean started;

	private List pending = new ArrayList();
	
	/**
	 * for MD connection
	 */
	public synchronized MarketDataBase getConnection()
	{
		if ( connection == null)
		{
			connection = createConnection();
		}
		return connection;
	}
	
	protected MarketDataBase createConnection()
	{
		return new MarketDataBase( ServiceType.MARKET_DATA);
	}
	
	public synchronized HistoricalHolder getHistorical()
	{
		if ( historical == null)
		{
			historical = new HistoricalHolder();
		}
		return historical;
	}

	public synchronized HistoricalDataRouter getDispatcher()
	{
		if ( dispatcher == null)
		{
			dispatcher = createDispatcher();
		}
		return dispatcher;
	}
	
	protected HistoricalDataRouter createDispatcher()
	{
		return new HistoricalDataRouter();
	}
	
	public void setServiceManager( ServiceManager connection)
	{
		getConnection().setServiceManager( connection);
		getDispatcher().setServiceManager( connection);
	}
	
	public void setServiceListener( ServiceListener listener)
	{
		getConnection().setServiceListener( listener);
		getDispatcher().setServiceListener( listener);
	}
	
	/**
	 * Clearing started makes every request method a no-op until start is called again.
	 */
	public void reset( int contractMapping)
	{
		started = false;
		getConnection().reset( contractMapping);
		getDispatcher().reset( contractMapping);
		getHistorical().reset();
	}

	public void close()
	{
		getConnection().close();
		getDispatcher().close();
	}
	
	/**
	 * assigns message pool
	 */
	public void setMessagePool(MessagePool messagePool)
	{
		getConnection().setMessagePool( "MD", messagePool);
		getDispatcher().setMessagePool( "HMDS", messagePool);
		getHistorical().setMessagePool( messagePool);
	}
	
	/**
	 * starts connections and runs pending tasks
	 */
	public void start()
	{
		started = true;
		getConnection().start();
		
		// The historical holder starts only when the feature is enabled and the stored settings
		// exist and are enabled.
		if ( AppContext.getInstance().getFeatures().isEnabled( FeatureCatalog.ESignalMarketData))
		{
			ESignalSettings settings = 	AppContext.getInstance().getSettings().getESignalStore().load();
			if ( settings != null && settings.isEnabled())
			{
				getHistorical().start();
			}
		}
		
		// Pending tasks run only after the connection has been started.
		runPending();
	}

	/**
	 * handles authentication message
	 */
	public void handleAuthentication( AuthenticationResult context)
	{
		// The market data connection gets the first chance; the router is tried only if the
		// connection did not accept, and an error is logged only if neither accepted.
		boolean forwarded = getConnection().handleAuthentication( context);
		if ( ! forwarded)
		{
			forwarded = getDispatcher().handleAuthentication( context);
			if ( ! forwarded)
			{
				forwarded = false;
			}
			else
			{
				forwarded = true;
			}
		}
		else
		{
			forwarded = true;
		}
		
		if ( ! forwarded)
		{
			StringUtils.logError( "Unable to forward authentication message to:"+context.getTarget()+", connection not found");
		}
	}

	private void runPending()
	{
		List list = null;
		// The queue is copied and cleared under its lock, and the tasks run outside it, so a task
		// can call addTask without deadlocking.
		synchronized ( pending)
		{
			list = new ArrayList( pending);
			pending.clear();
		}
		
		for ( PendingTask task : (List<PendingTask>)list) 
		{
			task.run();
		}
	}

	/**
	 * MD connection contract event
	 */
	public void onContract( Contract2 contract)
	{
		getConnection().onContract( contract);
	}

	public void onContractUpdate( Contract contract)
	{
		getConnection().onContractUpdate( contract);
	}
	
	public void modifyMarketData( RequestList2 requestList)
	{
		if ( ! started)
		{
			return;
		}
		
		getHistorical().modify( requestList);
		getConnection().modify( requestList);
	}
	
	/**
	 * regular live market data request
	 */
	public void requestMarketData( RequestList2 requestList, Set requestIds)
	{
		if ( ! started)
		{
			return;
		}
		
		// The size is checked again after the historical request, so the connection is skipped if
		// the list is empty at that point.
		if ( requestList.size() > 0)
		{
			getHistorical().request( requestList);
		}

		if ( requestList.size() > 0)
		{
			getConnection().request( requestList);
		}
		
		if ( requestIds != null)
		{
			getConnection().setRequestIds( requestIds);
		}
	}
	
	/**
	 * regular live market data cancel
	 */
	public void cancelMarketData( RequestList2 requestList)
	{		
		if ( ! started)
		{
			return;
		}
		// A cancel goes only to the market data connection, not to the historical holder.
		getConnection().cancel( requestList);
	}
	
	/**
	 * runs the task now if started; the task is also queued
	 * and executed again on the next start
	 */
	public void addTask( PendingTask task)
	{
		if ( started)
		{
			task.run();
		}
		
		synchronized ( pending)
		{
			pending.add( task);
		}
	}

	public void requestData( List contracts, char exchangeRequest, int markDataType, RequestListener listener)
	{
		if ( ! started)
		{
			return;
		}
		
		getHistorical().requestData( contracts, exchangeRequest, markDataType, listener);

		// As with requestMarketData, the router is called only if contracts is still non-empty
		// after the historical holder has seen it.
		if ( contracts.isEmpty())
		{
			return;
		}
		
		getDispatcher().requestData( contracts, exchangeRequest, markDataType, listener);
	}
	
	/**
	 * starts generic tick request
	 */
	public SessionName requestTicks(Contract2 contract, DataMode mode)
	{
		SessionName retVal = null;
		HistoricalHolder helper = getHistorical();

		// A null return means the holder took the request. Otherwise a contract key with conid -1
		// is built and the service is asked to start a request.
		if ( ! helper.tryRequest( contract, mode == DataMode.SNAPSHOT))
		{
			ContractKey contractKey = new ContractKey( contract.getSymbol(), -1, contract.getExchange(),
					contract.getSecType(), contract.getCurrency(), mode);
			retVal = AppContext.getInstance().getServices().startRequest(contractKey);
		}

		return retVal;
	}

	public void clear()
	{
		getHistorical().clear();
	}
}
