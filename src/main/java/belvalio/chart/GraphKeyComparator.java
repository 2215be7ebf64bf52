package belvalio.chart;

public class GraphKeyComparator {
}
