package belvalio.chart;

public class SubPlotHeightMap {
}
