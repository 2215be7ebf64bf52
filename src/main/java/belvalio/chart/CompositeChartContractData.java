package belvalio.chart;

public class CompositeChartContractData {
}
