package rallero;

import feature.adjustments.AdjustmentsRequest;

import solleza.HmdsDataListener;
import solleza.parser.ResultSetTickParser;
import solleza.update.FiveSecRouterRegistry;
import solleza.update.FiveSecRouters;
import solleza.xml.CancelQuery;
import solleza.xml.Query;
import solleza.xml.QueryBase;
import solleza.xml.ResultSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;

import jclient.Contract2;

import jconnection.service.FeedType;
import jconnection.service.Route;
import jconnection.service.RouteRequest;
import jconnection.service.ServiceType;

import jfix.FixUtil;
import jfix.OrderType;

import jibtypes.ExchangeTypes;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.StringUtils;

import jxmlable.XmlGenerator;
import jxmlable.XmlParseException;
import jxmlable.XmlParser;

import scanner.ScannerIds;
import scanner.ScannerRequest;

import obtator.jconnection.ConnectionClient;

/**
 * Routes historical data queries to the route found for their exchange, security type and
 * currency, and holds requests until a connection for this service exists.
 */
public class HistoricalDataRouter extends MarketDataBase {

	public HistoricalDataRouter() {
		super(ServiceType.HISTORICAL_DATA);
	}

	/**
	 * The market group id is -1 when the contract has none.
	 */
	private Route findRoute(Contract2 contract) {
		RouteRequest routeKey = new RouteRequest(contract.getExchange(),
				(contract.getMarketGroup() != null ? contract.getMarketGroup().getGroupId() : -1),
				contract.getSecType(), contract.getCurrency(), FeedType.MARKET_DATA);
		Route route = getRouteManager().lookupRoute(routeKey);
		return route;
	}

	/**
	 * Returns null for a null contract, a missing route, an inactive connection, or a handler that
	 * is not an HmdsConnection.
	 */
	public FiveSecRouters getFiveSecRouters(Contract2 contract) {
		if (contract == null) {
			return null;
		}

		Route route = findRoute(contract);

		if (route != null) {
			RouteConnection conn = getRouteConnection(route);
			if (!conn.isActive()) {
				DebugLog.log(DebugArea.ROUTING, Level.INFO, this, new Object[] {
						"MD connection not yet active, no 5sec routers present", conn });
			} else {
				ConnectionClient client = conn.getService().getHandler();
				if ((client != null) && (client instanceof HmdsConnection)) {
					return ((HmdsConnection) client).getRouter();
				} else {
					DebugLog.log(DebugArea.ROUTING, Level.INFO, this, new Object[] {
							"MD connection is not for HMDS, no 5sec routers", conn });
				}
			}
		}

		return null;
	}

	public boolean hasRoute(Contract2 contract) {
		return (findRoute(contract) != null);
	}

	private String describeQuery(QueryBase item) {
		// Hmds queries usally contain at least these properties:
		if (item instanceof Query) {
			Query query = (Query) item;
			return "id=" + query.getQueryId() + " conid=" + query.getConId() + " exchange=" + query.getExchange()
					+ " secType=" + query.getSecType() + " type=" + query.getType() + " currency="
					+ query.getCurrency();
		} else if (item instanceof CancelQuery) {
			CancelQuery cancelQuery = (CancelQuery) item;
			return "id=" + cancelQuery.getQueryId() + " exchange=" + cancelQuery.getExchanges() + " secType="
					+ cancelQuery.getSecType() + " currency=" + cancelQuery.getCurrency();
		} else {
			return item.getClass().getName();
		}
	}

	/**
	 * A listener that is also a RequestBatch is passed on as the batch, so generic requests with
	 * no route go to the batch instead of the default route.
	 */
	synchronized public void requestData(List query, char type, int subType, RequestListener requestListener) {
		RequestBatch batch = null;
		if (requestListener instanceof RequestBatch)
			batch = (RequestBatch) requestListener;
		routeRequest(query, type, subType, requestListener, batch);
	}

