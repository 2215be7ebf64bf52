package belvalio.chart;

public class ChartContractFilter extends GraphFilter {
}
