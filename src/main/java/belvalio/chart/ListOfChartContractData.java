package belvalio.chart;

public class ListOfChartContractData {
}
