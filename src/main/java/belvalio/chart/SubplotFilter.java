package belvalio.chart;

public class SubplotFilter extends GraphFilter {
}
