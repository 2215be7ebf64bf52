package com.ib.chart;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

import feature.timesales.VolumeListener;

import solleza.xml.Bar;
import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;

import jutils.StringUtils;

/**
 * Listener of the history manager's volume requests: the volume of a request's bars, summed over
 * its result sets, goes to its caller with the end of its last bar once the last result set came.
 * A failed request, or one without bars, tells its caller that there is no volume
 * (Long.MAX_VALUE, Double.MAX_VALUE), as the manager's early exits do.
 */
public class VolumeCallback implements ChartDataListener {
    final HistoryQueryManager owner;
    /** Per request, the end of its last bar and the volume so far. */
    private final Map totals = new HashMap();

    VolumeCallback(HistoryQueryManager manager) {
        this.owner = manager;
    }

    void onVolumeError(VolumeHistoryRequest request, String message) {
        StringUtils.log("Volume request " + request.getQueryId() + " failed: " + message);
        VolumeListener cb = (VolumeListener) HistoryQueryManager.getPendingRequests(owner).remove(request);
        if (cb != null) {
            cb.onVolume(Long.MAX_VALUE, Double.MAX_VALUE);
        }
    }

    public void onSymbolChange(BaseHistoryRequest request, String text) {
        StringUtils.log("Volume " + request.getQueryId() + ": " + text);
    }

    public void onResult(QueryRequest req, final ResultSet rs) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                onVolume(rs);
            }
        });
    }

    private void onVolume(ResultSet rs) {
        for (Iterator it = HistoryQueryManager.getPendingRequests(owner).keySet().iterator(); it.hasNext();) {
            BaseHistoryRequest request = (BaseHistoryRequest) it.next();
            if (!request.getQueryId().equals(rs.getId())) {
                continue;
            }
            double[] total = (double[]) totals.get(request);
            if (total == null) {
                total = new double[] { Long.MAX_VALUE, 0 };
                totals.put(request, total);
            }
            for (Iterator events = rs.getEvents().iterator(); events.hasNext();) {
                Object event = events.next();
                if (event instanceof Bar) {
                    total[0] = total[0] == Long.MAX_VALUE ? ((Bar) event).getEndMillis() : Math.max(total[0], ((Bar) event).getEndMillis());
                    total[1] += ((Bar) event).getVolumeValue();
                }
            }
            if (rs.isLast()) {
                totals.remove(request);
                VolumeListener cb = (VolumeListener) HistoryQueryManager.getPendingRequests(owner).get(request);
                it.remove();
                boolean none = total[0] == Long.MAX_VALUE;
                cb.onVolume((long) total[0], none ? Double.MAX_VALUE : total[1]);
            }
            return;
        }
    }

    public void onAttach(BaseHistoryRequest request) {
    }
}
