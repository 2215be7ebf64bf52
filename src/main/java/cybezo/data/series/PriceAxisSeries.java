package cybezo.data.series;

public class PriceAxisSeries {
}
