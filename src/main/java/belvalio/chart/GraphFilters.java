package belvalio.chart;

public class GraphFilters {
}
