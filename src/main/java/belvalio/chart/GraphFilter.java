package belvalio.chart;

public class GraphFilter {
}
