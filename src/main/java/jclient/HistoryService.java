package jclient;

import java.util.Date;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.ThrottledTimesalesListener;

import jclient.record.DelayedPolicy;

import jutils.StringUtils;

/**
 * The session's time and sales history queries. The session has no historical data route and no
 * file in reach shows the query's form, so a query is logged and its listener is told that no data
 * came.
 */
public class HistoryService {
    public void query(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, Date from, Date to, Object key,
            ThrottledTimesalesListener listener, DelayedPolicy delayed) {
        StringUtils.logMessage("No historical data route serves the query " + key + " from " + from + " to " + to);
        listener.complete(Long.MAX_VALUE, Double.MAX_VALUE);
    }
}
