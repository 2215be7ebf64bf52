package cybezo.data.series;

import com.ib.chart.charting.axis.ChartPriceAxis;

import org.jfree.chart.axis.ValueAxis;
import org.jfree.data.DomainInfo;

/**
 * The price side of a chart's zoom: the range of its price axis. Clearing it, as the model does
 * when it restores its saved time zoom, lets the axis fit its range to the data again.
 */
public class PriceAxisSeries {
    private final ChartPriceAxis axis;

    public PriceAxisSeries(DomainInfo model, ChartPriceAxis axis, boolean displayOnly) {
        this.axis = axis;
    }

    public void clear() {
        if (axis instanceof ValueAxis) {
            ((ValueAxis) axis).setAutoRange(true);
        }
    }
}
