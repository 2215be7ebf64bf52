package feature.yieldoptimizer;

public class YieldOptimizerLayoutTypes
{
}
