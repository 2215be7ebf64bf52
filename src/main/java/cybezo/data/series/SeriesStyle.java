package cybezo.data.series;

public class SeriesStyle {
}
