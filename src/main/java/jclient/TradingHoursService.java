package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import feature.timerange.LiquidHoursCallback;
import feature.timerange.ResultListener;
import feature.timerange.TradingHoursCallback;
import feature.timerange.TradingSchedule;

import jutils.StringUtils;

/**
 * The session's schedule service. A contract's trading schedule is loaded through the session's
 * schedule loader (feature.timerange.ScheduleCache), whose exchange requests come here: each is
 * sent as a user message (35=U 6040=SCHEDULE_QUERY, 207 the exchange), and the answer (6040=
 * SCHEDULE_ANSWER, 207, its XML in 213) goes to the listeners waiting for that exchange.
 */
public class TradingHoursService {
    public static final int SCHEDULE_QUERY = 10040;
    public static final int SCHEDULE_ANSWER = 10041;

    private final AppContext context;
    /** The listeners waiting for an exchange's schedule, by exchange. */
    private final Map waiting = new HashMap();

    TradingHoursService(AppContext context) {
        this.context = context;
    }

    /** The schedule loaded for the contract; null while none is. */
    public TradingSchedule getSchedule(Contract2 contract) {
        return contract == null ? null : context.getScheduleLoader().getSchedule(contract);
    }

    public void requestSchedule(Contract2 contract, final LiquidHoursCallback callback) {
        context.getScheduleLoader().loadByContract(contract, new ResultListener() {
            public void onResult(TradingSchedule result) {
                callback.onLiquidHours(result);
            }

            public void onComplete() {
                callback.onFailed();
            }
        });
    }

    public void requestTradingHours(Contract2 contract, final TradingHoursCallback callback) {
        context.getScheduleLoader().loadByContract(contract, new ResultListener() {
            public void onResult(TradingSchedule result) {
                callback.onResult(result);
            }

            public void onComplete() {
                callback.onFailure();
            }
        });
    }

    /** Asks the server for the exchange's schedule; the listener gets the answer's XML. */
    public void requestSchedule(String exchange, MessageListener listener) {
        synchronized (waiting) {
            List listeners = (List) waiting.get(exchange);
            if (listeners == null) {
                listeners = new ArrayList();
                waiting.put(exchange, listeners);
            }
            listeners.add(listener);
        }
        StringBuffer fields = new StringBuffer();
        jfix.FixBase.appendField(fields, 35, "U");
        jfix.FixBase.appendField(fields, 6040, SCHEDULE_QUERY);
        jfix.FixBase.appendField(fields, 207, exchange);
        if (!context.sendFix(fields.toString()))
            StringUtils.logMessage("No connection for the trading schedule of " + exchange);
    }

    /** Hands a schedule answer to the listeners of its exchange; false for another message. */
    public boolean onMessage(jfix.FixReader fields) {
        if (fields.getInt(6040) != SCHEDULE_ANSWER)
            return false;
        List listeners;
        synchronized (waiting) {
            listeners = (List) waiting.remove(fields.get(207));
        }
        for (int i = 0; listeners != null && i < listeners.size(); i++)
            ((MessageListener) listeners.get(i)).onMessage(fields.getString(solleza.xml.XmlMessage.XML_DATA), context);
        return true;
    }
}
