package cybezo.data;

import java.util.ArrayList;
import java.util.List;

import org.jfree.data.DomainInfo;
import org.jfree.data.Range;

/**
 * The visible time ranges of a zoomable chart: the zoom ranges restored from its settings, the
 * anchor of the zoom and the bounds of the zoomed timeline.
 */
public class VisibleRangeData {
    private final DomainInfo model;
    private final List ranges = new ArrayList();
    private long anchor;
    private Range bounds;

    public VisibleRangeData(DomainInfo model) {
        this.model = model;
    }

    public void clear() {
        ranges.clear();
        anchor = 0;
        bounds = null;
    }

    public void addRange(long start, long end) {
        ranges.add(new Range(Math.min(start, end), Math.max(start, end)));
    }

    public void setAnchor(long anchor) {
        this.anchor = anchor;
    }

    public void setBounds(Range bounds) {
        this.bounds = bounds;
    }

    /** The span of the ranges and bounds held; with none, the chart's own domain bounds. */
    public Range getDomainBounds(boolean includeInterval) {
        Range combined = bounds;
        for (int i = 0; i < ranges.size(); i++) {
            combined = Range.combine(combined, (Range) ranges.get(i));
        }
        return combined != null ? combined : model.getDomainBounds(includeInterval);
    }
}
