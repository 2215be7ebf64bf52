package belvalio.chart;

public class PrimaryGraphFilter extends GraphFilter {
}
