package jclient;

import java.util.Date;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.HistoryQueryManager;
import com.ib.chart.ThrottledTimesalesListener;

import feature.timesales.VolumeListener;

import jclient.record.DelayedPolicy;

/**
 * The session's time and sales history queries: the history manager's volume requests, whose end
 * and volume complete the listener.
 */
public class HistoryService extends HistoryQueryManager {
    public void query(TwsChartSettings chartSettings, TwsGraphSettings graphSettings, Date from, Date to, Object key,
            final ThrottledTimesalesListener listener, DelayedPolicy delayed) {
        requestVolume(chartSettings, graphSettings, from, to, key, new VolumeListener() {
            public void onVolume(long time, double value) {
                listener.complete(time, value);
            }
        }, delayed);
    }
}
