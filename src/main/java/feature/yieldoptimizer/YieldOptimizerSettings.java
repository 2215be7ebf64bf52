package feature.yieldoptimizer;

public class YieldOptimizerSettings
{
}
