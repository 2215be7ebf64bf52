package feature.yieldoptimizer.tables;

public class SblRowHandler {
}
