package belvalio.chart;

public class GraphAction {
}
