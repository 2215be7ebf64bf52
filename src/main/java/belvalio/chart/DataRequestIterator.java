package belvalio.chart;

public class DataRequestIterator {
}
