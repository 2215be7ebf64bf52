package cybezo.data.series;

public class TimeAxisSeries {
}
