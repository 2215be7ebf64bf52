package trader.quotematrix;

import jcolumn.sort.SortAlgorithm;

public class BaseAlgorithm extends SortAlgorithm {
}
