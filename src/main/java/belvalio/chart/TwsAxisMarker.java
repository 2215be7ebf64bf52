package belvalio.chart;

public class TwsAxisMarker extends TwsChartMarker {
}
