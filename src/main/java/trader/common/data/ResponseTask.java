/*
 * Runnable that parses one response payload into a ViewEntry and passes its result, with the
 * processor's app context, to a single callback. XmlQueryProcessor schedules one of these through
 * runLater for each waiting callback.
 */
package trader.common.data;

import jclient.ResultCallback;

import jfix.FuseEvent;
import jfix.ViewEntry;

class ResponseTask implements Runnable
{
	final FuseEvent response;
	final ResultCallback callback;
    final XmlQueryProcessor processor;
	
	ResponseTask( XmlQueryProcessor processor, FuseEvent response, ResultCallback callback) {
        this.processor=processor;
        this.response=response;
        this.callback=callback;
	}
	
	@Override
    public void run() {
        ViewEntry entry = new ViewEntry( new String( response.getPayload()));
        
        callback.onResult( entry.getResult(), XmlQueryProcessor.clientOf(processor));
    }
}
