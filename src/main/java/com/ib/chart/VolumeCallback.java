package com.ib.chart;

import feature.timesales.VolumeListener;

import solleza.xml.QueryRequest;
import solleza.xml.ResultSet;

import jutils.StringUtils;

/**
 * Listener of the history manager's volume requests. A failed request tells its caller that there
 * is no volume (Long.MAX_VALUE, Double.MAX_VALUE), as the manager's early exits do.
 */
public class VolumeCallback implements ChartDataListener {
    final HistoryQueryManager owner;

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

    public void onResult(QueryRequest req, ResultSet rs) {
        StringUtils.log("Volume result " + rs.getSeriesName() + ": no file shows its data form");
    }

    public void onAttach(BaseHistoryRequest request) {
    }
}
