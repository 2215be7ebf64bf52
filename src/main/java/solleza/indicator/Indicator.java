package solleza.indicator;

import com.ib.support.indicator.IndicatorLine;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import solleza.settings.ChartStyle;

/** An indicator on a chart, of the kind its descriptor names. */
public class Indicator {
    private final IndicatorDescriptor descriptor;

    public Indicator(IndicatorDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public IndicatorDescriptor getDescriptor() {
        return descriptor;
    }

    /** The id of the indicator's kind: the name its descriptor lists it under. */
    public String getId() {
        return descriptor.getDisplayName();
    }

    /** The kind of the indicator, whose handler key picks the editor's handler. */
    public IndicatorDescriptor getType() {
        return descriptor;
    }

    /** The name of the graph the indicator draws from the given graph's data. */
    public String getGraphName(TwsGraphSettings graph) {
        return getId();
    }

    /** The style a new graph of the indicator is drawn in. */
    public ChartStyle getStyle() {
        return style;
    }

    public GraphKey getGraphKey(IndicatorLine line) {
        return line.getKey();
    }

    /** The indicator's label and the name of the graph the line belongs to. */
    public String getDescription(IndicatorLine line) {
        GraphKey key = line.getKey();
        return key == null || key.getName() == null || key.getName().length() == 0
                ? descriptor.getLabel() : descriptor.getLabel() + " " + key.getName();
    }

    private final ChartStyle style = new ChartStyle();

    /** The key of the indicator's graph on the given graph's data, as the indicator dialog names it. */
    public GraphKey createKey(TwsGraphSettings graph) {
        return TwsGraphSettings.createKey(getGraphName(graph), graph.getSource());
    }
}
