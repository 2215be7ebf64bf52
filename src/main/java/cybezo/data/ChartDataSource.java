package cybezo.data;

public class ChartDataSource {
}
