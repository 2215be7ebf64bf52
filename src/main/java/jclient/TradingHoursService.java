package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import feature.timerange.LiquidHoursCallback;
import feature.timerange.TradingHoursCallback;
import feature.timerange.TradingSchedule;

import jutils.StringUtils;

/**
 * The session's trading schedules by conid, and the callbacks waiting for one. No server of the
 * session serves trading schedules and no file shows the request's form, so a request is kept and
 * logged, and no schedule comes.
 */
public class TradingHoursService {
    private final Map schedules = new HashMap();
    private final Map waiting = new HashMap();

    /** The schedule held for the contract; null while none is held. */
    public synchronized TradingSchedule getSchedule(Contract2 contract) {
        return contract == null ? null : (TradingSchedule) schedules.get(Integer.valueOf(contract.getConid()));
    }

    public void requestSchedule(Contract2 contract, LiquidHoursCallback callback) {
        await(contract, callback);
    }

    public void requestTradingHours(Contract2 contract, TradingHoursCallback callback) {
        await(contract, callback);
    }

    private synchronized void await(Contract2 contract, Object callback) {
        Integer key = Integer.valueOf(contract.getConid());
        List callbacks = (List) waiting.get(key);
        if (callbacks == null) {
            callbacks = new ArrayList();
            waiting.put(key, callbacks);
        }
        callbacks.add(callback);
        StringUtils.logMessage("No server serves the trading schedule of " + contract.getConid());
    }
}
