/*
 * A pending task that captures every argument of a route request, so the request can be replayed
 * later. run passes the arguments, with their owner, to the static invokeRouteRequest.
 */
package rallero;

import java.util.List;

import jconnection.service.PendingTask;

class RouteRetryTask implements PendingTask
{
	final HistoricalDataRouter owner; 
	final List contracts;
	final char exchangeRequest;
	final int markDataType;
	final RequestListener listener;
	final RequestBatch requestBatch;
	
	RouteRetryTask( HistoricalDataRouter owner, List contracts, char exchangeRequest, int markDataType, RequestListener listener, RequestBatch requestBatch)
	{
		this.owner = owner;
		// The contracts list is stored by reference, so changes made to it before run are seen by
		// the replayed request.
		this.contracts = contracts;
		this.exchangeRequest = exchangeRequest;
		this.markDataType = markDataType;
		this.listener = listener;
		this.requestBatch = requestBatch;
	}

	@Override
	public void run() 
	{
		HistoricalDataRouter.invokeRouteRequest( owner, contracts, exchangeRequest, markDataType, listener, requestBatch);
	}
}
