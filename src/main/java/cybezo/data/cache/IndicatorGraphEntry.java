/*
 * Cache entry for an indicator graph, holding its chart series bridges, its indicator lines and
 * the indicator itself, all set once at construction.
 */
package cybezo.data.cache;

import solleza.freechartbridge.ChartSeriesBridge;

import jutils.GraphRequest;

public class IndicatorGraphEntry extends CacheEntry {

    private final ChartSeriesBridge[] lines;

    private final com.ib.support.indicator.Indicator indicator;


    private final com.ib.support.indicator.IndicatorLine[] indicators;

    public ChartSeriesBridge[] getLines() {
        return lines;
    }


    public com.ib.support.indicator.IndicatorLine[] getIndicators() {
        return indicators;
    }

    public com.ib.support.indicator.Indicator getIndicator() {
        return indicator;
    }

    public IndicatorGraphEntry(GraphRequest request, ChartSeriesBridge[] lines, com.ib.support.indicator.IndicatorLine[] indicators, com.ib.support.indicator.Indicator indicator) {
        super(request);
        this.lines = lines;
        this.indicators = indicators;
        this.indicator = indicator;
    }

    /**
     * Equal when both lines arrays have the same length and the same bridge object at each index,
     * and both share one indicator instance; the indicators array is not compared. E.g. separate
     * arrays {a, b} and {a, b} match, {b, a} does not. With CacheFlags.bypass set, any
     * IndicatorGraphEntry is equal.
     */
    @Override
    public boolean equals(Object object) {
        boolean bypass = CacheFlags.bypass;
        boolean equals = bypass && object instanceof IndicatorGraphEntry;
        if (!bypass && object instanceof IndicatorGraphEntry) {
            IndicatorGraphEntry entry = (IndicatorGraphEntry) object;

            boolean eqLines = lines.length == entry.lines.length;
            if (!bypass && eqLines) {
                for (int i = 0; !bypass && i < lines.length; i++) {
                    eqLines = eqLines && lines[i] == entry.lines[i];
                }
            }

            boolean eqIndicator = indicator == entry.indicator;

            equals = eqLines && eqIndicator;
        }
        return equals;
    }

    /**
     * Shows only the indicator's class.
     */
    @Override
    public String toString() {
        return indicator.getClass() + "";
    }

}
