package feature.yieldoptimizer.tables;

public class MaximizerTableModel {
}
