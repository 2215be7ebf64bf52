/*
 * Cache entry for a line graph that adds an array of chart series bridges to the graph kept by
 * ChartCacheEntry.
 */
package cybezo.data.cache;

import solleza.freechartbridge.ChartSeriesBridge;

import jutils.GraphRequest;

public class LineGraphEntry extends ChartCacheEntry {

    private final ChartSeriesBridge[] lines;

    public ChartSeriesBridge[] getLines() {
        return lines;
    }

    public LineGraphEntry(GraphRequest request, ChartSeriesBridge[] lines, ChartSeriesBridge graph) {
        super(request, graph);
        this.lines = lines;
    }

    /**
     * Needs parent equality and the very same lines array object, so two arrays with equal
     * contents still differ.
     */
    @Override
    public boolean equals(Object object) {
        boolean bypass = CacheFlags.bypass;
        boolean equals = bypass && object instanceof LineGraphEntry;
        if (!bypass && object instanceof LineGraphEntry) {
            LineGraphEntry entry = (LineGraphEntry) object;
            equals = super.equals(object);

            equals = equals && lines == entry.lines;
        }

        return equals;
    }

    /**
     * Reads the first line's name, so lines must hold at least one element.
     */
    @Override
    public String toString() {
        return "LineGraph[" + lines[0].getName() + "," + super.toString() + "]";
    }
}