	synchronized private void routeRequest(List query, char type, int subType, RequestListener requestListener,
			RequestBatch batch) {
		QueryBase item;
		// A missing currency is only logged here; the query still goes on to routing.
		for (int i = 0; i < query.size(); i++) {
			item = (QueryBase) query.get(i);
			if (item == null) {
				continue;
			}
			String currency = item.getCurrency();
			if (StringUtils.isEmpty(currency)) {
				StringUtils.logError("Error: null currency in object of type " + describeQuery(item));
			}
		}

		boolean connected = getRouteManager().hasService(getServiceType());

		// The list is copied so later changes by the caller don't alter what the retry sends.
		if (!connected) {
			// no connection for this service yet: queue the request to be
			// routed again later
			ArrayList queryCopy = new ArrayList(query);
			getRouteManager().scheduleRetry(
					new RouteRetryTask(this, queryCopy, type, subType, requestListener, batch));
			return;
		}

		if (getController().isQueryTraceEnabled()) {
			for (QueryBase traced : (List<QueryBase>) query) {
				if (traced != null)
					StringUtils.logMessage("HMDS Query: " + XmlGenerator.getXml(traced));
			}
		}

		Hashtable orders = groupByRoute(query);

		// Null means an empty query list or no historical data connection; nothing is sent.
		if (orders == null) {
			StringUtils.logMessage("No routes were found for type:" + type + " subType:" + subType);
			return;
		}

		// When every query was left out, only type 'U' falls back to a generic request; other
		// types are dropped.
		if (orders.size() == 0) {
			switch (type) {
			case 'U':
				// generic request
				solleza.xml.QueryRequest request = createGenericRequest(query, subType);
				if (request != null) {
					if (batch == null) {
						try {
							sendToDefaultRoute(requestListener, request.toRequestString(0));
						} catch (Exception e) {
							StringUtils.logException(e);
						}
					} else
						batch.submit(query);
				} else {
					StringUtils.logMessage("Null request");
				}
				break;
			}
			return;
		}

		// route & send all the requests
		for (Route route : (Set<Route>) orders.keySet()) {
			Vector temp = (Vector) orders.get(route);
			if (temp.size() > 0) {
				// temp are the current queries
				solleza.xml.QueryRequest request = null;

				// sets up the request
				switch (type) {
				case 'U':
					request = createTypedRequest(temp, subType, route);
					break;

				case 'Z':
				case 'W':
					// single request
					request = createSingleRequest(temp, type);
					break;

				}

				if (request != null) {
					trackRequest(request, type, requestListener);
					try {
						sendToRoute(route, requestListener, request.toRequestString(0));
					} catch (Exception e) {
						StringUtils.logException(e);
					}
				}
			}
		}
	}

	/**
	 * With no route connections, a SMART route is tried first and an ANYEXCH route second;
	 * otherwise the first connection in the list is used.
	 */
	private void sendToDefaultRoute(RequestListener requestListener, String reqId) {
		List allRouteConnections = getRouteConnections();
		RouteConnection conn = null;

		if (allRouteConnections.isEmpty()) {
			// no route connections: look for a SMART route, then an ANYEXCH one
			Route hmdsRoute = getRouteManager().lookupRoute(
					new RouteRequest("SMART", OrderType.SMART_ROUTED, "*", FeedType.HISTORICAL));
			if (hmdsRoute == null)
				hmdsRoute = getRouteManager().lookupRoute(
						new RouteRequest("ANYEXCH", OrderType.ANY_EXCHANGE, "*", FeedType.HISTORICAL));
			if (hmdsRoute != null) {
				sendToRoute(hmdsRoute, requestListener, reqId);
			} else {
				StringUtils.logMessage("No routes to any HMDS service");
			}
		} else {
			// send to the first route connection
			conn = (RouteConnection) allRouteConnections.get(0);

			if (requestListener != null) {
				getRouteManager().addListener(conn.getRoute(), requestListener);
			}

			conn.send(reqId);
		}

	}

