package trader.quotematrix;

public class QuoteMatrixSortAlgorithm extends BaseAlgorithm {
}
