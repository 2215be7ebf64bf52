package com.ib.chart;

public class BaseHistoryRequest {
    public BaseHistoryRequest(Object ord, String session, int reqId, ChartDataListener owner) {
    }
}
