package feature.yieldoptimizer;

public class OptimizerConfig
{
}
