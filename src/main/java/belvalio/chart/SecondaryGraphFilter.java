package belvalio.chart;

public class SecondaryGraphFilter extends GraphFilter {
}
