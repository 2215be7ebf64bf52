/*
 * PlotView over a ChartModel that defers update, reset and redraw by posting tasks through
 * StringUtils.invokeLater instead of running them on the calling thread. It always reports having
 * a chart and takes its pending transfer from the model. The static zoomEnabled flag is read and
 * toggled by ZoomableDomain to switch its zoom-history behaviour.
 */
package cybezo.data;

import com.ib.chart.gui.ChartModel;

import solleza.PlotView;
import solleza.misc.PendingTransfer;

import jutils.StringUtils;

public class ChartData extends PlotView {

    public static boolean zoomEnabled = false;

    private final ChartModel chart;

    public ChartModel getChart() {
        return chart;
    }

    public ChartData(ChartModel data) {
        super(data);
        this.chart = data;
    }

    @Override
    public void update() {
        StringUtils.invokeLater(new UpdateTask(this));
    }

    @Override public void reset() {
        StringUtils.invokeLater(new ResetTask(this));
    }

    @Override public void redraw() {
        StringUtils.invokeLater(new RedrawTask(this));
    }

    @Override public boolean hasChart() {
        return true;
    }

    @Override public PendingTransfer getPendingTransfer() {
        return chart.getPendingTransfer();
    }

    static ChartModel getChartOf(ChartData chartData) {
        return chartData.chart;
    }
}
