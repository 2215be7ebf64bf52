package feature.yieldoptimizer;

public class YieldOptimizerLayouts
{
}
