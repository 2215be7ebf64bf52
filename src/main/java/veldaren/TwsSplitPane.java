package veldaren;

import com.ib.chart.ChartWindowHost;

public class TwsSplitPane {
    public TwsSplitPane(ChartWindowHost chart, Object arg1, Object arg2, Object arg3) {
    }
}
