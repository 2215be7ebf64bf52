package belvalio.chart;

public class TwsTextAnnotation extends TwsChartMarker {
}
