package belvalio.chart;

public class ContractFilter extends GraphFilter {
}