	// Groups the queries by the route found for their exchanges. A query
	// whose exchanges miss a route, or lead to more than one route, is
	// reported and left out.
	private Hashtable groupByRoute(List query) {
		Hashtable orders = null;
		if (query.size() <= 0)
			return null;

		boolean hasConnection = getRouteManager().hasService(ServiceType.HISTORICAL_DATA);
		if (!hasConnection) {
			return null;
		}

		orders = new Hashtable();

		Vector routes;
		for (int i = 0; i < query.size(); i++) {
			QueryBase item = (QueryBase) query.get(i);
			if (item == null)
				continue;

			// Queries without a request id or exchange list are logged and skipped.
			String id = item.getRequestId();
			if (id == null) {
				StringUtils.logMessage("No Valid ID present in the Query");
				continue;
			}

			List exchanges = item.getExchanges();
			if (exchanges == null) {
				StringUtils.logMessage("No Routing Exchange list");
				continue;
			}

			OrderType secType = item.getSecType();
			String currency = item.getCurrency();
			FeedType feedType = item.getFeedType();
			int group = -1;
			boolean routeMissingExchange = false;

			routes = new Vector();
			for (String exchange : (List<String>) exchanges) {
				// The group is reset for each exchange and set only for tick service exchanges, so
				// other exchanges look up with group -1.
				group = -1;
				boolean wantsTickService = ExchangeTypes.isTickService(FixUtil.parseExchange(exchange));
				if (wantsTickService) {
					group = item.getGroup();
				}
				StringUtils.logDetail("Getting hmds route with " + " exchange=" + exchange + " group=" + group
						+ " secType=" + secType + " " + " currency=" + currency);
				Route tempRoute = getRouteManager().lookupRoute(
						new RouteRequest(exchange, group, secType, currency, feedType));
				if (tempRoute == null) {
					routeMissingExchange = true;
					StringUtils.logDetail("No routes were found for: SecType: " + secType + ", Exchange: " + exchange);
				} else {
					if (routes.indexOf(tempRoute) == -1) {
						// avoid adding dupes
						routes.add(tempRoute);
					}
				}
			}

			// An empty exchange list also counts as a missing route.
			if (routes.size() == 0)
				routeMissingExchange = true;
			boolean multipleRoutes = routes.size() > 1;

			if (routeMissingExchange || multipleRoutes) {
				// Scanner ids are reported through the scanner error path, which gets only the
				// missing flag and id.
				if (ScannerIds.isScannerId(id))
					getErrorReporter().reportScannerRouteError(routeMissingExchange, id);
				else
					getErrorReporter().reportRouteError(exchanges, secType, item, id);
				continue;
			}
			// the single route found for this query
			Route route = (Route) routes.get(0);

			// Queries keep their list order inside each route's group.
			Vector temp = (Vector) orders.get(route);
			if (temp == null) {
				// query group for this route doesn't exist yet
				temp = new Vector();
			}

			// add it to the group
			temp.add(item);

			// put it back
			orders.put(route, temp);
		}

		return orders;
	}

	/**
	 * The listener is registered before sending so it is in place for the reply.
	 */
	private void sendToRoute(Route route, RequestListener requestListener, String reqId) {
		if (requestListener != null) {
			getRouteManager().addListener(route, requestListener);
		}

		sendRequest(route, reqId);
	}

	/**
	 * Subtypes other than 10001, 10010 and 10020 give null, which the caller logs as "Null
	 * request".
	 */
	private solleza.xml.QueryRequest createGenericRequest(List query, int subType) {
		solleza.xml.QueryRequest request = null;

		switch (subType) {
		case 10001:
			request = new ScannerRequest(query, subType);
			break;

		case 10010:
			request = new feature.company.fundamentals.FundamentalsQueryRequest(
					new Vector(query), subType);
			break;

		case 10020:
			request = new AdjustmentsRequest(new Vector(
					query), subType);
			break;

		}
		return request;
	}

	/**
	 * Only the first query's request id is used; only subtype 10004 tracks a symbol.
	 */
	private void registerSymbol(Vector query, int subType, Route route) {
		if (query.size() == 0)
			return;
		QueryBase baseQuery = (QueryBase) query.firstElement();
		String reqId = baseQuery.getRequestId();

		switch (subType) {
		case 10004:
			getController().getSession().getSymbolTracker().track(reqId);
			break;
		case 10003:
		case 10006:
		case 10007:
			break;
		}
	}

	private solleza.xml.QueryRequest createSingleRequest(Vector query, char type) {
		return new solleza.xml.QueryRequest(query, type);
	}

	private solleza.xml.QueryRequest createTypedRequest(Vector query, int subType, Route route) {
		solleza.xml.QueryRequest request = null;

		switch (subType) {
		case 10003:
		case 10004:
		case 10006:
		case 10007:
			// The symbol is registered after the request is built, for scanner subtypes only.
			request = new ScannerRequest(query, subType);
			registerSymbol(query, subType, route);
			break;

		case 10010:
		case 10011:
			request = new feature.company.fundamentals.FundamentalsQueryRequest(query, subType);
			break;

		case 10020:
		case 10021:
			request = new AdjustmentsRequest(query, subType);
			break;
		default:
			break;
		}
		return request;
	}

