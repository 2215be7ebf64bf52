package jclient;

import feature.company.fundamentals.FundamentalsResultHandler;
import feature.company.fundamentals.types.FundamentalsType;

import jutils.StringUtils;

/**
 * The fundamentals requests of the private hotkeys' simulations. No server of this program serves
 * fundamentals to them, so a request is logged and not answered.
 */
public class FundamentalsService {
    public void request(int conid, FundamentalsType type, FundamentalsResultHandler handler) {
        StringUtils.log("fundamentals " + type + " for " + conid + ": no fundamentals server in this program");
    }
}
