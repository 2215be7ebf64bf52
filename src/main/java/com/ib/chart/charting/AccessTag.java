package com.ib.chart.charting;

import solleza.HmdsModel;
import solleza.twsdata.ChartDataSource;

/** The data source of one chart model: it serves that model until it is disposed. */
public class AccessTag extends ChartDataSource {
    private HmdsModel model;

    public AccessTag(HmdsModel model) {
        this.model = model;
    }

    /** Lets go of the model, so that nothing more is served to it. */
    public void dispose() {
        model = null;
    }
}
