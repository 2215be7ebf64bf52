package jclient;

import java.util.HashSet;
import java.util.Set;

import javax.swing.SwingUtilities;

public class AppSession {

    /** Whether another depth subscription may be held: fewer than DeepRecord.DEPTH_LIMIT are. */
    private boolean canSubscribeDepth = true;
    private static AppSession instance;
    /** The market-depth subscriptions the session holds, as "conid@exchange". */
    private final Set deepSubscriptions = new HashSet();

    /** The session of the running program; AppContext makes it when it is created. */
    public AppSession() {
        instance = this;
    }

    public boolean canSubscribeDepth() {
        return canSubscribeDepth;
    }

    public static AppSession getInstance() {
        return instance;
    }

    /** The program's one request manager. */
    public RequestManager getRequestManager() {
        return requestManager;
    }

    private final RequestManager requestManager = new RequestManager();

    /** Runs the task on the event thread, after the events already queued. */
    public void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    public void addDeepSubscription(int conid, String exchange) {
        deepSubscriptions.add(conid + "@" + exchange);
        canSubscribeDepth = deepSubscriptions.size() < DeepRecord.DEPTH_LIMIT;
    }

    public void removeDeepSubscription(int conid, String exchange) {
        deepSubscriptions.remove(conid + "@" + exchange);
        canSubscribeDepth = deepSubscriptions.size() < DeepRecord.DEPTH_LIMIT;
    }
}