	@Override
	void onReset() {
	}

	@Override
	AllServiceStatus getStatus() {
		return AllServiceStatus.ALL_DISCONNECTED;
	}

	/** Lets a retry task repeat a route request with the arguments it captured. */
	static void invokeRouteRequest(HistoricalDataRouter router, List query, char type, int subType,
			RequestListener requestListener, RequestBatch batch) {
		router.routeRequest(query, type, subType, requestListener, batch);
	}

	/** The history requests sent whose last answer has not come, with their listeners, by the ids of their queries. */
	private final Map sentRequests = new HashMap();

	/** A history request ('W') waits for the answers to its queries; a cancel ('Z') ends the wait. */
	private synchronized void trackRequest(solleza.xml.QueryRequest request, char type, RequestListener listener) {
		for (Iterator it = request.getQueries().iterator(); it.hasNext();) {
			Object query = it.next();
			String id = query instanceof Query ? ((Query) query).getQueryId()
					: query instanceof CancelQuery ? ((CancelQuery) query).getQueryId() : null;
			if (id == null) {
				continue;
			}
			if (type == 'W' && (listener != null || !sentRequests.containsKey(id))) {
				// a query sent again without a listener keeps the one it was sent with
				sentRequests.put(id, new Object[] { request, listener });
			} else if (type == 'Z') {
				sentRequests.remove(id);
			}
		}
	}

	/**
	 * An answer of the history service (its XML, tag 213): a result set of bars, or of ticks
	 * (ResultSetTick), of the query its id names. It goes to the listener that sent the query while
	 * the route holds it; after the query's last result set the route holds it no more. An answer
	 * of no query that waits is dropped.
	 */
	public void onAnswer(String xml) {
		ResultSet resultSet;
		try {
			if (xml.indexOf("<ResultSetTickerId") >= 0) {
				onTickerResult(xml);
				return;
			}
			if (xml.indexOf("<ResultSetTick") >= 0) {
				resultSet = new ResultSetTickParser().parse(xml);
			} else {
				resultSet = new ResultSet();
				XmlParser.parse(resultSet, xml);
			}
		} catch (XmlParseException e) {
			StringUtils.logError("History answer that cannot be read: " + e);
			return;
		}
		Object[] sent;
		boolean waiting;
		synchronized (this) {
			sent = (Object[]) (resultSet.isLast() ? sentRequests.remove(resultSet.getId()) : sentRequests.get(resultSet.getId()));
			waiting = sent != null && containsListener(sent[1]);
		}
		if (sent == null || !(sent[1] instanceof HmdsDataListener) || !getRouteManager().getListeners().contains(sent[1])) {
			StringUtils.logMessage("History answer of no query waiting: " + resultSet.getId());
			return;
		}
		if (resultSet.isLast() && !waiting) {
			getRouteManager().removeListener((RequestListener) sent[1]);
		}
		((HmdsDataListener) sent[1]).onResultSet((solleza.xml.QueryRequest) sent[0], resultSet);
	}

	/** Whether another query that waits was sent by the listener. */
	private boolean containsListener(Object listener) {
		for (Iterator it = sentRequests.values().iterator(); it.hasNext();) {
			if (((Object[]) it.next())[1] == listener) {
				return true;
			}
		}
		return false;
	}

	/** The 5-second bar routers of the contract's history connection; null while it has none. */
	public FiveSecRouterRegistry findRoutes(Contract2 contract) {
		return (FiveSecRouterRegistry) getFiveSecRouters(contract);
	}

	/** The ticker id of a real-time query goes to the listener that sent the query, which still waits for its bars. */
	private void onTickerResult(String xml) throws XmlParseException {
		solleza.xml.ResultSetTickerId result = new solleza.xml.ResultSetTickerId();
		XmlParser.parse(result, xml);
		Object[] sent;
		synchronized (this) {
			sent = (Object[]) sentRequests.get(result.getId());
		}
		if (sent == null || !(sent[1] instanceof HmdsDataListener)) {
			StringUtils.logMessage("Ticker id of no query waiting: " + result.getId());
			return;
		}
		((HmdsDataListener) sent[1]).onTickerResult((solleza.xml.QueryRequest) sent[0], result);
	}
}
