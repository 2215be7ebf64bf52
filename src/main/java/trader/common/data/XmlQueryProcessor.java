/*
 * Sends query requests over the client connection and routes each response back to the callbacks
 * waiting on that query string. While a query is pending, a repeat request with a callback is not
 * resent; the callback joins the existing list instead. Two maps link request id to query and
 * query to callbacks. onResponse removes both entries and schedules one ResponseTask per callback
 * through runLater. Both methods that touch the maps are synchronized on this object.
 */
package trader.common.data;

import app.portfolio.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.ResultCallback;

import jfix.FixBase;
import jfix.FuseEvent;
import jfix.OrderType;
import jfix.ViewEntry;

import jutils.StringUtils;

import obtator.jutils.Logger;
import obtator.jutils.ProcessorRegistry;

public class XmlQueryProcessor
{
	private static final String subMsgType = "SubMsgXMLQuery";
	private static final String asyncType = "Async";
	
	private static final String divPrefix = "div ";
    private static final String incSpecPrefix = "incSpec ";
    public static final String xmlCodePrefix = "416904 ";
    
    private static final String mcocFormat = "84 all mcoc=%s tcth=y tccc=y";
    private static final String mffQuery = "1024 mff";
    
    private static final String midPrefix = "6 all mid=";

	private AppContext client() {
		return AppContext.getInstance();
	}
	
	/**
	 * Lets ResponseTask reach the private client accessor.
	 */
	static AppContext clientOf( XmlQueryProcessor processor) {
		return processor.client();
	}
	
	/**
	 * Both maps are guarded by this object's monitor, through the synchronized sendQuery and
	 * onResponse.
	 */
	private Map reqIdToQuery = new HashMap();
	private Map queryToCallbacks = new HashMap();
	
	public void queueDiv(String query, ResultCallback callback)
	{
		queueTyped( divPrefix + query, callback, 27);
	}
    
    /**
     * For example, level 3 with OrderType.PLAIN gives "div 3", and any other order type gives "div
     * incSpec 3". Both use type code 27.
     */
    public void queueSpec( int specLevel, OrderType orderType, ResultCallback callback)
    {
    	String query;
    	query = divPrefix;
    	query += ( ( orderType == OrderType.PLAIN) ? "" : incSpecPrefix) + specLevel;
    	
    	queueTyped(query, callback, 27);
    }
    
    public void queueAsync(RequestSender sender)
	{
    	// The sender acts as its own callback, under the Async message type and with its own type
    	// code.
    	queueQuery(asyncType, sender.getName(), sender, sender.getTypeCode() );
	}

    public void queueMcoc( int id, ResultCallback callback) {
    	String query = StringUtils.format( mcocFormat, new String[] { Integer.toString( id) } );
    	queueRaw(query, callback);
    }
    
    public void queueMff( ResultCallback callback) {
    	queueRaw(mffQuery, callback);
    }

    public void queueMid( String conId, ResultCallback callback) {
    	// For example, conId "123" gives "6 all mid=123", sent with type code 28.
    	String query = midPrefix + conId;
    	queueRaw( query, callback);
    }

    private void queueRaw( String query, ResultCallback callback){
    	queueTyped( query, callback, 28);
    }
    
	private void queueTyped( String query, ResultCallback callback, int typeCode) {
		queueQuery(subMsgType, query, callback, typeCode);
	}

    private void queueQuery( String xmlQueryId, String xmlQuery, ResultCallback callback, int typeCode)
	{
		sendQuery( xmlQueryId, xmlQuery, 0, null, callback, typeCode);
	}

    /**
     * A request id is generated on every call, but it is only recorded when a request is actually
     * sent. A null callback always causes a send and starts a fresh callback list for that query
     * string.
     */
    private synchronized void sendQuery( String xmlQueryId, String xmlQuery, int timeout, String xmlQueryParamPair, ResultCallback callback, int typeCode)
	{
    	String reqId = FixBase.newRequestId( xmlQueryId);

    	// a query already pending is not sent again; the callback just joins its list
    	List callbackList = (List) queryToCallbacks.get( xmlQuery);
    	
    	if ( callbackList == null || callback == null) {
    		reqIdToQuery.put( reqId, xmlQuery);
        
    		callbackList = new ArrayList();
    		queryToCallbacks.put( xmlQuery, callbackList);
    		
    		// A SendAwareCallback is told just before its query goes out. It is not told when its
    		// callback only joins a query that is already pending.
    		if ( callback instanceof SendAwareCallback) {
    			((SendAwareCallback) callback).beforeSend();
    		}
    		
    		StringUtils.log( "XML  Sending query " + 
    						"  reqId=" + reqId + 
    						"  query=" + xmlQuery + 
    						" xmlQueryParamPair=" + xmlQueryParamPair);

    		ViewEntry request = new ViewEntry( reqId, xmlQuery, typeCode, timeout, xmlQueryParamPair);
    		client().getConnection().send( request);
    	}
    	
    	if ( callback != null) {
    		callbackList.add( callback);
    	}
	}

    public synchronized void onResponse( FuseEvent response)
    {
    	// Field 320 carries the request id that sendQuery recorded.
    	String idStr = response.getString( 320);
    	StringUtils.log( "XML  Received query response" + 
    			"  reqId=" + idStr);
    	
    	String query = (String) reqIdToQuery.remove( idStr);
    		
    	// Removing both entries ends the query's pending state, so a later request with the same
    	// string is sent again.
    	List callbackList = (List) queryToCallbacks.remove( query);
    	
    	// is it a query that this processor was waiting for?
    	if ( callbackList != null) {
	    	for (int i = 0; i < callbackList.size(); i++) {
	    		ResultCallback callback = (ResultCallback) callbackList.get( i);
	    		
	    		ResponseTask responseProcessor = new ResponseTask( this, response, callback);
	    		// Callbacks run later through the client, not while this processor's lock is held.
	    		client().runLater( responseProcessor);
			}
    	}
    }
    
    public void registerIn( Logger logger) {
    	// Hands the query-to-callbacks map to ProcessorRegistry under a fixed name.
    	ProcessorRegistry.register( queryToCallbacks, "ReqIdToXMLQueryProcessor", logger);
    }
}
