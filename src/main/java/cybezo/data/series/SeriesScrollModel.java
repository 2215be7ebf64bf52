package cybezo.data.series;

public class SeriesScrollModel {
}
