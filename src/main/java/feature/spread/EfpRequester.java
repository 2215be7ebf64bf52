package feature.spread;

import jalrorio.strategy.StrategyRegistry;

import jsecdef.SecDef;

import jutils.StringUtils;

/**
 * Asks for the EFP contracts of an instrument. No file shows the message that asks the server for
 * them, so the request stops at a log line and the listener gets no contracts.
 */
public class EfpRequester {

    public static void request(StrategyRegistry.RequestBuilder request, String exchange, String currency, SecDef instrument, Object source) {
        StringUtils.logWarning("EFP contracts on " + exchange + " in " + currency + " for " + instrument
                + ": no request form is known, nothing is sent");
    }
}
