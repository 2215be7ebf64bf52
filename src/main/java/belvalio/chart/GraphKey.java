package belvalio.chart;

public class GraphKey {
}
