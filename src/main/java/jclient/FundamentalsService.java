package jclient;

import feature.company.fundamentals.FundamentalsResultHandler;
import feature.company.fundamentals.types.FundamentalsType;

import jutils.StringUtils;

/**
 * The session's fundamentals subscriptions and requests. No server of the session serves fundamentals and
 * no file shows the subscription's form, so a subscription is logged and its handler told that no data can
 * be had; a request (the private hotkeys' simulations) is logged and not answered.
 */
public class FundamentalsService {
    private static int nextKey = 1;

    public void request(int conid, FundamentalsType type, FundamentalsResultHandler handler) {
        StringUtils.log("fundamentals " + type + " for " + conid + ": no fundamentals server in this program");
    }

    /** Subscribes the handler to the contract's data of the type; gives the subscription's key. */
    public String subscribe(int conid, FundamentalsType type, FundamentalsResultHandler handler) {
        String key;
        synchronized (FundamentalsService.class) {
            key = "fundamentals" + nextKey++;
        }
        jutils.StringUtils.logMessage("No server serves the fundamentals (" + type + ") of " + conid);
        handler.handleFailure(null, type, "No server serves fundamentals");
        return key;
    }

    public void unsubscribe(String key) {
        jutils.StringUtils.logMessage("Fundamentals subscription " + key + " ended");
    }

    /** The fundamentals of the layout's columns, for the column feature gates; logged and not answered. */
    public void request(jcolumn.Layout layout, feature.selector.LayoutListener listener) {
        StringUtils.log("fundamentals for layout " + layout.getName() + ": no fundamentals server in this program");
    }
}
