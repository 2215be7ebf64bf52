package app.portfolio;

import jclient.AppContext;
import jclient.RequestHandler;
import jclient.RequestTarget;

import jutils.StringUtils;

/**
 * A named request for an async query; what it does with the record it is answered on
 * (ResultCallback.onResult) is left to its subclass: nothing in this program shows it.
 */
public abstract class RequestSender implements RequestHandler, jclient.ResultCallback {
    /**
     * The counter is static and not synchronized, so ids are unique only while senders are built
     * on one thread. They start at "1".
     */
    private static int nextId = 1;

    private final String name;
    private final RequestTarget target;
    private final int typeCode;
    private final String id;

    public String getName() {
        return name;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getId() {
        return id;
    }

    RequestSender(String name, RequestTarget target, int typeCode){
        this.name = name;
        this.target = target;
        this.typeCode = typeCode;
        this.id = "" + nextId ++;
    }

    /**
     * Sends are serialized on the shared lock, so concurrent dispatches reach the target one at a
     * time.
     */
    public void dispatch(String requestKey, AppContext context){
        synchronized(StringUtils.getLock()){
            target.send(id, requestKey, context);
        }
    }

}
