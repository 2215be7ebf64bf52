package belvalio.chart;

public class GraphIterator {
}
