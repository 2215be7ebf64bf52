package trader.quotematrix;

public class QuoteMatrixSorterAlgo {
    public static enum SortType {
    }
}
