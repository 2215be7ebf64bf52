package cybezo.data.series;

public class DataSeries {
}
