package belvalio.chart;

public class ContractSpec {
}
