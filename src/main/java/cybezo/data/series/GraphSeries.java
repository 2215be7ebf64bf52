package cybezo.data.series;

public class GraphSeries {
}
