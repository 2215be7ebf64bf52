package feature.yieldoptimizer.tables;

public class MaximizerSBLTable {
}
