package belvalio.chart;

public class SetContractAction extends GraphAction {
}
