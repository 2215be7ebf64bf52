package feature.yieldoptimizer.tables;

public class TableHeaderListener {
}
