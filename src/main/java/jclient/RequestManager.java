package jclient;

import java.util.Iterator;

/** Sends request lists over the session's connection, one request after the other. */
public class RequestManager {

    public boolean send(RequestList2 requests) {
        return send(requests, null);
    }

    /** Sends each request of the list; the task (when given) runs once all of them went out. False when one could not be sent. */
    public boolean send(RequestList2 requests, Runnable whenSent) {
        boolean sent = true;
        for (Iterator it = requests.iterator(); it.hasNext();)
            sent &= AppContext.getInstance().submit((jfix.FixRequest) it.next());
        if (whenSent != null)
            whenSent.run();
        return sent;
    }
}
