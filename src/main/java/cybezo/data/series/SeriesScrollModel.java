package cybezo.data.series;

import javax.swing.DefaultBoundedRangeModel;

import com.ib.chart.charting.ChartComponent;
import com.ib.chart.gui.ChartContainer;
import com.ib.chart.gui.PriceAxisPanel;

/**
 * The scroll position over a chart's series, with the expanded or collapsed state of the series
 * pane; listeners hear of both.
 */
public class SeriesScrollModel extends DefaultBoundedRangeModel {
    private boolean expanded;

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpanded(boolean value) {
        if (expanded != value) {
            expanded = value;
            fireStateChanged();
        }
    }

    private boolean priceAxisLocked;

    /** A locked price axis keeps its range while the view scrolls: auto-scaling is off. */
    public boolean isPriceAxisLocked() {
        return priceAxisLocked;
    }

    public void setPriceAxisLocked(boolean locked) {
        if (priceAxisLocked != locked) {
            priceAxisLocked = locked;
            lockHintRequested = locked;
            fireStateChanged();
        }
    }

    private ChartComponent chart;
    private boolean lockHintRequested;
    private boolean autoScroll = true;
    private ChartContainer container;

    /** The chart whose price axis this is; null until the chart is made. */
    public ChartComponent getChart() {
        return chart;
    }

    public void setChart(ChartComponent chart) {
        this.chart = chart;
    }

    /** The hint on the locked price axis is asked for as the axis locks, until it unlocks. */
    public boolean isLockHintRequested() {
        return lockHintRequested;
    }

    public void cancelAutoScroll() {
        autoScroll = false;
    }

    /** The price axis panel beside the chart, made once with the scroll area that owns it. */
    public PriceAxisPanel getPanel() {
        if (container == null) {
            container = new ChartContainer(this);
        }
        return container.getLockHandler();
    }

    /** The price axis panel shows while the series pane is expanded. */
    public boolean isPanelVisible() {
        return isExpanded();
    }
}
