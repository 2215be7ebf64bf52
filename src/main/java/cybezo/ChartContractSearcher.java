package cybezo;

public class ChartContractSearcher {
}
