package feature.yieldoptimizer;

public class YieldOptimizerUtils
{
}
