package veldaren;

import java.awt.Component;

import javax.swing.JSplitPane;

import com.ib.chart.ChartWindowHost;

/** A split pane of a chart window: the two components split along the orientation. */
public class TwsSplitPane extends JSplitPane {
    private final ChartWindowHost chart;

    public TwsSplitPane(ChartWindowHost chart, int orientation, Component left, Component right) {
        super(orientation, left, right);
        this.chart = chart;
    }
}
