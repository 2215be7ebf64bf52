package belvalio.chart;

public class TwsChartAnnotation extends TwsChartMarker {
    public static enum ArrowEnd {
    }

    public static enum ArrowType {
    }
}
