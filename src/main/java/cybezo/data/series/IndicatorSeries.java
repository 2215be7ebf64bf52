package cybezo.data.series;

public class IndicatorSeries {
}
