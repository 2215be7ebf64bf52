package feature.history;

import jclient.AppContext;

import jutils.StringUtils;

/**
 * Stand-in for the private hotkeys' history query: no server of this program answers history
 * queries, so making the facade only logs that the query is not served.
 */
public class HistoryQueryFacade {
    public HistoryQueryFacade(AppContext context) {
        StringUtils.log("History query for " + context.getUserInfo() + ": no history server is part of this program");
    }
}
