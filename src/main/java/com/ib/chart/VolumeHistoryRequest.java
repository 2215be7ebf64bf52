/*
 * A history request for volume data whose failures go to a VolumeCallback rather than to the chart
 * listener. A failed query that is not delayed is replaced by delayed queries, which are handed to
 * the parent HistoryQueryManager and not to this request's client. While ChartWindow.controlFlag
 * is zero, an unknown query or one that is already delayed reports its error text through
 * onVolumeError.
 */
package com.ib.chart;

import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryRequest;

import jclient.record.DelayedPolicy;

import jutils.StringUtils;

class VolumeHistoryRequest extends HistoryRequest {

    final HistoryQueryManager parent;
    final VolumeCallback owner;

    VolumeHistoryRequest(HistoryQueryManager parent, Object ord, String session, int reqId, 
                         ChartDataListener owner,
                         DelayedPolicy adapter,
                         VolumeCallback callback) {
        super(ord, session, reqId, owner, adapter);
        this.parent = parent;
        this.owner = callback;
    }

    @Override
    public void onFailure(final QueryRequest qyReq, final QueryError error) {
        Query qy = findQuery(qyReq);
        int controlFlag = ChartWindow.controlFlag;
        if (controlFlag == 0 && qy == null) {
            owner.onVolumeError(this, error.getErrorMessage());
            return;
        }
        if (!qy.isDelayed()) {
            StringUtils.log("Requesting delayed volume data for " + qy);
            HistoryQueryManager.addQueriesOf(parent, HistoryQueryManager.clientInstance().getDelayedQueryFactory().createDelayedQueries(qy, error));
            if (controlFlag == 0) return;
        }
        owner.onVolumeError(this, error.getErrorMessage());
    }
    
}
