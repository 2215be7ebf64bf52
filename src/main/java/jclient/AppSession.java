package jclient;

import jutils.RequestManager;

public class AppSession {

    private boolean canSubscribeDepth;
    private static AppSession instance;
    private RequestManager requestManager;

    public boolean canSubscribeDepth() {
        return canSubscribeDepth;
    }

    public static AppSession getInstance() {
        return instance;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

}
