package cybezo.data.series;

import com.ib.chart.charting.axis.ChartTimeAxis;

import org.jfree.chart.plot.ValueMarker;
import org.jfree.data.DomainInfo;
import org.jfree.data.Range;

/**
 * The zoom of a chart's time axis, as its settings keep it: a span of seconds shown, ending the
 * offset seconds before the end of the chart's domain.
 */
public class TimeAxisSeries {
    private final DomainInfo model;
    private final ChartTimeAxis axis;
    private int zoomSpan;
    private int zoomOffset;

    public TimeAxisSeries(DomainInfo model, ChartTimeAxis axis) {
        this.model = model;
        this.axis = axis;
    }

    public void applyZoom(int span, int offset) {
        this.zoomSpan = span;
        this.zoomOffset = offset;
    }

    public boolean isZoomed() {
        return zoomSpan > 0;
    }

    public void clear() {
        zoomSpan = 0;
        zoomOffset = 0;
    }

    /** The right edge of the zoomed span: the domain end less the offset. */
    public ValueMarker getAnchor() {
        return new ValueMarker(model.getDomainUpperBound(true) - 1000.0 * zoomOffset);
    }

    /** The zoomed span that ends at the anchor; the whole domain when not zoomed. */
    public Range getDomainBounds(boolean includeInterval) {
        if (!isZoomed()) {
            return model.getDomainBounds(includeInterval);
        }
        double end = getAnchor().getValue();
        return new Range(end - 1000.0 * zoomSpan, end);
    }
}
