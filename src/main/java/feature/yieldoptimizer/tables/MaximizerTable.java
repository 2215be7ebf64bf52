package feature.yieldoptimizer.tables;

public class MaximizerTable {
}
